/*
 * Renders the forgot-password screen from a ForgetPwdViewModel and turns user input back into
 * view-model calls and navigation. ForgetPwdScreen reads the view model's email, result and
 * loading values through u3_2.b. It keeps three handlers in the composer's slots: one for email
 * edits, one for submit and one for navigation. It passes them, with the current email and result,
 * to ForgetPwdView, which lays out a label, an input bound to email, a control that calls
 * onSubmit, and a result message. Submit and navigation both go through AppInfo.runWhenIdle.
 * ForgetPwdView reacts once to each new Success by showing a toast and navigating to code
 * verification with the entered email.
 */
package forgetpwd

import a3.g_2
import android.content.Context
import androidx.compose.foundation.a_2 as BackgroundKt
import androidx.compose.foundation.layout.c_2 as Arrangement
import androidx.compose.foundation.layout.INSTANCE
import androidx.compose.foundation.layout.d_2 as BoxScopeInstance
import androidx.compose.foundation.layout.e_2 as ColumnKt
import androidx.compose.foundation.layout.r_2 as PaddingKt
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.v_2 as SizeKt
import androidx.compose.ui.c_2 as ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.i_2 as TestTagKt
import c2.a
import c2.c
import c2.d
import c2.f
import c2.r1_2
import app.util.AppInfo
import e1.b2_2
import e1.f3_2
import e1.i3_2
import f3.u0_2
import g0.e1_2
import g0.g1_2
import g0.h1_2
import g0.k1_2
import g0.n0_2
import g0.z0_2
import i1.f4_2
import i1.h_2
import i1.j4_2
import i1.o2_2
import i1.u3_2
import k3.z_2
import q0.a0_2
import com.jalbetro.apptool.gp.R
import f3.c
import g0.c
import s3.w_2
import theme.AppTheme
import v1.e_2
import v1.g
import v1.h
import v1.o
import widget.LoadingDialogKt

public fun ForgetPwdScreen(
  navigateToGraph: (ForgetPwdScreenRoute.ForgetPwdNavAction) -> Unit,
  viewModel: ForgetPwdViewModel,
  parentComposer: i1.l_2,
  changed: Int
): Unit {
  // The dirty mask keeps two bits per parameter. If the caller left a parameter's bits at zero,
  // they are filled in here from composer.m: 4 or 2 for navigateToGraph, and 32 or 16 for
  // viewModel.
  var dirty = changed
  val composer = parentComposer.q(400449522)
  if ((changed and 6) == 0) {
    dirty = (if (composer.m(navigateToGraph)) 4 else 2) or changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.m(viewModel)) 32 else 16)
  }
  // 0x13 keeps bits 1, 2 and 16. The value 18 means both parameters came out as 2 and 16, so when
  // composer.u() also holds, the whole body is skipped through composer.A().
  if ((dirty and 0x13) == 18 && composer.u()) {
    composer.A()
  } else {
    if (i1.o_2.M()) {
      i1.o_2.U(
        400449522,
        dirty,
        -1,
        "com.jalbetro.compose.feature.page.forgetpwd.ForgetPwdScreen (ForgetPwdScreen.kt:34)"
      )
    }
    // The code state is read but not kept. Email and result are read again inside the content
    // lambda, and loading is read both by the handlers and by the dialog below.
    val emailState = u3_2.b(viewModel.email, null, composer, 0, 1)
    u3_2.b(viewModel.code, null, composer, 0, 1)
    val resultState = u3_2.b(viewModel.result, null, composer, 0, 1)
    // The context is taken once per composition. It is a key for rebuilding the submit and
    // navigation handlers and is also passed to runWhenIdle.
    val context = composer.s(LocalContext) as Context
    val loadingState = u3_2.b(viewModel.loading, null, composer, 0, 1)
    // This string is not shown by the screen itself. It only goes to runWhenIdle and serves as a
    // rebuild key for both handlers.
    val title = g_2.a(R.string.forget_pwd_title, composer, 0)
    val boxModifier = SizeKt.f(Modifier.Companion, 0.0f, 1, null)
    val boxPolicy = g0.e_2.g(e_2.a.o(), false)
    val compositeKeyHash = h_2.a(composer, 0)
    val localMap = composer.F()
    val materialized = ComposedModifierKt.e(composer, boxModifier)
    val nodeCompanion = u2.g_2.B
    val factory = nodeCompanion.a()
    if (composer.w() == null) {
      h_2.c()
    }
    composer.t()
    if (composer.n()) {
      composer.V(factory)
    } else {
      composer.H()
    }
    val updater = j4_2.a(composer)
    j4_2.c(updater, boxPolicy, nodeCompanion.c())
    j4_2.c(updater, localMap, nodeCompanion.e())
    val setCompositeKeyHash = nodeCompanion.b()
    // The key hash is written again only when updater.n() holds or the stored value differs from
    // compositeKeyHash. On an unchanged hash, the step is skipped.
    if (updater.n() || updater.h() != compositeKeyHash) {
      updater.J(compositeKeyHash)
      updater.U(compositeKeyHash, setCompositeKeyHash)
    }
    j4_2.c(updater, materialized, nodeCompanion.d())
    val containerColor = r1_2.b.g()
    val contentColor = AppTheme.colors(composer, AppTheme.STABLE).contentColor
    // All four sides are zero, so the content lambda gets whatever padding b2_2 computes from
    // these values.
    val insets = g1_2.a(0, 0, 0, 0)
    b2_2.a(
      null,
      null,
      null,
      null,
      null,
      0,
      containerColor,
      contentColor,
      insets,
      q1.d_2.d(-2016743811, true, content@{ padding: n0_2, innerComposer: i1.l_2, innerChanged: Int ->
        var innerDirty = innerChanged
        // For the padding argument, innerComposer.S sets 4 or 2 in the low bits. As with the outer
        // function, 18 in the 0x13 bits lets this lambda skip its body.
        if ((innerDirty and 6) == 0) {
          innerDirty = innerDirty or (if (innerComposer.S(padding)) 4 else 2)
        }
        if ((innerDirty and 0x13) == 18 && innerComposer.u()) {
          innerComposer.A()
          return@content
        }
        if (i1.o_2.M()) {
          i1.o_2.U(
            -2016743811,
            innerDirty,
            -1,
            "com.jalbetro.compose.feature.page.forgetpwd.ForgetPwdScreen.<anonymous>.<anonymous> (ForgetPwdScreen.kt:48)"
          )
        }
        val companion = Modifier.Companion
        // The column fills the available size and is inset by the padding handed to this lambda.
        // It is then combined with k1_2.d over e1_2.a.
        val columnModifier = h1_2.d(
          h1_2.a(PaddingKt.h(SizeKt.f(companion, 0.0f, 1, null), padding), padding),
          k1_2.d(e1_2.a, innerComposer, 6)
        )
        val columnPolicy = ColumnKt.a(Arrangement.INSTANCE.f(), e_2.a.k(), innerComposer, 0)
        val columnKeyHash = h_2.a(innerComposer, 0)
        val columnLocalMap = innerComposer.F()
        val columnMaterialized = ComposedModifierKt.e(innerComposer, columnModifier)
        val columnNodeCompanion = u2.g_2.B
        val columnFactory = columnNodeCompanion.a()
        if (innerComposer.w() == null) {
          h_2.c()
        }
        innerComposer.t()
        if (innerComposer.n()) {
          innerComposer.V(columnFactory)
        } else {
          innerComposer.H()
        }
        val columnUpdater = j4_2.a(innerComposer)
        j4_2.c(columnUpdater, columnPolicy, columnNodeCompanion.c())
        j4_2.c(columnUpdater, columnLocalMap, columnNodeCompanion.e())
        val setColumnKeyHash = columnNodeCompanion.b()
        if (columnUpdater.n() || columnUpdater.h() != columnKeyHash) {
          columnUpdater.J(columnKeyHash)
          columnUpdater.U(columnKeyHash, setColumnKeyHash)
        }
        j4_2.c(columnUpdater, columnMaterialized, columnNodeCompanion.d())
        val topBarColors = i3_2.a_5.b(r1_2.b.g(), 0L, 0L, 0L, 0L, innerComposer, i3_2.g shl 15 or 6, 30)
        val topBarModifier = TestTagKt.a(companion, "topBar:signUp")
        e1.e_2.a(
          `ComposableSingletons$ForgetPwdScreenKt`.titleLambda,
          topBarModifier,
          q1.d_2.d(1161360026, true, TopBarNavIcon(navigateToGraph), innerComposer, 54),
          null,
          0.0f,
          null,
          topBarColors,
          null,
          innerComposer,
          438,
          184
        )
        // Email and result are read inside this lambda, so a change to either re-runs this
        // content.
        val email = readEmail(emailState)
        val result = readError(resultState)
        innerComposer.T(5004770)
        val viewModelChanged = innerComposer.m(viewModel)
        // The slot value is reused unless composer.m(viewModel) is true or the slot still holds
        // i1.l_2.a.a(). Only in those cases is a new EmailChangeHandler stored with composer.J.
        var emailHandler = innerComposer.h()
        if (viewModelChanged || emailHandler == i1.l_2.a.a()) {
          emailHandler = EmailChangeHandler(viewModel)
          innerComposer.J(emailHandler)
        }
        innerComposer.I()
        val onEmailChange = emailHandler as (String) -> Unit
        innerComposer.T(-1224400529)
        // The submit handler is rebuilt when any of the four keys changes. It calls readLoading
        // inside its body, so runWhenIdle gets the loading value at click time, not at build time.
        val submitKeysChanged = innerComposer.S(loadingState) or innerComposer.m(context) or
          innerComposer.S(title) or innerComposer.m(viewModel)
        var submitHandler = innerComposer.h()
        if (submitKeysChanged || submitHandler == i1.l_2.a.a()) {
          submitHandler = {
            AppInfo.runWhenIdle(readLoading(loadingState), context, title) { viewModel.sendCode() }
          }
          innerComposer.J(submitHandler)
        }
        val onSubmit = submitHandler as () -> Unit
        innerComposer.I()
        innerComposer.T(-1224400529)
        // These are the same keys as for submit, with navigateToGraph in place of viewModel.
        // Navigation goes through runWhenIdle with the same loading value, context and title.
        val navKeysChanged = innerComposer.S(loadingState) or innerComposer.m(context) or
          innerComposer.S(title) or innerComposer.S(navigateToGraph)
        var navHandler = innerComposer.h()
        if (navKeysChanged || navHandler == i1.l_2.a.a()) {
          navHandler = { action: ForgetPwdScreenRoute.ForgetPwdNavAction ->
            AppInfo.runWhenIdle(readLoading(loadingState), context, title) { navigateToGraph(action) }
          }
          innerComposer.J(navHandler)
        }
        val onNav = navHandler as (ForgetPwdScreenRoute.ForgetPwdNavAction) -> Unit
        innerComposer.I()
        ForgetPwdView(email, result, onEmailChange, onSubmit, onNav, innerComposer, 0)
        innerComposer.P()
        if (i1.o_2.M()) {
          i1.o_2.T()
        }
      }, composer, 54),
      composer,
      806879232,
      63
    )
    // The dialog sits after the b2_2 call in the outer node. It gets the loading value read during
    // this composition, not at click time.
    LoadingDialogKt.LoadingDialog(readLoading(loadingState), 0, composer, 0, 2)
    composer.P()
    if (i1.o_2.M()) {
      i1.o_2.T()
    }
  }
  // Re-runs this screen when its recompose scope is invalidated.
  composer.y()?.a { nextComposer: i1.l_2, _: Int ->
    ForgetPwdScreen(navigateToGraph, viewModel, nextComposer, o2_2.a(changed or 1))
  }
}

/**
 * This is an unchecked cast of the state's value. A value that is null or not a Boolean throws
 * instead of returning false.
 */
public fun readLoading(`$state`: f4_2<*>): Boolean {
  return `$state`.value as Boolean
}

public fun readEmail(`$state`: f4_2<*>): String {
  return `$state`.value as String
}

/**
 * Null is allowed and means no result yet, in which case ForgetPwdView draws no message.
 */
public fun readError(`$state`: f4_2<*>): ForgetPwdResult? {
  return `$state`.value as ForgetPwdResult?
}

public fun ForgetPwdView(
  email: String,
  result: ForgetPwdResult?,
  onEmailChange: (String) -> Unit,
  onSubmit: () -> Unit,
  onNav: (ForgetPwdScreenRoute.ForgetPwdNavAction) -> Unit,
  parentComposer: i1.l_2,
  changed: Int
): Unit {
  // There are five parameters at two bits each. For example, email uses 4 or 2, onNav uses 16384
  // or 8192, and each is filled in only when the caller left its bits at zero.
  var dirty = changed
  val composer = parentComposer.q(1826145597)
  if ((changed and 6) == 0) {
    dirty = (if (composer.S(email)) 4 else 2) or changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.S(result)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composer.m(onEmailChange)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composer.m(onSubmit)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (composer.m(onNav)) 16384 else 8192)
  }
  // 9362 is 2 + 16 + 128 + 1024 + 8192, the value when all five parameters came out unchanged.
  // Only then, and only if composer.u() holds, is the body skipped.
  if ((dirty and 0x2493) == 9362 && composer.u()) {
    composer.A()
  } else {
    if (i1.o_2.M()) {
      i1.o_2.U(
        1826145597,
        dirty,
        -1,
        "com.jalbetro.compose.feature.page.forgetpwd.ForgetPwdView (ForgetPwdScreen.kt:109)"
      )
    }
    val companion = Modifier.Companion
    val fillSize = SizeKt.f(companion, 0.0f, 1, null)
    // This 24 is used both as the column's padding and as the gap above the submit control.
    val spacing = 24f
    val columnModifier = PaddingKt.i(fillSize, s3.h_2.p(spacing))
    val alignment = e_2.a
    val centerHorizontally = alignment.g()
    val columnPolicy = ColumnKt.a(Arrangement.INSTANCE.f(), centerHorizontally, composer, 48)
    val columnKeyHash = h_2.a(composer, 0)
    val columnLocalMap = composer.F()
    val columnMaterialized = ComposedModifierKt.e(composer, columnModifier)
    val nodeCompanion = u2.g_2.B
    val columnFactory = nodeCompanion.a()
    if (composer.w() == null) {
      h_2.c()
    }
    composer.t()
    if (composer.n()) {
      composer.V(columnFactory)
    } else {
      composer.H()
    }
    val columnUpdater = j4_2.a(composer)
    j4_2.c(columnUpdater, columnPolicy, nodeCompanion.c())
    j4_2.c(columnUpdater, columnLocalMap, nodeCompanion.e())
    val setColumnKeyHash = nodeCompanion.b()
    if (columnUpdater.n() || columnUpdater.h() != columnKeyHash) {
      columnUpdater.J(columnKeyHash)
      columnUpdater.U(columnKeyHash, setColumnKeyHash)
    }
    j4_2.c(columnUpdater, columnMaterialized, nodeCompanion.d())
    val columnScope = g0.l_2.a
    val label = g_2.a(R.string.email_label, composer, 0)
    val labelSize = w_2.f(14)
    val colors = r1_2.b
    val labelColor = colors.c()
    f3_2.b(
      label,
      SizeKt.h(companion, 0.0f, 1, null),
      labelColor,
      labelSize,
      null,
      null,
      null,
      0L,
      null,
      null,
      0L,
      0,
      false,
      0,
      0,
      null,
      null,
      composer,
      3504,
      0,
      131056
    )
    z0_2.a(SizeKt.i(companion, s3.h_2.p(4f)), composer, 6)
    val fieldHeight = SizeKt.k(SizeKt.h(companion, 0.0f, 1, null), s3.h_2.p(50f), 0.0f, 2, null)
    // The same 8 radius shapes the field's clip, its 1-unit border and the submit control, so they
    // stay matched.
    val cornerRadius = 8f
    val fieldBoxModifier = PaddingKt.k(
      BackgroundKt.b(
        a0.h_2.f(
          z1.f_2.a(fieldHeight, p0.g_2.c(s3.h_2.p(cornerRadius))),
          s3.h_2.p(1f),
          AppTheme.colors(composer, AppTheme.STABLE).borderColor,
          p0.g_2.c(s3.h_2.p(cornerRadius))
        ),
        colors.i(),
        null,
        2,
        null
      ),
      s3.h_2.p(12f),
      0.0f,
      2,
      null
    )
    val boxPolicy = g0.e_2.g(alignment.o(), false)
    val boxKeyHash = h_2.a(composer, 0)
    val boxLocalMap = composer.F()
    val boxMaterialized = ComposedModifierKt.e(composer, fieldBoxModifier)
    val boxFactory = nodeCompanion.a()
    if (composer.w() == null) {
      h_2.c()
    }
    composer.t()
    if (composer.n()) {
      composer.V(boxFactory)
    } else {
      composer.H()
    }
    val boxUpdater = j4_2.a(composer)
    j4_2.c(boxUpdater, boxPolicy, nodeCompanion.c())
    j4_2.c(boxUpdater, boxLocalMap, nodeCompanion.e())
    val setBoxKeyHash = nodeCompanion.b()
    if (boxUpdater.n() || boxUpdater.h() != boxKeyHash) {
      boxUpdater.J(boxKeyHash)
      boxUpdater.U(boxKeyHash, setBoxKeyHash)
    }
    j4_2.c(boxUpdater, boxMaterialized, nodeCompanion.d())
    val fieldModifier = BoxScopeInstance.a.b(SizeKt.h(companion, 0.0f, 1, null), alignment.h())
    val textStyle = composer.s(f3_2.d()) as u0_2
    val fieldFontSize = w_2.f(17)
    // The mask forwards email's bits from dirty and 0xe. onEmailChange's bits shift from 0x180
    // down to 0x30 with dirty shr 3, so the input sees the same changed or unchanged flags as this
    // function did.
    q0.e_2.a(
      email,
      onEmailChange,
      fieldModifier,
      false,
      false,
      u0_2.c(
        textStyle,
        colors.a(),
        fieldFontSize,
        null,
        null,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        0,
        0,
        0L,
        null,
        null,
        null,
        0,
        0,
        null,
        16777212,
        null
      ),
      a0_2(0, null, z_2.b.c(), 0, null, null, null, 123, null),
      null,
      true,
      1,
      0,
      null,
      null,
      null,
      null,
      null,
      composer,
      (dirty and 0xe) or 0x36180000 or ((dirty shr 3) and 0x70),
      0,
      64664
    )
    composer.P()
    z0_2.a(SizeKt.i(companion, s3.h_2.p(spacing)), composer, 6)
    val buttonShape = p0.g_2.c(s3.h_2.p(cornerRadius))
    // onSubmit's bits at 0xc00 shift right by 9 into the 0x6 position that this call's mask reads.
    e1.k_2.a(
      onSubmit,
      SizeKt.h(columnScope.c(companion, alignment.g()), 0.0f, 1, null),
      false,
      buttonShape,
      null,
      null,
      null,
      null,
      null,
      `ComposableSingletons$ForgetPwdScreenKt`.buttonLambda,
      composer,
      ((dirty shr 9) and 0xe) or 0x30000000,
      500
    )
    composer.T(1377337157)
    if (result != null) {
      composer.T(1377338811)
      val isSuccess = result is ForgetPwdResult.Success
      // The slot keeps the last result that was handled, and a new one is written only when it
      // differs. For example, a Success arrives and is stored, so isNewResult is true once. Later
      // recompositions with an equal result find it in the slot and do nothing again.
      val handledResult = composer.h()
      val isNewResult = handledResult != result
      if (isNewResult) {
        composer.J(result)
      }
      val message: String = when (result) {
        // On success the user is told and sent on to code verification.
        is ForgetPwdResult.Success -> {
          val sentText = g_2.a(R.string.code_sent, composer, 0)
          // The guard makes sure the toast and VerifyCode navigation fire once per new Success,
          // not on every recomposition. Otherwise each redraw would navigate again.
          if (isNewResult) {
            AppInfo.showToast(AppInfo.appContext, sentText)
            onNav(ForgetPwdScreenRoute.ForgetPwdNavAction.VerifyCode(email))
          }
          sentText
        }
        is ForgetPwdResult.Error -> result.message
      }
      composer.I()
      f3_2.b(
        message,
        null,
        if (isSuccess) colors.d() else colors.f(),
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        null,
        composer,
        0,
        0,
        131066
      )
    }
    composer.I()
    composer.P()
    if (i1.o_2.M()) {
      i1.o_2.T()
    }
  }
  composer.y()?.a { nextComposer: i1.l_2, _: Int ->
    ForgetPwdView(email, result, onEmailChange, onSubmit, onNav, nextComposer, o2_2.a(changed or 1))
  }
}

/**
 * All arguments, including composer and changed, are forwarded unchanged to ForgetPwdView.
 */
public fun showForgetPwdView(
  email: String,
  result: ForgetPwdResult?,
  onEmailChange: (String) -> Unit,
  onSubmit: () -> Unit,
  onNav: (ForgetPwdScreenRoute.ForgetPwdNavAction) -> Unit,
  composer: i1.l_2,
  changed: Int
): Unit {
  ForgetPwdView(email, result, onEmailChange, onSubmit, onNav, composer, changed)
}
