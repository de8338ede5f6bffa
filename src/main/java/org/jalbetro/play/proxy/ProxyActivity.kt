package org.jalbetro.play.proxy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import app.engine.EngineLoader
import kotlinx.coroutines.launch
import com.jalbetro.apptool.gp.R
import app.util2.AppDispatchers
import app.util2.MainThread
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

open class ProxyActivity : Activity() {

    class B : ProxyActivity()

    class BT : ProxyActivity()

    class I : ProxyActivity() {
        /**
         * Message code for the delayed finish; removeMessages in scheduleFinish relies on every
         * scheduled finish using this same code.
         */
        private val finishMessage = -0x10
        /**
         * Bound to the main looper so finish runs on the UI thread even when scheduleFinish is
         * called from the IO coroutine.
         */
        private val handler: Handler = object : Handler(MainThread.mainHandler.looper) {
            override fun handleMessage(msg: Message) {
                // Skips a message that arrives after the activity has already begun finishing.
                if (msg.what == finishMessage && !this@I.isFinishing) {
                    this@I.finish()
                }
            }
        }

        // Finishes the activity after the given delay, replacing any finish already scheduled.
        private fun scheduleFinish(delayMillis: Long) {
            if (!isFinishing) {
                handler.removeMessages(finishMessage)
                handler.sendEmptyMessageDelayed(finishMessage, delayMillis)
            }
        }

        // Passes the intent to the engine in the background and waits up to 10 s for it.
        private fun launchIntent(pendingIntent: Intent) {
            AppDispatchers.getIoScope().launch {
                // Lets the outer coroutine wait for the engine calls, which run in a separate
                // coroutine on the same scope.
                val countDownLatch = CountDownLatch(1)
                AppDispatchers.getIoScope().launch {
                    EngineLoader.invokeEngine(4, arrayOf())
                    EngineLoader.invokeEngine(5, arrayOf())
                    EngineLoader.invokeEngine(157, arrayOf(this@I.baseContext, pendingIntent))
                    countDownLatch.countDown()
                }

                try {
                    countDownLatch.await(10000, TimeUnit.MILLISECONDS)
                } catch (ignored: Exception) {
                    // Reached only if await throws, such as on thread interruption; the activity
                    // then finishes after 500 ms.
                    scheduleFinish(500L)
                }
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.layer_ui_progress)

            val intent = getIntent()
            if (intent != null) {
                // The 50 ms post runs launchIntent after onCreate returns, while the 10,000 ms
                // finish bounds the screen's lifetime unless a later call shortens it.
                handler.postDelayed({ launchIntent(intent) }, 50L)
                scheduleFinish(10000L)
            } else {
                scheduleFinish(1000L)
            }
        }

        override fun onNewIntent(intent: Intent?) {
            super.onNewIntent(intent)
            if (intent != null) {
                launchIntent(intent)
            }
        }

        override fun onPause() {
            super.onPause()
            // Leaving the foreground replaces any pending finish with a 100 ms one.
            scheduleFinish(100L)
        }
    }

    class L : ProxyActivity()

    class LT : ProxyActivity()

    class P : ProxyActivity()

    class PT : ProxyActivity()
}
