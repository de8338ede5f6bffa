package com.jalbetro.droid.gp

import android.app.Activity
import android.app.LocaleManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.work.impl.WorkManagerImpl
import app.base.AppComponent
import app.resources.StringIds
import com.jalbetro.apptool.gp.R
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers
import server.GeekServer

/**
 * The host's part of a launch under Robolectric, and no more: it starts the launcher, starts each
 * activity the app asks for, applies the languages the app sets for itself, lets time pass on the
 * main looper, taps what a user taps, and notes each screen it reaches (the activity and the texts
 * it shows), with a PNG of each under target/screens/.
 * The app's server is the stand-in (stubs/server) on this machine.
 */
class AppHost(private val pngs: Boolean = false) {
    lateinit var activity: Activity
        private set
    var texts: List<String> = emptyList()
        private set
    val screens = mutableListOf<String>()
    private val started = mutableListOf<ActivityController<out Activity>>()
    private val app get() = RuntimeEnvironment.getApplication()
    val server = GeekServer().start().also { System.setProperty("geek.base.url", it.url) }
    private val locales get() = app.getSystemService(LocaleManager::class.java)!!.applicationLocales
    private var appLocales = locales
    private val deviceLocale = app.resources.configuration.locales[0]

    init {
        // Frames come as the clock passes their vsync, as on a device. Robolectric's own vsync moves the
        // clock on by a frame at each frame asked for: an animation (a spinner) ran it seconds ahead in a
        // step, past the timeouts the app's libraries keep on the main looper (the billing library's 30 s
        // for the store's answer).
        ShadowChoreographer.setPaused(true)
    }

    /** Starts the launcher, then runs as [run] does. */
    fun launch(seconds: Int = 30, done: (List<String>) -> Boolean = { false }): AppHost {
        // A device has an ANDROID_ID (the app reads it through Settings.System); Robolectric has none.
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // As a launcher does: the app's launcher entry (an alias of the splash activity) starts its target.
        val info = launcherEntry()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.targetActivity ?: info.name) as Class<Activity>
        started += Robolectric.buildActivity(type, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, info.name)).setup()
        activity = started.last().get()
        return run(seconds, done)
    }

    /** The app's launcher entry, as a launcher finds it. */
    fun launcherEntry(): ActivityInfo = app.packageManager.resolveActivity(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
    )!!.activityInfo

    /** A first run from the launcher to the main screen: agrees to the privacy terms and closes the guide. */
    fun toMainScreen(): AppHost {
        val agree = app.getString(R.string.privacy_dialog_agree)
        val guideDone = app.getString(StringIds.guideDone)
        launch { agree in it }
        if (agree in texts) click(agree).run { guideDone in it }
        if (guideDone in texts) click(guideDone).run(10) { guideDone !in it && it.isNotEmpty() }
        return this
    }

    /** Runs until [done] holds for the texts on screen, or [seconds] of real time pass. */
    fun run(seconds: Int = 30, done: (List<String>) -> Boolean = { false }): AppHost {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            step()
            // Activities of this app start here (an implicit intent goes to the one whose filter takes it);
            // another app's (a cloned app the engine launches) stay queued.
            val name = shadowOf(app).peekNextStartedActivity()?.takeIf { (it.component?.packageName ?: it.`package`) == app.packageName }
                ?.let { it.component?.className ?: app.packageManager.resolveActivity(it, 0)?.activityInfo?.name }
            if (name != null) {
                val intent = shadowOf(app).nextStartedActivity
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(name) as Class<Activity>
                // Shown as a device shows it, without Robolectric's idling in visible(): a splash screen kept
                // on screen (RouterActivity) cancels each draw, and idling then never ends.
                started += Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume()
                show()
            }
            // The app's languages changed (LocaleManager): as the system does, the app's configuration takes the
            // first (the device's language when none is set) and the activity shown is created again under it.
            if (locales != appLocales) {
                appLocales = locales
                val locale = appLocales[0] ?: deviceLocale
                RuntimeEnvironment.setQualifiers("+" + locale.language + if (locale.country.isEmpty()) "" else "-r" + locale.country)
                started.last().configurationChange()
                show()
            }
            // A device draws each frame, and drawing lays out what Compose changed since.
            val frame = draw(activity.window.decorView)
            texts = nodesOf(activity.window.decorView).flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()
            }.filter { it.isNotBlank() }
            val screen = activity.javaClass.simpleName + ": " + texts.take(6).joinToString(" | ")
            if (screen != screens.lastOrNull()) {
                screens += screen
                println("screen ${screens.size}: $screen")
                if (pngs && frame != null) png(frame, File("target/screens/screen-${screens.size}.png"))
            }
            if (done(texts)) break
        }
        return this
    }

    /** Shows the last activity started as a device shows it, without Robolectric's idling in visible() (see [run]). */
    private fun show() {
        activity = started.last().get()
        ReflectionHelpers.setField(activity, "mDecor", activity.window.decorView)
        ReflectionHelpers.callInstanceMethod<Any>(activity, "makeVisible")
    }

    /**
     * Presses the system back, then runs as [run] does, a second at least: the app's ways back take one
     * press a second (NavOptionsHelper's resetAfterDelay), so the next press is not lost.
     */
    fun back(seconds: Int = 10, done: (List<String>) -> Boolean = { false }): AppHost {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        val pressed = SystemClock.uptimeMillis()
        return run(seconds) { done(it) && SystemClock.uptimeMillis() > pressed + 1000 }
    }

    /** The phone has the app [pkg] ([putOnPhone]), and the program clones it into [space] through its engine. */
    fun cloneIntoSpace(space: Int, pkg: String, label: String) {
        putOnPhone(pkg, label)
        val graph = (app as ComposeApp).componentHolder.a() as AppComponent.AppComponentImpl
        check(runBlocking { graph.virtualAppManagerProvider.get().install("", space, pkg) })
    }

    /** The phone has the app [pkg] with a launcher entry (not cloned), built for [abi] (its native library folder; a 64-bit Arm one unless given). */
    fun putOnPhone(pkg: String, label: String, abi: String = "arm64") {
        val info = ApplicationInfo().apply {
            packageName = pkg; nonLocalizedLabel = label; sourceDir = "/data/app/$pkg/base.apk"; nativeLibraryDir = "/data/app/$pkg/lib/$abi"
        }
        val main = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = info } }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, main)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(launcher).setPackage(pkg), main)
    }

    /** Taps the element that shows [text], or the icon it describes, as a user does. */
    fun click(text: String): AppHost {
        var node: SemanticsNode? = nodesOf(activity.window.decorView).first { n ->
            n.shows(text) ||
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        return this
    }

    /** Types [text] into the [index]-th text field on screen, as a keyboard does. */
    fun type(index: Int, text: String): AppHost {
        val field = windowNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        return run(1) { false }
    }

    /**
     * Taps what shows [text]; [last]: the last one on screen, where a title shows the same text above it.
     * Out of sight in a list (the Tools tab's tiles below the fold of a small screen), the list is first moved
     * a step at a time until it is in sight, as a finger does: on down, then back up.
     */
    fun tap(text: String, last: Boolean = false): AppHost {
        var swipes = 0
        while (!inSight(text) && swipes++ < 25) {
            val step = if (swipes <= 10) 150f else -150f
            val lists = windowNodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }
            if (lists.isEmpty()) break
            lists.forEach { it.action!!.invoke(0f, step) }
            run(1) { inSight(text) }
        }
        val shown = windowNodes().filter { n -> n.shows(text) }
            .mapNotNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        check(shown.isNotEmpty()) { "no \"$text\" to tap on ${shown()}" }
        (if (last) shown.last() else shown.first()).config[SemanticsActions.OnClick].action!!.invoke()
        return this
    }

    private fun SemanticsNode.shows(text: String) = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

    /** Whether a node that shows [text] is on screen whole (not cut off by what it scrolls in). */
    private fun inSight(text: String) = windowNodes().any { n ->
        n.shows(text) && n.boundsInRoot.height >= n.size.height
    }

    /** The texts of the current activity's windows, its menus' and dialogs' included ([texts] reads the activity's own). */
    fun shown(): List<String> = windowNodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()
    }

    /** The nodes of the current activity's window and of the windows (dialogs) opened over it, each drawn as a device draws a frame. */
    fun windowNodes(): List<SemanticsNode> {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        val windows = ReflectionHelpers.getField<List<View>>(global, "mViews").toList()
        return windows.drop(windows.indexOf(activity.window.decorView).coerceAtLeast(0)).flatMap { view ->
            draw(view)
            nodesOf(view)
        }
    }

    /**
     * Closes the activities (left running, their compositions would keep later Compose tests from
     * going idle) and the server, and forgets the app's WorkManager and the engine's guests (its
     * stand-in keeps them in memory), which the host process would otherwise keep for the next test's app. What the closing posts runs before the test ends:
     * Robolectric drops what is left on the main looper, and Compose's main-thread dispatcher, kept
     * for the next test, would wait for it forever.
     */
    fun close() {
        started.asReversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        repeat(20) { step() }
        server.stop()
        WorkManagerImpl.setDelegate(null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        o.e.d.exec(3, emptyArray()) // the engine's destroy
    }

    /**
     * 100 ms of the main looper. With a popup open, idling until nothing is due never ended (it asks
     * for a frame every frame); the host runs a bounded number of tasks a step instead, as a device
     * runs one frame a vsync.
     */
    private fun step() {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(10) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10))
            var tasks = 0
            while (!looper.isIdle && tasks++ < 200) looper.runOneTask()
        }
    }

    private fun nodesOf(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> nodesOf(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodesOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodesOf(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodesOf(it) }

    private fun draw(view: View): Bitmap? {
        if (view.width == 0 || view.height == 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private fun png(bitmap: Bitmap, file: File) {
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
