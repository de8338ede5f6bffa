/*
 * Wraps each setting-dialog lambda once, keyed by the number it passes to o_2.U.
 */
package app.feature.dialog

import am.p_2
import am.q_2
import q1.d_2

internal object SettingDialogSingletons {
    val buttonContent: q_2 = d_2.b(1441311468, false, SettingDialogButtonLambda)
    val bodyContent: p_2 = d_2.b(-1732342696, false, SettingDialogBodyLambda)
}
