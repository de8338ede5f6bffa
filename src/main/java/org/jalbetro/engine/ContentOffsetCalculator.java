/*
 * Measures how wide the content area of a layout from another installed package turns out to be
 * for a given screen size. computeOffset is the entry point: it returns the cached value if one is
 * positive, otherwise it picks a strategy from SystemUiStyle. Each strategy loads that package's
 * context, looks up resources by decoded name, inflates the layout, measures and lays it out, then
 * reads the left edge and horizontal padding of the content view. cachedOffset is the only shared
 * state, and it is written after every uncached computation.
 */
package org.jalbetro.engine;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ContentOffsetCalculator {

    /**
     * Holds the last computed width. It is volatile so a value written on one thread is seen by
     * others. Only a positive value is reused, so a zero or negative result is computed again on
     * the next call.
     */
    public volatile int cachedOffset = 0;

    // Falls back to an empty FrameLayout when the layout cannot be inflated
    public final ViewGroup inflateView(Context context, int resourceId) {
        // The cast to ViewGroup sits inside the try, so a root that is not a ViewGroup also falls
        // back to the FrameLayout, as does any inflation error.
        try {
            return (ViewGroup) LayoutInflater.from(context).inflate(resourceId, null);
        } catch (Throwable th) {
            return new FrameLayout(context);
        }
    }

    /**
     * Default width when no style-specific layout applies; for example 1080 wide with a 40 margin
     * gives 1080 - 80 = 1000.
     */
    public final int subtractDoubleMargin(int totalWidth, int margin) {
        return totalWidth - 2 * margin;
    }

    // Lays out a layout of another package and returns the width left for its content view
    public final int resolveLinearLayoutOffset(Context context, int totalWidth, int totalHeight) {
        // Starts at the full width, so every failure path below returns totalWidth unchanged.
        int contentOffset = totalWidth;
        try {
            // CONTEXT_INCLUDE_CODE lets the inflater load the other package's custom view classes;
            // a missing package throws NameNotFoundException, which the catch below absorbs.
            Context packageContext = context.createPackageContext(StringDecoder.decode("", ""),
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            // getResourceId returns 0 when the name is unknown, and a 0 here skips the whole
            // measurement.
            int resourceId = getResourceId(packageContext, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (resourceId != 0) {
                ViewGroup inflateView = inflateView(packageContext, resourceId);
                measureAndLayout(inflateView, totalWidth, totalHeight);
                int contentId = getResourceId(packageContext, StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                if (contentId != 0) {
                    View childAt = inflateView.findViewById(contentId);
                    // Width left for the content is the total minus its left offset and both
                    // paddings; for example 1000 - 40 - 16 - 16 = 928. If findViewById returns
                    // null, the exception is caught and totalWidth is returned.
                    contentOffset = ((totalWidth - childAt.getLeft()) - childAt.getPaddingLeft()) - childAt.getPaddingRight();
                } else {
                    // Without a named content id, the first direct child that is a LinearLayout is
                    // taken as the content view.
                    int childCount = inflateView.getChildCount();
                    for (int idx = 0; idx < childCount; idx++) {
                        View v = inflateView.getChildAt(idx);
                        if (LinearLayout.class.isInstance(v)) {
                            contentOffset = ((totalWidth - v.getLeft()) - v.getPaddingLeft()) - v.getPaddingRight();
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Not cached here; computeOffset stores the result.
        return contentOffset;
    }

    // Same as above for layouts whose content sits in a FrameLayout-like container
    public final int resolveFrameLayoutOffset(Context context, int totalWidth, int totalHeight) {
        // Same fallback rule as the linear variant: any failure leaves the full width passed in.
        int offset = totalWidth;
        try {
            Context packageContext = context.createPackageContext(StringDecoder.decode("", ""),
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            int layoutId = getResourceId(packageContext, StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            if (layoutId != 0) {
                ViewGroup view = inflateView(packageContext, layoutId);
                // Two resource names are tried in turn. Only a hit on the first name adds an empty
                // child View to that container before layout. A hit on the second name is measured
                // as is.
                int contentId = getResourceId(packageContext, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (contentId == 0) {
                    contentId = getResourceId(packageContext, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                } else {
                    View inner = view.findViewById(contentId);
                    if (inner != null && inner instanceof ViewGroup) {
                        ((ViewGroup) inner).addView(new View(packageContext));
                    }
                }
                // Layout has to happen after the optional child is added, so that the child takes
                // part in the measurement.
                measureAndLayout(view, totalWidth, totalHeight);
                if (contentId != 0) {
                    View v = view.findViewById(contentId);
                    if (v != null) {
                        offset = ((totalWidth - v.getLeft()) - v.getPaddingLeft()) - v.getPaddingRight();
                    }
                } else {
                    int childCount = view.getChildCount();
                    for (int id = 0; id < childCount; id++) {
                        View v = view.getChildAt(id);
                        // Without any content id, the first child that is a FrameLayout or whose
                        // class name matches one of two decoded names is used.
                        if (FrameLayout.class.isInstance(v) ||
                                StringDecoder.decode("", "").equals(v.getClass().getName()) ||
                                StringDecoder.decode("",
                                        "").equals(v.getClass().getName())
                        ) {
                            offset = totalWidth - v.getLeft() - v.getPaddingLeft() - v.getPaddingRight();
                            break;
                        }
                    }
                }
            }
        } catch (Exception exception) {
        }
        return offset;
    }

    public int computeOffset(Context context, int totalWidth, int totalHeight, int margin) {
        // A positive cached value short-circuits all inflation work.
        int contentOffset = cachedOffset;
        if (contentOffset > 0) {
            return contentOffset;
        }
        // Result used when SystemUiStyle reports neither layout style.
        int subtractDoubleMargin = subtractDoubleMargin(totalWidth, margin);
        // The linear style checks first; if both style checks were true, the frame branch would
        // never run.
        if (SystemUiStyle.isLinearLayoutStyle()) {
            subtractDoubleMargin = resolveLinearLayoutOffset(context, totalWidth, totalHeight);
        } else if (SystemUiStyle.isFrameLayoutStyle()) {

            // Ten dp converted to pixels for the current density; at density 3.0 this is 30 px, so
            // a 1080 width is measured as 1080 - 60 = 1020.
            int sidePadding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, context.getResources().getDisplayMetrics()));
            subtractDoubleMargin = resolveFrameLayoutOffset(context, totalWidth - sidePadding * 2, totalHeight);
        }
        // Stored even when not positive; the check above still forces a recompute in that case.
        cachedOffset = subtractDoubleMargin;
        return subtractDoubleMargin;
    }

    public static final String packageName = AppConstants.PACKAGE_NAME;

    /**
     * Looks the name up in the package given by a decoded string, not in the package of the passed
     * context. Returns 0 when the name is not found.
     */
    public final int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, StringDecoder.decode("", ""));
    }


    /**
     * Lays the view out at full bounds, then measures with AT_MOST limits so children take at most
     * the given size. The second layout positions the children using those measured sizes, so
     * getLeft on a child reflects the real layout.
     */
    public final void measureAndLayout(View view, int width, int height) {
        view.layout(0, 0, width, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)); view.layout(0, 0, width, height);
    }

}
