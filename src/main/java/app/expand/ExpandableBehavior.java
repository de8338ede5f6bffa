/*
 * Holds an expanded flag and a component id for a view and round-trips them through a Bundle under
 * matching keys. When a restored state is expanded, it calls f with the view on a
 * CoordinatorLayout parent; other parents are left alone.
 */
package app.expand;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableBehavior {
    public final View view;
    public boolean expanded = false;
    public int expandedComponentId = 0;

    public ExpandableBehavior(Expandable expandable) {
        // The argument is cast, so an Expandable that is not a View throws ClassCastException.
        this.view = (View) expandable;
    }

    public final void notifyParentLayout() {
        ViewParent parent = view.getParent();
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).f(view);
        }
    }

    public int getExpandedComponentId() {
        return expandedComponentId;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void restoreState(Bundle bundle) {
        // Missing keys fall back to false and 0, the same values as the field initializers.
        expanded = bundle.getBoolean("expanded", false);
        expandedComponentId = bundle.getInt("expandedComponentIdHint", 0);
        if (expanded) {
            notifyParentLayout();
        }
    }

    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", expanded);
        bundle.putInt("expandedComponentIdHint", expandedComponentId);
        return bundle;
    }

    public void setExpandedComponentId(int expandedComponentId) {
        this.expandedComponentId = expandedComponentId;
    }
}
