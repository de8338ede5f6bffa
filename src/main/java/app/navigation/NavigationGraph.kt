/*
 * Builds the app's single Compose navigation graph and turns each screen's outgoing events into
 * moves between screens. NavigationHost hands the NavHost graph builder to one route object per
 * screen, along with a callback. Each callback switches on that screen's event type and does one
 * of three things: calls another route's navigate helper, calls NavOptionsHelper.resetAfterDelay
 * for back events, or starts CheckoutActivity with an Intent. The callbacks share only the
 * captured navHostController and the activity read from LocalActivity. Lock screens are opened
 * with a positional list of six strings, so the order of the entries is part of the contract with
 * LockScreenRoute.
 */
package app.navigation

import android.content.Intent
import androidx.compose.runtime.Composable
import c.LocalActivity
import app.util.StringResources
import com.jalbetro.compose.feature.page.rechargeA.CheckoutActivity
import app.lock.LockScreenRoute
import login.LoginScreenRoute
import app.compose.main.McMainScreenRoute
import app.resources.StringIds
import app.language.LanguageScreenRoute
import app.memory.ui.MemoryManagerRoute
import app.iconset.IconSetScreenRoute
import app.ui.compose.NavOptionsHelper
import installtask.InstallTaskScreenRoute
import dortelix.PluginTaskScreenRoute
import app.transition.TransitionSpecs
import app.privacy.PrivacyScreenRoute
import auth.resetpassword.ResetPwdScreenRoute
import androidx.navigation.NavHostController
import app.about.AboutUsScreenRoute
import app.clone.ui.SearchAppListRoute
import androidx.navigation.compose.NavHost
import activitylist.ActivityListScreenRoute
import app.account.SignUpScreenRoute
import app.space.SpaceDetailScreenRoute
import buildapk.BuildApkScreenRoute
import app.storage.StorageScreenRoute
import app.install.SystemAppListRoute
import app.flags.VerifyArgs
import app.virtualapp.VirtualAppRoute
import feedback.ConverScreenRoute
import forgetpwd.ForgetPwdScreenRoute
import welcome.WelcomeScreenRoute

/**
 * Hosts every screen under one NavHostController that the caller owns. A caller may start
 * somewhere other than the main screen by passing another route object. startDestination is typed
 * Any because route objects, not string paths, name the destinations here. The route blocks inside
 * the NavHost lambda are independent, so a new screen needs one more route call with its event
 * handler. Navigating to a route that is never added to this builder finds no destination in the
 * graph.
 */
@Composable
fun NavigationHost(
    navHostController: NavHostController,
    startDestination: Any = McMainScreenRoute,
) {
    // Read from the composition and captured by every checkout handler below, where it serves both
    // as the Intent's Context and as the object that starts CheckoutActivity.
    val activity = LocalActivity.current
    // The four specs are split by direction: enter and exit run when a screen is pushed, popEnter
    // and popExit when one is popped, so going back can animate the opposite way to going forward.
    NavHost(
        navController = navHostController,
        startDestination = startDestination,
        enterTransition = TransitionSpecs.forwardEnter,
        exitTransition = TransitionSpecs.forwardExit,
        popEnterTransition = TransitionSpecs.backwardEnter,
        popExitTransition = TransitionSpecs.backwardExit
    ) {
        // The main screen is the hub of the graph. Each of its destinations either pushes another
        // route on this controller or, for GooglePay, leaves the graph for CheckoutActivity.
        McMainScreenRoute.addToNavGraph(this) { destination ->
            when (destination) {
                is McMainScreenRoute.Destination.Expand -> {
                    // Expand opens one space. If the space's lock is active it goes through the
                    // lock screen first; otherwise it goes straight to the space's detail page.
                    val space = destination.spaceInfo
                    if (space.isLockActive()) {
                        // Uses the alias as given unless it is empty, in which case the default
                        // name is built. For example, alias "Work" stays "Work", while an empty
                        // alias on space 0 becomes defaultSpaceName formatted with 1.
                        val getAliasName = {
                            value: String ->
                            value.ifEmpty {
                                // The space number is passed plus one, so space 0 is formatted
                                // with 1 and space 2 with 3.
                                StringResources.instance.getString(StringIds.defaultSpaceName,space.space +1)
                            }
                        }
                        // The six strings are positional: the title in the second slot, the space
                        // number as text in the third, an empty fourth slot and the stored
                        // password in the fifth. This list sends "3" first and "1" last, while the
                        // Lock and UnLock lists further down use other values in those two slots.
                        LockScreenRoute.navigate(
                            navHostController as NavHostController,
                            listOf(
                                "3",
                                StringResources.instance.getString(StringIds.unlockSpaceTitle,getAliasName(destination.spaceInfo.aliasTitle)),
                                "${destination.spaceInfo.space}",
                                "",
                                space.pwd,
                                "1",
                            )
                        )
                    } else {
                        // Unlocked spaces skip the lock screen. isFromLock is not passed here,
                        // unlike the call made after the lock screen reports success.
                        SpaceDetailScreenRoute.navigateToSpaceDetail(
                            navHostController as NavHostController, destination.spaceInfo.space
                        )
                    }
                }
                is McMainScreenRoute.Destination.AddSysApp -> {
                    // The event's space number is forwarded unchanged as the target of the system
                    // app list.
                    SystemAppListRoute.navigateToSystemAppList(navHostController, destination.space)
                }
                is McMainScreenRoute.Destination.LaunchDetail -> {
                    // The main screen passes forceInstall = true, the search screen passes false,
                    // and the space detail screen leaves it to the helper's default.
                    VirtualAppRoute.navigate(navHostController as NavHostController, destination.space, destination.pkg, forceInstall = true)

                }
                McMainScreenRoute.Destination.StorageManager -> {
                    // Opened without a space, unlike the space detail and virtual app screens,
                    // which pass spaceInfo.
                    StorageScreenRoute.navigateToStorageScreen(
                        navHostController as NavHostController
                    )
                }

                McMainScreenRoute.Destination.MemoryManager -> {
                    MemoryManagerRoute.navigate(navHostController as NavHostController)
                }
                // Debugger and AboutUs both open the same AboutUsScreenRoute.
                McMainScreenRoute.Destination.Debugger -> {
                    AboutUsScreenRoute.navigate(navHostController as NavHostController)
                }
                McMainScreenRoute.Destination.FeedBack -> {
                    ConverScreenRoute.navigate(navHostController as NavHostController)
                }
                McMainScreenRoute.Destination.Language -> {
                    LanguageScreenRoute.navigate(navHostController as NavHostController)
                }

                McMainScreenRoute.Destination.Search -> {
                    SearchAppListRoute.navigate(navHostController as NavHostController)
                }
                McMainScreenRoute.Destination.AboutUs -> {
                    AboutUsScreenRoute.navigate(navHostController as NavHostController)
                }
                // The only branch written without braces; it behaves like the others.
                McMainScreenRoute.Destination.IconSet ->
                    IconSetScreenRoute.navigate(navHostController as NavHostController)
                McMainScreenRoute.Destination.Login -> {
                    LoginScreenRoute.navigate(navHostController as NavHostController)
                }

                McMainScreenRoute.Destination.PluginPksList -> {
                    PluginTaskScreenRoute.navigate(navHostController as NavHostController)
                }
                McMainScreenRoute.Destination.InstallPksList -> {
                    InstallTaskScreenRoute.navigate(navHostController as NavHostController)
                }
                // The activity list can itself start checkout through its ToRecharge event.
                McMainScreenRoute.Destination.ActivityList -> {
                    ActivityListScreenRoute.navigate(navHostController as NavHostController)
                }
                McMainScreenRoute.Destination.GooglePay -> {
                    // Checkout is its own Activity, started by Intent, so it never enters this
                    // NavHost's back stack. Closing it returns to the host activity, still showing
                    // whichever destination was current.
                    val intent = Intent(activity, CheckoutActivity::class.java)
                    activity!!.startActivity(intent)
                }
            }
        }

        // The search screen can go back, log in, check out or open an app in a space.
        SearchAppListRoute.composeSearchAppListScreen(
            this
        ) { event ->
            when (event) {
                is SearchAppListRoute.Destination.Back -> {
                    // Every back-style event in this graph, from every screen, goes through
                    // NavOptionsHelper.resetAfterDelay rather than a direct pop, so back behaviour
                    // changes in one place.
                    NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                }
                SearchAppListRoute.Destination.Login -> {
                    LoginScreenRoute.navigate(navHostController as NavHostController)
                }
                is SearchAppListRoute.Destination.GooglePay -> {
                    val intent = Intent(activity, CheckoutActivity::class.java)
                    activity!!.startActivity(intent)
                }
                is SearchAppListRoute.Destination.LaunchDetail -> {
                    // The same VirtualAppRoute target as from the main screen, but with
                    // forceInstall = false.
                    VirtualAppRoute.navigate(
                        navHostController as NavHostController,
                        event.space,
                        event.packageName,
                        forceInstall = false
                    )
                }
            }
        }

        // The lock screen reports the result of a lock or unlock step. Only Back and SpaceDetail
        // lead anywhere from here.
        LockScreenRoute.registerGraph(this) { event ->
            when (event) {
                is LockScreenRoute.LockScreenAction.Back -> {
                    NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                }

                is LockScreenRoute.LockScreenAction.LaunchVirtualApp -> {

                }

                is LockScreenRoute.LockScreenAction.SpaceDetail -> {
                    // The only call in this graph that sets isFromLock = true, which lets the
                    // detail screen tell this path apart from the direct one off the main screen.
                    SpaceDetailScreenRoute.navigateToSpaceDetail(
                        navHostController as NavHostController,
                        spaceId = event.space,
                        isFromLock = true
                    )
                }

                is LockScreenRoute.LockScreenAction.AppDetail -> {}
                is LockScreenRoute.LockScreenAction.SpaceStorageDetail -> {}
            }
        }

        // From the build screen, only Back moves the navigation.
        BuildApkScreenRoute.composeBuildApkScreen (
            this
        ) { event ->
            when (event) {
                BuildApkScreenRoute.NavTarget.AiChat -> {
                }
                BuildApkScreenRoute.NavTarget.Http -> {}
                is BuildApkScreenRoute.NavTarget.Back -> {
                    NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                }
            }
        }

        // The space detail screen branches to login, checkout, adding apps, app detail, storage,
        // and locking or unlocking the space.
        SpaceDetailScreenRoute.addSpaceDetailGraph(
            this
        ) { event ->
            when (event) {
                is SpaceDetailScreenRoute.SpaceDetailAction.Back -> {
                    NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                }

                is SpaceDetailScreenRoute.SpaceDetailAction.Login -> {
                    LoginScreenRoute.navigate(navHostController as NavHostController)
                }

                is SpaceDetailScreenRoute.SpaceDetailAction.GooglePay -> {
                    val intent = Intent(activity, CheckoutActivity::class.java)
                    activity!!.startActivity(intent)
                }

                is SpaceDetailScreenRoute.SpaceDetailAction.AddSpace -> {
                    // Passes only the space number, with neither isFromWallet nor pkg, unlike the
                    // call from the virtual app screen.
                    SystemAppListRoute.navigateToSystemAppList(navController = navHostController, spaceId = event.space)
                }
                is SpaceDetailScreenRoute.SpaceDetailAction.LaunchDetail -> {
                    // forceInstall is not passed, so whatever default the helper declares applies.
                    VirtualAppRoute.navigate(
                        navHostController as NavHostController,
                        spaceId = event.space,
                        packageName = event.pkg
                    )
                }
                is SpaceDetailScreenRoute.SpaceDetailAction.LaunchStorage -> {
                    // The spaceInfo parameter receives the numeric space field, not the whole info
                    // object.
                    StorageScreenRoute.navigateToStorageScreen(
                        navHostController as NavHostController,
                        spaceInfo = event.spaceInfo.space
                    )
                }

                is SpaceDetailScreenRoute.SpaceDetailAction.Lock -> {
                    // Same six-slot layout as the Expand list: "1" first, a lockSpaceTitle title
                    // with the same empty-alias fallback inlined, and empty password and last
                    // slots, since no password exists yet.
                    LockScreenRoute.navigate(
                        navHostController as NavHostController,
                        listOf(
                            "1",
                            StringResources.instance.getString(StringIds.lockSpaceTitle,event.spaceInfo.aliasTitle.ifEmpty { StringResources.instance.getString(StringIds.defaultSpaceName,event.spaceInfo.space +1) }),
                            "${event.spaceInfo.space }",
                            "",
                            "",
                            "",
                        )
                    )
                }
                is SpaceDetailScreenRoute.SpaceDetailAction.UnLock -> {
                    // Differs from the Expand list only in the first slot ("2" instead of "3") and
                    // the last slot ("" instead of "1"); the title, space text and stored password
                    // are built the same way.
                    LockScreenRoute.navigate(
                        navHostController as NavHostController,
                        listOf(
                            "2",
                            StringResources.instance.getString(StringIds.unlockSpaceTitle,event.spaceInfo.aliasTitle.ifEmpty { StringResources.instance.getString(StringIds.defaultSpaceName,event.spaceInfo.space +1) }),
                            "${event.spaceInfo.space }",
                            "",
                            event.spaceInfo.pwd,
                            "",
                        )
                    )
                }
            }
        }

        // Besides its event callback, this is the only route here that also receives the
        // controller itself.
        VirtualAppRoute.registerGraph(
            this,
            onUiEvent = { event ->
                when (event) {
                    is VirtualAppRoute.Action.Back -> {
                        // 处理返回导航
                        NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                    }
                    is VirtualAppRoute.Action.Login -> {
                        // 跳转到登录界面
                        LoginScreenRoute.navigate(navHostController as NavHostController)
                    }
                    is VirtualAppRoute.Action.GooglePay -> {
                        // 跳转到谷歌支付
                        val intent = Intent(activity, CheckoutActivity::class.java)
                        activity!!.startActivity(intent)
                    }
                    is VirtualAppRoute.Action.AddSpace -> {
                        // 新增虚拟空间
                        SystemAppListRoute.navigateToSystemAppList(
                            navHostController as NavHostController,
                            spaceId = 0,
                            isFromWallet = true,
                            pkg = event.name
                        )
                    }
                    is VirtualAppRoute.Action.StorageLaunch -> {
                        // 存储空间
                        StorageScreenRoute.navigateToStorageScreen(
                            navHostController as NavHostController,
                            spaceInfo = event.space,
                            packageName = event.name
                        )
                    }
                }
            },
            navHostController
        )

        // The system app list goes back, returns a chosen icon to the screen below it, or moves on
        // to building an APK.
        SystemAppListRoute.addSystemAppListGraph(
            this
        ) { event ->
            when (event) {
                is SystemAppListRoute.SystemAppListAction.Back -> {
                    // 处理返回导航
                    NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                }
                is SystemAppListRoute.SystemAppListAction.IconBack -> {
                    // 回传选中的图标路径和名称
                    navHostController.previousBackStackEntry?.savedStateHandle?.set("iconPath", event.iconPath)
                    // Both results are written to the screen that asked for them, under the keys
                    // "iconPath" and "setName", before resetAfterDelay pops this one. Whatever reads
                    // them back must use the same key strings.
                    navHostController.previousBackStackEntry?.savedStateHandle?.set("setName", event.setName)
                    // If there is no previous entry, the two ?. writes above are skipped, but this
                    // call still runs.
                    NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                }
                is SystemAppListRoute.SystemAppListAction.ApkBuild -> {
                    // space, pkg and pluginPkg are passed positionally. The plugin task and
                    // install task screens send the same three fields in the same order.
                    BuildApkScreenRoute.navigate(
                        navHostController as NavHostController,
                        event.space,
                        event.pkg,
                        event.pluginPkg
                    )
                }
            }
        }

        // About screen: its single event is Back.
        AboutUsScreenRoute.composeAboutUsScreen(
            this
        ) { event ->
            when (event) {
                is AboutUsScreenRoute.Destination.Back -> {
                    NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                }
            }
        }

        // Memory manager: its single event is Back.
        MemoryManagerRoute.addToGraph(
            this
        ) { event ->
            when (event) {
                is MemoryManagerRoute.Event.Back -> {
                    NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                }
            }
        }

        // For the storage screen, back navigation is routed through onUiEvent like the other
        // screens.
        StorageScreenRoute.registerStorageScreen(
            this,
            onUiEvent = { event ->
                when (event) {
                    is StorageScreenRoute.Action.Back -> {
                        // 处理返回导航
                        NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                    }
                }
            },
            onOpenApk = { }
        )

        // The activity list handles back and a recharge event.
        ActivityListScreenRoute.composeActivityListScreen(
            this
        ) { event ->
            when (event) {
                is ActivityListScreenRoute.ActivityListEvent.Back -> {
                    NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                }
                ActivityListScreenRoute.ActivityListEvent.ToRecharge -> {
                    // Starts the same CheckoutActivity as the GooglePay events elsewhere, with the
                    // Intent built inline.
                    activity!!.startActivity(Intent(activity, CheckoutActivity::class.java))
                }
            }
        }

        // The icon set screen declares a single route, which is treated as back.
        IconSetScreenRoute.addToNavGraph(
            this,
            { event ->
                when (event) {
                    IconSetScreenRoute.Route.BackRoute -> {
                        // 返回上一个界面
                        NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                    }
                }
            }
        )

        // The event value is not inspected, so any event from the privacy screen leads to the
        // welcome screen.
        PrivacyScreenRoute.composePrivacyScreen(
            this
        ) { event ->
            // Agreed: on to the guide, and the privacy page leaves the back stack.
            navHostController.navigate(WelcomeScreenRoute) {
                // inclusive = true removes the privacy entry itself, not just what sits above it.
                // Without it, going back from the welcome screen would land on the privacy page
                // again.
                popUpTo(PrivacyScreenRoute) { inclusive = true }
            }
        }

        // Login opens sign-up, opens the reset screen directly for a forgotten password, or goes
        // back.
        LoginScreenRoute.addLoginGraph(
            this
        ) { event ->
            when (event) {
                is LoginScreenRoute.NavEvent.ForgetPwd -> {
                    ResetPwdScreenRoute.navigate(navHostController as NavHostController)
                }
                is LoginScreenRoute.NavEvent.SignUp -> {
                    SignUpScreenRoute.navigate(navHostController as NavHostController)
                }
                LoginScreenRoute.NavEvent.Back -> {
                    NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                }
            }
        }

        // 添加注册页面
        SignUpScreenRoute.addSignUpScreen(
            this
        ) { event ->
            when (event) {
                // Sign-up hands its email on to code verification.
                SignUpScreenRoute.SignUpAction.Back -> {
                    // 处理返回导航
                    NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                }
                is SignUpScreenRoute.SignUpAction.VerifyCode -> {
                    // 处理注册事件，跳转到验证码验证界面
                    VerifyArgs.navigate(navHostController as NavHostController, event.email)
                }
            }
        }

        // 添加忘记密码页面
        ForgetPwdScreenRoute.addToGraph(
            this
        ) { event ->
            when (event) {
                // Like sign-up, the forgotten-password screen passes its email on to the same
                // verification route.
                ForgetPwdScreenRoute.ForgetPwdNavAction.Back -> {
                    // 处理返回导航
                    NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                }
                is ForgetPwdScreenRoute.ForgetPwdNavAction.VerifyCode -> {
                    // 处理验证码验证，跳转到验证码验证界面
                    VerifyArgs.navigate(navHostController as NavHostController, event.email)
                }
            }
        }

        // 添加验证码验证页面
        VerifyArgs.registerGraph(
            this
        ) { event ->
            when (event) {
                // The verification screen is shared by the sign-up and forgotten-password flows,
                // since both send event.email to it. ResetPwd from here opens the reset screen.
                VerifyArgs.Action.Back -> {
                    // 处理返回导航
                    NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                }
                is VerifyArgs.Action.ResetPwd -> {
                    // 处理重置密码，跳转到重置密码界面
                    ResetPwdScreenRoute.navigate(navHostController as NavHostController)
                }
            }
        }

        // 添加重置密码页面
        ResetPwdScreenRoute.addToGraph(
            this
        ) { event ->
            when (event) {
                // The reset screen's only event is Back.
                ResetPwdScreenRoute.ResetPwdEvent.Back -> {
                    // 处理返回导航
                    NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                }
            }
        }

        // The plugin task screen has the same two outcomes as the install task screen: back, or
        // build with space, pkg and pluginPkg.
        PluginTaskScreenRoute.addToGraph(
            this
        ) { event ->
            when (event) {
                PluginTaskScreenRoute.PluginTaskEvent.Back -> {
                    NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                }
                is PluginTaskScreenRoute.PluginTaskEvent.ApkBuild -> {
                    BuildApkScreenRoute.navigate(
                        navHostController as NavHostController,
                        event.space,
                        event.pkg,
                        event.pluginPkg
                    )
                }
            }
        }

        // Install tasks, like plugin tasks, lead either back or to the build screen.
        InstallTaskScreenRoute.registerRoute(
            this
        ) { event ->
            when (event) {
                InstallTaskScreenRoute.InstallArgs.Back -> {
                    NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                }
                is InstallTaskScreenRoute.InstallArgs.ApkBuild -> {
                    BuildApkScreenRoute.navigate(
                        navHostController as NavHostController,
                        event.space,
                        event.pkg,
                        event.pluginPkg
                    )
                }
            }
        }

        // The welcome screen is where the privacy screen sends the user after it is cleared from
        // the stack.
        WelcomeScreenRoute.registerRoute(
            this
        ) { event ->
            when (event) {
                is WelcomeScreenRoute.PermissionAction.GrantPermission -> {

                }
            }
        }


        // Language screen: back only.
        LanguageScreenRoute.addToNavGraph(
            this
        ) { event ->
            when (event) {
                LanguageScreenRoute.LanguageEvent.Back -> {
                    NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                }
            }
        }

        // The feedback screen, opened from the main screen's FeedBack destination: back only.
        ConverScreenRoute.addToGraph(
            this
        ) { event ->
            when (event) {
                is ConverScreenRoute.NavigationEvent.Back -> {
                    NavOptionsHelper.resetAfterDelay(navHostController as NavHostController)
                }
            }
        }
    }
}
