package nl;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/** R8 names of the entry points of Hilt's ActivityRetainedComponentManager. */
public final class b_2 {
    private b_2() {
    }

    /** ActivityRetainedComponentBuilderEntryPoint. */
    public interface b_3 extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    }

    /** ActivityRetainedLifecycleEntryPoint. */
    public interface d_2 extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    }
}
