/*
 * Builds the code-verification page. VerifyCodeScreen collects the viewModel's email, code and
 * verify-state flows and passes plain values plus cached callbacks into renderVerifyCodeView,
 * which draws the form. Typing goes back through submitCode and the button calls validateCode.
 * Navigation leaves through navigateToGraph, as Action.Back from the top bar icon or as
 * Action.ResetPwd once the state is NoError. Both functions take a composer and a changed mask,
 * fold a result for each parameter into a dirty mask, and can bypass their body only when every
 * input reports unchanged. Each then registers a lambda that calls the same function again with
 * the same arguments.
 */
package app.flags

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.k
import app.resources.StringIds
import c2.a
import c2.c
import c2.d
import c2.f
import c2.r1_2
import e1.b2_2
import e1.f3_2
import e1.i3_2
import f3.c
import f3.u0_2
import g0.c
import g0.e1_2
import g0.g1_2
import g0.h1_2
import g0.k1_2
import g0.n0_2
import g0.z0_2
import i1.f4_2
import i1.j4_2
import i1.l_2
import i1.o2_2
import i1.o_2
import i1.u3_2
import s3.w_2
import ui.theme.AppTheme
import v1.e_2
import v1.g
import v1.h
import v1.o

/**
 * Collects account, code and verify state from viewModel and lays out the form under a top bar.
 * navigateToGraph receives both the back action and Action.ResetPwd.
 */
fun VerifyCodeScreen(
    navigateToGraph: (VerifyArgs.Action) -> Unit,
    viewModel: VerifyCodeViewModel,
    composer: l_2,
    changed: Int,
) {
    // dirty starts from the caller's changed bits, and each parameter owns one bit group. When the
    // caller left a group at 0, the code asks the composer and stores the group's higher value on
    // a reported change and the lower one otherwise: navigateToGraph uses mask 6 with 4 or 2, and
    // viewModel uses mask 0x30 with 32 or 16.
    var dirty = changed
    val restartComposer = composer.q(-133311996)
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.m(navigateToGraph)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.m(viewModel)) 32 else 16
    }
    // 18 is 2 + 16, both groups at their unchanged value with bit 0 clear. A change in either
    // input, such as 4 for navigateToGraph, or bit 0 set in changed makes the masked value differ,
    // so the body runs.
    if ((dirty and 0x13) == 18 && restartComposer.u()) {
        restartComposer.A()
    } else {
        if (o_2.M()) {
            o_2.U(
                -133311996,
                dirty,
                -1,
                "com.example.compose.feature.page.verifycode.VerifyCodeScreen (VerifyCodeScreen.kt:29)"
            )
        }
        // The three holders are not read here. They are only read inside the content lambda below,
        // through getCode, getAccount and getVerifyStateValue.
        val accountState = u3_2.b(viewModel.emailFlow, null, restartComposer, 0, 1)
        val codeState = u3_2.b(viewModel.codeFlow, null, restartComposer, 0, 1)
        val verifyState = u3_2.b(viewModel.stateFlow, null, restartComposer, 0, 1)
        b2_2.a(
            null,
            null,
            null,
            null,
            null,
            0,
            r1_2.b.g(),
            AppTheme.colors(restartComposer, AppTheme.stable).content,
            g1_2.a(0, 0, 0, 0),
            q1.d_2.d(-131305323, true, { padding: n0_2, contentComposer: l_2, contentChanged: Int ->
                var contentDirty = contentChanged
                // The content lambda tracks only padding. S(padding) gives 4 on a change or 2
                // otherwise, and the same 0x13 against 18 test then decides whether to call A()
                // instead of building the column.
                if ((contentChanged and 6) == 0) {
                    contentDirty = contentDirty or if (contentComposer.S(padding)) 4 else 2
                }
                if ((contentDirty and 0x13) == 18 && contentComposer.u()) {
                    contentComposer.A()
                } else {
                    if (o_2.M()) {
                        o_2.U(
                            -131305323,
                            contentDirty,
                            -1,
                            "com.example.compose.feature.page.verifycode.VerifyCodeScreen.<anonymous> (VerifyCodeScreen.kt:38)"
                        )
                    }
                    val modifierCompanion = androidx.compose.ui.d_2.a_5
                    val modifier = h1_2.d(
                        h1_2.a(r_2.h(v_2.f(modifierCompanion, 0.0f, 1, null), padding), padding),
                        k1_2.d(e1_2.a, contentComposer, 6)
                    )
                    val measurePolicy = androidx.compose.foundation.layout.e_2.a(
                        c_2.a.f(),
                        e_2.a.k(),
                        contentComposer,
                        0
                    )
                    val compositeKeyHash = i1.h_2.a(contentComposer, 0)
                    val localMap = contentComposer.F()
                    val materialized = androidx.compose.ui.c_2.e(contentComposer, modifier)
                    val nodeCompanion = u2.g_2.B
                    val factory = nodeCompanion.a()
                    if (contentComposer.w() == null) {
                        i1.h_2.c()
                    }
                    contentComposer.t()
                    if (contentComposer.n()) {
                        contentComposer.V(factory)
                    } else {
                        contentComposer.H()
                    }
                    // The updater writes measurePolicy, localMap and the materialized modifier
                    // into the node. The composite key hash is written again through J and U only
                    // when updater.n() is true or the stored h() differs from compositeKeyHash.
                    val updater = j4_2.a(contentComposer)
                    j4_2.c(updater, measurePolicy, nodeCompanion.c())
                    j4_2.c(updater, localMap, nodeCompanion.e())
                    val setCompositeKeyHash = nodeCompanion.b()
                    if (updater.n() || updater.h() != compositeKeyHash) {
                        updater.J(compositeKeyHash)
                        updater.U(compositeKeyHash, setCompositeKeyHash)
                    }
                    j4_2.c(updater, materialized, nodeCompanion.d())
                    val topBarColors = i3_2.a_5.b(
                        r1_2.b.g(),
                        0L,
                        0L,
                        0L,
                        0L,
                        contentComposer,
                        (i3_2.g shl 15) or 6,
                        30
                    )
                    val topBarModifier = androidx.compose.ui.platform.i_2.a(modifierCompanion, "topBar:signUp")
                    e1.e_2.a(
                        VerifyCodeSingletons.titleLambda,
                        topBarModifier,
                        q1.d_2.d(953104626, true, { navComposer: l_2, navChanged: Int ->
                            if ((navChanged and 3) == 2 && navComposer.u()) {
                                navComposer.A()
                            } else {
                                if (o_2.M()) {
                                    o_2.U(
                                        953104626,
                                        navChanged,
                                        -1,
                                        "com.example.compose.feature.page.verifycode.VerifyCodeScreen.<anonymous>.<anonymous>.<anonymous> (VerifyCodeScreen.kt:54)"
                                    )
                                }
                                // navigateBack is cached. A new lambda sending Action.Back is
                                // built and stored through J only when S reports that
                                // navigateToGraph changed or h() returns the l_2.a.a() marker.
                                // Otherwise the stored lambda is reused, so the icon gets the same
                                // instance across passes.
                                navComposer.T(5004770)
                                val navigateChanged = navComposer.S(navigateToGraph)
                                var navigateBack: Any? = navComposer.h()
                                if (navigateChanged || navigateBack == l_2.a.a()) {
                                    navigateBack = { navigateToGraph(VerifyArgs.Action.Back) }
                                    navComposer.J(navigateBack)
                                }
                                navComposer.I()
                                e1.u0_2.c(
                                    navigateBack as () -> Unit,
                                    null,
                                    false,
                                    null,
                                    null,
                                    VerifyCodeSingletons.navIconLambda,
                                    navComposer,
                                    196608,
                                    30
                                )
                                if (o_2.M()) {
                                    o_2.T()
                                }
                            }
                        }, contentComposer, 54),
                        null,
                        0.0f,
                        null,
                        topBarColors,
                        null,
                        contentComposer,
                        438,
                        184
                    )
                    // Unwrapping happens here. code is never null, account becomes an empty string
                    // when emailFlow holds null, and state stays nullable for the view.
                    val code = getCode(codeState)
                    val account = getAccount(accountState)
                    val state = getVerifyStateValue(verifyState)
                    // The submitCode and validateCode references are cached like navigateBack, but
                    // they are keyed on viewModel through m(viewModel). A different viewModel
                    // instance replaces both, and each cache sits between its own T(5004770) and
                    // I() calls.
                    contentComposer.T(5004770)
                    val codeChangeChanged = contentComposer.m(viewModel)
                    var onCodeChange: Any? = contentComposer.h()
                    if (codeChangeChanged || onCodeChange == l_2.a.a()) {
                        onCodeChange = viewModel::submitCode
                        contentComposer.J(onCodeChange)
                    }
                    contentComposer.I()
                    contentComposer.T(5004770)
                    val verifyClickChanged = contentComposer.m(viewModel)
                    var onVerifyClick: Any? = contentComposer.h()
                    if (verifyClickChanged || onVerifyClick == l_2.a.a()) {
                        onVerifyClick = viewModel::validateCode
                        contentComposer.J(onVerifyClick)
                    }
                    contentComposer.I()
                    // Passing 0 as changed leaves every bit group empty, so renderVerifyCodeView
                    // asks the composer about each of its six inputs itself.
                    renderVerifyCodeView(
                        code,
                        account,
                        state,
                        onVerifyClick as () -> Unit,
                        onCodeChange as (String) -> Unit,
                        navigateToGraph,
                        contentComposer,
                        0,
                    )
                    contentComposer.P()
                    if (o_2.M()) {
                        o_2.T()
                    }
                }
            }, restartComposer, 54),
            restartComposer,
            806879232,
            63
        )
        if (o_2.M()) {
            o_2.T()
        }
    }
    // The registered lambda calls VerifyCodeScreen again with the same navigateToGraph and
    // viewModel, passing changed with bit 0 set through o2_2.a.
    restartComposer.y()?.a { updateComposer, _ ->
        VerifyCodeScreen(navigateToGraph, viewModel, updateComposer, o2_2.a(changed or 1))
    }
}

/**
 * A null account becomes an empty string, so the view and Action.ResetPwd never see null. For
 * example, an emailFlow value of null yields ResetPwd("", code) on success.
 */
fun getAccount(state: f4_2<String?>): String = state.value.orEmpty()

/**
 * The holder's type already excludes null, so the value is returned as it is.
 */
fun getCode(state: f4_2<String>): String = state.value

/**
 * A null value here makes renderVerifyCodeView draw no message and send no ResetPwd.
 */
fun getVerifyStateValue(state: f4_2<VerifyState?>): VerifyState? = state.value

/**
 * Shows the code label, a field limited to six characters, a tip and the verify button. Once state
 * is non-null it also shows a result message, and NoError also sends Action.ResetPwd through
 * onEvent.
 */
fun renderVerifyCodeView(
    code: String,
    account: String,
    state: VerifyState?,
    onVerifyClick: () -> Unit,
    onCodeChange: (String) -> Unit,
    onEvent: (VerifyArgs.Action) -> Unit,
    composer: l_2,
    changed: Int,
) {
    // The six inputs occupy groups at masks 6, 0x30, 0x180, 0xc00, 0x6000 and 0x30000. code,
    // account and state are compared with S, and the three callbacks with m. On a change each
    // group gets its higher value (4, 32, 256, 2048, 16384, 131072), and otherwise the lower one.
    var dirty = changed
    val restartComposer = composer.q(554488396)
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.S(code)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.S(account)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.S(state)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restartComposer.m(onVerifyClick)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (restartComposer.m(onCodeChange)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (restartComposer.m(onEvent)) 131072 else 65536
    }
    // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, every group at its unchanged value with bit 0
    // clear. A single changed input, for example code giving 4 instead of 2, breaks the equality
    // and the body runs.
    if ((0x12493 and dirty) == 74898 && restartComposer.u()) {
        restartComposer.A()
    } else {
        if (o_2.M()) {
            o_2.U(
                554488396,
                dirty,
                -1,
                "com.example.compose.feature.page.verifycode.VerifyCodeView (VerifyCodeScreen.kt:86)"
            )
        }
        val modifierCompanion = androidx.compose.ui.d_2.a_5
        val fillWidth = v_2.f(modifierCompanion, 0.0f, 1, null)
        val sidePadding = 24f
        val columnModifier = r_2.i(fillWidth, s3.h_2.p(sidePadding))
        val alignment = e_2.a
        val centerHorizontally = alignment.g()
        val columnPolicy = androidx.compose.foundation.layout.e_2.a(c_2.a.f(), centerHorizontally, restartComposer, 48)
        val columnKeyHash = i1.h_2.a(restartComposer, 0)
        val columnLocalMap = restartComposer.F()
        val columnMaterialized = androidx.compose.ui.c_2.e(restartComposer, columnModifier)
        val nodeCompanion = u2.g_2.B
        val columnFactory = nodeCompanion.a()
        if (restartComposer.w() == null) {
            i1.h_2.c()
        }
        restartComposer.t()
        if (restartComposer.n()) {
            restartComposer.V(columnFactory)
        } else {
            restartComposer.H()
        }
        val columnUpdater = j4_2.a(restartComposer)
        j4_2.c(columnUpdater, columnPolicy, nodeCompanion.c())
        j4_2.c(columnUpdater, columnLocalMap, nodeCompanion.e())
        val columnSetKeyHash = nodeCompanion.b()
        if (columnUpdater.n() || columnUpdater.h() != columnKeyHash) {
            columnUpdater.J(columnKeyHash)
            columnUpdater.U(columnKeyHash, columnSetKeyHash)
        }
        j4_2.c(columnUpdater, columnMaterialized, nodeCompanion.d())
        val columnScope = g0.l_2.a
        // The label uses StringIds.codeLabel at size 14 in colors.c() and spans the full width.
        val label = a3.g_2.a(StringIds.codeLabel, restartComposer, 0)
        val labelSize = w_2.f(14)
        val colors = r1_2.b
        val labelColor = colors.c()
        f3_2.b(
            label,
            v_2.h(modifierCompanion, 0.0f, 1, null),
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
            restartComposer,
            3504,
            0,
            131056
        )
        z0_2.a(v_2.i(modifierCompanion, s3.h_2.p(4f)), restartComposer, 6)
        // cornerRadius 8 shapes both the clip and the border of this field, and it shapes the
        // button below too, so one edit to it changes all three.
        val fieldSize = v_2.k(v_2.h(modifierCompanion, 0.0f, 1, null), s3.h_2.p(50f), 0.0f, 2, null)
        val cornerRadius = 8f
        val fieldModifier = r_2.k(
            androidx.compose.foundation.a_2.b(
                a0.h_2.f(
                    z1.f_2.a(fieldSize, p0.g_2.c(s3.h_2.p(cornerRadius))),
                    s3.h_2.p(1f),
                    AppTheme.colors(restartComposer, AppTheme.stable).border,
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
        // Only the text field is emitted between this box setup and the next P() call. The tip and
        // the button come after that call.
        val boxPolicy = g0.e_2.g(alignment.o(), false)
        val boxKeyHash = i1.h_2.a(restartComposer, 0)
        val boxLocalMap = restartComposer.F()
        val boxMaterialized = androidx.compose.ui.c_2.e(restartComposer, fieldModifier)
        val boxFactory = nodeCompanion.a()
        if (restartComposer.w() == null) {
            i1.h_2.c()
        }
        restartComposer.t()
        if (restartComposer.n()) {
            restartComposer.V(boxFactory)
        } else {
            restartComposer.H()
        }
        val boxUpdater = j4_2.a(restartComposer)
        j4_2.c(boxUpdater, boxPolicy, nodeCompanion.c())
        j4_2.c(boxUpdater, boxLocalMap, nodeCompanion.e())
        val boxSetKeyHash = nodeCompanion.b()
        if (boxUpdater.n() || boxUpdater.h() != boxKeyHash) {
            boxUpdater.J(boxKeyHash)
            boxUpdater.U(boxKeyHash, boxSetKeyHash)
        }
        j4_2.c(boxUpdater, boxMaterialized, nodeCompanion.d())
        val fieldTextModifier = androidx.compose.foundation.layout.d_2.a.b(
            v_2.h(modifierCompanion, 0.0f, 1, null),
            alignment.h()
        )
        // The field style starts from the value read through f3_2.d() and overrides only
        // colors.a() and size 17. Every other argument is passed as null or zero.
        val baseTextStyle = restartComposer.s(f3_2.d()) as u0_2
        val fieldTextSize = w_2.f(17)
        val fieldTextStyle = u0_2.c(
            baseTextStyle,
            colors.a(),
            fieldTextSize,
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
        )
        restartComposer.T(5004770)
        // 16384 is 4 placed in the onCodeChange group. The length-filter lambda is rebuilt only
        // when onCodeChange reported a change or h() returns the marker, and an unchanged value of
        // 8192 keeps the stored one.
        val codeChangeChanged = (0xe000 and dirty) == 16384
        var onValueChange: Any? = restartComposer.h()
        if (codeChangeChanged || onValueChange == l_2.a.a()) {
            // An edit over the limit is dropped whole, not cut. Pasting 1234567 onto 12 sends
            // nothing, and the field keeps showing the code value it was given. Characters are not
            // checked, so abc is passed on as typed.
            onValueChange = { newValue: String ->
                // input longer than six characters is ignored
                if (newValue.length <= 6) {
                    onCodeChange(newValue)
                }
            }
            restartComposer.J(onValueChange)
        }
        restartComposer.I()
        // (dirty and 0xe) forwards code's change bits to this call, where code is also the first
        // argument.
        q0.e_2.a(
            code,
            onValueChange as (String) -> Unit,
            fieldTextModifier,
            false,
            false,
            fieldTextStyle,
            null,
            null,
            true,
            1,
            0,
            null,
            null,
            null,
            null,
            null,
            restartComposer,
            (dirty and 0xe) or 0x36000000,
            0,
            64728
        )
        restartComposer.P()
        f3_2.b(
            a3.g_2.a(StringIds.codeTip, restartComposer, 0),
            null,
            colors.d(),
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
            restartComposer,
            384,
            0,
            131066
        )
        // sidePadding, 24, is reused as the gap before the button.
        z0_2.a(v_2.i(modifierCompanion, s3.h_2.p(sidePadding)), restartComposer, 6)
        val buttonShape = p0.g_2.c(s3.h_2.p(cornerRadius))
        // Shifting dirty right by 9 moves onVerifyClick's group, mask 0xc00, down to 0x6, the
        // first group, matching onVerifyClick's place as the first argument. The label comes from
        // VerifyCodeSingletons.buttonLambda.
        e1.k_2.a(
            onVerifyClick,
            v_2.h(columnScope.c(modifierCompanion, alignment.g()), 0.0f, 1, null),
            false,
            buttonShape,
            null,
            null,
            null,
            null,
            null,
            VerifyCodeSingletons.buttonLambda,
            restartComposer,
            ((dirty shr 9) and 0xe) or 0x30000000,
            500
        )
        restartComposer.T(1060680283)
        // A null state shows no message. NoError is drawn in colors.d(), the tip's color, and
        // Error shows its own message in colors.f().
        if (state != null) {
            restartComposer.T(1060681938)
            val success = state is VerifyState.NoError
            val message = when (state) {
                is VerifyState.NoError -> {
                    // a successful verification moves on with the account and code, once per state
                    restartComposer.T(5004770)
                    // The send is keyed on S(state). ResetPwd reaches onEvent only in a pass where
                    // state reports a change or nothing was stored yet, and later passes with the
                    // same state skip it. It is sent during composition, before the success text
                    // is drawn, carrying that pass's account and code.
                    val stateChanged = restartComposer.S(state)
                    var handledState: Any? = restartComposer.h()
                    if (stateChanged || handledState == l_2.a.a()) {
                        handledState = state
                        restartComposer.J(handledState)
                        onEvent(VerifyArgs.Action.ResetPwd(account, code))
                    }
                    restartComposer.I()
                    // For NoError the message is the StringIds.verifySuccess string. For Error it
                    // is state.message, shown as it is.
                    a3.g_2.a(StringIds.verifySuccess, restartComposer, 0)
                }
                is VerifyState.Error -> state.message
            }
            restartComposer.I()
            f3_2.b(
                message,
                null,
                if (success) colors.d() else colors.f(),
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
                restartComposer,
                0,
                0,
                131066
            )
        }
        restartComposer.I()
        restartComposer.P()
        if (o_2.M()) {
            o_2.T()
        }
    }
    // As in VerifyCodeScreen, the registered lambda repeats the call with all six arguments
    // unchanged and passes changed with bit 0 set through o2_2.a.
    restartComposer.y()?.a { updateComposer, _ ->
        renderVerifyCodeView(
            code,
            account,
            state,
            onVerifyClick,
            onCodeChange,
            onEvent,
            updateComposer,
            o2_2.a(changed or 1)
        )
    }
}
