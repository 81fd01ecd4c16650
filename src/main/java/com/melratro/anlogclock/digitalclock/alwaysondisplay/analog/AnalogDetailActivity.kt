/*
 * Shows a large preview of one analog clock face from a themed list and lets the user apply it as
 * the overlay clock. onCreate reads a theme key from AppSharedPrefs to pick a list from Utils. It
 * reads the "SelectedClock" extra to pick the index, then styles the Clock view and stores a clock
 * name in prefs. The apply button first asks for overlay permission, then opens either a switch
 * dialog that starts or stops OverlayService, or an info dialog. The info dialog's OK button shows
 * a preloaded interstitial ad, and dismissing that ad reloads another one and closes the dialog.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.analog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import com.melratro.anlogclock.digitalclock.alwaysondisplay.R
import com.melratro.anlogclock.digitalclock.alwaysondisplay.adapter.ListItem
import com.melratro.anlogclock.digitalclock.alwaysondisplay.services.OverlayService
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.AppSharedPrefs
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.Utils
import com.arbelkilani.clock.Clock
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

/**
 * Keeps the chosen list, index and dialog in fields so the click handlers and ad callbacks can
 * reach them after onCreate.
 */
class AnalogDetailActivity : AppCompatActivity() {
    /**
     * Bound in onCreate right after setContentView; being lateinit, any access before that throws.
     */
    private lateinit var clock1: Clock
    /**
     * Assigned only by the when branch that matches the stored theme key, then indexed by
     * selectedClock.
     */
    private lateinit var list: List<ListItem>
    private lateinit var appSharedPrefs: AppSharedPrefs
    /**
     * Starts at 0, so the first face of the list is shown when the intent has no extras.
     */
    var selectedClock: Int? = 0
    var listType: String? = null
    /**
     * Replaced on every load and destroyed in onDestroy.
     */
    var fbInterstitialAd: InterstitialAd? = null
    /**
     * Set only by showInfoDialog; the ad dismissal callback and showInterstitialFb dismiss it.
     */
    lateinit var dialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_analog_detail)
        // Loading starts as soon as the screen opens, so the ad has the most time to be ready
        // before the info dialog's OK is tapped.
        loadInterstitialAdFb()
        clock1 = findViewById(R.id.clock1)
        findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            finish()
        }

        // Created before the theme key is read and before the branches below write the clock
        // number.
        appSharedPrefs = AppSharedPrefs(this)

        val bundle = intent.extras
        if (bundle != null) {
            // A missing key yields null, which equals none of the indexes below, so no face is
            // styled and no clock number is stored.
            selectedClock = bundle["SelectedClock"] as Int?
            Log.d("position", "pos: $selectedClock")
        }
        // For example, "woodClock" selects Utils.dataListWood().
        listType = appSharedPrefs.getClockList()
        if (listType != null) {

            when (listType) {
                "roseClock" -> {
                    list = Utils.dataListRose()
                }

                "sunsetClock" -> {
                    list = Utils.dataListSunset()
                }

                "woodClock" -> {
                    list = Utils.dataListWood()
                }

                "flagClock" -> {
                    list = Utils.dataListFlags()
                }

                "loveClock" -> {
                    list = Utils.dataListLove()
                }

                "petClock" -> {
                    list = Utils.dataListPet()
                }

                "wintageClock" -> {
                    list = Utils.dataListWintage()
                }

                "fishClock" -> {
                    list = Utils.dataListFish()
                }

                "neonClock" -> {
                    list = Utils.dataListNeon()
                }
            }
        }

        // Index i shows list[i] and stores the one-based name "clock(i+1)". For example,
        // selectedClock 2 shows list[2] and stores "clock3". Every branch sets the same center and
        // needle colors, and an index above 6 matches none.
        if (selectedClock == 0) {
            clock1.background = getDrawable(list[0].image)
            appSharedPrefs.setClockNum("clock1")
            clock1.showCenter(true)
            clock1.centerOuterColor = getColor(R.color.white)
            clock1.centerInnerColor = getColor(R.color.app_color)
            clock1.secondsNeedleColor = getColor(R.color.app_color)
            clock1.minutesNeedleColor = getColor(R.color.app_color)
            clock1.hoursNeedleColor = getColor(R.color.white)
        } else if (selectedClock == 1) {
            clock1.background = getDrawable(list[1].image)
            appSharedPrefs.setClockNum("clock2")
            clock1.showCenter(true)
            clock1.centerOuterColor = getColor(R.color.white)
            clock1.centerInnerColor = getColor(R.color.app_color)
            clock1.secondsNeedleColor = getColor(R.color.app_color)
            clock1.minutesNeedleColor = getColor(R.color.app_color)
            clock1.hoursNeedleColor = getColor(R.color.white)
        } else if (selectedClock == 2) {
            clock1.background = getDrawable(list[2].image)
            appSharedPrefs.setClockNum("clock3")
            clock1.showCenter(true)
            clock1.centerOuterColor = getColor(R.color.white)
            clock1.centerInnerColor = getColor(R.color.app_color)
            clock1.secondsNeedleColor = getColor(R.color.app_color)
            clock1.minutesNeedleColor = getColor(R.color.app_color)
            clock1.hoursNeedleColor = getColor(R.color.white)

        } else if (selectedClock == 3) {
            clock1.background = getDrawable(list[3].image)
            appSharedPrefs.setClockNum("clock4")
            clock1.showCenter(true)
            clock1.centerOuterColor = getColor(R.color.white)
            clock1.centerInnerColor = getColor(R.color.app_color)
            clock1.secondsNeedleColor = getColor(R.color.app_color)
            clock1.minutesNeedleColor = getColor(R.color.app_color)
            clock1.hoursNeedleColor = getColor(R.color.white)

        } else if (selectedClock == 4) {
            clock1.background = getDrawable(list[4].image)
            appSharedPrefs.setClockNum("clock5")
            clock1.showCenter(true)
            clock1.centerOuterColor = getColor(R.color.white)
            clock1.centerInnerColor = getColor(R.color.app_color)
            clock1.secondsNeedleColor = getColor(R.color.app_color)
            clock1.minutesNeedleColor = getColor(R.color.app_color)
            clock1.hoursNeedleColor = getColor(R.color.white)

        } else if (selectedClock == 5) {
            clock1.background = getDrawable(list[5].image)
            appSharedPrefs.setClockNum("clock6")
            clock1.showCenter(true)
            clock1.centerOuterColor = getColor(R.color.white)
            clock1.centerInnerColor = getColor(R.color.app_color)
            clock1.secondsNeedleColor = getColor(R.color.app_color)
            clock1.minutesNeedleColor = getColor(R.color.app_color)
            clock1.hoursNeedleColor = getColor(R.color.white)

        } else if (selectedClock == 6) {
            clock1.background = getDrawable(list[6].image)
            appSharedPrefs.setClockNum("clock7")
            clock1.showCenter(true)
            clock1.centerOuterColor = getColor(R.color.white)
            clock1.centerInnerColor = getColor(R.color.app_color)
            clock1.secondsNeedleColor = getColor(R.color.app_color)
            clock1.minutesNeedleColor = getColor(R.color.app_color)
            clock1.hoursNeedleColor = getColor(R.color.white)

        }

        val set = findViewById<View>(R.id.linear_apply)
        set.setOnClickListener {
            // Drawing over other apps needs the overlay grant, so without it the system settings
            // page for this package opens, and the user taps apply again afterwards.
            if (!Settings.canDrawOverlays(this)) {
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName")
                    ), 0
                )
            } else {
                // The switch was turned on earlier, so only the info dialog is needed and the
                // service is not touched here.
                if (appSharedPrefs.getSwitchState() == true) {
                    showInfoDialog()


                    // The clock type is written as soon as the info dialog opens, before the user
                    // taps its OK button.
                    appSharedPrefs.setClockType("analog")
                } else {
                    showDialog()
                }
            }
        }
    }

    /**
     * Builds a local dialog rather than using the field, so the ad dismissal callback never closes
     * this one.
     */
    private fun showDialog() {
        val dialog = Dialog(this)
        // Back and outside taps are ignored; only Cancel, or OK with the service switched on,
        // closes it.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.custom_switch_dialog)
        dialog.setTitle("Caution!!!")
        val switch2 = dialog.findViewById<SwitchCompat>(R.id.switch2)
        val btnCancel = dialog.findViewById<AppCompatButton>(R.id.btnCancel)
        val btnOk = dialog.findViewById<AppCompatButton>(R.id.btnOk)
        // Each toggle saves the state and starts or stops OverlayService at once, before OK is
        // pressed.
        switch2.setOnCheckedChangeListener { _, isChecked ->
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
            // OK reads the saved state rather than the switch view, and applies the analog type
            // only when it is on.
            if (appSharedPrefs.getSwitchState() == true) {
                Toast.makeText(this, "Clock Applied Successfully", Toast.LENGTH_SHORT).show()
                appSharedPrefs.setClockType("analog")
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

    /**
     * Assigns the field because showInterstitialFb and the ad dismissal callback close this dialog
     * later.
     */
    private fun showInfoDialog() {
        dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.info_dialog)
        val okBtn = dialog.findViewById<AppCompatButton>(R.id.btnOk)
        okBtn.setOnClickListener {
            // If an ad is ready, the dialog stays open until the ad is dismissed; otherwise it
            // closes at once.
            showInterstitialFb()
        }
        dialog.show()
    }

    fun loadInterstitialAdFb() {
        // Each call destroys the old ad object and builds a new one in the field, so
        // showInterstitialFb always checks the most recent load.
        fbInterstitialAd?.destroy()
        // The placement id comes from a string resource.
        fbInterstitialAd = InterstitialAd(this, getString(R.string.fb_intersticial))

        // Create listeners for the Interstitial Ad
        val listener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                // Interstitial ad displayed callback
            }

            // Loads a fresh ad for the next tap and closes the info dialog that triggered this
            // one.
            override fun onInterstitialDismissed(ad: Ad) {
                // Interstitial ad dismissed callback
                loadInterstitialAdFb()
                dialog.dismiss()
            }

            // Errors are ignored, so isAdLoaded stays false and showInterstitialFb just closes the
            // dialog without an ad.
            override fun onError(ad: Ad?, adError: AdError) {
                // Ad error callback
            }

            override fun onAdLoaded(ad: Ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            override fun onAdClicked(ad: Ad) {
                // Ad clicked callback
            }

            override fun onLoggingImpression(ad: Ad) {
                // Ad impression logged callback
            }
        }

        // Load a new interstitial ad
        fbInterstitialAd!!.loadAd(
            fbInterstitialAd!!.buildLoadAdConfig()
                .withAdListener(listener)
                .build()
        )
    }

    private fun showInterstitialFb() {
        // The non-null assertion holds because onCreate calls loadInterstitialAdFb before any
        // button can be tapped.
        if (fbInterstitialAd!!.isAdLoaded) {
            fbInterstitialAd?.show()
        } else {
            dialog.dismiss()
        }
    }

    override fun onDestroy() {
        // Releases the ad object before the activity goes away.
        fbInterstitialAd?.destroy()
        super.onDestroy()
    }
}
