/*
 * Shows a bottom-sheet dialog with general developer options, a checklist of every AppFeatureFlag
 * value and a drag-reorderable navigation order list, and switches between these three panels by
 * toggling visibility. The dialog sets itself as the binding's interpreter, and the bound view
 * model handles resetting and clearing settings. goBackSelected works like a back stack: from
 * either list it returns to the general options, and from the general options it dismisses. The
 * navigation list is filled once from DeveloperSettingsManager during construction. A grant button
 * sends a request on an IO thread and logs the outcome on the main thread.
 */
package com.aa.swipe.settings.dev

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.core.configuration.featureflag.AppFeatureFlag
import com.aa.swipe.main.MemberManager
import com.aa.swipe.settings.DeveloperSettingsManager
import com.aa.swipe.settings.DeveloperSettingsViewModel
import com.aa.swipe.settings.dev.nav.NavDragListener
import com.aa.swipe.settings.dev.nav.NavItemTouchHelperCallback
import com.aa.swipe.settings.dev.nav.NavListAdapter
import com.aa.swipe.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

import app.api.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

import requests.GrantSuperLikesRequest

import app.ui.res.ViewUtils

import databinding.DialogDevSettingsBinding

import logging.Logger

@ExperimentalCoroutinesApi
@FlowPreview
class DeveloperSettingsView(context: Context) : BottomSheetDialog(context), DevSettingsInterpreter, NavDragListener {

    /**
     * Created lazily, on first use in setupFeatureFlags during init.
     */
    private val featureAdapter: FeatureFlagsListAdapter by lazy { FeatureFlagsListAdapter() }
    /**
     * Receives this dialog as its drag listener, so drag starts come back to onStartDrag.
     */
    private val navOrderAdapter: NavListAdapter by lazy { NavListAdapter(this) }
    /**
     * Wraps the same adapter instance whose list goBackSelected saves, so drags edit the order
     * that gets stored.
     */
    private val navTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(NavItemTouchHelperCallback(navOrderAdapter))
    }

    /**
     * Declared above the init block because property initializers run in order and init reads
     * binding. The first inflated view serves only as the parent argument; attachToParent is
     * false, so the binding root is not added to it.
     */
    private val binding: DialogDevSettingsBinding =
        layoutInflater.inflate(R.layout.dialog_dev_settings, null).let { view ->
            DialogDevSettingsBinding.inflate(layoutInflater, view as ViewGroup, false)
        }

    init {
        // Each dialog gets its own view model, which resetSelected and resetAndHideSelected reach
        // through binding.viewModel.
        binding.viewModel = DeveloperSettingsViewModel()
        binding.interpreter = this

        setContentView(binding.root)
        // The height is applied each time the dialog is shown.
        setOnShowListener { applyMinimumHeight(context) }
        setupFeatureFlags()
        setupNavigationOrder()

        ViewUtils.setClickListener(binding.grantGalteRex) { onGrantGalteRexClicked() }
    }

    /**
     * Dismissing is also the last step of goBackSelected and resetAndHideSelected.
     */
    override fun doneSelected() = dismiss()

    // Leaving the navigation order list stores the edited order
    override fun goBackSelected() {
        // The visibility of the two lists is the only record of which panel is open.
        val viewVisible =
            binding.dialogDevSettingsFeatureFlagsList.isVisible
        if(viewVisible) {
            showGeneralOptionsFromFeatureFlags()
        } else if (binding.dialogDevSettingsNavigationOrderList.isVisible) {
            DeveloperSettingsManager.setNavOrder(navOrderAdapter.list)
            showGeneralOptionsFromNavOrder()
        } else {
            // If neither list is shown, the general options are showing, so back closes the
            // dialog.
            doneSelected()
        }
    }

    /**
     * Each attach resets to the general options, so the dialog never opens on a list.
     */
    override fun onAttachedToWindow() {
        configureBottomSheet()
        showGeneralOptionsFromFeatureFlags()
        super.onAttachedToWindow()
    }

    /**
     * Forwards a drag request from a navigation row to the shared touch helper.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) =
        navTouchHelper.C(viewHolder)

    /**
     * Clears the settings and then closes the dialog, unlike resetSelected, which leaves it open.
     */
    override fun resetAndHideSelected() {
        binding.viewModel?.clearSettings()
        doneSelected()
    }

    override fun resetSelected() {
        // Safe call: if no view model is bound, nothing happens.
        binding.viewModel?.resetSettings()
    }

    override fun showFeatureFlags() = showFeatureFlagsList()

    override fun showNavigationOrder() = showNavigationOrderList()

    private fun setupFeatureFlags() {
        with(binding.dialogDevSettingsFeatureFlagsList) {
            adapter = featureAdapter

            // Lists every AppFeatureFlag value in declaration order.
            featureAdapter.submitList(AppFeatureFlag.values().toList())
        }
    }

    private fun setupNavigationOrder() {
        with(binding.dialogDevSettingsNavigationOrderList) {
            adapter = navOrderAdapter
            // Attaching the helper makes rows draggable; its callback edits this adapter's list.
            navTouchHelper.attachToRecyclerView(this)
            // Appends to the adapter's list; because this runs once in init, the list starts with
            // exactly the stored order.
            navOrderAdapter.list.addAll(DeveloperSettingsManager.getNavOrder())
            navOrderAdapter.l()
        }
    }

    // Makes the sheet fill the screen and opens it expanded
    private fun configureBottomSheet() {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        (binding.root.parent as View?)?.let {
            BottomSheetBehavior.from(it).run {
                y0(context.resources.displayMetrics.heightPixels)
                C0(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    /**
     * Panels are made INVISIBLE rather than GONE, so they keep their space in the layout;
     * bringToFront raises the shown panel above overlapping siblings.
     */
    private fun showFeatureFlagsList() {
        with(binding) {
            dialogDevSettingsFeatureFlagsList.visibility = View.VISIBLE
            dialogDevSettingsGeneralOptionsRoot.visibility = View.INVISIBLE
            dialogDevSettingsDone.visibility = View.INVISIBLE

            dialogDevSettingsFeatureFlagsList.bringToFront()

            // The same button reads "Go Back" on list panels and "Reset" on the general options.
            dialogDevSettingsClearBack.text = "Go Back"
            dialogDevSettingsClearBackIcon.visibility = View.GONE
        }
    }

    /**
     * Also called from onAttachedToWindow as the default panel, even when no list was open.
     */
    private fun showGeneralOptionsFromFeatureFlags() {
        with(binding) {
            dialogDevSettingsFeatureFlagsList.visibility = View.INVISIBLE
            dialogDevSettingsGeneralOptionsRoot.visibility = View.VISIBLE
            dialogDevSettingsDone.visibility = View.VISIBLE

            dialogDevSettingsGeneralOptionsRoot.bringToFront()

            dialogDevSettingsClearBack.text = "Reset"
            dialogDevSettingsClearBackIcon.visibility = View.GONE
        }
    }

    private fun showNavigationOrderList() {
        with(binding) {
            dialogDevSettingsNavigationOrderList.visibility = View.VISIBLE
            dialogDevSettingsGeneralOptionsRoot.visibility = View.INVISIBLE
            dialogDevSettingsDone.visibility = View.INVISIBLE

            dialogDevSettingsNavigationOrderList.bringToFront()

            dialogDevSettingsClearBack.text = "Go Back"
            dialogDevSettingsClearBackIcon.visibility = View.GONE
        }
    }

    /**
     * Mirrors showGeneralOptionsFromFeatureFlags but hides the navigation list instead.
     */
    private fun showGeneralOptionsFromNavOrder() {
        with(binding) {
            dialogDevSettingsNavigationOrderList.visibility = View.INVISIBLE
            dialogDevSettingsGeneralOptionsRoot.visibility = View.VISIBLE
            dialogDevSettingsDone.visibility = View.VISIBLE

            dialogDevSettingsGeneralOptionsRoot.bringToFront()

            dialogDevSettingsClearBack.text = "Reset"
            dialogDevSettingsClearBackIcon.visibility = View.GONE
        }
    }

    /**
     * Sets the content root's minimum height to the full display height in pixels, for example
     * 2400 on a 1080×2400 screen.
     */
    private fun applyMinimumHeight(context: Context) {
        binding.dialogDevSettingsRoot.minimumHeight =
            context.resources.displayMetrics.heightPixels
    }

    /**
     * The request runs on the RxJava IO scheduler, and both result callbacks run on the Android
     * main thread.
     */
    private fun onGrantGalteRexClicked() {
        ApiClient.service
            .grantGalteRex(GrantSuperLikesRequest())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ logGrantSuccess(it) }, {
                // A failure is only logged with the throwable's message; nothing is shown in the
                // dialog.
                Logger.forTag(DeveloperSettingsView::class.java.name).info("Grant failed: %s", it.message)
            })
    }

    companion object {
        /**
         * After a successful grant, logs the response body and then refreshes the member's
         * balances.
         */
        private fun logGrantSuccess(response: ApiResponse<*>) {
            Logger.forTag(DeveloperSettingsView::class.java.name).info("Grant success: %s", response.body)
            MemberManager.refreshBalances()
        }
    }
}
