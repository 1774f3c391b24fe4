/*
 * Fragment for the search-gender roadblock step. It fills the shared module view, mirrors
 * view-model state into a radio group, and sends selections back to the view model. Confirm events
 * start a submit. Loading, errors and completion come back through observed streams and drive the
 * host callback's spinner, an error dialog and flow continuation. The host's Next button becomes
 * the confirm button and is enabled from the view model.
 */
package io.wondrous.sns.profile.roadblock.module.searchGender

import android.os.Bundle
import android.view.View
import com.meetme.util.android.os.toParcelableDataArgs
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.model.SearchGender
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent
import com.aa.swipe.R
import io.wondrous.sns.profile.roadblock.common.RoadblockRadioGroupView
import io.wondrous.sns.profile.roadblock.module.RoadblockModuleFragment
import javax.inject.Inject

class RoadblockSearchGenderModuleFragment : RoadblockModuleFragment() {

    companion object {
        /**
         * Arguments are stored as a bundle and read back later by the component's provideArgs.
         */
        fun newInstance(args: RoadblockSearchGenderArgs): RoadblockSearchGenderModuleFragment {

            return RoadblockSearchGenderModuleFragment().apply {
                this.arguments = args.toParcelableDataArgs()
            }
        }
    }

    @ViewModel
    @Inject
    lateinit var viewModel: RoadblockSearchGenderViewModel
    @Inject
    lateinit var args: RoadblockSearchGenderArgs

    private lateinit var dialogFactorySearch: RoadblockSearchGenderDialogFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel and args are set before the base
        // class's onCreate runs.
        val component = ProfileRoadblockComponent.requireComponent(requireContext())
        component.fragmentFactory().create(this).searchGenderComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built per view because it takes viewLifecycleOwner, which exists only once a view is
        // created.
        dialogFactorySearch = RoadblockSearchGenderDialogFactory(requireContext(), viewLifecycleOwner)

        requireCallback().run {

            val triggerName = args.triggerName
            applyToModuleView {
                iconResId = R.drawable.sns_ic_search_80dp
                titleResId = R.string.sns_roadblock_module_search_gender_title
                descriptionResId = getDescriptionResId(triggerName)
                inflateContent(R.layout.sns_profile_roadblock_module_search_gender_widget)
            }

            // The !! throws if the inflated widget layout lacks this id.
            val searchGenderGroupView = view.findViewById<SearchGenderRadioGroupView>(R.id.sns_roadblock_search_gender)!!
            searchGenderGroupView.run {
                // Items are set before the selection, so the selected value applies to the list
                // just shown.
                LiveDataUtils.observe(viewModel.getState(), viewLifecycleOwner) { state ->
                    setItems(state.items)
                    setSelectedItem(state.selectedSearchGender)
                }
                listener = object : RoadblockRadioGroupView.Listener<SearchGender> {
                    override fun onItemChanged(item: SearchGender) {
                        viewModel.selectSearchGender(item)
                    }
                }
            }

            // A submitted event ends this step and moves the roadblock flow on.
            observe(viewModel.getSubmitted()) {
                flowContinue()
            }
            observe(viewModel.getShowLoading()) {
                showLoading(it)
            }
            observe(viewModel.getError()) {
                dialogFactorySearch.showErrorDialog()
            }
            // Each confirm emission asks the view model to submit. The outcome returns through the
            // submitted, loading and error streams above.
            observeWhenResumed(confirm) {
                viewModel.submit()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requireCallback().run {
            // The posted block runs after pending view work. forceLayout then marks the button for
            // measuring again after its text changes.
            requireView().post {
                navView.nextButton.run {
                    visibility = View.VISIBLE
                    setText(R.string.sns_confirm)
                    forceLayout()
                }
            }
        }

        // Registered in onResume, so the Next button's enabled flag follows the view model only
        // while the fragment is resumed.
        observeWhenResumed(viewModel.getSubmitEnabled()) { enabled -> requireCallback().navView.nextButton.isEnabled = enabled }
    }

    /**
     * Every trigger name, including null, maps to the same description string.
     */
    fun getDescriptionResId(triggerName: String?): Int {
        return R.string.sns_roadblock_module_search_gender_desc
    }
}
