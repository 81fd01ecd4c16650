/*
 * Robolectric tests for the home screen. Opening home starts OverlayService and stores the switch
 * as on. Turning the switch off stops the service and keeps it off on the next open. The two cards
 * open their screens only after queued work runs, and back asks before finishing. A granted
 * notification permission restarts the service. The tests share AppSharedPrefs and the
 * application's shadow, whose queues of started and stopped services are consumed as they are
 * read.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.screen

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.pm.PackageManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Switch
import com.melratro.anlogclock.digitalclock.alwaysondisplay.R
import com.melratro.anlogclock.digitalclock.alwaysondisplay.analog.AnalogClockButtonActivity
import com.melratro.anlogclock.digitalclock.alwaysondisplay.services.OverlayService
import com.melratro.anlogclock.digitalclock.alwaysondisplay.textclock.TextClockListActivity
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.AppSharedPrefs
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = AppSharedPrefs(app)

    /**
     * Each call builds and resumes a new MainActivity, which reads the saved switch state again.
     */
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun switchStartsServiceOnOpenAndOffStopsItAndSavesFalseAndStaysOff() {
        val home = home()
        // With no switch state saved, opening home starts the service and records true.
        assertEquals(OverlayService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(true, prefs.getSwitchState())

        home.findViewById<View>(R.id.switch1).performClick()
        assertEquals(OverlayService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(false, prefs.getSwitchState())

        // Clearing the queue makes the null below mean that the second open started nothing, not
        // that an earlier start was already consumed.
        shadowOf(app).clearStartedServices()
        // A saved false brings the switch back unchecked, and no service is started.
        assertFalse(home().findViewById<Switch>(R.id.switch1).isChecked)
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(false, prefs.getSwitchState())
    }

    @Test
    fun theHomeCardsOpenTheirScreensThroughInterstitialClass() {
        // Granting the permission first means home makes no permission request, as the last test
        // checks, so only the card clicks act.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        val home = home()
        val cards = mapOf(
            R.id.card_analogclock to AnalogClockButtonActivity::class.java,
            R.id.card_digitalclock to TextClockListActivity::class.java,
        )
        for ((card, screen) in cards) {
            home.findViewById<View>(card).performClick()
            // The click alone starts nothing. The screen opens from the ActionAfterAd listener of
            // InterstitialClass.request_interstitial, which runs only once the queued ad callback
            // does.
            assertNull(shadowOf(home).nextStartedActivity)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun backAsksToExitNoStaysYesFinishes() {
        val home = home()
        // A back press is a down event followed by an up event, and both are dispatched so the
        // activity's back handling runs.
        fun pressBack() {
            home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        pressBack()
        val first = ShadowDialog.getLatestDialog()
        assertTrue(first.isShowing)
        // No closes the dialog and keeps home running, so the second back press must build a new
        // dialog, read again through getLatestDialog.
        first.findViewById<View>(R.id.btn_no).performClick()
        assertFalse(first.isShowing)
        assertFalse(home.isFinishing)

        pressBack()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun asksForNotificationPermissionAndRestartsServiceWhenGranted() {
        val home = home()
        // Without the permission, creating home records a request for POST_NOTIFICATIONS alone.
        val request = shadowOf(home).lastRequestedPermission
        assertArrayEquals(arrayOf(POST_NOTIFICATIONS), request.requestedPermissions)
        shadowOf(app).clearStartedServices()

        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        // The request is only recorded, so the result is delivered by hand with the request's own
        // code and permissions.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("Notification Permission has been granted", ShadowToast.getTextOfLatestToast())
        assertEquals(OverlayService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // Once the permission is granted, a new home makes no request at all.
        assertNull(shadowOf(home()).lastRequestedPermission)
    }
}
