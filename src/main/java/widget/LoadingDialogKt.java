package widget;

import i1.l_2;

/**
 * `widget.LoadingDialogKt.LoadingDialog` as the Compose-compiler output calls it: the loading
 * dialog (app.loading.LoadingDialog) while isLoading; its second parameter is always left at its
 * default by the callers (mask bit 1).
 */
public final class LoadingDialogKt {
    private LoadingDialogKt() {
    }

    public static void LoadingDialog(boolean isLoading, int unused, l_2 composer, int changed, int defaults) {
        app.loading.LoadingDialogKt.LoadingDialog(isLoading, composer.c, changed & 0xe);
    }
}
