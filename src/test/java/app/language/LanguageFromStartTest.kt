package app.language

import com.jalbetro.droid.gp.AppHost
import com.jalbetro.droid.gp.ComposeApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** The language page of the Tools tab, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ComposeApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LanguageFromStartTest {

    // The language picked on the language page is the one the app shows its texts in; "Follow the system" brings back the device's (English).
    @Test
    fun theChosenLanguageShowsTheToolsTabInIt() {
        val host = AppHost()
        try {
            host.toMainScreen()
            host.click("Tools").run(5) { "Language" in it }
            host.tap("Language").run(10) { "中文 (中国)" in it && "Memory" !in it }
            host.tap("中文 (中国)").run(10) { "跟随系统" in it }
            host.back { "内存" in it && "跟随系统" !in it }
            assertTrue(host.texts.toString(), listOf("工具", "语言", "内存", "调试器").all { it in host.texts })

            host.tap("语言").run(10) { "跟随系统" in it && "内存" !in it }
            host.tap("跟随系统").run(10) { "Follow the system" in it }
            host.back { "Memory" in it && "Follow the system" !in it }
            assertTrue(host.texts.toString(), listOf("Tools", "Language", "Memory", "Debugger").all { it in host.texts })
        } finally {
            host.close()
        }
    }
}
