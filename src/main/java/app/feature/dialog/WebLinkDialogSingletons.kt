/*
 * Wraps each web-link dialog lambda once, keyed by the number it passes to o_2.U.
 */
package app.feature.dialog

import am.p_2
import am.q_2
import q1.d_2

internal object WebLinkDialogSingletons {
    val buttonContent: q_2 = d_2.b(-518395058, false, WebLinkDialogButtonLambda)
    val bodyContent: p_2 = d_2.b(457673570, false, WebLinkDialogBodyLambda)
}
