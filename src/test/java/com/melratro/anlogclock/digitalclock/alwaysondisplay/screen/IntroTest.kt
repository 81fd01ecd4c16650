/*
 * Robolectric test of the intro. The first page shows Always On and no Finish. Skip jumps to the
 * page showing Stay in sync without marking the intro as seen. Finish then stores appIntro as
 * true, starts MainActivity and finishes the intro. The shown helper matches by label, so the test
 * relies on these exact texts.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.screen

import android.app.Activity
import android.view.View
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.AppSharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroTest {
    /** The visible views showing [text]. */
    private fun shown(activity: Activity, text: String): List<View> =
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    @Test
    fun skipThenFinishRecordsIntroSeenAndOpensHome() {
        val app = RuntimeEnvironment.getApplication()
        val intro = Robolectric.buildActivity(AppIntroActivity::class.java).setup().get()
        assertEquals(1, shown(intro, "Always On").size)
        assertTrue(shown(intro, "Finish").isEmpty())

        shown(intro, "Skip").single().performClick()
        assertEquals(1, shown(intro, "Stay in sync").size)
        // appIntro is still false after Skip, so a launch at this point would still lead to the
        // intro, as LaunchTest shows for a false flag.
        assertFalse(AppSharedPrefs(app).appIntro)

        shown(intro, "Finish").single().performClick()
        assertTrue(AppSharedPrefs(app).appIntro)
        assertEquals(MainActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        // Finishing the intro means back from home does not return to it.
        assertTrue(intro.isFinishing)
    }
}
