/*
 * Inflates fragment_are_you_sure without a parent and builds AreYouSureBinding2 from its root. It
 * then checks, by view id, which views the binding's two fields hold.
 */
package com.aa.swipe.databinding

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The are-you-sure binding puts the layout's title and description in its title and subtitle fields. */
@RunWith(RobolectricTestRunner::class)
class AreYouSureBindingTest {
    @Test
    fun titleAndSubtitleHoldTheTitleAndDescriptionViews() {
        // The layout is inflated with a null parent and is not attached, so the root stands alone.
        val root = LayoutInflater.from(ApplicationProvider.getApplicationContext())
            .inflate(R.layout.fragment_are_you_sure, null, false)
        // The first constructor argument is null here, and only the inflated root is supplied.
        val binding = AreYouSureBinding2(null, root)
        assertEquals(R.id.are_you_sure_title, binding.areYouSureTitle.id)
        // A matching id shows the subtitle field holds the are_you_sure_desc view.
        assertEquals(R.id.are_you_sure_desc, binding.areYouSureSubtitle.id)
    }
}
