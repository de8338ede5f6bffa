package nl;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/** R8 name of Hilt's ActivityComponentManager: a() is generatedComponent(), c() the saved-state holder. */
public class a_2 extends ActivityComponentManager {
    public a_2(Activity activity) {
        super(activity);
    }

    public Object a() {
        return generatedComponent();
    }

    public f_2 c() {
        return new f_2(getSavedStateHandleHolder());
    }

    /** ActivityComponentManager.ActivityComponentBuilderEntryPoint. */
    public interface a_3 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    }
}
