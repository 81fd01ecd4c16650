/*
 * The walk ends when the last screen starts no activity with a component. Its single assertion is
 * that this last screen is MainActivity. The texts and tap helpers both search the view tree depth
 * first from the window's decor view.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melratro.anlogclock.digitalclock.alwaysondisplay.screen.AppIntroActivity
import com.melratro.anlogclock.digitalclock.alwaysondisplay.screen.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start under Robolectric: launches the manifest's MAIN/LAUNCHER intent, lets the
 * splash's timers and ad callbacks run, follows each activity the app starts, taps through the
 * intro as a user would, and prints each screen's class and texts. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    /**
     * Collects non-blank texts of visible TextViews in tree order. A group that is not VISIBLE
     * hides its whole subtree, because recursion stops at it.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tap(activity: Activity, text: String) {
        // find returns the first TextView, depth first, whose text equals text exactly. The !!
        // fails the run at once when no view carries that label.
        fun find(view: View): View? = if (view is TextView && view.text == text) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        find(activity.window.decorView)!!.performClick()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Resolves the MAIN/LAUNCHER activity from the manifest, so the walk starts wherever the
        // manifest points.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        // Each pass builds the screen named by the last started intent. A null intent, or one with
        // no component, ends the loop.
        while (intent?.component != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(screen, intent).setup().get()
            // Two seconds of main-looper time lets delayed posts and asynchronous callbacks queued
            // during setup fire before the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            println("== ${screen.name}\n" + texts(activity.window.decorView).joinToString("\n") { "   $it" })
            // Both taps are needed, because Finish only appears on the page that Skip moves to.
            if (activity is AppIntroActivity) {
                tap(activity, "Skip")
                tap(activity, "Finish")
            }
            // nextStartedActivity removes the recorded start, so each started intent is followed
            // only once.
            intent = shadowOf(activity).nextStartedActivity
        }
        assertTrue(activity is MainActivity)
    }
}
