/*
 * Builds a text-clock screen from one of six layouts chosen by the stored clock layout number. It
 * fills in the hour, minute, day name, AM/PM and date for the current moment, and keeps them
 * current while the fragment is started. onCreateView inflates the view and binds textViewMinute
 * for layouts 0 to 4. onStart then registers a receiver for the once-a-minute time tick that
 * rewrites those texts, and onStop unregisters it. textViewMinute is the state shared between view
 * creation and the receiver, and whether it has been initialized decides if each tick refreshes
 * anything.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.textclock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.melratro.anlogclock.digitalclock.alwaysondisplay.R
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.AppSharedPrefs

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows one of several text-clock layouts chosen by the saved clockLayout setting, then refreshes
 * the time and date texts once per system time tick.
 */
class TextClockFragment : Fragment() {

    /**
     * Formats two-digit minutes for the tick refresh, using the default locale as it is when the
     * fragment is constructed. It is reused across ticks. SimpleDateFormat is not thread-safe, but
     * the receiver is registered without a handler, so onReceive runs only on the main thread.
     */
    private val sdfWatchTime = SimpleDateFormat("mm")
    /**
     * Assigned only in layout branches 0 to 4. For layout 5 and unknown layouts it stays
     * uninitialized, which the receiver checks with isInitialized.
     */
    private lateinit var textViewMinute: TextView
    private lateinit var appSharedPrefs: AppSharedPrefs
    /**
     * Replaced by a new object on every onStart, so onStop unregisters exactly the instance
     * registered by the matching onStart.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Read each time the view is created, so a changed layout setting shows up the next time
        // the fragment builds its view.
        appSharedPrefs = AppSharedPrefs(requireContext())
        // Values 0 to 5 choose text_clock_ly0 to text_clock_ly5. Any other value falls to the else
        // branch, which shows layout 5 with no texts filled in.
        when (appSharedPrefs.getClockLayout()) {
            0 -> {
                // attachToRoot is false because the fragment manager attaches the returned view
                // itself.
                val view = inflater.inflate(R.layout.text_clock_ly0, container, false)
                val batteryLayout = view.findViewById<ConstraintLayout>(R.id.batteryLayout)
                val tvDayName = view.findViewById<TextView>(R.id.txtDayName)
                val tvAmPm = view.findViewById<TextView>(R.id.txtAmPm)
                val tvDate = view.findViewById<TextView>(R.id.txtDate)
                // Kept in a field so the tick receiver can update the minutes directly. The other
                // views are locals and are found again by id on each tick.
                textViewMinute = view.findViewById<TextView>(R.id.text_view_minute)
                val textViewHour = view.findViewById<TextView>(R.id.text_view_hour)
                // INVISIBLE rather than GONE keeps the battery area's space, so views constrained
                // to it do not shift.
                batteryLayout.visibility = View.INVISIBLE

                // Each text comes from its own formatter and Date. At 14:05 the hour shows "14"
                // (HH is 24-hour), the minute "05" and AM/PM "PM". These appear next to the full
                // day name and the two-digit day with the full month name.
                val hour = SimpleDateFormat("HH", Locale.getDefault()).format(Date())
                val minute = SimpleDateFormat("mm", Locale.getDefault()).format(Date())
                val dayName = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())
                val amPm = SimpleDateFormat("a", Locale.getDefault()).format(Date())
                val date = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(Date())

                tvDayName.text = dayName
                tvAmPm.text = amPm
                tvDate.text = date
                textViewHour.text = hour
                textViewMinute.text = minute
                return view
            }
            1 -> {
                // Same steps as layout 0; only the inflated layout differs. text_clock_ly1 must
                // contain every id looked up here, or setting text on the missing view throws.
                val view = inflater.inflate(R.layout.text_clock_ly1, container, false)
                val batteryLayout = view.findViewById<ConstraintLayout>(R.id.batteryLayout)
                val tvDayName = view.findViewById<TextView>(R.id.txtDayName)
                val tvAmPm = view.findViewById<TextView>(R.id.txtAmPm)
                val tvDate = view.findViewById<TextView>(R.id.txtDate)
                textViewMinute = view.findViewById<TextView>(R.id.text_view_minute)
                val textViewHour = view.findViewById<TextView>(R.id.text_view_hour)
                batteryLayout.visibility = View.INVISIBLE


                val hour = SimpleDateFormat("HH", Locale.getDefault()).format(Date())
                val minute = SimpleDateFormat("mm", Locale.getDefault()).format(Date())
                val dayName = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())
                val amPm = SimpleDateFormat("a", Locale.getDefault()).format(Date())
                val date = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(Date())

                tvDayName.text = dayName
                tvAmPm.text = amPm
                tvDate.text = date
                textViewHour.text = hour
                textViewMinute.text = minute
                return view
            }
            2 -> {
                // Same steps as layout 0, using text_clock_ly2.
                val view = inflater.inflate(R.layout.text_clock_ly2, container, false)
                val batteryLayout = view.findViewById<ConstraintLayout>(R.id.batteryLayout)
                val tvDayName = view.findViewById<TextView>(R.id.txtDayName)
                val tvAmPm = view.findViewById<TextView>(R.id.txtAmPm)
                val tvDate = view.findViewById<TextView>(R.id.txtDate)
                textViewMinute = view.findViewById<TextView>(R.id.text_view_minute)
                val textViewHour = view.findViewById<TextView>(R.id.text_view_hour)
                batteryLayout.visibility = View.INVISIBLE


                val hour = SimpleDateFormat("HH", Locale.getDefault()).format(Date())
                val minute = SimpleDateFormat("mm", Locale.getDefault()).format(Date())
                val dayName = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())
                val amPm = SimpleDateFormat("a", Locale.getDefault()).format(Date())
                val date = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(Date())

                tvDayName.text = dayName
                tvAmPm.text = amPm
                tvDate.text = date
                textViewHour.text = hour
                textViewMinute.text = minute
                return view
            }
            3 -> {
                // Same steps as layout 0, using text_clock_ly3.
                val view = inflater.inflate(R.layout.text_clock_ly3, container, false)
                val batteryLayout = view.findViewById<ConstraintLayout>(R.id.batteryLayout)
                val tvDayName = view.findViewById<TextView>(R.id.txtDayName)
                val tvAmPm = view.findViewById<TextView>(R.id.txtAmPm)
                val tvDate = view.findViewById<TextView>(R.id.txtDate)
                textViewMinute = view.findViewById<TextView>(R.id.text_view_minute)
                val textViewHour = view.findViewById<TextView>(R.id.text_view_hour)
                batteryLayout.visibility = View.INVISIBLE

                val hour = SimpleDateFormat("HH", Locale.getDefault()).format(Date())
                val minute = SimpleDateFormat("mm", Locale.getDefault()).format(Date())
                val dayName = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())
                val amPm = SimpleDateFormat("a", Locale.getDefault()).format(Date())
                val date = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(Date())

                tvDayName.text = dayName
                tvAmPm.text = amPm
                tvDate.text = date
                textViewHour.text = hour
                textViewMinute.text = minute
                return view
            }
            4 -> {
                // Same steps as layout 0, using text_clock_ly4.
                val view = inflater.inflate(R.layout.text_clock_ly4, container, false)
                val batteryLayout = view.findViewById<ConstraintLayout>(R.id.batteryLayout)
                val tvDayName = view.findViewById<TextView>(R.id.txtDayName)
                val tvAmPm = view.findViewById<TextView>(R.id.txtAmPm)
                val tvDate = view.findViewById<TextView>(R.id.txtDate)
                textViewMinute = view.findViewById<TextView>(R.id.text_view_minute)
                val textViewHour = view.findViewById<TextView>(R.id.text_view_hour)
                batteryLayout.visibility = View.INVISIBLE

                val hour = SimpleDateFormat("HH", Locale.getDefault()).format(Date())
                val minute = SimpleDateFormat("mm", Locale.getDefault()).format(Date())
                val dayName = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())
                val amPm = SimpleDateFormat("a", Locale.getDefault()).format(Date())
                val date = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(Date())

                tvDayName.text = dayName
                tvAmPm.text = amPm
                tvDate.text = date
                textViewHour.text = hour
                textViewMinute.text = minute
                return view
            }
            // Shows only the day name, AM/PM and date. These are set once here and never rewritten
            // by the tick receiver.
            5 -> {
                val view = inflater.inflate(R.layout.text_clock_ly5, container, false)
                val batteryLayout = view.findViewById<ConstraintLayout>(R.id.batteryLayout)
                val tvDayName = view.findViewById<TextView>(R.id.txtDayName)
                val tvAmPm = view.findViewById<TextView>(R.id.txtAmPm)
                val tvDate = view.findViewById<TextView>(R.id.txtDate)
                batteryLayout.visibility = View.INVISIBLE


                val dayName = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())
                val amPm = SimpleDateFormat("a", Locale.getDefault()).format(Date())
                val date = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(Date())

                tvDayName.text = dayName
                tvAmPm.text = amPm
                tvDate.text = date

                return view
            }
            else -> {
                // Returns layout 5 as inflated, without finding any views, hiding the battery
                // layout or setting any text.
                return inflater.inflate(R.layout.text_clock_ly5, container, false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Refreshes the minute text on every clock tick
        broadcastReceiver = object : BroadcastReceiver() {
            // Runs on the main thread because the receiver is registered without a handler, so it
            // may touch views directly.
            override fun onReceive(context: Context?, intent: Intent) {
                // compareTo returns 0 only for an identical action string, so this matches the
                // tick action exactly. The !! throws if a broadcast arrives with no action.
                // Layout 5 and unknown layouts bind no minute view, so their ticks change nothing.
                if (intent.action!!.compareTo(Intent.ACTION_TIME_TICK) == 0 && ::textViewMinute.isInitialized) {
                    // The hour, day, AM/PM and date are refreshed with the minute, so they stay
                    // right past the hour and midnight.
                    textViewMinute.text = sdfWatchTime.format(Date())
                    // requireView() throws if the fragment has no view. Ticks arrive only between
                    // onStart and onStop, while the view from onCreateView exists. All four views
                    // are looked up by id on every tick, so the active layout must contain each of
                    // these ids.
                    requireView().findViewById<TextView>(R.id.text_view_hour).text = SimpleDateFormat("HH", Locale.getDefault()).format(Date())
                    requireView().findViewById<TextView>(R.id.txtDayName).text = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())
                    requireView().findViewById<TextView>(R.id.txtAmPm).text = SimpleDateFormat("a", Locale.getDefault()).format(Date())
                    requireView().findViewById<TextView>(R.id.txtDate).text = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(Date())
                }
            }
        }
        // ACTION_TIME_TICK is delivered only to receivers registered in code, once a minute, which
        // is why this is registered at runtime. Each onStart builds and registers a new receiver
        // object, and onStop unregisters it.
        requireActivity().registerReceiver(
            broadcastReceiver,
            IntentFilter(Intent.ACTION_TIME_TICK)
        )
    }

    override fun onStop() {
        // Uses the same activity the receiver was registered on. Unregistering a receiver that is
        // not registered there throws IllegalArgumentException.
        requireActivity().unregisterReceiver(broadcastReceiver)
        super.onStop()
    }

}
