package app.space

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.base.AppComponent
import com.jalbetro.droid.gp.AppHost
import com.jalbetro.droid.gp.ComposeApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** A space's detail page, opened from the main screen: rename, lock, reorder, hide and remove. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ComposeApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SpaceDetailFlowTest {
    private val graph get() = (RuntimeEnvironment.getApplication() as ComposeApp).componentHolder.a() as AppComponent.AppComponentImpl
    private val host = AppHost()

    private fun node(text: String) = host.windowNodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.tap() = config[SemanticsActions.OnClick].action!!.invoke()

    /** The page's top bar icons (no descriptions): the back arrow first, the menu (or Done while reordering) last. */
    private fun topBarIcons() = host.windowNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "topBar:space" }
        .all().filter { SemanticsActions.OnClick in it.config }

    private fun menu(item: String) {
        topBarIcons().last().tap()
        host.run(3) { item in host.shown() }
        host.tap(item)
    }

    /** The main screen with [apps] cloned into the first space, then that space's page, opened by the arrow beside its name. */
    private fun openSpace(vararg apps: String) {
        host.toMainScreen()
        apps.forEach { host.cloneIntoSpace(0, "com.example.${it.lowercase()}", it); host.run(1) { true } }
        host.run { it.containsAll(apps.toList()) && "Space 1" in it }
        val name = node("Space 1")
        name.parent!!.children.dropWhile { it.id != name.id }.first { SemanticsActions.OnClick in it.config }.tap()
        host.run(10) { "Space 1" in it && "Main" !in it && it.containsAll(apps.toList()) }
        assertTrue(host.screens.toString(), "Main" !in host.texts && apps.all { it in host.texts })
    }

    private fun space() = runBlocking { graph.provideSeedDao().getSpace(0)!! }

    // Rename: the menu's sheet saves the new name, which the page's title and, after the page's
    // back arrow, the main screen show.
    @Test
    fun renameTheSpace() {
        try {
            openSpace("Notes")
            menu("Rename")
            host.run(3) { "Save" in host.shown() }
            // The sheet's field is the last one: the page's search field comes first.
            host.type(host.windowNodes().count { SemanticsActions.SetText in it.config } - 1, "Work")
            host.tap("Save")
            host.run(5) { "Work" in it }
            assertTrue(host.screens.toString(), "Work" in host.texts && "Space 1" !in host.texts)
            assertEquals("Work", space().aliasTitle)
            topBarIcons().first().tap()
            host.run(10) { "Main" in it }
            assertTrue(host.screens.toString(), "Work" in host.texts && "Notes" in host.texts)
        } finally {
            host.close()
        }
    }

    // Lock: the menu opens the lock screen in its "set" mode; the PIN typed twice locks the space
    // (a second PIN that differs is refused), and the main screen then shows it locked.
    @Test
    fun lockTheSpaceWithAPin() {
        try {
            openSpace("Notes")
            menu("Space settings")
            host.run(10) { "Lock Space 1" in it }
            assertTrue(host.screens.toString(), "Lock Space 1" in host.texts)
            "1234".forEach { host.tap(it.toString()).run(1) }
            host.tap("Next").run(1)
            // A second PIN that differs is refused, and the space stays unlocked.
            "1235".forEach { host.tap(it.toString()).run(1) }
            host.tap("Done").run(1)
            assertTrue(host.screens.toString(), "Enter the PIN again" in host.texts && !space().locked)
            host.tap("<").run(1)
            host.tap("4").run(1)
            host.tap("Done")
            host.run(10) { "Lock Space 1" !in it && "Notes" in it }
            assertTrue(host.screens.toString(), "Lock Space 1" !in host.texts && "Notes" in host.texts)
            assertTrue(space().locked && space().pwd == "1234")
            host.back { "Main" in it && "Notes" !in it }
            assertTrue(host.screens.toString(), "Locked" in host.texts && "Notes" !in host.texts)
        } finally {
            host.close()
        }
    }

    // Reorder: dragging the first app past the second and tapping Done saves the new order, which
    // the page and the main screen show.
    @Test
    fun reorderItsApps() {
        try {
            openSpace("Notes", "Maps")
            assertTrue(host.screens.toString(), host.texts.indexOf("Notes") < host.texts.indexOf("Maps"))
            menu("Reorder")
            host.run(3) { false }
            drag(node("Notes"), node("Maps"))
            topBarIcons().last().tap()
            host.run(5) { it.indexOf("Maps") in 0 until it.indexOf("Notes") }
            assertTrue(host.screens.toString(), host.texts.indexOf("Maps") < host.texts.indexOf("Notes"))
            host.back { "Main" in it && it.indexOf("Maps") in 0 until it.indexOf("Notes") }
            assertTrue(host.screens.toString(), host.texts.indexOf("Maps") in 0 until host.texts.indexOf("Notes"))
        } finally {
            host.close()
        }
    }

    // Reorder across a grid row: the dragged app moves over several places at once, and the page
    // shows, and Done saves, the order as dragged.
    @Test
    fun reorderAcrossARow() {
        try {
            openSpace("Notes", "Maps", "Mail", "Clock")
            menu("Reorder")
            host.run(3) { false }
            drag(node("Notes"), node("Clock"))
            topBarIcons().last().tap()
            val dragged = listOf("Maps", "Mail", "Clock", "Notes")
            host.run(5) { it.filter(dragged::contains) == dragged }
            assertEquals(host.screens.toString(), dragged, host.texts.filter(dragged::contains))
            host.back { "Main" in it && it.filter(dragged::contains) == dragged }
            assertEquals(host.screens.toString(), dragged, host.texts.filter(dragged::contains))
        } finally {
            host.close()
        }
    }

    // Hide: the menu's toggle flips whether the space hides its hidden apps. Remove: a long press
    // opens the app's page, whose Uninstall takes it out of the engine and the space.
    @Test
    fun hideAndRemoveAnApp() {
        try {
            openSpace("Notes", "Maps")
            val hidden = space().hide
            menu("Toggle space")
            host.run(3) { space().hide != hidden }
            assertEquals(!hidden, space().hide)
            var notes: SemanticsNode? = node("Notes")
            while (SemanticsActions.OnLongClick !in notes!!.config) notes = notes.parent
            notes.config[SemanticsActions.OnLongClick].action!!.invoke()
            host.run(10) { "Uninstall" in it }
            host.tap("Uninstall")
            host.run(10) { "Space 1" in it && "Notes" !in it && "Maps" in it }
            assertTrue(host.screens.toString(), "Notes" !in host.texts && "Maps" in host.texts && "Main" !in host.texts)
            runBlocking {
                val engine = graph.virtualAppManagerProvider.get().getPackageList(0)
                assertTrue(engine.toString(), "com.example.notes" !in engine && "com.example.maps" in engine)
                assertEquals(null, graph.provideSyncRepository().getApp(0, "com.example.notes"))
            }
        } finally {
            host.close()
        }
    }

    /** A finger's drag from [from] to [to], a few moves at a time, on the activity's window. */
    private fun drag(from: SemanticsNode, to: SemanticsNode) {
        val a = from.boundsInWindow.center
        val b = to.boundsInWindow.center
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, at: androidx.compose.ui.geometry.Offset) {
            host.activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0))
            host.run(1) { true }
        }
        send(MotionEvent.ACTION_DOWN, a)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, lerp(a, b, it / 10f)) }
        send(MotionEvent.ACTION_UP, b)
    }
}
