/*
 * Checks under Robolectric that each string id a default GuidelinesViewState holds resolves in the
 * app's resources; getString throws for an unknown id, so the loop fails on any dangling span or
 * text id.
 */
package ui.guidelines

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GuidelinesResourcesTest {
    @Test
    fun theHeldStringIdsResolveInTheAppsResourceTable() {
        val res = RuntimeEnvironment.getApplication().resources
        val state = GuidelinesViewState()
        assertEquals("Evvetra guidelines title", res.getString(state.title))
        assertEquals("Evvetra guidelines cta", res.getString(state.ctaText))
        state.guidelines.forEach { item -> (item.spans + item.text).forEach { res.getString(it) } }
    }
}
