/*
 * Shows a full-screen clock over the lock screen, with the layout picked by the style number that
 * AppSharedPrefs.getTextClock returns. For styles 0 to 4, onCreate fills in the hour, minute, day
 * name, AM/PM and date views once, makes the clock container draggable and registers a battery
 * receiver. After that, the tick receiver that onStart registers rewrites the same views each
 * minute. The lateinit fields textViewMinute and batteryReceiver are set only by those styles, so
 * the tick handler and onDestroy check isInitialized first. Tick registration is paired
 * onStart/onStop, and battery registration is paired onCreate/onDestroy.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.textclock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PointF
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.melratro.anlogclock.digitalclock.alwaysondisplay.R
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.AppSharedPrefs
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.BatteryReceiver

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LockScreenTextClockActivity : AppCompatActivity() {
    private lateinit var appSharedPrefs: AppSharedPrefs


    /**
     * Replaced with a new object on every onStart, so onStop unregisters the instance that the
     * matching onStart registered.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Set only in styles 0 to 4; the tick receiver treats its being initialized as the sign that
     * the clock views exist in the current layout.
     */
    private lateinit var textViewMinute: TextView
    /**
     * Two-digit minute, 00 to 59, in the default locale since no Locale is passed; reused on every
     * tick instead of being built anew.
     */
    private val sdfWatchTime = SimpleDateFormat("mm")
    private lateinit var batteryReceiver: BatteryReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appSharedPrefs = AppSharedPrefs(this)

        // Branches 0 to 4 run the same steps and differ only in the layout resource and in whether
        // clock_container is found as a LinearLayout or a RelativeLayout, so a change to one
        // usually has to be repeated in all five.
        when (appSharedPrefs.getTextClock()) {

            0 -> {
                setContentView(R.layout.text_clock_ly0)
                val clock = findViewById<LinearLayout>(R.id.clock_container)
                val batteryLayout = findViewById<ConstraintLayout>(R.id.batteryLayout)

                val txtDayName = findViewById<TextView>(R.id.txtDayName)
                val txtAmPm = findViewById<TextView>(R.id.txtAmPm)
                val txtDate = findViewById<TextView>(R.id.txtDate)
                textViewMinute = findViewById(R.id.text_view_minute)
                val textViewHour = findViewById<TextView>(R.id.text_view_hour)

                // Set in code in every style, so the battery area shows whatever visibility the
                // layout file gives it.
                batteryLayout.visibility = View.VISIBLE


                // The hour uses 24-hour HH while txtAmPm shows the marker separately, so at 14:05
                // the views read 14, 05 and the locale's PM marker; each format builds its own
                // Date, so the five values come from separate instants.
                val hour = SimpleDateFormat("HH", Locale.getDefault()).format(Date())
                val minute = SimpleDateFormat("mm", Locale.getDefault()).format(Date())
                val dayName = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())
                val amPm = SimpleDateFormat("a", Locale.getDefault()).format(Date())
                val date = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(Date())

                txtDayName.text = dayName
                txtAmPm.text = amPm
                txtDate.text = date
                textViewHour.text = hour
                textViewMinute.text = minute

                setTouchListener(clock)

                // Register battery receiver
                batteryReceiver = BatteryReceiver()
                val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current
                // battery state right after registering instead of waiting for the next change.
                registerReceiver(batteryReceiver, filter)


            }

            1 -> {
                setContentView(R.layout.text_clock_ly1)
                val clock = findViewById<LinearLayout>(R.id.clock_container)
                val batteryLayout = findViewById<ConstraintLayout>(R.id.batteryLayout)

                val txtDayName = findViewById<TextView>(R.id.txtDayName)
                val txtAmPm = findViewById<TextView>(R.id.txtAmPm)
                val txtDate = findViewById<TextView>(R.id.txtDate)
                textViewMinute = findViewById(R.id.text_view_minute)
                val textViewHour = findViewById<TextView>(R.id.text_view_hour)

                batteryLayout.visibility = View.VISIBLE

                val hour = SimpleDateFormat("HH", Locale.getDefault()).format(Date())
                val minute = SimpleDateFormat("mm", Locale.getDefault()).format(Date())
                val dayName = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())
                val amPm = SimpleDateFormat("a", Locale.getDefault()).format(Date())
                val date = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(Date())

                txtDayName.text = dayName
                txtAmPm.text = amPm
                txtDate.text = date
                textViewHour.text = hour
                textViewMinute.text = minute

                setTouchListener(clock)

                // Register battery receiver
                batteryReceiver = BatteryReceiver()
                val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                registerReceiver(batteryReceiver, filter)


            }

            2 -> {
                setContentView(R.layout.text_clock_ly2)
                // setTouchListener takes any View, so dragging works the same with this
                // RelativeLayout container.
                val clock = findViewById<RelativeLayout>(R.id.clock_container)
                val batteryLayout = findViewById<ConstraintLayout>(R.id.batteryLayout)

                val txtDayName = findViewById<TextView>(R.id.txtDayName)
                val txtAmPm = findViewById<TextView>(R.id.txtAmPm)
                val txtDate = findViewById<TextView>(R.id.txtDate)
                textViewMinute = findViewById(R.id.text_view_minute)
                val textViewHour = findViewById<TextView>(R.id.text_view_hour)

                batteryLayout.visibility = View.VISIBLE


                val hour = SimpleDateFormat("HH", Locale.getDefault()).format(Date())
                val minute = SimpleDateFormat("mm", Locale.getDefault()).format(Date())
                val dayName = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())
                val amPm = SimpleDateFormat("a", Locale.getDefault()).format(Date())
                val date = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(Date())

                txtDayName.text = dayName
                txtAmPm.text = amPm
                txtDate.text = date
                textViewHour.text = hour
                textViewMinute.text = minute

                setTouchListener(clock)

                // Register battery receiver
                batteryReceiver = BatteryReceiver()
                val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                registerReceiver(batteryReceiver, filter)


            }

            3 -> {
                setContentView(R.layout.text_clock_ly3)
                val clock = findViewById<LinearLayout>(R.id.clock_container)
                val batteryLayout = findViewById<ConstraintLayout>(R.id.batteryLayout)

                val txtDayName = findViewById<TextView>(R.id.txtDayName)
                val txtAmPm = findViewById<TextView>(R.id.txtAmPm)
                val txtDate = findViewById<TextView>(R.id.txtDate)
                textViewMinute = findViewById(R.id.text_view_minute)
                val textViewHour = findViewById<TextView>(R.id.text_view_hour)

                batteryLayout.visibility = View.VISIBLE

                val hour = SimpleDateFormat("HH", Locale.getDefault()).format(Date())
                val minute = SimpleDateFormat("mm", Locale.getDefault()).format(Date())
                val dayName = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())
                val amPm = SimpleDateFormat("a", Locale.getDefault()).format(Date())
                val date = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(Date())

                txtDayName.text = dayName
                txtAmPm.text = amPm
                txtDate.text = date
                textViewHour.text = hour
                textViewMinute.text = minute

                setTouchListener(clock)

                // Register battery receiver
                batteryReceiver = BatteryReceiver()
                val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                registerReceiver(batteryReceiver, filter)


            }

            4 -> {
                setContentView(R.layout.text_clock_ly4)
                val clock = findViewById<RelativeLayout>(R.id.clock_container)
                val batteryLayout = findViewById<ConstraintLayout>(R.id.batteryLayout)

                val txtDayName = findViewById<TextView>(R.id.txtDayName)
                val txtAmPm = findViewById<TextView>(R.id.txtAmPm)
                val txtDate = findViewById<TextView>(R.id.txtDate)
                textViewMinute = findViewById(R.id.text_view_minute)
                val textViewHour = findViewById<TextView>(R.id.text_view_hour)

                batteryLayout.visibility = View.VISIBLE

                val hour = SimpleDateFormat("HH", Locale.getDefault()).format(Date())
                val minute = SimpleDateFormat("mm", Locale.getDefault()).format(Date())
                val dayName = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())
                val amPm = SimpleDateFormat("a", Locale.getDefault()).format(Date())
                val date = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(Date())

                txtDayName.text = dayName
                txtAmPm.text = amPm
                txtDate.text = date
                textViewHour.text = hour
                textViewMinute.text = minute

                setTouchListener(clock)

                // Register battery receiver
                batteryReceiver = BatteryReceiver()
                val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                registerReceiver(batteryReceiver, filter)

            }

            // Style 5 inflates the style 2 layout but fills no text, sets no drag and registers no
            // battery receiver, leaving textViewMinute and batteryReceiver uninitialized.
            5 -> {
                setContentView(R.layout.text_clock_ly2)
            }

            // No saved style or an unknown one
            else -> {
                setContentView(R.layout.text_clock_ly5)
            }

        }


        // Lets the activity appear above the keyguard, turns the screen on when it starts and
        // keeps it on while this window is visible; applied after whichever layout the branch set.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        // Hides the status and navigation bars and lays content out beneath them; with
        // IMMERSIVE_STICKY an edge swipe shows the bars only briefly, and these flags stay in
        // place.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    // Lets the user drag the clock view around the screen
    private fun setTouchListener(clock1: View) {
        // Both points are captured by the listener lambda, so each view passed here keeps its own
        // drag state.
        val startPT = PointF()  // Record start position of the view
        val downPT = PointF()
        clock1.setOnTouchListener { v, e ->
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    // e.x and e.y are relative to the view, so downPT is the touched spot inside
                    // the clock, while startPT is the clock's position in its parent.
                    downPT.set(e.x, e.y)
                    startPT.set(clock1.x, clock1.y)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Because the view follows the finger, e.x is measured from its new position
                    // on each event: with the clock at x 100 and a touch at view x 40, moving the
                    // finger 10 pixels right gives e.x 50 and x 110, and the next 5 pixels give
                    // e.x 45 and x 115, so the touched spot stays under the finger.
                    clock1.x = startPT.x + e.x - downPT.x
                    clock1.y = startPT.y + e.y - downPT.y
                    // Without this update the offset would be added to the old start while e.x is
                    // measured from the moved view; in the example above, the second move would
                    // put x at 105 instead of 115.
                    startPT.set(clock1.x, clock1.y)
                }
            }
            // Returning true claims the gesture so that ACTION_MOVE events keep arriving;
            // ACTION_UP and other actions leave the clock where it was.
            true
        }
    }

    override fun onStart() {
        super.onStart()
        // ACTION_TIME_TICK is sent once a minute and only to receivers registered in code, so this
        // receiver is created and registered here rather than declared in the manifest.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                // Styles 5 and unknown bind no views, so their ticks change nothing.
                if (intent.action!!.compareTo(Intent.ACTION_TIME_TICK) == 0 && ::textViewMinute.isInitialized) {
                    // Hour, day, AM/PM and date are refreshed with the minute, so they stay right
                    // past the hour and midnight.
                    textViewMinute.text = sdfWatchTime.format(Date())
                    // These views are looked up by id on every tick rather than held in fields;
                    // the textViewMinute check limits this to styles 0 to 4, whose layouts
                    // onCreate has already shown to carry these ids.
                    findViewById<TextView>(R.id.text_view_hour).text = SimpleDateFormat("HH", Locale.getDefault()).format(Date())
                    findViewById<TextView>(R.id.txtDayName).text = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())
                    findViewById<TextView>(R.id.txtAmPm).text = SimpleDateFormat("a", Locale.getDefault()).format(Date())
                    findViewById<TextView>(R.id.txtDate).text = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(Date())
                }
            }
        }
        // The first tick arrives at the next minute boundary, and until then the values written in
        // onCreate stay on screen.
        registerReceiver(broadcastReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
    }

    override fun onStop() {
        // onStart registers a new tick receiver each time the clock shows again.
        unregisterReceiver(broadcastReceiver)
        super.onStop()
    }

    override fun onDestroy() {
        // Only styles 0–4 register the battery receiver.
        if (::batteryReceiver.isInitialized) unregisterReceiver(batteryReceiver)
        super.onDestroy()
    }


}
