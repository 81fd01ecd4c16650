/*
 * Robolectric tests for the Banner_Native_MATHODS helpers. One checks that load_smart_banner puts
 * an AdView first in the container it is given. The other builds a NativeAdView by hand, holding
 * the asset views that inflateNativeAd finds by id, and passes it a NativeAd subclass with fixed
 * assets.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.ad.ads

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.melratro.anlogclock.digitalclock.alwaysondisplay.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdHelpersTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own freshly set-up activity as
     * context.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun bannerIsAddedToItsContainer() {
        val container = LinearLayout(activity)
        // The test checks only that the AdView is added, not that an ad loads, so any ad unit
        // string serves.
        Banner_Native_MATHODS.load_smart_banner(activity, container, "banner")
        assertTrue(container.getChildAt(0) is AdView)
    }

    @Test
    fun nativeAdShowsItsAssetsAndHidesTheMissingOnes() {
        val adView = NativeAdView(activity)
        val views = listOf(R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action).associateWith { TextView(activity) }
        views.forEach { (id, view) -> view.id = id; adView.addView(view) }
        adView.addView(ImageView(activity).apply { id = R.id.ad_app_icon })
        // Starting the ad view as GONE lets the final assertion show that inflateNativeAd makes it
        // visible.
        adView.visibility = View.GONE
        // Only four getters are overridden. Body and icon return null to check that missing assets
        // hide their views instead of leaving them empty.
        val ad = object : NativeAd() {
            override fun getHeadline() = "Headline"
            override fun getBody(): String? = null
            override fun getIcon(): Image? = null
            override fun getCallToAction() = "Install"
        }
        Banner_Native_MATHODS.inflateNativeAd(ad, adView)
        assertEquals("Headline", views[R.id.ad_headline]!!.text.toString())
        assertEquals(View.GONE, views[R.id.ad_body]!!.visibility)
        assertEquals(View.GONE, adView.findViewById<ImageView>(R.id.ad_app_icon).visibility)
        assertEquals("Install", views[R.id.ad_call_to_action]!!.text.toString())
        assertEquals(View.VISIBLE, adView.visibility)
    }
}
