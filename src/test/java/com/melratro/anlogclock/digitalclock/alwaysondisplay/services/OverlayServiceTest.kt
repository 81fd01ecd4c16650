/*
 * Robolectric tests for OverlayService. While the service runs, a screen-off broadcast opens the
 * lock screen named by the saved clock type. That is LockScreenAnalogActivity with no type saved
 * or with analog, LockScreenTextClockActivity for text_clock, and nothing for digital. After
 * destroy, screen off opens nothing. A second test checks the foreground notification, its
 * channel, and that its tap intent targets the splash.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.melratro.anlogclock.digitalclock.alwaysondisplay.R
import com.melratro.anlogclock.digitalclock.alwaysondisplay.analog.LockScreenAnalogActivity
import com.melratro.anlogclock.digitalclock.alwaysondisplay.screen.SplashActivity
import com.melratro.anlogclock.digitalclock.alwaysondisplay.textclock.LockScreenTextClockActivity
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.AppSharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OverlayServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Creating the service and then running startCommand with flags 0 and start id 1 means
     * onStartCommand has run before any broadcast is sent.
     */
    private fun start() = Robolectric.buildService(OverlayService::class.java).create().startCommand(0, 1)

    private fun screenOffOpens(): String? {
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // The broadcast is delivered through the main looper, so idling lets the service's
        // receiver act.
        shadowOf(Looper.getMainLooper()).idle()
        // Null when screen off started no activity.
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun screenOffOpensTheLockScreenTheSavedTypeNames() {
        val service = start()
        val prefs = AppSharedPrefs(app)
        assertEquals(LockScreenAnalogActivity::class.java.name, screenOffOpens())
        prefs.setClockType("text_clock")
        assertEquals(LockScreenTextClockActivity::class.java.name, screenOffOpens())
        prefs.setClockType("digital")
        assertNull(screenOffOpens())

        prefs.setClockType("analog")
        // analog is restored first, so the null after destroy comes from the receiver being gone,
        // not from a type with no lock screen.
        service.destroy()
        assertNull(screenOffOpens())
    }

    @Test
    fun runsInTheForegroundWithItsNotification() {
        val service = start().get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("aod_clock_channel_id", notification.channelId)
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(manager.getNotificationChannel("aod_clock_channel_id"))
        // The service must still be in the foreground after it starts.
        assertFalse(shadowOf(service).isForegroundStopped)
        assertEquals(SplashActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }
}
