/*
 * Shows a three-page onboarding carousel built with the Onboarder library; once the user finishes
 * it, the result is stored in shared preferences and MainActivity opens. onCreate registers itself
 * as the page-change listener, creates the preferences helper, then passes the list from
 * createOnboarderPages to initOnboardingPages. The pages appear in the order they are added to
 * that list.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.screen

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melratro.anlogclock.digitalclock.alwaysondisplay.R
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.AppSharedPrefs
import com.cuneytayyildiz.onboarder.OnboarderActivity
import com.cuneytayyildiz.onboarder.model.OnboarderPage
import com.cuneytayyildiz.onboarder.model.description
import com.cuneytayyildiz.onboarder.model.image
import com.cuneytayyildiz.onboarder.model.onboarderPage
import com.cuneytayyildiz.onboarder.model.title
import com.cuneytayyildiz.onboarder.utils.OnboarderPageChangeListener
import com.cuneytayyildiz.onboarder.utils.color

class AppIntroActivity : OnboarderActivity(), OnboarderPageChangeListener {

    private lateinit var prefs: AppSharedPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnboarderPageChangeListener(this)
        // Assigned in onCreate, before any button press can reach onFinishButtonPressed; reading
        // this lateinit field earlier would throw.
        prefs = AppSharedPrefs(this)

        initOnboardingPages(createOnboarderPages())

    }

    override fun onFinishButtonPressed() {
        // Stores that the intro was completed before the next screen opens.
        prefs.appIntro = true
        startActivity(Intent(applicationContext, MainActivity::class.java))
        // Removes this activity from the back stack, so pressing Back in MainActivity does not
        // return to the intro.
        finish()
    }

    /**
     * Only delegates to the library's default handling, and unlike finishing, nothing is written
     * to prefs here.
     */
    override fun onSkipButtonPressed() {
        super.onSkipButtonPressed()
    }

    /**
     * The position is ignored, so registering the listener in onCreate adds no behaviour beyond
     * satisfying the interface.
     */
    override fun onPageChanged(position: Int) {}

    /**
     * All three pages share the same background, text colours and font; only the image, title and
     * description differ.
     */
    private fun createOnboarderPages(): List<OnboarderPage> {
        val pages = mutableListOf<OnboarderPage>()

        pages += onboarderPage {
            backgroundColor = color(R.color.app_theme_color2)
            image {
                imageResId = R.drawable.aod_ap_intro
                // The WRAP_CONTENT layout constant is passed in place of a pixel count, so the
                // image is sized to its content.
                imageWidthPx = ViewGroup.LayoutParams.WRAP_CONTENT
                imageHeightPx = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            title {
                text = "Always On\nDisplay"
                textColor = color(R.color.white)
                typefaceFontResId = R.font.mavenpro_mediumbold
            }
            description {
                text =
                    "AOD is a smartphone feature that\n has the device  continue to show \n limited information  while \nthe phone is asleep."
                textColor = color(R.color.white)
                typefaceFontResId = R.font.mavenpro_mediumbold
                // The explicit \n breaks in the text fix where lines wrap, and this flag centres
                // each of those lines.
                isMultilineCentered = true
            }
            // Indicator and divider colors are applied to the activity while building the first page
            val dividerColor = ContextCompat.getColor(baseContext, R.color.app_color)
            // The indicator setters take colour resource ids, while setDividerColor receives a
            // colour int already resolved by ContextCompat.getColor.
            setInactiveIndicatorColor(R.color.app_color)
            setActiveIndicatorColor(R.color.app_color2)
            setDividerColor(dividerColor)
        }

        pages += onboarderPage {
            backgroundColor = color(R.color.app_theme_color2)
            image {
                imageResId = R.drawable.svg_analog_intro
                imageWidthPx = ViewGroup.LayoutParams.WRAP_CONTENT
                imageHeightPx = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            title {
                text = "Analog Clock"
                textColor = color(R.color.white)
                typefaceFontResId = R.font.mavenpro_mediumbold
            }
            description {
                text = "Immerse yourself in the timeless \ncharm of analog clocks, from vibrant\n neon designs to romantic themes\n like love and roses etc."
                textColor = color(R.color.white)
                typefaceFontResId = R.font.mavenpro_mediumbold
                isMultilineCentered = true
            }
        }

        pages += onboarderPage {
            backgroundColor = color(R.color.app_theme_color2)
            image {
                imageResId = R.drawable.svg_digital_intro
                imageWidthPx = ViewGroup.LayoutParams.WRAP_CONTENT
                imageHeightPx = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            title {
                text = "Digital Clock"
                textColor = color(R.color.white)
                typefaceFontResId = R.font.mavenpro_mediumbold
            }
            description {
                text = "Stay in sync with the digital age\n as our sleek digital clock brings \nprecision and modernity to your\n always-on display."
                textColor = color(R.color.white)
                typefaceFontResId = R.font.mavenpro_mediumbold
                isMultilineCentered = true
            }
        }

        // Returns the pages in the order they were added: always-on display, analog clock, digital
        // clock.
        return pages
    }
}
