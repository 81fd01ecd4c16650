/*
 * Shows one analog clock over the lock screen and lets the user drag it around. On creation the
 * activity keeps the screen on, shows the window above the keyguard and hides the system bars. It
 * then reads two saved strings, a theme family and a variant key. The family picks one private
 * styling method, and the variant picks the background drawable and the needle, center or progress
 * settings for that single Clock view. A touch listener moves the view with the finger, and a
 * battery receiver registered in onCreate is unregistered in onDestroy.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.analog

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PointF
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.airbnb.lottie.LottieAnimationView
import com.melratro.anlogclock.digitalclock.alwaysondisplay.R
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.AppSharedPrefs
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.BatteryReceiver
import com.arbelkilani.clock.Clock

/**
 * Every styling method writes to the one clock1 view, so it must be bound before the family
 * dispatch in onCreate runs. Touching a lateinit field before then throws.
 */
class LockScreenAnalogActivity : AppCompatActivity() {
    /**
     * This receiver is created and registered in onCreate and unregistered in onDestroy. Both
     * calls must use the same instance.
     */
    private lateinit var batteryReceiver: BatteryReceiver
    lateinit var clock1: Clock
    /**
     * Holds the variant key, such as "clock3", read from preferences. Each styling method compares
     * it only against literal keys. A null or unknown value matches no branch, so the clock keeps
     * whatever look the layout gives it.
     */
    var clockNum: String? = null
    var listType: String? = null
    lateinit var appSharedPrefs: AppSharedPrefs
    lateinit var lottie: LottieAnimationView
    /**
     * Touch handling is done by hand on the clock view, so the accessibility click lint is
     * suppressed here.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lock_screen)
        // Keep-screen-on, show-when-locked and turn-screen-on are combined in one flag mask. This
        // lets the activity light the display and draw over the lock screen without being unlocked
        // first.
        this.window.addFlags(
            (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        )
        // Hides both the status bar and the navigation bar and lays the content out behind them.
        // With the immersive-sticky flag, bars revealed by a swipe hide again on their own instead
        // of clearing the flags.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        // Both preference reads happen before the dispatch below, because the styling methods read
        // clockNum directly from the field.
        appSharedPrefs = AppSharedPrefs(this)
        clockNum = appSharedPrefs.getClockNum()
        listType = appSharedPrefs.getClockList()
        // The clock is looked up before the dispatch because every set*Clock method dereferences
        // clock1.
        clock1 = findViewById(R.id.clock1)
        // The animation view is bound here, but nothing else in this class uses it.
        lottie = findViewById(R.id.animation_view)

        // Picks the styling method from the saved family string. Null or any unlisted string falls
        // back to the love family. For example, listType "oceanClock" with clockNum "clock6" still
        // gets love_clock6, since the love family accepts keys up to clock7.
        when (listType) {
            "roseClock" -> setRoseClock()
            "sunsetClock" -> setSunsetClock()
            "woodClock" -> setWoodClock()
            "flagClock" -> setFlagClock()
            "loveClock" -> setLoveClock()
            "petClock" -> setPetClock()
            "wintageClock" -> setWintageClock()
            "fishClock" -> setFishClock()
            "neonClock" -> setNeonClock()
            else -> setLoveClock()
        }

        // The listener keeps its own press point and start position between events, so a drag is
        // tracked entirely inside this anonymous object.
        clock1.setOnTouchListener(object : View.OnTouchListener {
            var downPT: PointF = PointF() // Record Mouse Position When Pressed Down
            var startPT: PointF = PointF() // Record Start Position of the clock
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Only the press and move actions are handled. Up, cancel and other actions fall
                // through unchanged, so the clock simply stays where the last move left it.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Stores the finger position in the view's own coordinates and the view's
                        // current position in its parent, using PointF.set through Kotlin's
                        // indexed-assignment syntax.
                        downPT[event.x] = event.y
                        startPT[clock1.x] = clock1.y
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // The new position is the start plus the finger offset from the press
                        // point, truncated to whole pixels. Worked example: pressed at local x 50
                        // with the clock at 100. When the finger moves 10 right, the event reports
                        // 60 and the clock goes to 100 + 60 - 50 = 110. When it moves 5 more, the
                        // event reports 55 relative to the moved view, so the clock goes to 110 +
                        // 55 - 50 = 115.
                        clock1.x = (startPT.x + event.x - downPT.x).toInt().toFloat()
                        clock1.y = (startPT.y + event.y - downPT.y).toInt().toFloat()
                        // Event coordinates are relative to the clock view, which has just moved.
                        // So the start position is rebased to the new spot after every move, while
                        // downPT stays fixed at the press point within the view. Without this the
                        // clock would run away from the finger.
                        startPT[clock1.x] = clock1.y
                    }
                }
                // Returning true for every event claims the whole gesture, so the clock view gets
                // no click or long-click handling of its own.
                return true
            }
        })

        // The receiver listens for the sticky battery-changed broadcast. Its handling lives in
        // BatteryReceiver.
        batteryReceiver = BatteryReceiver()
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(batteryReceiver, filter)
    }

    override fun onDestroy() {
        // Unregisters the same receiver instance registered in onCreate. Skipping this would leak
        // the receiver registration past the activity's life.
        unregisterReceiver(batteryReceiver)
        super.onDestroy()
    }

    /**
     * Pet variants clock1 to clock5 differ only in their drawable. Each turns on both the center
     * dot and the border. Any other key leaves the clock untouched.
     */
    private fun setPetClock() {
        when (clockNum) {
            "clock1" -> {
                clock1.background = getDrawable(R.drawable.pet_clock1)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
            }

            "clock2" -> {
                clock1.background = getDrawable(R.drawable.pet_clock2)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
            }

            "clock3" -> {
                clock1.background = getDrawable(R.drawable.pet_clock3)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
            }

            "clock4" -> {
                clock1.background = getDrawable(R.drawable.pet_clock4)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
            }

            "clock5" -> {
                clock1.background = getDrawable(R.drawable.pet_clock5)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
            }
        }
    }

    /**
     * Rose variants set only the background and the center dot and never enable the border, unlike
     * the pet, sunset, wood and wintage families.
     */
    private fun setRoseClock() {
        when (clockNum) {
            "clock1" -> {
                clock1.background = getDrawable(R.drawable.clock1)
                clock1.showCenter(true)
            }

            "clock2" -> {
                clock1.background = getDrawable(R.drawable.clock2)
                clock1.showCenter(true)
            }

            "clock3" -> {
                clock1.background = getDrawable(R.drawable.clock3)
                clock1.showCenter(true)
            }

            "clock4" -> {
                clock1.background = getDrawable(R.drawable.clock4)
                clock1.showCenter(true)
            }

            "clock5" -> {
                clock1.background = getDrawable(R.drawable.clock5)
                clock1.showCenter(true)
            }
        }
    }

    /**
     * Sunset variants clock1 to clock5 each apply their drawable with the center and border shown.
     * Needle colours are left at the Clock defaults.
     */
    private fun setSunsetClock() {
        when (clockNum) {
            "clock1" -> {
                clock1.background = getDrawable(R.drawable.sunset_clock1)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
            }

            "clock2" -> {
                clock1.background = getDrawable(R.drawable.sunset_clock2)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
            }

            "clock3" -> {
                clock1.background = getDrawable(R.drawable.sunset_clock3)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
            }

            "clock4" -> {
                clock1.background = getDrawable(R.drawable.sunset_clock4)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
            }

            "clock5" -> {
                clock1.background = getDrawable(R.drawable.sunset_clock5)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
            }
        }
    }

    /**
     * Wood variants follow the same pattern as sunset: drawable, center and border for clock1 to
     * clock5, with nothing applied for other keys.
     */
    private fun setWoodClock() {
        when (clockNum) {
            "clock1" -> {
                clock1.background = getDrawable(R.drawable.wood_clock1)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
            }

            "clock2" -> {
                clock1.background = getDrawable(R.drawable.wood_clock2)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
            }

            "clock3" -> {
                clock1.background = getDrawable(R.drawable.wood_clock3)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
            }

            "clock4" -> {
                clock1.background = getDrawable(R.drawable.wood_clock4)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
            }

            "clock5" -> {
                clock1.background = getDrawable(R.drawable.wood_clock5)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
            }
        }
    }

    /**
     * Wintage variants clock1 to clock5 show the center and border. Only clock5 also recolours the
     * needles.
     */
    private fun setWintageClock() {
        when (clockNum) {
            "clock1" -> {
                clock1.background = getDrawable(R.drawable.wintage_clock1)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
            }

            "clock2" -> {
                clock1.background = getDrawable(R.drawable.wintage_clock2)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
            }

            "clock3" -> {
                clock1.background = getDrawable(R.drawable.wintage_clock3)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
            }

            "clock4" -> {
                clock1.background = getDrawable(R.drawable.wintage_clock4)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
            }

            "clock5" -> {
                clock1.background = getDrawable(R.drawable.wintage_clock5)
                clock1.showCenter(true)
                clock1.setShowBorder(true)
                // For the clock5 face, all three needles take the app colour, while the other four
                // wintage faces keep the default needle colours.
                clock1.setMinutesNeedleColor(getColor(R.color.app_color))
                clock1.setHoursNeedleColor(getColor(R.color.app_color))
                clock1.setSecondsNeedleColor(getColor(R.color.app_color))
            }
        }
    }

    /**
     * Love variants accept clock1 to clock7 and share one colour scheme, with only the drawable
     * differing. This is also the method run when the saved family is missing or unrecognised.
     */
    private fun setLoveClock() {
        when (clockNum) {
            "clock1" -> {
                clock1.background = getDrawable(R.drawable.love_clock1)
                clock1.showCenter(true)
                // The center's outer ring is white and its inner dot uses the app colour. The
                // seconds and minutes needles use the app colour and the hour needle is white, so
                // the hour hand stands apart from the other two.
                clock1.setCenterOuterColor(getColor(R.color.white))
                clock1.setCenterInnerColor(getColor(R.color.app_color))
                clock1.setSecondsNeedleColor(getColor(R.color.app_color))
                clock1.setMinutesNeedleColor(getColor(R.color.app_color))
                clock1.setHoursNeedleColor(getColor(R.color.white))
            }

            "clock2" -> {
                clock1.background = getDrawable(R.drawable.love_clock2)
                clock1.showCenter(true)
                clock1.setCenterOuterColor(getColor(R.color.white))
                clock1.setCenterInnerColor(getColor(R.color.app_color))
                clock1.setSecondsNeedleColor(getColor(R.color.app_color))
                clock1.setMinutesNeedleColor(getColor(R.color.app_color))
                clock1.setHoursNeedleColor(getColor(R.color.white))
            }

            "clock3" -> {
                clock1.background = getDrawable(R.drawable.love_clock3)
                clock1.showCenter(true)
                clock1.setCenterOuterColor(getColor(R.color.white))
                clock1.setCenterInnerColor(getColor(R.color.app_color))
                clock1.setSecondsNeedleColor(getColor(R.color.app_color))
                clock1.setMinutesNeedleColor(getColor(R.color.app_color))
                clock1.setHoursNeedleColor(getColor(R.color.white))
            }

            "clock4" -> {
                clock1.background = getDrawable(R.drawable.love_clock4)
                clock1.showCenter(true)
                clock1.setCenterOuterColor(getColor(R.color.white))
                clock1.setCenterInnerColor(getColor(R.color.app_color))
                clock1.setSecondsNeedleColor(getColor(R.color.app_color))
                clock1.setMinutesNeedleColor(getColor(R.color.app_color))
                clock1.setHoursNeedleColor(getColor(R.color.white))
            }

            "clock5" -> {
                clock1.background = getDrawable(R.drawable.love_clock5)
                clock1.showCenter(true)
                clock1.setCenterOuterColor(getColor(R.color.white))
                clock1.setCenterInnerColor(getColor(R.color.app_color))
                clock1.setSecondsNeedleColor(getColor(R.color.app_color))
                clock1.setMinutesNeedleColor(getColor(R.color.app_color))
                clock1.setHoursNeedleColor(getColor(R.color.white))
            }

            "clock6" -> {
                clock1.background = getDrawable(R.drawable.love_clock6)
                clock1.showCenter(true)
                clock1.setCenterOuterColor(getColor(R.color.white))
                clock1.setCenterInnerColor(getColor(R.color.app_color))
                clock1.setSecondsNeedleColor(getColor(R.color.app_color))
                clock1.setMinutesNeedleColor(getColor(R.color.app_color))
                clock1.setHoursNeedleColor(getColor(R.color.white))
            }

            "clock7" -> {
                clock1.background = getDrawable(R.drawable.love_clock7)
                clock1.showCenter(true)
                clock1.setCenterOuterColor(getColor(R.color.white))
                clock1.setCenterInnerColor(getColor(R.color.app_color))
                clock1.setSecondsNeedleColor(getColor(R.color.app_color))
                clock1.setMinutesNeedleColor(getColor(R.color.app_color))
                clock1.setHoursNeedleColor(getColor(R.color.white))
            }
        }
    }

    /**
     * Fish has only four variants, clock1 to clock4. A saved "clock5" or higher leaves the fish
     * family unstyled.
     */
    private fun setFishClock() {
        when (clockNum) {
            "clock1" -> {
                clock1.background = getDrawable(R.drawable.fish_clock1)
                clock1.showCenter(true)
            }

            "clock2" -> {
                clock1.background = getDrawable(R.drawable.fish_clock2)
                clock1.showCenter(true)
            }

            "clock3" -> {
                clock1.background = getDrawable(R.drawable.fish_clock3)
                clock1.showCenter(true)
            }

            "clock4" -> {
                clock1.background = getDrawable(R.drawable.fish_clock4)
                clock1.showCenter(true)
            }
        }
    }

    /**
     * Neon variants clock1 to clock7 use the neno_clock drawables with the same centre and needle
     * colour scheme as the love family.
     */
    private fun setNeonClock() {
        when (clockNum) {
            "clock1" -> {
                clock1.background = getDrawable(R.drawable.neno_clock1)
                clock1.showCenter(true)
                clock1.setCenterOuterColor(getColor(R.color.white))
                clock1.setCenterInnerColor(getColor(R.color.app_color))
                clock1.setSecondsNeedleColor(getColor(R.color.app_color))
                clock1.setMinutesNeedleColor(getColor(R.color.app_color))
                clock1.setHoursNeedleColor(getColor(R.color.white))
            }

            "clock2" -> {
                clock1.background = getDrawable(R.drawable.neno_clock2)
                clock1.showCenter(true)
                clock1.setCenterOuterColor(getColor(R.color.white))
                clock1.setCenterInnerColor(getColor(R.color.app_color))
                clock1.setSecondsNeedleColor(getColor(R.color.app_color))
                clock1.setMinutesNeedleColor(getColor(R.color.app_color))
                clock1.setHoursNeedleColor(getColor(R.color.white))
            }

            "clock3" -> {
                clock1.background = getDrawable(R.drawable.neno_clock3)
                clock1.showCenter(true)
                clock1.setCenterOuterColor(getColor(R.color.white))
                clock1.setCenterInnerColor(getColor(R.color.app_color))
                clock1.setSecondsNeedleColor(getColor(R.color.app_color))
                clock1.setMinutesNeedleColor(getColor(R.color.app_color))
                clock1.setHoursNeedleColor(getColor(R.color.white))
            }

            "clock4" -> {
                clock1.background = getDrawable(R.drawable.neno_clock4)
                clock1.showCenter(true)
                clock1.setCenterOuterColor(getColor(R.color.white))
                clock1.setCenterInnerColor(getColor(R.color.app_color))
                clock1.setSecondsNeedleColor(getColor(R.color.app_color))
                clock1.setMinutesNeedleColor(getColor(R.color.app_color))
                clock1.setHoursNeedleColor(getColor(R.color.white))
            }

            "clock5" -> {
                clock1.background = getDrawable(R.drawable.neno_clock5)
                clock1.showCenter(true)
                clock1.setCenterOuterColor(getColor(R.color.white))
                clock1.setCenterInnerColor(getColor(R.color.app_color))
                clock1.setSecondsNeedleColor(getColor(R.color.app_color))
                clock1.setMinutesNeedleColor(getColor(R.color.app_color))
                clock1.setHoursNeedleColor(getColor(R.color.white))
            }

            "clock6" -> {
                clock1.background = getDrawable(R.drawable.neno_clock6)
                clock1.showCenter(true)
                clock1.setCenterOuterColor(getColor(R.color.white))
                clock1.setCenterInnerColor(getColor(R.color.app_color))
                clock1.setSecondsNeedleColor(getColor(R.color.app_color))
                clock1.setMinutesNeedleColor(getColor(R.color.app_color))
                clock1.setHoursNeedleColor(getColor(R.color.white))
            }

            "clock7" -> {
                clock1.background = getDrawable(R.drawable.neno_clock7)
                clock1.showCenter(true)
                clock1.setCenterOuterColor(getColor(R.color.white))
                clock1.setCenterInnerColor(getColor(R.color.app_color))
                clock1.setSecondsNeedleColor(getColor(R.color.app_color))
                clock1.setMinutesNeedleColor(getColor(R.color.app_color))
                clock1.setHoursNeedleColor(getColor(R.color.white))
            }
        }
    }

    /**
     * Flag variants clock1 to clock5 set only the drawable and center. Variants clock6 and clock7
     * also turn on the minute and second progress display.
     */
    private fun setFlagClock() {
        when (clockNum) {
            "clock1" -> {
                clock1.background = getDrawable(R.drawable.flag_clock1)
                clock1.showCenter(true)
            }

            "clock2" -> {
                clock1.background = getDrawable(R.drawable.flag_clock2)
                clock1.showCenter(true)
            }

            "clock3" -> {
                clock1.background = getDrawable(R.drawable.flag_clock3)
                clock1.showCenter(true)
            }

            "clock4" -> {
                clock1.background = getDrawable(R.drawable.flag_clock4)
                clock1.showCenter(true)
            }

            "clock5" -> {
                clock1.background = getDrawable(R.drawable.flag_clock5)
                clock1.showCenter(true)
            }

            "clock6" -> {
                clock1.background = getDrawable(R.drawable.flag_clock6)
                clock1.showCenter(true)
                // Progress drawing is switched on overall before the minutes and seconds parts are
                // enabled separately and given their factor and colour.
                clock1.setShowProgress(true)
                clock1.setShowMinutesProgress(true)
                // The minutes values factor and the seconds progress factor are both passed 0.5,
                // and both progress parts take the app colour.
                clock1.setMinutesValuesFactor(.5f)
                clock1.setShowSecondsProgress(true)
                clock1.setSecondsProgressFactor(.5f)
                clock1.setSecondsProgressColor(getColor(R.color.app_color))
                clock1.setMinutesProgressColor(getColor(R.color.app_color))
            }

            "clock7" -> {
                clock1.background = getDrawable(R.drawable.flag_clock7)
                clock1.showCenter(true)
                clock1.setShowProgress(true)
                clock1.setShowMinutesProgress(true)
                clock1.setMinutesValuesFactor(.5f)
                clock1.setShowSecondsProgress(true)
                clock1.setSecondsProgressFactor(.5f)
                clock1.setSecondsProgressColor(getColor(R.color.app_color))
                clock1.setMinutesProgressColor(getColor(R.color.app_color))
            }
        }
    }
}
