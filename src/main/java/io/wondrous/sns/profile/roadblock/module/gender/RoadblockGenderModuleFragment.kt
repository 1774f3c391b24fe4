/*
 * Runs the gender step of a profile roadblock. It takes its view model and args from the roadblock
 * component, fills the shared module view with an icon, a title, a description and a gender
 * widget, and puts two child pages into a ViewSwitcher. The view model's LiveData choose the page
 * shown, open a GenderSelectionFragment with extra options, show loading and error dialogs, and
 * move the flow on once the profile is saved. The host's next button is relabelled and enabled
 * from submitEnabled, and the host's confirm event starts the submit.
 */
package io.wondrous.sns.profile.roadblock.module.gender

import android.os.Bundle
import android.view.View
import android.widget.ViewSwitcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.meetme.util.android.os.toParcelableDataArgs
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent
import io.wondrous.sns.profile.roadblock.RoadblockDrawables
import io.wondrous.sns.profile.roadblock.RoadblockIds
import io.wondrous.sns.profile.roadblock.RoadblockLayouts
import io.wondrous.sns.profile.roadblock.RoadblockStrings
import io.wondrous.sns.profile.roadblock.module.RoadblockModuleFragment
import javax.inject.Inject

class RoadblockGenderModuleFragment : RoadblockModuleFragment() {

    @Inject
    @ViewModel
    lateinit var viewModel: RoadblockGenderViewModel

    @Inject
    lateinit var args: RoadblockGenderArgs

    private lateinit var dialogFactory: RoadblockGenderDialogFactory
    private lateinit var viewSwitcher: ViewSwitcher

    override fun onCreate(savedInstanceState: Bundle?) {
        ProfileRoadblockComponent.requireComponent(requireContext())
            .fragmentFactory()
            .create(this)
            .genderComponent()
            .inject(this)
        // Registered before super.onCreate so any GenderSelectionFragment, whether newly shown or
        // restored after recreation, gets a callback that forwards its choice to the view model.
        childFragmentManager.addFragmentOnAttachListener(object : FragmentOnAttachListener {
            override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
                if (fragment is GenderSelectionFragment) {
                    fragment.callback = (object : GenderSelectionFragment.Callback {
                        override fun onGenderSelected(gender: Gender) {
                            viewModel.selectGender(gender)
                        }
                    })
                }
            }
        })
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The label change is posted, so it runs on a later main-thread pass instead of during
        // onResume itself.
        val callback = requireCallback()
        requireView().post {
            val nextButton = callback.navView.nextButton
            nextButton.visibility = View.VISIBLE
            nextButton.setText(RoadblockStrings.sns_confirm)
            // forceLayout marks the button to be laid out again on the next pass, so it is
            // measured with the new text.
            nextButton.forceLayout()
        }
        // This is registered on each resume, so the button's enabled state follows submitEnabled
        // from then on.
        observeWhenResumed(viewModel.submitEnabled) { requireCallback().navView.nextButton.isEnabled = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogFactory = RoadblockGenderDialogFactory(requireContext(), viewLifecycleOwner)
        val callback = requireCallback()
        applyToModuleView {
            iconResId = RoadblockDrawables.sns_ic_profile_generic_80dp
            titleResId = RoadblockStrings.sns_roadblock_module_gender_title
            descriptionResId = getDescriptionResId(args.triggerName)
            inflateContent(RoadblockLayouts.sns_profile_roadblock_module_gender_widget)
        }

        // The switcher comes from the widget layout inflated above; the !! fails at once if that
        // layout lacks it.
        viewSwitcher = view.findViewById<ViewSwitcher>(RoadblockIds.sns_roadblock_gender_switcher)!!
        // Pages are added only when none exist yet; after recreation the restored children are
        // kept instead of duplicated. commitNow attaches them right away, before the observers
        // below run.
        if (childFragmentManager.findFragmentById(RoadblockIds.sns_roadblock_gender_simple) == null) childFragmentManager.beginTransaction().apply {
            add(RoadblockIds.sns_roadblock_gender_simple, RoadblockGenderPageSimpleFragment())
            add(RoadblockIds.sns_roadblock_gender_advanced, RoadblockGenderPageOtherFragment())
            commitNow()
        }

        // The shown dialog gets its callback from the attach listener set up in onCreate.
        observe(viewModel.otherOptions) { GenderSelectionFragment.show(childFragmentManager, it) }
        // Child 0 holds the simple page, child 1 the other page
        observe(viewModel.currentState) {
            // showNext toggles between the two children and wraps at the end. For example, state
            // Other while child 0 is shown calls showNext once, which reaches child 1.
            val displayedChild = viewSwitcher.displayedChild
            when (it) {
                is RoadblockGenderState.Simple -> if (displayedChild != 0) viewSwitcher.showNext()
                is RoadblockGenderState.Other -> if (displayedChild != 1) viewSwitcher.showNext()
            }
        }
        // The host's confirm event submits. A later profileSaved lets the host continue the flow.
        observeWhenResumed(callback.confirm) { viewModel.submit() }
        observe(viewModel.profileSaved) { callback.flowContinue() }
        observe(viewModel.loadingState) { callback.showLoading(it) }
        observe(viewModel.errors) { dialogFactory.showErrorDialog() }
    }

    /**
     * triggerName is not read; every trigger gets the same description.
     */
    fun getDescriptionResId(triggerName: String?): Int {
        return RoadblockStrings.sns_roadblock_module_gender_desc
    }

    companion object {
        fun newInstance(args: RoadblockGenderArgs) = RoadblockGenderModuleFragment().apply {
            arguments = args.toParcelableDataArgs()
        }
    }
}
