/*
 * Shows one roadblock step where the user picks an interested-in option from a radio group.
 * onCreate injects the view model and args before anything else. onViewCreated fills the shared
 * module view, links the radio group to the view model's state and observes the loading, success
 * and failure streams. When the user confirms, the fragment calls refresh on the view model;
 * success continues the flow and failure shows an error dialog.
 */
package io.wondrous.sns.profile.roadblock.module.interested

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.meetme.util.android.os.toParcelableDataArgs
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.model.InterestedIn
import io.wondrous.sns.profile.roadblock.ProfileRoadblockCallback
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent
import io.wondrous.sns.profile.roadblock.RoadblockDrawables
import io.wondrous.sns.profile.roadblock.RoadblockIds
import io.wondrous.sns.profile.roadblock.RoadblockLayouts
import io.wondrous.sns.profile.roadblock.RoadblockStrings
import io.wondrous.sns.profile.roadblock.common.RoadblockCommonDialogFactory
import io.wondrous.sns.profile.roadblock.common.RoadblockRadioGroupView
import io.wondrous.sns.profile.roadblock.module.RoadblockModuleFragment
import javax.inject.Inject

class RoadblockInterestedModuleFragment : RoadblockModuleFragment() {

    @Inject
    @ViewModel
    lateinit var viewModel: RoadblockInterestedViewModel

    @Inject
    lateinit var args: RoadblockInterestedArgs

    private lateinit var dialogFactory: RoadblockCommonDialogFactory

    @StringRes
    fun getDescriptionResId(triggerName: String?): Int {
        return RoadblockStrings.sns_roadblock_module_interested_desc
    }

    override fun onResume() {
        super.onResume()
        val callback = requireCallback()
        // The button text and visibility are set in a task posted to the view's message queue, so
        // they run after the current resume pass. The callback is fetched before posting.
        requireView().post {
            callback.navView.nextButton.setText(RoadblockStrings.sns_confirm)
            callback.navView.nextButton.isVisible = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory is tied to the view lifecycle, so a new one is made each time the view is
        // recreated.
        dialogFactory = RoadblockCommonDialogFactory(requireContext(), lifecycleOwner = viewLifecycleOwner)
        val callback = requireCallback()

        applyToModuleView {
            iconResId = RoadblockDrawables.sns_ic_heart_sparkle_80dp
            titleResId = RoadblockStrings.sns_roadblock_module_interested_title

            descriptionResId = getDescriptionResId(args.triggerName)

            inflateContent(RoadblockLayouts.sns_profile_roadblock_module_interested_widget)
        }

        // This lookup depends on the inflateContent call above having added the widget. If the
        // layout lacks this id, the !! throws.
        view.findViewById<InterestedInRadioGroupView>(RoadblockIds.sns_roadblock_interested)!!.apply {
            listener = object : RoadblockRadioGroupView.Listener<InterestedIn> {
                override fun onItemChanged(item: InterestedIn) {
                    viewModel.selectInterestedIn(item)
                }
            }

            observe(viewModel.interestedInState) { state ->
                setItems(state.items)
                setSelectedItem(state.selected)
                // Confirm stays disabled until an item is selected.
                callback.navView.nextButton.isEnabled = state.selected != null
            }
        }

        observe(viewModel.updateSuccess) {
            callback.flowContinue()
        }

        observe(viewModel.loadingSubject) {
            callback.showLoading(it)
        }

        observe(viewModel.updateFailure) {
            dialogFactory.showErrorDialog()
        }

        // Confirm events only reach the view model while this fragment is resumed.
        observeWhenResumed(callback.confirm) {
            viewModel.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel and args are set before the base
        // fragment's creation code runs.
        ProfileRoadblockComponent.requireComponent(requireContext())
                .fragmentFactory().create(this)
                .interestedComponent()
                .inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun newInstance(args: RoadblockInterestedArgs) = RoadblockInterestedModuleFragment().apply {
            arguments = args.toParcelableDataArgs()
        }
    }
}
