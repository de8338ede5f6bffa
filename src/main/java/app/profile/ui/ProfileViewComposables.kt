/*
 * Holds four composable lambdas as fields of one object. Two render a single string-resource Text
 * as RowScope button content. The other two render ProfileView, one with a Loaded placeholder
 * profile and one with the Empty status. Each lambda checks its flags argument so a skipping
 * composer can bypass the body, and calls the trace start and end functions around the body only
 * while tracing is active.
 */
package app.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import resources.Res
import time.Timestamp2
import account.UserProfile
import account.VipLevel
import account.VipType

object ProfileViewComposables {
  /**
   * Content for the first profile button; the RowScope receiver is not used in the body.
   */
  var `lambda$-1484942423` = composableLambdaInstance(
      key = -1484942423,
      tracked = false
  ) { button: RowScope, it: Composer, it1: Int ->
    if (it1 and 0x11 == 16 && it.skipping) {
      // The body is skipped only if the flags masked with 0x11 equal 16 and the composer is
      // skipping; for example it1 = 0x10 gives 16 and may skip, while it1 = 0x11 gives 17 and the
      // body runs.
      it.skipToGroupEnd()
      return@composableLambdaInstance
    }
    // Trace start here is paired with traceEventEnd after the Text, both guarded by the same
    // check.
    if (isTraceInProgress()) {
      traceEventStart(-1484942423, it1, -1,
          "com.sampleapp.compose.feature.page.module.ComposableSingletons${"$"}ProfileViewKt.lambda${"$"}-1484942423.<anonymous> (ProfileView.kt:154)"
      )
    }
    // Every styling argument is null, zero or false; the composer and three integers follow
    // positionally.
    Text(text = stringResource(Res.string.profile_first_button),
        modifier = null, color = 0L,
        fontSize = 0L, fontStyle = null,
        fontWeight = null, fontFamily = null,
        letterSpacing = 0L,
        textDecoration = null, textAlign = null,
        lineHeight = 0L, overflow =
        0, softWrap = false, maxLines =
        0, minLines = 0, onTextLayout = null, style = null,
        it, 0, 0, 131070
    )
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  /**
   * Same steps as the first button lambda, but the Text shows profile_second_button.
   */
  var `lambda$79798208` = composableLambdaInstance(
      key = 79798208,
      tracked = false
  ) { button: RowScope, it: Composer, it1: Int ->
    if (it1 and 0x11 == 16 && it.skipping) {
      it.skipToGroupEnd()
      return@composableLambdaInstance
    }
    if (isTraceInProgress()) {
      traceEventStart(79798208, it1, -1,
          "com.sampleapp.compose.feature.page.module.ComposableSingletons${"$"}ProfileViewKt.lambda${"$"}79798208.<anonymous> (ProfileView.kt:162)"
      )
    }
    Text(text = stringResource(Res.string.profile_second_button),
        modifier = null, color = 0L,
        fontSize = 0L, fontStyle = null,
        fontWeight = null, fontFamily = null,
        letterSpacing = 0L,
        textDecoration = null, textAlign = null,
        lineHeight = 0L, overflow =
        0, softWrap = false, maxLines =
        0, minLines = 0, onTextLayout = null, style = null,
        it, 0, 0, 131070
    )
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  /**
   * 以已加载的资料渲染 ProfileView
   */
  var `lambda$-1963849909` = composableLambdaInstance(
      key = -1963849909,
      tracked = false
  ) { it: Composer, it1: Int ->
    if (it1 and 0x3 == 2 && it.skipping) {
      // This lambda masks with 0x3 and compares with 2: it1 = 2 may skip on a skipping composer,
      // while it1 = 3 gives 3 and runs the body.
      it.skipToGroupEnd()
      return@composableLambdaInstance
    }
    if (isTraceInProgress()) {
      traceEventStart(-1963849909, it1, -1,
          "com.sampleapp.compose.feature.page.module.ComposableSingletons${"$"}ProfileViewKt.lambda${"$"}-1963849909.<anonymous> (ProfileView.kt:265)"
      )
    }
    // Passes a no-op onAction kept across recompositions by remember, and a Loaded status whose
    // UserProfile holds zeros, empty strings, unknown VIP enums and a zero-millisecond timestamp.
    ProfileView(
        onAction = remember { {} },
        false,
        status = ProfileData.Loaded(
            profile = UserProfile(
                0, true, 1, 0, true, null, "", "", "", "",
                emptyList(), "", false,
                VipType.VIP_TYPE_UNKNOWN,
                VipLevel.VIP_LEVEL_UNKNOWN,
                Timestamp2.fromMillis(0),
                "", "", 0,
            ),
        ),
        modifier = null,
        it,
        54, 8
    )
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  /**
   * 以空状态渲染 ProfileView
   */
  var `lambda$1360474802` = composableLambdaInstance(
      key = 1360474802,
      tracked = false
  ) { it: Composer, it1: Int ->
    if (it1 and 0x3 == 2 && it.skipping) {
      it.skipToGroupEnd()
      return@composableLambdaInstance
    }
    if (isTraceInProgress()) {
      traceEventStart(1360474802, it1, -1,
          "com.sampleapp.compose.feature.page.module.ComposableSingletons${"$"}ProfileViewKt.lambda${"$"}1360474802.<anonymous> (ProfileView.kt:299)"
      )
    }
    // Same call as the loaded variant but with ProfileData.Empty as status and different trailing
    // integers.
    ProfileView(onAction = remember { {} }, false, status =
        ProfileData.Empty, modifier =
        null, it, 438, 8
    )
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
