/*
 * Checks that TooltipHelper tracks a tooltip built with its id: it is tracked once shown,
 * unaffected by hiding another id, and gone after it is hidden and the looper has run.
 */
package io.wondrous.sns.util

import android.app.Activity
import android.os.Looper
import android.view.View
import it.sephiroth.android.library.tooltip.Tooltip
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TooltipHelperTest {
    @Test
    fun tracksShownTooltipsByIdUntilHidden() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = View(activity)
        activity.setContentView(anchor)
        val helper = TooltipHelper()

        Tooltip.make(activity, helper.createBuilderWithId(7).anchor(anchor, Tooltip.Gravity.TOP).text("hi").build()).show()
        assertTrue(helper.hasTooltip(7))

        // Hiding an id with no tooltip leaves id 7 tracked.
        helper.hideTooltip(8)
        assertTrue(helper.hasTooltip(7))

        helper.hideTooltip(7)
        // The looper is run so any posted hide work completes before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(helper.hasTooltip(7))
    }
}
