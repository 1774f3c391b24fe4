/*
 * Builds an SnsMenu with two items, each carrying an action view, and shows it in an
 * SnsOverflowPopupMenu anchored to a bare view. It then reads the texts in the popup's list rows.
 * Rows follow the order the items were added: row 0 holds the plain TextView and row 1 the
 * consumable feedback view.
 */
package io.wondrous.sns.ui.views.menu

import android.app.Activity
import android.os.Looper
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import io.wondrous.sns.await
import io.wondrous.sns.consumables.views.SnsConsumablesActiveFeedbackView
import io.wondrous.sns.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The streamer menu's overflow popup: its rows show their items' action views, an active consumable's timer among them. */
@RunWith(RobolectricTestRunner::class)
class SnsOverflowPopupMenuTest {
    @Test
    fun theRowsShowTheirItemsActionViews() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = View(activity)
        activity.setContentView(anchor)
        // Runs pending main-thread work after setContentView, before the popup is anchored to the
        // view.
        shadowOf(Looper.getMainLooper()).idle()
        val menu = SnsMenu(activity)
        menu.add(Menu.NONE, R.id.goalsBtn, Menu.NONE, "Goals").setActionView(TextView(activity).apply { text = "Live now" })
        // as the streamer menu shows an active consumable: its feedback view as the item's action view
        menu.add(Menu.NONE, R.id.consumablesFeedbackBtn, Menu.NONE, "XP")
            .setActionView(SnsConsumablesActiveFeedbackView(activity).apply { setDuration(60_000); consumableTitle = "XP" })

        val popup = SnsOverflowPopupMenu(activity).apply { setMenu(menu); showAtAnchor(anchor) }
        // The list's rows are awaited, because they may not be present right after showAtAnchor.
        val rows = await { popup.contentView.findViewById<RecyclerView>(R.id.sns_menu_items_list)?.takeIf { it.childCount == 2 } }
        // The expected order puts the action view's text ahead of the item title.
        assertEquals(listOf("Live now", "Goals"), shownTexts(rows.getChildAt(0)))
        // Only containment is checked, since the feedback row shows more text than this line.
        assertTrue(activity.getString(R.string.sns_consumables_time_xp_bonus_active, "XP") in shownTexts(rows.getChildAt(1)))
    }
}
