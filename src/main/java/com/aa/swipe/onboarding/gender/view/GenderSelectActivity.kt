/*
 * Runs the shared selection screen over GenderIdentity items. createIntent packs every gender, the
 * already selected strings and display options into the launch intent. pickerItems reads the
 * genders back out of that intent, and createResultIntent returns the adapter's chosen items. The
 * same "PICKER_LIST" key carries the full list in and the selection out, so a caller reads the
 * result under that key.
 */
package com.aa.swipe.onboarding.gender.view

import android.content.Context
import android.content.Intent

import com.aa.swipe.onboarding.gender.model.GenderIdentity
import com.aa.swipe.onboarding.genericselect.GenericSelectActivity
import com.aa.swipe.R

/**
 * This is in essence a generic gender selection screen.
 */
class GenderSelectActivity : GenericSelectActivity<GenderIdentity>() {

    private val TAG = "GenderSelectActivity"

    override fun createResultIntent(): Intent {
        val resultIntent = Intent()
        resultIntent.putExtra(
            "PICKER_LIST",
            adapter.selectedItems.toTypedArray()
        )
        return resultIntent
    }

    /**
     * Rebuilt on every read: array entries that are not GenderIdentity are dropped and the rest
     * are sorted by order; a missing extra yields an empty list.
     */
    override val pickerItems: List<GenderIdentity> get() {
        val pickerItems = mutableListOf<GenderIdentity>()

        val allItemArr = intent.getParcelableArrayExtra("PICKER_LIST")
        val allItems = allItemArr?.mapNotNull { it as? GenderIdentity }?.toMutableList()
            ?.sortedBy { it.order }

        allItems?.apply {
            pickerItems.addAll(this)
        }

        return pickerItems
    }

    override val screenName: String get() = TAG

    companion object {
        /**
         * Creates the intent to prompt the user to select a [GenderIdentity] from
         * [allGenders]
         */
        fun createIntent(
            context: Context,
            allGenders: List<GenderIdentity>,
            selectedList: List<String>
        ): Intent {
            // PICKER_LIST must stay the key that pickerItems reads; SELECTED_LIST is copied into
            // an ArrayList because putStringArrayListExtra takes only that type.
            val intent = Intent(context, GenderSelectActivity::class.java)
            intent.putExtra(
                "SUBHEADER",
                context.getString(R.string.capture_gender_identity_selection)
            )
            intent.putExtra(
                "SHOW_DONE",
                false
            )
            intent.putExtra(
                "BACK_BUTTON_TEXT",
                context.getString(R.string.generic_back)
            )
            intent.putExtra(
                "MAX_SELECTIONS",
                0
            )
            intent.putExtra(
                "PICKER_LIST",
                allGenders.toTypedArray()
            )
            intent.putStringArrayListExtra(
                "SELECTED_LIST",
                ArrayList(selectedList)
            )

            return intent
        }
    }
}
