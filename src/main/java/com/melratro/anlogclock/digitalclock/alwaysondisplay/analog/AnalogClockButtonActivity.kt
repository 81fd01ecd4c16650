/*
 * Shows the clock-category buttons and sends each tap to AnalogClocksListActivity with a
 * "SelectedClockType" extra. Six categories open the list straight away, while rose, wood and fish
 * go through a full-screen ad first. onCreate puts a banner into bottomlay and preloads the
 * interstitial. A rose, wood or fish tap records its category in adChooserFb and calls
 * showInterstitialFb, which either shows the ad or, if it has not loaded, opens the list at once.
 * When the ad is dismissed, the listener loads a fresh ad and then opens the list for the recorded
 * category.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.analog

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.melratro.anlogclock.digitalclock.alwaysondisplay.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

class AnalogClockButtonActivity : AppCompatActivity() {

    /**
     * Which list to open after the interstitial: 1 rose, 2 wood, 3 fish, 0 none yet. Each of those
     * buttons sets it just before showInterstitialFb, so both the dismiss callback and the no-ad
     * path read the latest tap.
     */
    private var adChooserFb=0
    /**
     * Set in onCreate before any click listener exists, so the !! uses later in this class run
     * after it has been assigned.
     */
    var fbInterstitialAd: InterstitialAd? = null
    /**
     * Held only so onDestroy can release the banner.
     */
    private var adView: AdView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_analog_clock_button)

        // Must come after setContentView, because loadFbBanner looks up the bottomlay container in
        // this layout.
        loadFbBanner()

        // Preloading here gives the ad time to load before the first rose, wood or fish tap; until
        // it has loaded, those taps skip the ad.
        loadInterstitialAdFb()

        findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            finish()
        }

        // Each extra string must match a branch of the when in AnalogClocksListActivity.onCreate,
        // or that screen builds no adapter.
        findViewById<ImageView>(R.id.btnFlag).setOnClickListener {
            val intent=Intent(this, AnalogClocksListActivity::class.java)
            intent.putExtra("SelectedClockType","flag")
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.btnRose).setOnClickListener {
            adChooserFb=1
            showInterstitialFb()
        }

        findViewById<ImageView>(R.id.btnPet).setOnClickListener {
            val intent=Intent(this, AnalogClocksListActivity::class.java)
            intent.putExtra("SelectedClockType","pet")
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.btnSunset).setOnClickListener {
            val intent=Intent(this, AnalogClocksListActivity::class.java)
            intent.putExtra("SelectedClockType","sunset")
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.btnWood).setOnClickListener {
            adChooserFb=2
            showInterstitialFb()
        }

        findViewById<ImageView>(R.id.btnWintage).setOnClickListener {
            val intent=Intent(this, AnalogClocksListActivity::class.java)
            intent.putExtra("SelectedClockType","wintage")
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.btnLove).setOnClickListener {
            val intent=Intent(this, AnalogClocksListActivity::class.java)
            intent.putExtra("SelectedClockType","love")
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.btnFish).setOnClickListener {
            adChooserFb=3
            showInterstitialFb()
        }

        findViewById<ImageView>(R.id.btnNeon).setOnClickListener {
            val intent=Intent(this, AnalogClocksListActivity::class.java)
            intent.putExtra("SelectedClockType","neon")
            startActivity(intent)
        }
    }

    private fun loadFbBanner() {
        val adView = AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50)
        this.adView = adView

        val adContainer = findViewById<LinearLayout>(R.id.bottomlay)
        adContainer.addView(adView)

        adView.loadAd()

    }

    /**
     * Replaces fbInterstitialAd with a new instance each time it is called, destroying the old
     * one, and attaches the listener that routes to the chosen list.
     */
    fun loadInterstitialAdFb() {
        fbInterstitialAd?.destroy()
        fbInterstitialAd = InterstitialAd(
            this,
            getString(R.string.fb_intersticial)
        )

        val listener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
            }

            // The new ad is requested before navigating, so the next gated tap can show it; the
            // call also destroys the ad that was just dismissed.
            override fun onInterstitialDismissed(ad: Ad) {
                loadInterstitialAdFb()

                // A value of 0 matches no branch, so dismissing the ad then opens nothing.
                when(adChooserFb){
                    1->{
                        val intent=Intent(this@AnalogClockButtonActivity, AnalogClocksListActivity::class.java)
                        intent.putExtra("SelectedClockType","rose")
                        startActivity(intent)
                    }
                    2->{
                        val intent=Intent(this@AnalogClockButtonActivity, AnalogClocksListActivity::class.java)
                        intent.putExtra("SelectedClockType","wood")
                        startActivity(intent)
                    }
                    3->{
                        val intent=Intent(this@AnalogClockButtonActivity, AnalogClocksListActivity::class.java)
                        intent.putExtra("SelectedClockType","fish")
                        startActivity(intent)
                    }
                }
            }

            // Load errors are ignored; isAdLoaded stays false, so later gated taps open the list
            // directly.
            override fun onError(ad: Ad?, adError: AdError) {

            }

            override fun onAdLoaded(ad: Ad) {

            }

            override fun onAdClicked(ad: Ad) {

            }

            override fun onLoggingImpression(ad: Ad) {

            }

        }

        // The listener is attached through the load config, and only its dismiss callback acts.
        fbInterstitialAd!!.loadAd(
            fbInterstitialAd!!.buildLoadAdConfig()
                .withAdListener(listener)
                .build()
        )
    }

    private fun showInterstitialFb() {
        // When the ad is loaded, navigation waits for onInterstitialDismissed. Otherwise it
        // happens here: a wood tap with no ad loaded sets adChooserFb to 2 and starts the list
        // with "wood" immediately.
        if (fbInterstitialAd!!.isAdLoaded) {
            fbInterstitialAd?.show()
        } else {
            when(adChooserFb){
                1->{
                    val intent=Intent(this, AnalogClocksListActivity::class.java)
                    intent.putExtra("SelectedClockType","rose")
                    startActivity(intent)
                }
                2->{
                    val intent=Intent(this, AnalogClocksListActivity::class.java)
                    intent.putExtra("SelectedClockType","wood")
                    startActivity(intent)
                }
                3->{
                    val intent=Intent(this, AnalogClocksListActivity::class.java)
                    intent.putExtra("SelectedClockType","fish")
                    startActivity(intent)
                }
            }
        }
    }

    override fun onDestroy() {
        // Both ads are destroyed before super.onDestroy so they do not outlive the activity.
        adView?.destroy()
        fbInterstitialAd?.destroy()
        super.onDestroy()
    }
}
