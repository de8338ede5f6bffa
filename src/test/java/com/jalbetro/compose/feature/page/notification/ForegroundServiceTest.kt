package com.jalbetro.compose.feature.page.notification

import android.app.Application
import android.app.Notification
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.util.AppInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForegroundServiceTest {
    // Start posts the foreground notification; its Stop action comes back as ACTION_STOP and ends the service.
    @Test
    fun startShowsTheNotificationWhoseStopActionEndsTheService() {
        AppInfo.applicationContext = ApplicationProvider.getApplicationContext<Application>()
        val controller = Robolectric.buildService(ForegroundService::class.java, Intent("ACTION_START")).create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        val notification = service.lastForegroundNotification
        assertEquals("Running in the background", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Apps keep running while this notification shows", notification.extras.getString(Notification.EXTRA_TEXT))

        val stop = notification.actions.single()
        assertEquals("Stop", stop.title)
        controller.withIntent(shadowOf(stop.actionIntent).savedIntent).startCommand(0, 2)
        assertTrue(service.isStoppedBySelf)
    }
}
