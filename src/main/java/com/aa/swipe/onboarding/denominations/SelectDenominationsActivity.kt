/*
 * Shows a list of denomination options, lets the user pick them, and returns the names of the
 * picked ones. In onCreate, a "THEME_TYPE" extra may choose a style and colour the views before
 * the base class is created. The options are then requested from the network. A failed or missing
 * response falls back to a local string array chosen by GenderManager.gender. Options already in
 * selectedList are flagged before they are handed to the adapter, and createResultIntent sends
 * back only the names of the selected items.
 */
package com.aa.swipe.onboarding.denominations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import network.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.data.response.DenominationOptions
import com.aa.swipe.main.GenderManager
import com.aa.swipe.model.DenominationData
import com.aa.swipe.onboarding.gender.model.Gender
import com.aa.swipe.onboarding.genericselect.GenericSelectActivity
import com.aa.swipe.R
import com.aa.swipe.data.request.DenominationsRequest

class SelectDenominationsActivity: GenericSelectActivity<DenominationData>() {

    private val TAG = "SelectDenominationsActivity"

    /**
     * Starts empty; the real options arrive later through adapter.setItemsWithSelection once the
     * network call completes.
     */
    override val pickerItems = listOf<DenominationData>()

    override fun createResultIntent(): Intent {
        val intent = Intent()
        // The result reuses the "PICKER_LIST" key, but here it holds an ArrayList of names rather
        // than the DenominationData array that createIntent puts under it.
        intent.putExtra("PICKER_LIST", ArrayList(adapter.selectedItems.map { it.name }))
        return intent
    }

    private fun buildLocalDenominations(): DenominationOptions {
        val itemList = ArrayList<DenominationData>()
        // Any gender value other than Gender.MALE selects the female array.
        val options = if (GenderManager.gender == Gender.MALE) {
            resources.getStringArray(R.array.denominations_options_male)
        } else {
            resources.getStringArray(R.array.denominations_options_female)
        }
        options.forEach { option: String ->
            itemList.add(DenominationData(name = option))
        }
        return DenominationOptions(itemList)
    }

    private fun applyDenominationsResponse(dataResponse: ApiResponse<DenominationOptions>?) {
        timber.log.Timber.d("success: %s", dataResponse?.isSuccess)
        // A null response makes isSuccess == true false, so null and unsuccessful responses both
        // take the local list.
        val denominations = if (dataResponse?.isSuccess == true) {
            markSelectedDenominations(dataResponse.data!!)
        } else {
            markSelectedDenominations(buildLocalDenominations())
        }
        adapter.setItemsWithSelection(denominations.denominations, selectedList)
    }

    // Flags every option whose name is already in the selected list.
    private fun markSelectedDenominations(denominationOptions: DenominationOptions): DenominationOptions {

        // The list is changed in place, and the same object is returned. Example: selectedList
        // ["A"] and options [A, B] flags A true and leaves B's flag as it was, not reset to false.
        val iterator = denominationOptions.denominations
        for (i in iterator.indices) {
            iterator[i].also { options ->
                if (selectedList.contains(options.name!!)) options.selectedDenomination = true
                iterator[i] = options
            }
        }

        return denominationOptions
    }

    private fun fetchDenominations() {
        // The request runs on the IO scheduler and the result comes back on the main thread, where
        // applyDenominationsResponse updates the adapter; addDisposable receives the subscription.
        addDisposable(
            ApiClient.getInstance().execute(DenominationsRequest())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { response ->
                    applyDenominationsResponse(response)
                })

    }

    public override val screenName: String get() {
        return TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        var resId: Int? = null
        // A THEME_TYPE value other than the two listed leaves resId null, so no theme or colours
        // are applied.
        intent?.extras?.getString("THEME_TYPE")?.let { themeType ->
            when (themeType) {
                "CaptureDenominationsFragment" -> resId = R.style.RegFlowDenominationsStyle
                "EditUserActivity" -> resId = R.style.EditProfileDenominationsStyle
            }

            resId?.let { id ->
                setTheme(id)
                // Passing true to resolveAttribute follows attribute references, and .data is then
                // used as the colour value.
                val backgroundColor = TypedValue()
                val toolBarColor = TypedValue()
                this.theme.resolveAttribute(R.attr.denominations_background_color, backgroundColor, true)
                this.theme.resolveAttribute(R.attr.tool_bar_color, toolBarColor, true)
                this.binding.pickerRecyclerView.setBackgroundColor(backgroundColor.data)
                this.binding.subheader.setBackgroundColor(backgroundColor.data)
                this.binding.toolbar.setBackgroundColor(backgroundColor.data)
                this.binding.toolbarDone.setBackgroundColor(toolBarColor.data)
                this.binding.doneText.setBackgroundColor(toolBarColor.data)
            }
        }

        // setTheme runs before super.onCreate so that the chosen style is in place when the base
        // class sets up.
        super.onCreate(savedInstanceState)

        fetchDenominations()

        val themeType = this.intent?.extras?.getString("THEME_TYPE")
        // The done button stays visible only while at least one item is selected; its text colour
        // depends on whether the screen was opened from the registration flow.
        adapter.onClick = { selections ->
            if (selections.isNotEmpty()) {
                binding.doneText.visibility = View.VISIBLE
                binding.doneText.isEnabled = true
                if (themeType != null && themeType == "CaptureDenominationsFragment") {
                    binding.doneText.setTextColor(resources.getColor(R.color.onboard_verify_accent))
                } else {
                    binding.doneText.setTextColor(resources.getColor(R.color.colorAccent))
                }
            } else {
                binding.doneText.visibility = View.GONE
            }
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            theme: String,
            allDenominations: List<DenominationData>,
            selectedDenominations: List<String>
        ): Intent {
            val intent = Intent(context, SelectDenominationsActivity::class.java)
            intent.putExtra("SUBHEADER", context.getString(R.string.select_denomination))
            // Passes a maximum of one selection to the base picker.
            intent.putExtra("MAX_SELECTIONS", 1)
            intent.putExtra("SHOW_DONE", true)
            intent.putExtra("THEME_TYPE", theme)

            // All options are sent as a DenominationData array, and the current choices as a
            // separate list of names.
            intent.putExtra("PICKER_LIST", allDenominations.toTypedArray())
            intent.putStringArrayListExtra("SELECTED_LIST", ArrayList(selectedDenominations))

            return intent
        }
    }
}
