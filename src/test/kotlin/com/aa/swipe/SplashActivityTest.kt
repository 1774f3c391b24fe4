package com.aa.swipe

import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The launcher: the app's own application class builds its graph, and the splash screen starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class)
class SplashActivityTest {
    @Test
    fun `the app starts at the splash screen`() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(splash).nextStartedActivity
        assertNotNull(splash.window.decorView)
        println("SplashActivityTest next=" + next?.component?.className + " finishing=" + splash.isFinishing)
    }
}
