/*
 * Robolectric tests for the splash. They check that the manifest's launcher is SplashActivity and
 * which screen it opens next. Online, the splash moves on as soon as queued work runs: to the
 * intro while appIntro is false, and to home once it is true. Offline, it waits on a timer that
 * fires after 1.4 seconds and by 1.6 seconds.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.screen

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.AppSharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun startSplash(): SplashActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    }

    /**
     * Null while the splash has started nothing yet.
     */
    private fun nextScreen(splash: SplashActivity): String? =
        shadowOf(splash).nextStartedActivity?.component?.className

    @Test
    fun onlineLaunchOpensIntroFirstAndHomeAfterIt() {
        val splash = startSplash()
        // idle runs only tasks already due, so this passes only if, online, the next screen starts
        // with no delayed post.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppIntroActivity::class.java.name, nextScreen(splash))

        // The preference is written through the same application, so the second splash reads true.
        AppSharedPrefs(app).appIntro = true
        val again = startSplash()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, nextScreen(again))
    }

    @Test
    fun offlineLaunchWaitsBeforeMovingOn() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes Network.isConnected return false, so the splash takes its
        // offline path.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = startSplash()
        // Nothing has started at 1400 ms, and something has by 1600 ms, which bounds the offline
        // delay to that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400))
        assertNull(nextScreen(splash))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(AppIntroActivity::class.java.name, nextScreen(splash))
    }
}
