package com.melratro.anlogclock.digitalclock.alwaysondisplay.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.widget.TextView

import com.melratro.anlogclock.digitalclock.alwaysondisplay.R

/**
 * Shows the battery level as a percentage in the textViewBattery view of the activity that
 * registered it for ACTION_BATTERY_CHANGED.
 */
class BatteryReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        val textView = (context as? Activity)?.findViewById<TextView>(R.id.textViewBattery) ?: return
        if (level >= 0 && scale > 0) {
            textView.text = "${level * 100 / scale}%"
        }
    }
}
