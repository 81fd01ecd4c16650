/*
 * Main screen: a switch starts or stops OverlayService, two image cards open the analog and
 * digital clock screens, and pressing back asks for confirmation before closing. The switch
 * position is read from AppSharedPrefs in onCreate and saved again on every toggle. On Android 13
 * and above it asks for the notification permission through EasyPermissions. EasyPermissions only
 * sees the result because onRequestPermissionsResult forwards it.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.screen

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melratro.anlogclock.digitalclock.alwaysondisplay.R
import com.melratro.anlogclock.digitalclock.alwaysondisplay.ad.ads.InterstitialClass
import com.melratro.anlogclock.digitalclock.alwaysondisplay.analog.AnalogClockButtonActivity
import com.melratro.anlogclock.digitalclock.alwaysondisplay.services.OverlayService
import com.melratro.anlogclock.digitalclock.alwaysondisplay.textclock.TextClockListActivity
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.AppSharedPrefs
import com.vmadalin.easypermissions.EasyPermissions

class MainActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {
    companion object {
        /**
         * Passed to EasyPermissions and returned as requestCode in both permission callbacks,
         * which ignore it.
         */
        const val REQUEST_CODE_PERMISSION = 1001
    }

  /**
   * Assigned first in onCreate, before the permission request, because onPermissionsGranted reads
   * isChecked from it.
   */
  lateinit var sw: Switch
    lateinit var appSharedPrefs: AppSharedPrefs
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        sw = findViewById(R.id.switch1)

        //request notification permission from user if it is not granted yet
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Older versions skip this check, since POST_NOTIFICATIONS is only a runtime
            // permission from API 33. No dialog appears when it is already granted.
            if (!hasPermissions()) {
                requestPermissions()
            }
        }
        
        //sharedprefs for saving or retrieve app state during app usage
        appSharedPrefs = AppSharedPrefs(this)
        //the saved state (on until the user turns it off) decides below whether the service starts
        val intent = Intent(this, OverlayService::class.java)

        // Comparing with true turns any result other than true into unchecked.
        sw.isChecked = appSharedPrefs.getSwitchState() == true
        sw.setTrackResource(R.drawable.svg_on_track)
        // Navigation runs inside the callback given to InterstitialClass.request_interstitial, not
        // directly in the click handler.
        findViewById<ImageView>(R.id.card_analogclock).setOnClickListener {
            InterstitialClass.request_interstitial(this, this, getString(R.string.interstitial_id_admob)) {
                startActivity(Intent(this, AnalogClockButtonActivity::class.java))

            }
        }
        findViewById<ImageView>(R.id.card_digitalclock).setOnClickListener {
            InterstitialClass.request_interstitial(this, this, getString(R.string.interstitial_id_admob)) {
                startActivity(Intent(this, TextClockListActivity::class.java))

            }
        }

        // Setting isChecked above happens before the listener is attached, so it does not fire it,
        // and this block applies the restored state by hand. With the switch off, stopService is
        // still called, which has no effect if the service is not running.
        if (sw.isChecked) {
            sw.setTrackResource(R.drawable.svg_on_track)
            appSharedPrefs.setSwitchState(true)
            startService(intent)
        } else {
            sw.setTrackResource(R.drawable.svg_off_track)
            stopService(intent)
        }

        // Each toggle saves the new state before starting or stopping the service, so the stored
        // value follows the switch.
        sw.setOnCheckedChangeListener { _, isChecked ->
            val intent = Intent(this, OverlayService::class.java)
            if (isChecked) {
                sw.setTrackResource(R.drawable.svg_on_track)
                appSharedPrefs.setSwitchState(true)
                startService(intent)
            } else {
                sw.setTrackResource(R.drawable.svg_off_track)
                appSharedPrefs.setSwitchState(false)
                stopService(intent)
            }
        }

    }

    /**
     * Back never finishes directly. Only the yes button in the dialog closes the activity.
     */
    override fun onBackPressed() {
        exitDialog()
    }

    private fun exitDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With setCancelable(false), back and outside touches cannot close the dialog, so one of
        // the two buttons must be pressed.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.exit_dialog_layout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val noBtn: Button = dialog.findViewById(R.id.btn_no)
        val yesBtn: Button = dialog.findViewById(R.id.btn_yes)

        yesBtn.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        noBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()


    }


    //permissions for api 33

    private fun hasPermissions() =
        EasyPermissions.hasPermissions(this, Manifest.permission.POST_NOTIFICATIONS)


    private fun requestPermissions() {
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.request_permission_msg),
            REQUEST_CODE_PERMISSION,
            Manifest.permission.POST_NOTIFICATIONS
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Toast.makeText(this, "Notification Permission has been granted", Toast.LENGTH_SHORT).show()
        // Starts OverlayService again now that notifications are allowed, unless the switch is
        // off; if it is already running, Android delivers another start command rather than a
        // second instance.
        if (sw.isChecked) startService(Intent(this, OverlayService::class.java))
    }

    /**
     * A denial changes nothing. The switch and service keep the state set in onCreate.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // This forwarding is what turns the raw grant array into onPermissionsGranted or
        // onPermissionsDenied. Without it neither callback runs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
