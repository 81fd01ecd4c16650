/*
 * Lets the user apply a chosen text clock as the screen overlay. It first saves the clock index
 * from the launching intent as the layout and shows a TextClockFragment preview. When the apply
 * button is tapped, it checks overlay permission and then the stored service switch. If both are
 * in place, it saves the index and the text clock type and shows an info dialog. If the switch is
 * off, it opens a dialog whose switch starts or stops OverlayService and whose OK saves the same
 * two values, but only once the switch is on.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.textclock

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import com.melratro.anlogclock.digitalclock.alwaysondisplay.R
import com.melratro.anlogclock.digitalclock.alwaysondisplay.services.OverlayService
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.AppConstants
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.AppSharedPrefs

class TextClockManageActivity : AppCompatActivity() {

    /**
     * Index of the chosen clock. It stays 0 when the intent carries no extras, and the same value
     * is written as both the clock layout and the text clock preference.
     */
    private var position: Int = 0
    private lateinit var appSharedPrefs: AppSharedPrefs
    lateinit var dialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_clock_manage)
        appSharedPrefs = AppSharedPrefs(this)
        findViewById<ImageView>(R.id.backBtn).setOnClickListener { finish() }

        val extras = intent.extras
        if (extras != null) {
            // getInt returns 0 when the key is absent, so a missing CLOCK_NUMBER selects clock 0.
            // The layout is saved at once, before the user applies anything.
            position = extras.getInt(AppConstants.CLOCK_NUMBER)
            appSharedPrefs.setClockLayout(position)
        }

        // A recreated screen gets its fragment back from the saved state, so it is added only once.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fragment_digital, TextClockFragment()).commit()


        findViewById<View>(R.id.linear_apply).setOnClickListener {
            // Without permission to draw over other apps, this opens the system settings page for
            // this package, and nothing is saved on this path.
            if (!Settings.canDrawOverlays(this)) {
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(
                            "package:$packageName"
                        )
                    ), 0
                )
            } else {
                // The getter is nullable, so it is compared with true. Its stored default is true,
                // so a fresh install takes this branch without ever showing the switch dialog.
                if (appSharedPrefs.getSwitchState() == true) {
                    appSharedPrefs.setTextClock(position)
                    showInfoDialog()

                    // The text clock index and the clock type are saved here, and by the fallback
                    // dialog's OK once the service is on.
                    appSharedPrefs.setClockType(AppConstants.TEXT_CLOCK)

                } else {
                    showDialog()
                }
            }
        }
    }

    private fun showDialog() {
        // This local dialog is separate from the dialog field, which only showInfoDialog assigns.
        val dialog = Dialog(this)
        // Not cancelable, so only Cancel or a successful OK closes it.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.custom_switch_dialog)
        dialog.setTitle("Caution!!!")

        val switch = dialog.findViewById<SwitchCompat>(R.id.switch2)
        val btnCancel = dialog.findViewById<AppCompatButton>(R.id.btnCancel)
        val btnOk = dialog.findViewById<AppCompatButton>(R.id.btnOk)

        // Each toggle both saves the switch state and starts or stops OverlayService right away,
        // so the OK handler below reads the value written here.
        switch.setOnCheckedChangeListener { _, isChecked ->
            val serviceIntent = Intent(this, OverlayService::class.java)
            if (isChecked) {
                appSharedPrefs.setSwitchState(true)
                startService(serviceIntent)
            } else {
                appSharedPrefs.setSwitchState(false)
                stopService(serviceIntent)
            }
        }
        btnOk.setOnClickListener {
            if (appSharedPrefs.getSwitchState() == true) {
                Toast.makeText(
                    this,
                    "Clock Applied Successfully", Toast.LENGTH_SHORT
                ).show()
                appSharedPrefs.setTextClock(position)
                appSharedPrefs.setClockType(AppConstants.TEXT_CLOCK)
                dialog.cancel()
            } else {
                Toast.makeText(this, "please Check On The Services", Toast.LENGTH_SHORT).show()
            }
        }

        btnCancel.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }

    private fun showInfoDialog() {
        // The field is replaced on each call, so it holds the most recently shown info dialog.
        dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.info_dialog)
        val btnOk = dialog.findViewById<AppCompatButton>(R.id.btnOk)
        btnOk.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

}
