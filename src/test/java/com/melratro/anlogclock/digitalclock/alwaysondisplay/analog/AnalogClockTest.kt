/*
 * Robolectric tests for the analog clock flow: the style menu, the per-style face list, the detail
 * screen that saves and applies a face, the caution and info dialogs around applying, and the lock
 * screen showing the saved face. The tests share state through AppSharedPrefs, so each sets the
 * preferences it relies on before building a screen. These include the clock list, the face
 * number, the switch state and the overlay permission. Assertions read Robolectric shadows:
 * started activities and services, the resource a drawable came from, and the latest dialog and
 * toast.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.analog

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.arbelkilani.clock.Clock
import com.facebook.ads.AdView
import com.melratro.anlogclock.digitalclock.alwaysondisplay.R
import com.melratro.anlogclock.digitalclock.alwaysondisplay.adapter.SelectClockAdapter
import com.melratro.anlogclock.digitalclock.alwaysondisplay.services.OverlayService
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.AppSharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AnalogClockTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = AppSharedPrefs(app)
    /**
     * Runs the tasks already due on the main looper without advancing the clock, so posted
     * callbacks run but later delayed posts stay pending.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * A drawable's shadow records the resource id it was created from, so the shown face is
     * checked by id, not by pixels.
     */
    private fun resId(v: View) = shadowOf(v.background).createdFromResId

    @Test
    fun eachStyleButtonOpensItsListAndTheBannerIsShown() {
        val menu = Robolectric.buildActivity(AnalogClockButtonActivity::class.java).setup().get()
        idle() // the stand-in ads report their failures; rose, wood and fish must not wait on them
        val bottom = menu.findViewById<LinearLayout>(R.id.bottomlay)
        // The banner is expected as the last child of bottomlay, after the views the layout itself
        // places there.
        assertTrue(bottom.getChildAt(bottom.childCount - 1) is AdView)
        // Each button must open AnalogClocksListActivity with its own SelectedClockType key. The
        // key is the bare style word, while the list screen saves the style with a suffix, so fish
        // becomes fishClock in the next test.
        mapOf(R.id.btnFlag to "flag", R.id.btnRose to "rose", R.id.btnPet to "pet",
            R.id.btnSunset to "sunset", R.id.btnWood to "wood", R.id.btnWintage to "wintage",
            R.id.btnLove to "love", R.id.btnFish to "fish", R.id.btnNeon to "neon"
        ).forEach { (id, key) ->
            menu.findViewById<View>(id).performClick()
            // nextStartedActivity removes the start it returns, so each click is checked against
            // its own intent.
            val next = shadowOf(menu).nextStartedActivity
            assertEquals(AnalogClocksListActivity::class.java.name, next.component!!.className)
            assertEquals(key, next.getStringExtra("SelectedClockType"))
        }
    }

    @Test
    fun listShowsTheStyleFacesAndATapOpensTheDetailThatSavesAndShowsIt() {
        val list = Robolectric.buildActivity(AnalogClocksListActivity::class.java,
            Intent(app, AnalogClocksListActivity::class.java).putExtra("SelectedClockType", "fish")).setup().get()
        idle()
        // Just opening the list stores fishClock as the clock list, before any face is picked.
        assertEquals("fishClock", prefs.getClockList())
        val grid = list.findViewById<RecyclerView>(R.id.recyclerView)
        // The fish style has four faces, and adapter position 2 is the third, labeled Clock 3 with
        // fish_clock3.
        assertEquals(4, grid.adapter!!.itemCount)
        val item = grid.findViewHolderForAdapterPosition(2) as SelectClockAdapter.ViewHolder
        assertEquals("Clock 3", item.textView.text)
        assertEquals(R.drawable.fish_clock3, shadowOf(item.imageView.drawable).createdFromResId)

        item.itemView.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(AnalogDetailActivity::class.java.name, next.component!!.className)
        // SelectedClock carries the zero-based position, so 2 here becomes clock3 when the detail
        // screen saves it.
        assertEquals(2, next.getIntExtra("SelectedClock", -1))
        val detail = Robolectric.buildActivity(AnalogDetailActivity::class.java, next).setup().get()
        // The detail screen saves the face number on creation, before apply is pressed.
        assertEquals("clock3", prefs.getClockNum())
        val face = detail.findViewById<Clock>(R.id.clock1)
        assertEquals(R.drawable.fish_clock3, resId(face))
        // Besides the face drawable, the detail clock gets a white center outer color and an
        // app_color seconds needle.
        assertEquals(app.getColor(R.color.white), face.centerOuterColor)
        assertEquals(app.getColor(R.color.app_color), face.secondsNeedleColor)
    }

    /**
     * Every apply test starts from the first rose face: the list name is stored first, then the
     * intent asks for position 0.
     */
    private fun detail(): AnalogDetailActivity {
        prefs.setClockList("roseClock")
        val intent = Intent(app, AnalogDetailActivity::class.java).putExtra("SelectedClock", 0)
        return Robolectric.buildActivity(AnalogDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun applyAsksForOverlayPermissionOrSavesAnalogAndShowsTheInfoDialog() {
        // With no overlay permission set yet, apply opens the overlay settings page for this
        // package. The clock type stays Analog, unlike the lowercase analog a successful apply
        // stores.
        val first = detail()
        first.findViewById<View>(R.id.linear_apply).performClick()
        val settings = shadowOf(first).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
        assertEquals("Analog", prefs.getClockType())

        // Granting the permission only after the first screen makes the second screen go down the
        // save path.
        ShadowSettings.setCanDrawOverlays(true)
        val page = detail()
        // Lets the callbacks queued during setup finish before apply is pressed.
        idle()
        page.findViewById<View>(R.id.linear_apply).performClick()
        // A successful apply stores lowercase analog, the value OverlayServiceTest shows the
        // service matching when the screen turns off.
        assertEquals("analog", prefs.getClockType())
        val info = ShadowDialog.getLatestDialog()
        assertTrue(info.isShowing)
        info.findViewById<View>(R.id.btnOk).performClick() // no ad loaded: closes at once
        assertFalse(info.isShowing)
    }

    @Test
    fun withTheServiceOffApplyWaitsForTheCautionSwitch() {
        ShadowSettings.setCanDrawOverlays(true)
        // With the service switch saved as off, apply shows the caution dialog instead of saving.
        prefs.setSwitchState(false)
        detail().findViewById<View>(R.id.linear_apply).performClick()
        val caution = ShadowDialog.getLatestDialog()
        val ok = caution.findViewById<View>(R.id.btnOk)
        // Pressing OK while the switch is still off only shows a toast, and leaves the dialog open
        // and the type as Analog.
        ok.performClick()
        assertEquals("please Check On The Services", ShadowToast.getTextOfLatestToast())
        assertTrue(caution.isShowing)
        assertEquals("Analog", prefs.getClockType())

        // Turning the dialog's switch on stores true and starts OverlayService, and only after
        // that does OK save analog and close the dialog.
        caution.findViewById<SwitchCompat>(R.id.switch2).performClick()
        assertEquals(true, prefs.getSwitchState())
        assertEquals(OverlayService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        ok.performClick()
        assertEquals("analog", prefs.getClockType())
        assertFalse(caution.isShowing)
    }

    @Test
    fun lockScreenShowsTheSavedFaceAndBatteryAndTheClockDrags() {
        // The lock screen reads both the list and the face number, so woodClock with clock2 must
        // show wood_clock2.
        prefs.setClockList("woodClock")
        prefs.setClockNum("clock2")
        val screen = Robolectric.buildActivity(LockScreenAnalogActivity::class.java).setup()
        val lock = screen.get()
        val clock = lock.findViewById<Clock>(R.id.clock1)
        assertEquals(R.drawable.wood_clock2, resId(clock))
        // Android hands a registered receiver the context that registered it (Robolectric gives
        // its ContextImpl instead), so the battery intent is delivered here as Android does.
        val battery = Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50)
        // single also requires exactly one battery receiver to be registered. BatteryReceiver
        // computes 45 * 100 / 50 = 90, giving the 90% text.
        shadowOf(app).registeredReceivers.single { it.intentFilter.hasAction(battery.action) }
            .broadcastReceiver.onReceive(lock, battery)
        assertEquals("90%", lock.findViewById<TextView>(R.id.textViewBattery).text.toString())

        val x = clock.x
        val y = clock.y
        val t = SystemClock.uptimeMillis()
        // A down at (10, 20) and a move to (40, 25) is a drag of (30, 5), and the clock's x and y
        // must shift by exactly those amounts.
        clock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 20f, 0))
        clock.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40f, 25f, 0))
        assertEquals(x + 30, clock.x)
        assertEquals(y + 5, clock.y)

        // Destroying the lock screen must unregister its battery receiver, leaving none for that
        // action.
        screen.pause().stop().destroy()
        assertTrue(shadowOf(app).registeredReceivers.none { it.intentFilter.hasAction(battery.action) })
    }

    @Test
    fun lockScreenWithNoSavedListFallsBackToTheLoveFace() {
        // With no clock list saved, the lock screen falls back to love_clock1, with white hour
        // hands and an app_color inner center.
        val lock = Robolectric.buildActivity(LockScreenAnalogActivity::class.java).setup().get()
        val face = lock.findViewById<Clock>(R.id.clock1)
        assertEquals(R.drawable.love_clock1, resId(face))
        assertEquals(app.getColor(R.color.white), face.hoursNeedleColor)
        assertEquals(app.getColor(R.color.app_color), face.centerInnerColor)
    }
}
