package com.aa.swipe

import androidx.lifecycle.Lifecycle
import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The launcher: the app's own application class builds its graph, and the splash screen starts and stays up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class)
class SplashActivityTest {
    /** The app's start installs process-wide hooks (Crashlytics' uncaught handler, RxJava's error handler); the JVM's defaults come back. */
    @After
    fun restoreProcessHooks() {
        Thread.setDefaultUncaughtExceptionHandler(null)
        RxJavaPlugins.reset()
    }

    @Test
    fun `the app starts at the splash screen`() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        assertTrue(splash.application is BlkApplication)
        assertEquals(Lifecycle.State.RESUMED, splash.lifecycle.currentState)
        assertFalse(splash.isFinishing)
    }
}
