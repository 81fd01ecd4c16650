/*
 * Full-screen launch screen: it shows a loading animation and then moves on to MainActivity or
 * AppIntroActivity. When Network reports a connection, it initialises Mobile Ads and loads an app
 * open ad. A failed load, a failed show and a dismissal all end in startMain. Offline, it skips
 * the ad and calls startMain after a 1500 ms delay on the main looper.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.screen

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import com.melratro.anlogclock.digitalclock.alwaysondisplay.R
import com.melratro.anlogclock.digitalclock.alwaysondisplay.ad.Network
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.AppSharedPrefs
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.wang.avi.AVLoadingIndicatorView

class SplashActivity : AppCompatActivity() {
    lateinit var avi: AVLoadingIndicatorView
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private lateinit var prefs: AppSharedPrefs
    lateinit var network: Network

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // API 30 and above hide the bars through the insets controller. Older versions fall back
        // to the systemUiVisibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            val windowInsetsController = window.insetsController
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.navigationBars())
                windowInsetsController.hide(WindowInsets.Type.systemBars())
            }
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        }

        prefs = AppSharedPrefs(this)

        // The indicator name comes from the launching intent, so it is null when the intent has no
        // such extra.
        val indicator = intent.getStringExtra("SemiCircleSpinIndicator")
        avi = findViewById(R.id.avi)
        avi.setIndicator(indicator)
        startAnim()
        network  = Network()
        if (network.isConnected(this)) {
            initAd()
        }else{
            // No ad callback will arrive offline, so this delayed post is the only route to
            // startMain.
            Handler(Looper.getMainLooper()).postDelayed({
                startMain()
            }, 1500L)
        }
    }

     fun startAnim() {
        avi.show()
    }

     fun stopAnim() {
        avi.hide()
    }

    private fun initAd() {
        // The ad load starts right away, without waiting for initialize's completion callback,
        // which is empty.
        MobileAds.initialize(this) {}
        initAppOpenAds()
    }

    private fun initAppOpenAds() {
        // Assigned here, just before the load call that asserts it with !!.
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                startMain()
            }

            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                super.onAdLoaded(appOpenAd)

                // This callback is attached before show, so that both dismissing the ad and
                // failing to show it lead to startMain.
                appOpenAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        startMain()
                    }
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        startMain()
                    }
                }
                appOpenAd.show(this@SplashActivity)
            }
        }
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            this, getString(R.string.appOpenAd), request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!
        )
    }

    /**
     * When prefs.appIntro is true the user goes to MainActivity, otherwise to AppIntroActivity.
     * finish takes the splash off the back stack, so back does not return here.
     */
    fun startMain() {
        val main = Intent(this, if (prefs.appIntro) MainActivity::class.java else AppIntroActivity::class.java)
        startActivity(main)
        finish()

    }


}
