package nl;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** R8 name of Hilt's SavedStateHandleHolder: a() is clear(), b() isInvalid(), c() setExtras(). */
public final class f_2 {
    private final SavedStateHandleHolder holder;

    f_2(SavedStateHandleHolder holder) {
        this.holder = holder;
    }

    public void a() {
        holder.clear();
    }

    public boolean b() {
        return holder.isInvalid();
    }

    public void c(CreationExtras extras) {
        holder.setExtras(extras);
    }
}
