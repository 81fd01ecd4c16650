/*
 * Robolectric tests for the text clock flow. They cover the list of five layouts, and the manage
 * screen that saves, previews and applies a layout. They also cover the minute-tick and battery
 * receivers, and the draggable lock screen showing the saved layout. Layouts are told apart by
 * shape, a string of view classes and ids in tree order, compared with a fresh inflation of
 * text_clock_lyN. Clock texts are compared with SimpleDateFormat output for the same patterns.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.textclock

import android.app.Activity
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.melratro.anlogclock.digitalclock.alwaysondisplay.R
import com.melratro.anlogclock.digitalclock.alwaysondisplay.services.OverlayService
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.AppConstants
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.AppSharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TextClockTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = AppSharedPrefs(app)

    /**
     * Formats the current time in the default locale, the value the clock texts must equal.
     */
    private fun now(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

    /** View classes and ids in tree order, to tell which text_clock_lyN a screen shows. */
    private fun shape(v: View): String = v.javaClass.simpleName + v.id +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString(",", "(", ")") { shape(g.getChildAt(it)) } } ?: "")

    /**
     * Inflating with no parent gives the layout's bare tree. For example, a group with id 5
     * holding two views with no id becomes LinearLayout5(TextView-1,TextView-1).
     */
    private fun shapeOf(screen: Activity, layout: Int) = shape(LayoutInflater.from(screen).inflate(layout, null))

    /**
     * setup runs create, start and resume. manage returns the activity, while manageScreen keeps
     * the controller for later lifecycle steps.
     */
    private fun manageScreen(clockNum: Int) = Robolectric.buildActivity(
        TextClockManageActivity::class.java,
        Intent(app, TextClockManageActivity::class.java).putExtra(AppConstants.CLOCK_NUMBER, clockNum)
    ).setup()

    private fun manage(clockNum: Int) = manageScreen(clockNum).get()

    /**
     * Sends the minute tick through the application, then idles so every registered tick receiver
     * runs.
     */
    private fun tick() {
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Counts the registered receivers for action, to check that they are added and released across
     * lifecycle changes.
     */
    private fun receivers(action: String) = shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(action) }

    /**
     * Each clock text id with the pattern it must show: 24-hour hour, minutes, full day name,
     * AM/PM marker, and day with month name.
     */
    private val clockTexts = mapOf(R.id.text_view_hour to "HH", R.id.text_view_minute to "mm",
        R.id.txtDayName to "EEEE", R.id.txtAmPm to "a", R.id.txtDate to "dd MMMM")

    @Test
    fun thumbnailTapOpensManageScreenWithItsNumber() {
        val list = Robolectric.buildActivity(TextClockListActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring and laying out at 1080 by 4000 makes the RecyclerView create view holders, so
        // position 3 can be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        assertEquals(5, rv.adapter!!.itemCount)

        // Position 3 is the fourth layout, with txtclock4_thumbnail, and its tap must pass 3 as
        // CLOCK_NUMBER.
        val item = rv.findViewHolderForAdapterPosition(3)!!.itemView
        val thumb = item.findViewById<ImageView>(R.id.imageView).drawable
        assertEquals(R.drawable.txtclock4_thumbnail, shadowOf(thumb).createdFromResId)
        item.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(TextClockManageActivity::class.java.name, next.component!!.className)
        assertEquals(3, next.getIntExtra(AppConstants.CLOCK_NUMBER, -1))
    }

    @Test
    fun manageSavesAndPreviewsLayoutAndApplyWithServiceOnSavesTextClock() {
        ShadowSettings.setCanDrawOverlays(true)
        val screen = manage(3)
        // Opening manage stores the layout number at once, before apply.
        assertEquals(3, prefs.getClockLayout())
        val preview = screen.findViewById<ViewGroup>(R.id.fragment_digital).getChildAt(0)
        // The preview is the single child of fragment_digital and must match text_clock_ly3 view
        // for view.
        assertEquals(shapeOf(screen, R.layout.text_clock_ly3), shape(preview))
        assertEquals(now("HH"), preview.findViewById<TextView>(R.id.text_view_hour).text.toString())
        assertEquals(now("dd MMMM"), preview.findViewById<TextView>(R.id.txtDate).text.toString())

        // With overlay permission and no switch state saved, apply stores TEXT_CLOCK and layout 3,
        // then shows the info dialog, which has no switch2.
        screen.findViewById<View>(R.id.linear_apply).performClick()
        assertEquals(AppConstants.TEXT_CLOCK, prefs.getClockType())
        assertEquals(3, prefs.getTextClock())
        val info = ShadowDialog.getLatestDialog()
        assertTrue(info.isShowing)
        assertNull(info.findViewById<View>(R.id.switch2))
        assertNotNull(info.findViewById<View>(R.id.btnOk))
    }

    @Test
    fun applyWithoutPermissionOpensSettingsAndWithServiceOffWaitsForSwitch() {
        // Without permission, apply opens the overlay settings page and saves nothing, so
        // getTextClock stays 0.
        ShadowSettings.setCanDrawOverlays(false)
        val screen = manage(2)
        val apply = screen.findViewById<View>(R.id.linear_apply)
        apply.performClick()
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
        assertEquals(0, prefs.getTextClock())

        ShadowSettings.setCanDrawOverlays(true)
        prefs.setSwitchState(false)
        apply.performClick()
        val caution = ShadowDialog.getLatestDialog()
        val ok = caution.findViewById<View>(R.id.btnOk)
        // With the service off, OK only shows a toast and keeps the dialog open with the layout
        // unsaved.
        ok.performClick()
        assertEquals("please Check On The Services", ShadowToast.getTextOfLatestToast())
        assertTrue(caution.isShowing)
        assertEquals(0, prefs.getTextClock())

        // The dialog switch starts OverlayService, and only then does OK save layout 2 and close
        // the dialog.
        caution.findViewById<SwitchCompat>(R.id.switch2).performClick()
        assertEquals(OverlayService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        ok.performClick()
        assertEquals(AppConstants.TEXT_CLOCK, prefs.getClockType())
        assertEquals(2, prefs.getTextClock())
        assertFalse(caution.isShowing)
    }

    @Test
    fun previewTicksRefreshTheTimeStopWithTheScreenAndSurviveRecreation() {
        // recreate destroys and rebuilds the activity, so one preview child and one tick receiver
        // show that the old screen's receiver was released.
        val screen = manageScreen(2).recreate()
        val preview = screen.get().findViewById<ViewGroup>(R.id.fragment_digital)
        assertEquals(1, preview.childCount)
        assertEquals(1, receivers(Intent.ACTION_TIME_TICK))
        // Blanking the texts makes the checks after tick prove that the tick rewrote them.
        clockTexts.keys.forEach { preview.findViewById<TextView>(it).text = "" }
        tick()
        clockTexts.forEach { (id, pattern) -> assertEquals(now(pattern), preview.findViewById<TextView>(id).text.toString()) }

        // Stopping unregisters the tick receiver and starting registers it again, so ticks reach
        // only a started screen.
        screen.pause().stop()
        assertEquals(0, receivers(Intent.ACTION_TIME_TICK))
        screen.start()
        assertEquals(1, receivers(Intent.ACTION_TIME_TICK))
    }

    @Test
    fun ticksOnLayoutFiveWhichBindsNoMinuteChangeNothing() {
        // Layout 5 binds no minute view. The lock screen and the manage screen each register a
        // tick receiver, and the tick must pass through both without throwing.
        prefs.setTextClock(5)
        Robolectric.buildActivity(LockScreenTextClockActivity::class.java).setup()
        manage(5)
        assertEquals(2, receivers(Intent.ACTION_TIME_TICK))
        tick()
    }

    @Test
    fun lockScreenShowsSavedLayoutTicksTimeShowsBatteryAndDrags() {
        prefs.setTextClock(4)
        val lock = Robolectric.buildActivity(LockScreenTextClockActivity::class.java).setup().get()
        // The lock screen's content root must match a fresh text_clock_ly4, the layout for the
        // saved number 4.
        val root = lock.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertEquals(shapeOf(lock, R.layout.text_clock_ly4), shape(root))
        fun text(id: Int) = lock.findViewById<TextView>(id).text.toString()
        clockTexts.forEach { (id, pattern) -> assertEquals(now(pattern), text(id)) }

        clockTexts.keys.forEach { lock.findViewById<TextView>(it).text = "" }
        // The texts were blanked, so the checks below show the tick refilled every one.
        tick()
        // Android hands a receiver registered by an activity that activity as its context;
        // Robolectric passes the base context instead, so deliver it as Android would.
        shadowOf(app).registeredReceivers.single { it.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED) }
            .broadcastReceiver.onReceive(lock, Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50))
        clockTexts.forEach { (id, pattern) -> assertEquals(now(pattern), text(id)) }
        // A level of 45 on a scale of 50 gives 45 * 100 / 50 = 90%.
        assertEquals("90%", text(R.id.textViewBattery))

        val clock = lock.findViewById<View>(R.id.clock_container)
        val x = clock.x
        val y = clock.y
        // A down at (10, 10) and a move to (40, 25) is a drag of (30, 15), which the container's x
        // and y must follow exactly.
        clock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        clock.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40f, 25f, 0))
        assertEquals(x + 30f, clock.x)
        assertEquals(y + 15f, clock.y)
    }
}
