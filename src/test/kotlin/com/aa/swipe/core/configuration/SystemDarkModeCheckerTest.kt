/*
 * Checks that SystemDarkModeChecker reports dark mode by combining AppCompatDelegate's default
 * night mode with the system configuration. The night qualifier puts that configuration in night
 * mode for the whole class.
 */
package com.aa.swipe.core.configuration

import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "night")
class SystemDarkModeCheckerTest {

    /**
     * The default night mode is process-wide static state. It is reset after each test so it does
     * not carry into other tests.
     */
    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun darkOnlyWhenTheAppFollowsTheSystemAndTheSystemIsNight() {
        val checker = SystemDarkModeChecker(ApplicationProvider.getApplicationContext())

        // Following the system under a night configuration counts as dark.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        assertTrue(checker.isDarkModeActive())

        // An app-chosen mode wins over the system's night setting
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        assertFalse(checker.isDarkModeActive())
    }
}
