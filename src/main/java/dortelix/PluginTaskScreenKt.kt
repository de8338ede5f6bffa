/*
 * Renders the plugin task page. pluginTaskScreen reads viewModel.getPluginTasks() through
 * b6.a_2.c, builds a top bar with a back action, and hands the current PluginTaskUiState to
 * pluginTaskView. pluginTaskView then shows loadingView, emptyView or pluginTaskFeed. The feed
 * passes the Content plugins to ComposeAltaDor through buildFeedList, which draws each entry with
 * singlePluginView and a trailing action icon. Tapping an entry reaches
 * viewModel.handleInstallingAppInfo with navigateToGraph, and the action icon reaches
 * viewModel.installPluginApk. emptyView, loadingView, pluginTaskFeed, pluginTaskScreen,
 * pluginTaskView and singlePluginView share one shape: they fold each parameter into a bit slot of
 * changedFlags, call A() instead of their body when the slots match a fixed pattern, and hand y()
 * a lambda that calls the matching Entry function.
 */
package dortelix

import androidx.compose.foundation.b_2
import androidx.compose.ui.c_2
import c2.r1_2
import c3.b0_2
import c3.z_2
import config.PluginTaskUiState
import app.deviceinfo.PluginApkInstallingAppInfo
import e1.b2_2
import e1.f3_2
import e1.i3_2
import e1.q1_2
import e1.u0_2
import e1.y0_2
import g0.e1_2
import g0.g1_2
import g0.h1_2
import g0.k1_2
import g0.n0_2
import g0.w0_2
import g0.x0_2
import g0.z0_2
import i1.f4_2
import i1.h_2
import i1.j4_2
import i1.o2_2
import i1.o_2
import image.ImageViews
import app.info.bitnessLabel
import kotlin.NoWhenBranchMatchedException
import app.altador.config.ComposeAltaDor
import altador.ComposeAltaDorScope
import q3.j_2
import app.resources.StringIds
import theme.AppTheme
import u2.g_2
import v1.e_2
import v1.o
import androidx.compose.foundation.layout.h
import z1.f_2

// 读取 state 中的具体 value 内容。
private fun getUiState(state: f4_2<PluginTaskUiState>): PluginTaskUiState {
    // Called only from inside the content lambda of pluginTaskScreen, so the value is read there
    // rather than where uiState is created.
    return state.value
}

// 重组时以更新后的 changed 标记重新调用 singlePluginView。
private fun singlePluginViewEntry(plugin: PluginApkInstallingAppInfo, onItemClick: (PluginApkInstallingAppInfo) -> Unit, modifier: androidx.compose.ui.Modifier?, changed: Int, defaults: Int, composer: i1.l_2, changed2: Int) {
    // ORs bit 0 into the caller's original changed value (0 becomes 1) before passing it through
    // o2_2.a. The modifier it receives is the one captured after default substitution.
    singlePluginView(plugin = plugin, onItemClick = onItemClick, modifier = modifier, composer = composer, changed = o2_2.a(changed or 1), defaults = defaults)
}

// 提供 Empty 空态。
private fun emptyView(modifier: androidx.compose.ui.Modifier?, composer: i1.l_2, changed: Int, defaults: Int) {
    var changedFlags = changed
    val restartComposer = composer.q(-1925167654)
    // Bit 1 of defaults means no modifier was supplied. The modifier slot (bits 1-2) is then
    // forced to 6, and the modifier is replaced by d_2.a_5 before layout.
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    if (modifierDefault != 0) {
        changedFlags = changed or 6
    } else if ((changed and 6) == 0) {
        // When the caller left the slot at 0, it becomes 4 if restartComposer.S(modifier) is true
        // and 2 if it is false. A nonzero slot from the caller is kept as it is.
        changedFlags = (if (restartComposer.S(modifier)) 4 else 2) or changed
    }
    // The skip test needs bits 0-1 to read exactly 2, which holds for slot values 2 and 6 when bit
    // 0 is clear. For example, changed 0 with defaults 1 gives 6, and 6 and 3 is 2, so if u() is
    // also true only A() runs.
    if ((changedFlags and 3) == 2 && restartComposer.u()) {
        restartComposer.A()
    } else {
        if (modifierDefault != 0) {
            currentModifier = androidx.compose.ui.d_2.a_5
        }
        if (o_2.M()) {
            o_2.U(-1925167654, changedFlags, -1, "com.jalbetro.compose.feature.page.dortelix.EmptyView (PluginTaskScreen.kt:155)")
        }
        // The modifier is resolved first, so a defaulted call still passes d_2.a_5 into v_2.f
        // rather than null.
        val fillModifier = androidx.compose.foundation.layout.v_2.f(currentModifier, 0.0f, 1, null)
        val measurePolicy = g0.e_2.g(e_2.a.e(), false)
        val keyHash = h_2.a(restartComposer, 0)
        val localMap = restartComposer.F()
        val materialized = c_2.e(restartComposer, fillModifier)
        val nodes = g_2.B
        val constructor = nodes.a()
        if (restartComposer.w() == null) {
            h_2.c()
        }
        restartComposer.t()
        // n() chooses between creating the node from nodes.a() through V and taking the H() path.
        // Either way, the updater below writes the measure policy, the local map and the
        // materialized modifier.
        if (restartComposer.n()) {
            restartComposer.V(constructor)
        } else {
            restartComposer.H()
        }
        val updater = j4_2.a(restartComposer)
        j4_2.c(updater, measurePolicy, nodes.c())
        j4_2.c(updater, localMap, nodes.e())
        val setKeyHash = nodes.b()
        // The key hash from h_2.a is written through J and U only when updater.n() is true or the
        // stored h() differs. An unchanged hash skips both calls.
        if (updater.n() || updater.h() != keyHash) {
            updater.J(keyHash)
            updater.U(keyHash, setKeyHash)
        }
        j4_2.c(updater, materialized, nodes.d())
        val boxScope = androidx.compose.foundation.layout.d_2.a
        // Passes only the StringIds.emptyPluginTasks text. Every other argument before the
        // composer is zero, null or false.
        f3_2.b(a3.g_2.a(StringIds.emptyPluginTasks, restartComposer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 0, 0, 131070)
        restartComposer.P()
        if (o_2.M()) {
            o_2.T()
        }
    }
    // y() may return null, and the restart lambda is attached only when it does not. The lambda
    // passes the original changed and defaults, not changedFlags, so the slots are worked out
    // again on restart.
    val endRestartGroup = restartComposer.y()
    if (endRestartGroup != null) {
        val restartModifier = currentModifier
        endRestartGroup.a { restartedComposer: i1.l_2, restartedChanged: Int ->
            emptyViewEntry(modifier = restartModifier, changed = changed, defaults = defaults, composer = restartedComposer, changed2 = restartedChanged)
        }
    }
}

// 重组时以更新后的 changed 标记重新调用 emptyView。
private fun emptyViewEntry(modifier: androidx.compose.ui.Modifier?, changed: Int, defaults: Int, composer: i1.l_2, changed2: Int) {
    // Same bit-0 step as singlePluginViewEntry: for example, changed 6 becomes 7 before o2_2.a.
    emptyView(modifier = modifier, composer = composer, changed = o2_2.a(changed or 1), defaults = defaults)
}

// 提供 Loading 加载态。
private fun loadingView(modifier: androidx.compose.ui.Modifier?, composer: i1.l_2, changed: Int, defaults: Int) {
    var currentModifier = modifier
    val restartComposer = composer.q(864612491)
    val modifierDefault = defaults and 1
    // Unlike emptyView, changedFlags here is a val that gets exactly one value in one of the three
    // branches. The third branch keeps the caller's changed unchanged.
    val changedFlags: Int
    if (modifierDefault != 0) {
        changedFlags = changed or 6
    } else if ((changed and 6) == 0) {
        changedFlags = (if (restartComposer.S(currentModifier)) 4 else 2) or changed
    } else {
        changedFlags = changed
    }
    // Same single-slot skip pattern as emptyView: the test needs bits 0-1 equal to 2.
    if ((changedFlags and 3) == 2 && restartComposer.u()) {
        restartComposer.A()
    } else {
        if (modifierDefault != 0) {
            currentModifier = androidx.compose.ui.d_2.a_5
        }
        if (o_2.M()) {
            o_2.U(864612491, changedFlags, -1, "com.jalbetro.compose.feature.page.dortelix.LoadingView (PluginTaskScreen.kt:167)")
        }
        val fillModifier = androidx.compose.foundation.layout.v_2.f(currentModifier, 0.0f, 1, null)
        val measurePolicy = g0.e_2.g(e_2.a.e(), false)
        val keyHash = h_2.a(restartComposer, 0)
        val localMap = restartComposer.F()
        val materialized = c_2.e(restartComposer, fillModifier)
        val nodes = g_2.B
        val constructor = nodes.a()
        if (restartComposer.w() == null) {
            h_2.c()
        }
        restartComposer.t()
        if (restartComposer.n()) {
            restartComposer.V(constructor)
        } else {
            restartComposer.H()
        }
        val updater = j4_2.a(restartComposer)
        j4_2.c(updater, measurePolicy, nodes.c())
        j4_2.c(updater, localMap, nodes.e())
        val setKeyHash = nodes.b()
        if (updater.n() || updater.h() != keyHash) {
            updater.J(keyHash)
            updater.U(keyHash, setKeyHash)
        }
        j4_2.c(updater, materialized, nodes.d())
        val boxScope = androidx.compose.foundation.layout.d_2.a
        // The progress call gets a fresh d_2.a_5 sized through v_2.p with 64, not currentModifier.
        // It takes AppTheme's primary color and the flags 6 and 28.
        q1_2.a(androidx.compose.foundation.layout.v_2.p(androidx.compose.ui.d_2.a_5, s3.h_2.p(64f)), AppTheme.colors(restartComposer, AppTheme.stable).primary, 0.0f, 0L, 0, restartComposer, 6, 28)
        restartComposer.P()
        if (o_2.M()) {
            o_2.T()
        }
    }
    val endRestartGroup = restartComposer.y()
    if (endRestartGroup != null) {
        val restartModifier = currentModifier
        endRestartGroup.a { restartedComposer: i1.l_2, restartedChanged: Int ->
            loadingViewEntry(modifier = restartModifier, changed = changed, defaults = defaults, composer = restartedComposer, changed2 = restartedChanged)
        }
    }
}

// 重组时以更新后的 changed 标记重新调用 loadingView。
private fun loadingViewEntry(modifier: androidx.compose.ui.Modifier?, changed: Int, defaults: Int, composer: i1.l_2, changed2: Int) {
    // Restart path for loadingView. It keeps the caller's defaults, so a defaulted modifier is
    // replaced again on every rerun.
    loadingView(modifier = modifier, composer = composer, changed = o2_2.a(changed or 1), defaults = defaults)
}

// 提供插件任务 feed 主体。
private fun pluginTaskFeed(content: PluginTaskUiState.Content, onItemClick: (PluginApkInstallingAppInfo) -> Unit, onItemSelected: (PluginApkInstallingAppInfo) -> Unit, modifier: androidx.compose.ui.Modifier?, composer: i1.l_2, changed: Int, defaults: Int) {
    var changedFlags = changed
    val restartComposer = composer.q(-883136709)
    // Slots are content at bits 1-2 (mask 6), onItemClick at bits 4-5 (0x30), onItemSelected at
    // bits 7-8 (0x180) and modifier at bits 10-11 (0xc00). Defaults bits 1, 2, 4 and 8 mark each
    // one as defaulted, in the same order.
    if ((defaults and 1) != 0) {
        changedFlags = changed or 6
    } else if ((changed and 6) == 0) {
        // content, onItemClick and onItemSelected are checked with m(), while the modifier slot
        // uses S(). A caller-supplied nonzero slot skips the check entirely.
        changedFlags = (if (restartComposer.m(content)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        changedFlags = changedFlags or 0x30
    } else if ((changed and 0x30) == 0) {
        changedFlags = changedFlags or (if (restartComposer.m(onItemClick)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        changedFlags = changedFlags or 0x180
    } else if ((changed and 0x180) == 0) {
        changedFlags = changedFlags or (if (restartComposer.m(onItemSelected)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var currentModifier = modifier
    if (modifierDefault != 0) {
        changedFlags = changedFlags or 0xc00
    } else if ((changed and 0xc00) == 0) {
        changedFlags = changedFlags or (if (restartComposer.S(modifier)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 plus the low bit of each slot, and 1170 (2+16+128+1024) is the pattern
    // where every check returned false. For example, all four checks false gives 1170, and 1170
    // and 0x493 is 1170, so the body is skipped when u() is true.
    if ((changedFlags and 0x493) == 1170 && restartComposer.u()) {
        restartComposer.A()
    } else {
        if (modifierDefault != 0) {
            currentModifier = androidx.compose.ui.d_2.a_5
        }
        if (o_2.M()) {
            o_2.U(-883136709, changedFlags, -1, "com.jalbetro.compose.feature.page.dortelix.PluginTaskFeed (PluginTaskScreen.kt:185)")
        }
        val fillModifier = androidx.compose.foundation.layout.v_2.f(currentModifier, 0.0f, 1, null)
        val measurePolicy = androidx.compose.foundation.layout.e_2.a(androidx.compose.foundation.layout.c_2.a.f(), e_2.a.k(), restartComposer, 0)
        val keyHash = h_2.a(restartComposer, 0)
        val localMap = restartComposer.F()
        val materialized = c_2.e(restartComposer, fillModifier)
        val nodes = g_2.B
        val constructor = nodes.a()
        if (restartComposer.w() == null) {
            h_2.c()
        }
        restartComposer.t()
        if (restartComposer.n()) {
            restartComposer.V(constructor)
        } else {
            restartComposer.H()
        }
        val updater = j4_2.a(restartComposer)
        j4_2.c(updater, measurePolicy, nodes.c())
        j4_2.c(updater, localMap, nodes.e())
        val setKeyHash = nodes.b()
        if (updater.n() || updater.h() != keyHash) {
            updater.J(keyHash)
            updater.U(keyHash, setKeyHash)
        }
        j4_2.c(updater, materialized, nodes.d())
        val columnScope = g0.l_2.a
        // plugins is read once from content and captured by the remembered block. A new plugins
        // value only reaches the list when the invalid test below fires.
        val plugins = content.plugins
        val paddingValues = androidx.compose.foundation.layout.r_2.b(s3.h_2.p(16f), s3.h_2.p(2f))
        restartComposer.T(-1224400529)
        // invalid is true when m(plugins) is true, or the onItemClick slot holds 32, or the
        // onItemSelected slot holds 256. These are the values written when m() returned true for
        // those callbacks. paddingValues is not part of the test.
        val invalid = restartComposer.m(plugins) or ((changedFlags and 0x70) == 32) or ((changedFlags and 0x380) == 256)
        var rememberedBlock: Any? = restartComposer.h()
        // The block is replaced when invalid is true or when h() returns i1.l_2.a.a(). Otherwise
        // the earlier lambda is reused, together with the plugins and callbacks it captured.
        if (invalid || rememberedBlock == i1.l_2.a.a()) {
            rememberedBlock = { scope: ComposeAltaDorScope ->
                scope.buildFeedList(plugins, paddingValues, onItemClick, onItemSelected)
            }
            restartComposer.J(rememberedBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val block = rememberedBlock as (ComposeAltaDorScope) -> Unit
        restartComposer.I()
        // ComposeAltaDor receives the block, and buildFeedList uses it to set up the
        // ComposeAltaDorScope.
        ComposeAltaDor(block, restartComposer, 0)
        restartComposer.P()
        if (o_2.M()) {
            o_2.T()
        }
    }
    val endRestartGroup = restartComposer.y()
    if (endRestartGroup != null) {
        val restartModifier = currentModifier
        endRestartGroup.a { restartedComposer: i1.l_2, restartedChanged: Int ->
            pluginTaskFeedEntry(content = content, onItemClick = onItemClick, onItemSelected = onItemSelected, modifier = restartModifier, changed = changed, defaults = defaults, composer = restartedComposer, changed2 = restartedChanged)
        }
    }
}

// 构建 feed 项。
private fun ComposeAltaDorScope.buildFeedList(plugins: List<PluginApkInstallingAppInfo>, paddingValues: n0_2, onItemClick: (PluginApkInstallingAppInfo) -> Unit, onItemSelected: (PluginApkInstallingAppInfo) -> Unit) {
    // Order of setup: items, content padding, list-level click, item content, item action. The
    // list-level click is the empty noOp, while onItemClick reaches singlePluginView, where the
    // row's own click calls it.
    this.setItems(plugins)
    this.setContentPadding(paddingValues)
    this.setOnItemClick(::noOp)
    this.setItemContent(q1.d_2.b(2106506181, true, { item: PluginApkInstallingAppInfo, composer: i1.l_2, changed: Int ->
        if (o_2.M()) {
            o_2.U(2106506181, changed, -1, "com.jalbetro.compose.feature.page.dortelix.PluginTaskFeed.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PluginTaskScreen.kt:197)")
        }
        // changed and 0xe keeps bits 1-3 of the item's slot as singlePluginView's plugin slot.
        // defaults 4 marks the modifier as defaulted, and the onItemClick slot is 0, so
        // singlePluginView checks it with m().
        singlePluginView(plugin = item, onItemClick = onItemClick, modifier = null, composer = composer, changed = changed and 0xe, defaults = 4)
        if (o_2.M()) {
            o_2.T()
        }
    }))
    this.setItemAction(q1.d_2.b(-1089205273, true, { item: PluginApkInstallingAppInfo, composer: i1.l_2, changed: Int ->
        if (o_2.M()) {
            o_2.U(-1089205273, changed, -1, "com.jalbetro.compose.feature.page.dortelix.PluginTaskFeed.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PluginTaskScreen.kt:201)")
        }
        val companion = androidx.compose.ui.d_2.a_5
        // Fills the width, then wraps it with f_2.a using the shape from p0.g_2.c at 16. The
        // action icon is placed in this row through rowScope.c with alignment.i().
        val rowModifier = f_2.a(androidx.compose.foundation.layout.v_2.f(companion, 0.0f, 1, null), p0.g_2.c(s3.h_2.p(16f)))
        val horizontalArrangement = androidx.compose.foundation.layout.c_2.a.c()
        val alignment = e_2.a
        val verticalAlignment = alignment.i()
        // Local alias for onItemSelected, captured by the remembered click below and passed to S()
        // in its invalid test.
        val onSelected = onItemSelected
        val measurePolicy = androidx.compose.foundation.layout.s_2.b(horizontalArrangement, verticalAlignment, composer, 54)
        val keyHash = h_2.a(composer, 0)
        val localMap = composer.F()
        val materialized = c_2.e(composer, rowModifier)
        val nodes = g_2.B
        val constructor = nodes.a()
        if (composer.w() == null) {
            h_2.c()
        }
        composer.t()
        if (composer.n()) {
            composer.V(constructor)
        } else {
            composer.H()
        }
        val updater = j4_2.a(composer)
        j4_2.c(updater, measurePolicy, nodes.c())
        j4_2.c(updater, localMap, nodes.e())
        val setKeyHash = nodes.b()
        if (updater.n() || updater.h() != keyHash) {
            updater.J(keyHash)
            updater.U(keyHash, setKeyHash)
        }
        j4_2.c(updater, materialized, nodes.d())
        val rowScope: w0_2 = x0_2.a
        composer.T(-1633490746)
        // The click is rebuilt when S(onSelected) or m(item) is true, so each entry's lambda calls
        // onSelected with its own item. For example, a reused slot that now shows a different item
        // gets a fresh lambda.
        val invalid = composer.S(onSelected) or composer.m(item)
        var rememberedClick: Any? = composer.h()
        if (invalid || rememberedClick == i1.l_2.a.a()) {
            rememberedClick = { onSelected(item) }
            composer.J(rememberedClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = rememberedClick as () -> Unit
        composer.I()
        // The action icon gets the remembered click, the row-scoped modifier and
        // PluginTaskComposables.actionIcon. It does not use onItemClick, so this icon only reaches
        // onItemSelected.
        u0_2.c(onClick, rowScope.c(companion, alignment.i()), false, null, null, PluginTaskComposables.actionIcon, composer, 196608, 28)
        composer.P()
        if (o_2.M()) {
            o_2.T()
        }
    }))
}

// feed 中每项的空回调。
private fun noOp(it: Any?) {
}

// 重组时以更新后的 changed 标记重新调用 pluginTaskFeed。
private fun pluginTaskFeedEntry(content: PluginTaskUiState.Content, onItemClick: (PluginApkInstallingAppInfo) -> Unit, onItemSelected: (PluginApkInstallingAppInfo) -> Unit, modifier: androidx.compose.ui.Modifier?, changed: Int, defaults: Int, composer: i1.l_2, changed2: Int) {
    // Restart path for pluginTaskFeed. It reuses the captured content and both callbacks together
    // with the caller's original changed and defaults.
    pluginTaskFeed(content = content, onItemClick = onItemClick, onItemSelected = onItemSelected, modifier = modifier, composer = composer, changed = o2_2.a(changed or 1), defaults = defaults)
}

// 插件任务页面主入口。
fun pluginTaskScreen(navigateToGraph: (PluginTaskScreenRoute.PluginTaskEvent) -> Unit, modifier: androidx.compose.ui.Modifier?, viewModel: PluginTaskViewModel, composer: i1.l_2, changed: Int, defaults: Int) {
    // Slots are navigateToGraph at bits 1-2, modifier at bits 4-5 and viewModel at bits 7-8.
    // Defaults bits 1, 2 and 4 force each slot to its all-set value.
    var changedFlags = changed
    val restartComposer = composer.q(-556911297)
    if ((defaults and 1) != 0) {
        changedFlags = changed or 6
    } else if ((changed and 6) == 0) {
        changedFlags = (if (restartComposer.m(navigateToGraph)) 4 else 2) or changed
    }
    val modifierDefault = defaults and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        changedFlags = changedFlags or 0x30
    } else if ((changed and 0x30) == 0) {
        changedFlags = changedFlags or (if (restartComposer.S(modifier)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        changedFlags = changedFlags or 0x180
    } else if ((changed and 0x180) == 0) {
        changedFlags = changedFlags or (if (restartComposer.m(viewModel)) 256 else 128)
    }
    // 0x93 keeps bit 0 and the low bit of all three slots, and 146 is 2+16+128. For example, a
    // defaulted modifier forces 0x30, and 0x30 and 0x10 still gives 16, so a defaulted slot does
    // not block the skip.
    if ((changedFlags and 0x93) == 146 && restartComposer.u()) {
        restartComposer.A()
    } else {
        if (modifierDefault != 0) {
            currentModifier = androidx.compose.ui.d_2.a_5
        }
        if (o_2.M()) {
            o_2.U(-556911297, changedFlags, -1, "com.jalbetro.compose.feature.page.dortelix.PluginTaskScreen (PluginTaskScreen.kt:69)")
        }
        // uiState wraps viewModel.getPluginTasks() through b6.a_2.c. It is only read later through
        // getUiState inside the content lambda.
        val uiState = b6.a_2.c(viewModel.getPluginTasks(), null, null, null, restartComposer, 0, 7)
        restartComposer.T(1849434622)
        // The semantics lambda has no invalidation input. It is built only when h() returns
        // i1.l_2.a.a(), and is reused from then on.
        var rememberedSemantics: Any? = restartComposer.h()
        if (rememberedSemantics == i1.l_2.a.a()) {
            rememberedSemantics = { receiver: b0_2 -> receiver.applyScreenSemantics() }
            restartComposer.J(rememberedSemantics)
        }
        @Suppress("UNCHECKED_CAST")
        val semanticsBlock = rememberedSemantics as (b0_2) -> Unit
        restartComposer.I()
        // screenModifier adds the semantics block on top of currentModifier through c3.r_2.d, with
        // false as the second argument.
        val screenModifier = c3.r_2.d(currentModifier, false, semanticsBlock, 1, null)
        val containerColor = r1_2.b.g()
        val contentColor = AppTheme.colors(restartComposer, AppTheme.stable).onBackground
        // The insets are all zero, so the content lambda below only receives whatever padding
        // b2_2.a supplies.
        val contentInsets = g1_2.a(0, 0, 0, 0)
        val topBarModifier = currentModifier
        // b2_2.a receives the screen modifier, the colors from r1_2.b.g() and AppTheme
        // onBackground, the zero insets, and a content lambda keyed 1350535758.
        b2_2.a(screenModifier, null, null, null, null, 0, containerColor, contentColor, contentInsets, q1.d_2.d(1350535758, true, { padding: n0_2, contentComposer: i1.l_2, contentChanged: Int ->
            var paddingFlags = contentChanged
            // Only the padding slot is filled here, through S(padding). The skip test then masks
            // 0x13 against 18, so bits 1 and 4 must both be set. For example, paddingFlags 2 and
            // 0x13 is 2, which does not match, so the body runs.
            if ((paddingFlags and 6) == 0) {
                paddingFlags = paddingFlags or (if (contentComposer.S(padding)) 4 else 2)
            }
            if ((paddingFlags and 0x13) == 18 && contentComposer.u()) {
                contentComposer.A()
            } else {
                if (o_2.M()) {
                    o_2.U(1350535758, paddingFlags, -1, "com.jalbetro.compose.feature.page.dortelix.PluginTaskScreen.<anonymous> (PluginTaskScreen.kt:81)")
                }
                val columnModifier = h1_2.d(h1_2.a(androidx.compose.foundation.layout.r_2.h(androidx.compose.foundation.layout.v_2.f(androidx.compose.ui.d_2.a_5, 0.0f, 1, null), padding), padding), k1_2.d(e1_2.a, contentComposer, 6))
                val measurePolicy = androidx.compose.foundation.layout.e_2.a(androidx.compose.foundation.layout.c_2.a.f(), e_2.a.k(), contentComposer, 0)
                val keyHash = h_2.a(contentComposer, 0)
                val localMap = contentComposer.F()
                val materialized = c_2.e(contentComposer, columnModifier)
                val nodes = g_2.B
                val constructor = nodes.a()
                if (contentComposer.w() == null) {
                    h_2.c()
                }
                contentComposer.t()
                if (contentComposer.n()) {
                    contentComposer.V(constructor)
                } else {
                    contentComposer.H()
                }
                val updater = j4_2.a(contentComposer)
                j4_2.c(updater, measurePolicy, nodes.c())
                j4_2.c(updater, localMap, nodes.e())
                val setKeyHash = nodes.b()
                if (updater.n() || updater.h() != keyHash) {
                    updater.J(keyHash)
                    updater.U(keyHash, setKeyHash)
                }
                j4_2.c(updater, materialized, nodes.d())
                val columnScope = g0.l_2.a
                val topAppBarDefaults = i3_2.a_5
                val topBarContainerColor = r1_2.b.g()
                // Puts i3_2.g 15 bits up and sets slot bits 1-2 to 6, then passes the result with
                // 30 to topAppBarDefaults.b.
                val colorsFlags = (i3_2.g shl 15) or 6
                val topBarColors = topAppBarDefaults.b(topBarContainerColor, 0L, 0L, 0L, 0L, contentComposer, colorsFlags, 30)
                // The top bar gets currentModifier tagged with "topBar:memory" through i_2.a.
                val taggedModifier = androidx.compose.ui.platform.i_2.a(topBarModifier, "topBar:memory")
                e1.e_2.a(PluginTaskComposables.title, taggedModifier, q1.d_2.d(-97255151, true, { iconComposer: i1.l_2, iconChanged: Int ->
                    if ((iconChanged and 3) == 2 && iconComposer.u()) {
                        iconComposer.A()
                    } else {
                        if (o_2.M()) {
                            o_2.U(-97255151, iconChanged, -1, "com.jalbetro.compose.feature.page.dortelix.PluginTaskScreen.<anonymous>.<anonymous>.<anonymous> (PluginTaskScreen.kt:97)")
                        }
                        iconComposer.T(5004770)
                        // The back click is rebuilt whenever S(navigateToGraph) is true. It always
                        // sends PluginTaskScreenRoute.PluginTaskEvent.Back.
                        val backInvalid = iconComposer.S(navigateToGraph)
                        var rememberedBack: Any? = iconComposer.h()
                        if (backInvalid || rememberedBack == i1.l_2.a.a()) {
                            rememberedBack = { navigateToGraph(PluginTaskScreenRoute.PluginTaskEvent.Back) }
                            iconComposer.J(rememberedBack)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onBack = rememberedBack as () -> Unit
                        iconComposer.I()
                        u0_2.c(onBack, null, false, null, null, PluginTaskComposables.backIcon, iconComposer, 196608, 30)
                        if (o_2.M()) {
                            o_2.T()
                        }
                    }
                }, contentComposer, 54), null, 0.0f, null, topBarColors, null, contentComposer, 390, 184)
                // The state is read after the top bar, inside this content lambda.
                val currentState = getUiState(uiState)
                contentComposer.T(-1633490746)
                // Rebuilt when m(viewModel) or S(navigateToGraph) is true. The lambda passes the
                // tapped item and navigateToGraph to handleInstallingAppInfo, which is how an
                // entry tap can lead to navigation.
                val clickInvalid = contentComposer.m(viewModel) or contentComposer.S(navigateToGraph)
                var rememberedClick: Any? = contentComposer.h()
                if (clickInvalid || rememberedClick == i1.l_2.a.a()) {
                    rememberedClick = { item: PluginApkInstallingAppInfo ->
                        viewModel.handleInstallingAppInfo(item, navigateToGraph)
                    }
                    contentComposer.J(rememberedClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onItemClick = rememberedClick as (PluginApkInstallingAppInfo) -> Unit
                contentComposer.I()
                contentComposer.T(5004770)
                // This callback depends only on viewModel, so it is rebuilt only when m(viewModel)
                // is true. It calls installPluginApk with the item from the action icon.
                val selectInvalid = contentComposer.m(viewModel)
                var rememberedSelect: Any? = contentComposer.h()
                if (selectInvalid || rememberedSelect == i1.l_2.a.a()) {
                    rememberedSelect = { item: PluginApkInstallingAppInfo ->
                        viewModel.installPluginApk(item)
                    }
                    contentComposer.J(rememberedSelect)
                }
                @Suppress("UNCHECKED_CAST")
                val onItemSelected = rememberedSelect as (PluginApkInstallingAppInfo) -> Unit
                contentComposer.I()
                // onItemClick goes in as onRetry, and pluginTaskView passes it on as the feed's
                // onItemClick. changed 0 leaves the uiState and callback slots for pluginTaskView
                // to check, and defaults 1 defaults the modifier.
                pluginTaskView(modifier = null, uiState = currentState, onRetry = onItemClick, onItemSelected = onItemSelected, composer = contentComposer, changed = 0, defaults = 1)
                contentComposer.P()
                if (o_2.M()) {
                    o_2.T()
                }
            }
        }, restartComposer, 54), restartComposer, 806879232, 62)
        if (o_2.M()) {
            o_2.T()
        }
    }
    // Restart path for pluginTaskScreen. It captures navigateToGraph, viewModel and the resolved
    // modifier.
    val endRestartGroup = restartComposer.y()
    if (endRestartGroup != null) {
        val restartModifier = currentModifier
        endRestartGroup.a { restartedComposer: i1.l_2, restartedChanged: Int ->
            pluginTaskScreenEntry(navigateToGraph = navigateToGraph, modifier = restartModifier, viewModel = viewModel, changed = changed, defaults = defaults, composer = restartedComposer, changed2 = restartedChanged)
        }
    }
}

// 重组时以更新后的 changed 标记重新调用 pluginTaskScreen。
private fun pluginTaskScreenEntry(navigateToGraph: (PluginTaskScreenRoute.PluginTaskEvent) -> Unit, modifier: androidx.compose.ui.Modifier?, viewModel: PluginTaskViewModel, changed: Int, defaults: Int, composer: i1.l_2, changed2: Int) {
    // Passes arguments by position, in the order navigateToGraph, modifier, viewModel, composer,
    // changed, defaults, after ORing bit 0 into changed.
    pluginTaskScreen(navigateToGraph, modifier, viewModel, composer, o2_2.a(changed or 1), defaults)
}

// Screen 语义更新。
private fun b0_2.applyScreenSemantics() {
    // Runs on the b0_2 receiver handed to the remembered semantics lambda in pluginTaskScreen, and
    // calls z_2.a on it with true.
    z_2.a(this, true)
}

// 根据 UIState 切换 Loading、Empty、list 三种（plugins）输出。
private fun pluginTaskView(modifier: androidx.compose.ui.Modifier?, uiState: PluginTaskUiState, onRetry: (PluginApkInstallingAppInfo) -> Unit, onItemSelected: (PluginApkInstallingAppInfo) -> Unit, composer: i1.l_2, changed: Int, defaults: Int) {
    var changedFlags = changed
    val restartComposer = composer.q(-1246587943)
    // Slots are modifier at bits 1-2, uiState at bits 4-5, onRetry at bits 7-8 and onItemSelected
    // at bits 10-11. Defaults bits 1, 2, 4 and 8 cover them in that order.
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    if (modifierDefault != 0) {
        changedFlags = changed or 6
    } else if ((changed and 6) == 0) {
        changedFlags = (if (restartComposer.S(modifier)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        changedFlags = changedFlags or 0x30
    } else if ((changed and 0x30) == 0) {
        // Bit 6 (0x40) of changed picks the check used for uiState: clear uses S(uiState), set
        // uses m(uiState). For example, pluginTaskScreen passes changed 0, which takes the S()
        // path.
        val stateChanged = if ((changed and 0x40) == 0) restartComposer.S(uiState) else restartComposer.m(uiState)
        changedFlags = changedFlags or (if (stateChanged) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        changedFlags = changedFlags or 0x180
    } else if ((changed and 0x180) == 0) {
        changedFlags = changedFlags or (if (restartComposer.m(onRetry)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        changedFlags = changedFlags or 0xc00
    } else if ((changed and 0xc00) == 0) {
        changedFlags = changedFlags or (if (restartComposer.m(onItemSelected)) 2048 else 1024)
    }
    // Same four-slot test as pluginTaskFeed: 1170 means every slot was found unchanged or
    // defaulted and bit 0 is clear.
    if ((changedFlags and 0x493) == 1170 && restartComposer.u()) {
        restartComposer.A()
    } else {
        if (modifierDefault != 0) {
            currentModifier = androidx.compose.ui.d_2.a_5
        }
        if (o_2.M()) {
            o_2.U(-1246587943, changedFlags, -1, "com.jalbetro.compose.feature.page.dortelix.PluginTaskView (PluginTaskScreen.kt:127)")
        }
        val fillModifier = androidx.compose.foundation.layout.v_2.f(currentModifier, 0.0f, 1, null)
        val measurePolicy = g0.e_2.g(e_2.a.o(), false)
        val keyHash = h_2.a(restartComposer, 0)
        val localMap = restartComposer.F()
        val materialized = c_2.e(restartComposer, fillModifier)
        val nodes = g_2.B
        val constructor = nodes.a()
        if (restartComposer.w() == null) {
            h_2.c()
        }
        restartComposer.t()
        if (restartComposer.n()) {
            restartComposer.V(constructor)
        } else {
            restartComposer.H()
        }
        val updater = j4_2.a(restartComposer)
        j4_2.c(updater, measurePolicy, nodes.c())
        j4_2.c(updater, localMap, nodes.e())
        val setKeyHash = nodes.b()
        if (updater.n() || updater.h() != keyHash) {
            updater.J(keyHash)
            updater.U(keyHash, setKeyHash)
        }
        j4_2.c(updater, materialized, nodes.d())
        val boxScope = androidx.compose.foundation.layout.d_2.a
        // Loading and Empty are matched by equality and Content by type. Each branch calls T()
        // with its own key before its child and I() after it.
        if (uiState == PluginTaskUiState.Loading) {
            restartComposer.T(-1642592382)
            loadingView(modifier = null, composer = restartComposer, changed = 0, defaults = 1)
            restartComposer.I()
        } else if (uiState == PluginTaskUiState.Empty) {
            restartComposer.T(-1642492252)
            emptyView(modifier = null, composer = restartComposer, changed = 0, defaults = 1)
            restartComposer.I()
        } else {
            // Any state that is none of the three ends the T()/I() pair and throws
            // NoWhenBranchMatchedException, so nothing is drawn for it.
            if (uiState !is PluginTaskUiState.Content) {
                restartComposer.T(-1022820679)
                restartComposer.I()
                throw NoWhenBranchMatchedException()
            }
            restartComposer.T(-1642387751)
            // Shifting right by 3 moves the onRetry slot (bits 7-8) onto the feed's onItemClick
            // slot (bits 4-5), and onItemSelected (bits 10-11) onto bits 7-8. The mask 0x3f0 drops
            // uiState's bits. For example, an onRetry slot of 256 becomes 32. defaults 8 defaults
            // the feed's modifier.
            pluginTaskFeed(content = uiState, onItemClick = onRetry, onItemSelected = onItemSelected, modifier = null, composer = restartComposer, changed = (changedFlags shr 3) and 0x3f0, defaults = 8)
            restartComposer.I()
        }
        restartComposer.P()
        if (o_2.M()) {
            o_2.T()
        }
    }
    // The restart lambda captures uiState as it was on this pass, with the original changed and
    // defaults.
    val endRestartGroup = restartComposer.y()
    if (endRestartGroup != null) {
        val restartModifier = currentModifier
        endRestartGroup.a { restartedComposer: i1.l_2, restartedChanged: Int ->
            pluginTaskViewEntry(modifier = restartModifier, uiState = uiState, onRetry = onRetry, onItemSelected = onItemSelected, changed = changed, defaults = defaults, composer = restartedComposer, changed2 = restartedChanged)
        }
    }
}

// 重组时以更新后的 changed 标记重新调用 pluginTaskView。
private fun pluginTaskViewEntry(modifier: androidx.compose.ui.Modifier?, uiState: PluginTaskUiState, onRetry: (PluginApkInstallingAppInfo) -> Unit, onItemSelected: (PluginApkInstallingAppInfo) -> Unit, changed: Int, defaults: Int, composer: i1.l_2, changed2: Int) {
    // Restart path for pluginTaskView. It sets bit 0 before o2_2.a, as the other Entry functions
    // do.
    pluginTaskView(modifier = modifier, uiState = uiState, onRetry = onRetry, onItemSelected = onItemSelected, composer = composer, changed = o2_2.a(changed or 1), defaults = defaults)
}

// 展示单条插件项主体，包含图标、名称、状态与 click 行为。
private fun singlePluginView(plugin: PluginApkInstallingAppInfo, onItemClick: (PluginApkInstallingAppInfo) -> Unit, modifier: androidx.compose.ui.Modifier?, composer: i1.l_2, changed: Int, defaults: Int) {
    var changedFlags = changed
    val restartComposer = composer.q(451767260)
    // Slots are plugin at bits 1-2, onItemClick at bits 4-5 and modifier at bits 7-8.
    // buildFeedList passes defaults 4, so the modifier slot is forced to 0x180.
    if ((defaults and 1) != 0) {
        changedFlags = changed or 6
    } else if ((changed and 6) == 0) {
        changedFlags = (if (restartComposer.m(plugin)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        changedFlags = changedFlags or 0x30
    } else if ((changed and 0x30) == 0) {
        changedFlags = changedFlags or (if (restartComposer.m(onItemClick)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    var currentModifier = modifier
    if (modifierDefault != 0) {
        changedFlags = changedFlags or 0x180
    } else if ((changed and 0x180) == 0) {
        changedFlags = changedFlags or (if (restartComposer.S(modifier)) 256 else 128)
    }
    if ((changedFlags and 0x93) == 146 && restartComposer.u()) {
        restartComposer.A()
    } else {
        if (modifierDefault != 0) {
            currentModifier = androidx.compose.ui.d_2.a_5
        }
        if (o_2.M()) {
            o_2.U(451767260, changedFlags, -1, "com.jalbetro.compose.feature.page.dortelix.SinglePluginView (PluginTaskScreen.kt:234)")
        }
        val fillMaxWidth = androidx.compose.foundation.layout.v_2.h(currentModifier, 0.0f, 1, null)
        // spacing is shared by the corner shape, the vertical value passed to r_2.j and the spacer
        // after the icon, so changing it moves all three at once.
        val spacing = 8f
        val rounded = f_2.a(fillMaxWidth, p0.g_2.c(s3.h_2.p(spacing)))
        val materialTheme = y0_2.a
        val themeStable = y0_2.b
        // The background color comes from P() on the value returned by y0_2.a.a with the stable
        // flag y0_2.b.
        val withBackground = androidx.compose.foundation.a_2.b(rounded, materialTheme.a(restartComposer, themeStable).P(), null, 2, null)
        restartComposer.T(-1633490746)
        // The click is rebuilt when the onItemClick slot holds 32 (m() was true) or m(plugin) is
        // true, so the lambda always dispatches the plugin currently shown.
        val clickInvalid = ((changedFlags and 0x70) == 32) or restartComposer.m(plugin)
        var rememberedClick: Any? = restartComposer.h()
        if (clickInvalid || rememberedClick == i1.l_2.a.a()) {
            rememberedClick = { dispatchItemClick(onItemClick, plugin) }
            restartComposer.J(rememberedClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = rememberedClick as () -> Unit
        restartComposer.I()
        // Modifier order is width fill, f_2.a shape, background, the b_2.d click carrying the
        // remembered lambda, and then r_2.j with 16 and spacing.
        val rowModifier = androidx.compose.foundation.layout.r_2.j(b_2.d(withBackground, null, null, false, null, null, onClick, 28, null), s3.h_2.p(16f), s3.h_2.p(spacing))
        val alignment = e_2.a
        val centerVertically = alignment.i()
        val arrangement = androidx.compose.foundation.layout.c_2.a
        // The outer row uses arrangement.e() with centerVertically and the flag 48. It holds the
        // icon, a spacer, the text column, a weighted spacer and the status text, in that order.
        val rowPolicy = androidx.compose.foundation.layout.s_2.b(arrangement.e(), centerVertically, restartComposer, 48)
        val rowKeyHash = h_2.a(restartComposer, 0)
        val rowLocalMap = restartComposer.F()
        val rowMaterialized = c_2.e(restartComposer, rowModifier)
        val nodes = g_2.B
        val rowConstructor = nodes.a()
        if (restartComposer.w() == null) {
            h_2.c()
        }
        restartComposer.t()
        if (restartComposer.n()) {
            restartComposer.V(rowConstructor)
        } else {
            restartComposer.H()
        }
        val rowUpdater = j4_2.a(restartComposer)
        j4_2.c(rowUpdater, rowPolicy, nodes.c())
        j4_2.c(rowUpdater, rowLocalMap, nodes.e())
        val setRowKeyHash = nodes.b()
        if (rowUpdater.n() || rowUpdater.h() != rowKeyHash) {
            rowUpdater.J(rowKeyHash)
            rowUpdater.U(rowKeyHash, setRowKeyHash)
        }
        j4_2.c(rowUpdater, rowMaterialized, nodes.d())
        val rowScope = x0_2.a
        // The icon comes from plugin.sysAppInfo. It is drawn at size 32 inside a modifier sized 36
        // through v_2.p.
        val icon = plugin.sysAppInfo.icon
        val iconSize = s3.h_2.p(32f)
        val companion = androidx.compose.ui.d_2.a_5
        val iconModifier = androidx.compose.foundation.layout.v_2.p(companion, s3.h_2.p(36f))
        ImageViews.drawableImage(icon, null, s2.h_2.a.a(), iconSize, iconModifier, null, restartComposer, 28080, 32)
        z0_2.a(androidx.compose.foundation.layout.v_2.t(companion, s3.h_2.p(spacing)), restartComposer, 6)
        // The text column's modifier passes 200 as the second argument to v_2.v. It holds the
        // title row followed by the description.
        val textColumnModifier = androidx.compose.foundation.layout.v_2.v(companion, 0.0f, s3.h_2.p(200f), 1, null)
        val columnPolicy = androidx.compose.foundation.layout.e_2.a(arrangement.f(), alignment.k(), restartComposer, 0)
        val columnKeyHash = h_2.a(restartComposer, 0)
        val columnLocalMap = restartComposer.F()
        val columnMaterialized = c_2.e(restartComposer, textColumnModifier)
        val columnConstructor = nodes.a()
        if (restartComposer.w() == null) {
            h_2.c()
        }
        restartComposer.t()
        if (restartComposer.n()) {
            restartComposer.V(columnConstructor)
        } else {
            restartComposer.H()
        }
        val columnUpdater = j4_2.a(restartComposer)
        j4_2.c(columnUpdater, columnPolicy, nodes.c())
        j4_2.c(columnUpdater, columnLocalMap, nodes.e())
        val setColumnKeyHash = nodes.b()
        if (columnUpdater.n() || columnUpdater.h() != columnKeyHash) {
            columnUpdater.J(columnKeyHash)
            columnUpdater.U(columnKeyHash, setColumnKeyHash)
        }
        j4_2.c(columnUpdater, columnMaterialized, nodes.d())
        val columnScope = g0.l_2.a
        // The title row puts the label and the bitness text side by side using alignment.l().
        val titleRowPolicy = androidx.compose.foundation.layout.s_2.b(arrangement.e(), alignment.l(), restartComposer, 0)
        val titleRowKeyHash = h_2.a(restartComposer, 0)
        val titleRowLocalMap = restartComposer.F()
        val titleRowMaterialized = c_2.e(restartComposer, companion)
        val titleRowConstructor = nodes.a()
        if (restartComposer.w() == null) {
            h_2.c()
        }
        restartComposer.t()
        if (restartComposer.n()) {
            restartComposer.V(titleRowConstructor)
        } else {
            restartComposer.H()
        }
        val titleRowUpdater = j4_2.a(restartComposer)
        j4_2.c(titleRowUpdater, titleRowPolicy, nodes.c())
        j4_2.c(titleRowUpdater, titleRowLocalMap, nodes.e())
        val setTitleRowKeyHash = nodes.b()
        if (titleRowUpdater.n() || titleRowUpdater.h() != titleRowKeyHash) {
            titleRowUpdater.J(titleRowKeyHash)
            titleRowUpdater.U(titleRowKeyHash, setTitleRowKeyHash)
        }
        j4_2.c(titleRowUpdater, titleRowMaterialized, nodes.d())
        val label = plugin.sysAppInfo.label
        val overflow = q3.t_2.a
        f3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0, null, null, restartComposer, 0, 3120, 120830)
        // The bitness text is "-" joined to bitnessLabel(plugin.requestPluginInstall.is64Bit). It
        // gets the same overflow and argument values as the label.
        f3_2.b("-" + bitnessLabel(plugin.requestPluginInstall.is64Bit), null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0, null, null, restartComposer, 0, 3120, 120830)
        restartComposer.P()
        restartComposer.T(506253193)
        // An empty description (length 0) is replaced by StringIds.noPluginDescription. The choice
        // sits between T(506253193) and I(), so both branches fall under one key.
        val description = if (plugin.requestPluginInstall.description.length == 0) {
            a3.g_2.a(StringIds.noPluginDescription, restartComposer, 0)
        } else {
            plugin.requestPluginInstall.description
        }
        restartComposer.I()
        // The description uses the text style from materialTheme.c(...).c(). Unlike the label and
        // bitness texts, it gets 0 where they get 1.
        f3_2.b(description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 0, 0, null, materialTheme.c(restartComposer, themeStable).c(), restartComposer, 0, 48, 63486)
        restartComposer.P()
        // Spacer with weight 1.0 through g0.RowScopeWeight.b, placed between the text column and
        // the status text in the outer row.
        z0_2.a(g0.RowScopeWeight.b(rowScope, companion, 1.0f, false, 2, null), restartComposer, 0)
        // status 1 and 2 each show their own string, built with the j_2.h(j_2.b.a()) argument. Any
        // other value only runs an empty T()/I() pair, so no status text appears.
        if (plugin.requestPluginInstall.status == 1) {
            restartComposer.T(-249870081)
            f3_2.b(a3.g_2.a(StringIds.pluginStatusOne, restartComposer, 0), null, 0L, 0L, null, null, null, 0L, null, j_2.h(j_2.b.a()), 0L, 0, false, 0, 0, null, null, restartComposer, 0, 0, 130558)
            restartComposer.I()
        } else if (plugin.requestPluginInstall.status == 2) {
            restartComposer.T(-249658444)
            f3_2.b(a3.g_2.a(StringIds.pluginStatusTwo, restartComposer, 0), null, 0L, 0L, null, null, null, 0L, null, j_2.h(j_2.b.a()), 0L, 0, false, 0, 0, null, null, restartComposer, 0, 0, 130558)
            restartComposer.I()
        } else {
            restartComposer.T(-249514294)
            restartComposer.I()
        }
        restartComposer.P()
        if (o_2.M()) {
            o_2.T()
        }
    }
    // The restart lambda captures plugin, onItemClick and the resolved modifier, and uses the
    // caller's original flags.
    val endRestartGroup = restartComposer.y()
    if (endRestartGroup != null) {
        val restartModifier = currentModifier
        endRestartGroup.a { restartedComposer: i1.l_2, restartedChanged: Int ->
            singlePluginViewEntry(plugin = plugin, onItemClick = onItemClick, modifier = restartModifier, changed = changed, defaults = defaults, composer = restartedComposer, changed2 = restartedChanged)
        }
    }
}

// 触发单条插件项的回调分发。
private fun dispatchItemClick(onItemClick: (PluginApkInstallingAppInfo) -> Unit, plugin: PluginApkInstallingAppInfo) {
    // Called only by the remembered click in singlePluginView, with the plugin that lambda
    // captured.
    onItemClick(plugin)
}
