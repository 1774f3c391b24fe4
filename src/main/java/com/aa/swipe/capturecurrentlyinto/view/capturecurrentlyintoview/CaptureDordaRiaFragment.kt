/*
 * A screen where the user picks current interests from a two-column grid of categories, with the
 * chosen ones in a horizontal strip; the fragment's view model drives both through states and
 * commands. handleState builds each adapter once, on the first suitable Loaded state, then applies
 * single add or remove changes to them. handleCommand reacts to navigation, save and exit
 * commands. onViewCreated reads the arguments written by newInstance and passes them to the view
 * model's initialize before anything else runs. sourceOrigin then picks the subtitle, the skip
 * dialog and how the fragment closes.
 */
package com.aa.swipe.capturecurrentlyinto.view.capturecurrentlyintoview

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.capturecurrentlyinto.adapters.capturecurrentlyintoadapter.CaptureDordaRiaAdapter
import com.aa.swipe.capturecurrentlyinto.adapters.capturecurrentlyintoyouvechosen.CaptureDordaRiaSelectionsAdapter
import com.aa.swipe.capturecurrentlyinto.model.capturecurrentlyintomodel.CaptureDordaRiaAction
import com.aa.swipe.capturecurrentlyinto.model.capturecurrentlyintomodel.CaptureDordaRiaCommand
import com.aa.swipe.capturecurrentlyinto.model.capturecurrentlyintomodel.CaptureDordaRiaState
import com.aa.swipe.capturecurrentlyinto.view.suggestedforyouview.SuggestedForYouFragment
import com.aa.swipe.capturecurrentlyinto.vm.capturecurrentlyintoviewmodel.CaptureDordaRiaViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.model.CreateUserState
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.databinding.CaptureDordaRiaBindingBase
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.network.domains.dordaria.model.DordaRiaCategories
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.util.AppPreferences
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import com.aa.swipe.v3.onboarding.presentation.dordaria.CurrentInterestSelection
import com.elvodex.util.AnalyticsTracker
import javax.inject.Inject

class CaptureDordaRiaFragment : HiltCapturedIntoViewFragment() {
    private lateinit var binding: CaptureDordaRiaBindingBase
    /**
     * Stays null until updateCategories gets a non-empty category list, so every call through it
     * before that does nothing.
     */
    private var captureDordaRiaAdapter: CaptureDordaRiaAdapter? = null
    /**
     * Created once by the first Loaded state; until then the add, remove and select calls that go
     * through it do nothing.
     */
    private var captureDordaRiaSelectionsAdapter: CaptureDordaRiaSelectionsAdapter? = null

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var prefs: AppPreferences

    override val TAG = "CaptureDordaRiaFragment"

    val captureDordaRiaViewModel: CaptureDordaRiaViewModel by viewModels()

    private val swiperViewModel: SwiperViewModel by activityViewModels()

    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    /**
     * Copied from the arguments in onViewCreated; a missing or null list stays null and is passed
     * to initialize unchanged.
     */
    private var currentInterestList: MutableList<CurrentInterest>? = null
    private var currentInterestIdToReplace: String? = null

    // did the interest list we received have no items on it
    private var interestListWasEmpty = false

    /**
     * Lazy, so the arguments are read once on first use; with no arguments, or no such key, it is
     * false.
     */
    val comesFromBlurredCard: Boolean by lazy { readComesFromBlurredCardExtra() }

    private fun readComesFromBlurredCardExtra(): Boolean {
        return arguments?.getBoolean(COMES_FROM_BLURRED_CARD_EXTRA, false) ?: false
    }

    private fun handleBackPress() {
        handleExit()
    }

    /**
     * Only logs the cancel; the dialog closes on its own after the button press.
     */
    private fun onChallengeExitCanceled(dialog: DialogInterface, which: Int) {
        trackEvent(AnalyticsEvent.CURRENTLY_INTO_CHALLENGE_AYS_POPUP_CANCELED)
    }

    /**
     * Pops the back stack and does not tag the exit as a blurred-card dismissal, whatever
     * comesFromBlurredCard holds.
     */
    private fun onOptOutConfirmed(dialog: DialogInterface, which: Int) {
        captureDordaRiaViewModel.dispatchAction(CaptureDordaRiaAction.OptOutOfDordaRiaChallenge)
        dialog.dismiss()
        dismissFragment(true, false)
    }

    private fun onNextStepConfirmed(dialog: DialogInterface, which: Int) {
        loadNextCreateUserStep()
    }

    private fun loadNextCreateUserStep() {
        createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
    }

    /**
     * A missing id or title becomes an empty string, and a missing category becomes 0, because
     * Bundle.getInt defaults to 0. The values still go to addInterestSelection.
     */
    private fun onSubcategoryResult(key: String, bundle: Bundle) {
        val bundleInterestId = bundle.getString(CURRENT_INTEREST_ID)
        val bundleInterestTitle = bundle.getString(CURRENT_INTEREST_TITLE)
        val categoryId = bundle.getInt(CURRENT_INTEREST_CATEGORY)

        captureDordaRiaViewModel.addInterestSelection(
            bundleInterestId ?: "",
            bundleInterestTitle ?: "",
            categoryId
        )
    }

    /**
     * Sends only the event's enum name, with no other properties, through the injected manager
     * rather than AnalyticsTracker.
     */
    private fun trackEvent(analyticsEvent: AnalyticsEvent) {
        eventTrackingManager.track(AnalyticsEventBuilder().setName(analyticsEvent.name).build())
    }

    fun unselectCategoryItem(dordaRiaUserSelection: CurrentInterestSelection) {
        captureDordaRiaAdapter?.unselectItem(dordaRiaUserSelection)
    }

    fun addSelectionItem(dordaRiaUserSelection: CurrentInterestSelection) {
        captureDordaRiaSelectionsAdapter?.addItem(dordaRiaUserSelection)
    }

    /**
     * ruleOverride takes priority over sourceOrigin. For example, a CHALLENGE origin with a
     * non-null ruleOverride still shows the exceeded-limit copy. Origins other than ONBOARDING and
     * CHALLENGE, including null, get the generic copy.
     */
    fun updateSubtitle() {
        binding.dordaRiaSubtitle.setText(
            getString(
                when {
                    captureDordaRiaViewModel.ruleOverride != null -> R.string.current_interests_copy_exceeded_limit
                    sourceOrigin == "ONBOARDING" -> R.string.current_interests_copy_onboarding
                    sourceOrigin == "CHALLENGE" -> R.string.current_interests_copy_challenge
                    else -> R.string.current_interests_copy
                }
            ))
    }

    /**
     * The default applies only when there are no arguments. When arguments exist, onViewCreated
     * overwrites it with the stored string, which may be null.
     */
    override var sourceOrigin: String? = "ONBOARDING"

    /**
     * Uses requireView, so it must only run while the view exists.
     */
    fun showSkipDialog() {
        val alertDialogBuilder = AlertDialog.Builder(requireView().context)

        // CHALLENGE offers opt-out, which dispatches OptOutOfDordaRiaChallenge and closes the
        // screen. Every other origin offers to go on to the next create-user step and leaves this
        // fragment in place.
        if (sourceOrigin == "CHALLENGE") {
            alertDialogBuilder
                .setTitle(getString(R.string.dialog_challenge_opt_out_title))
                .setMessage(getString(R.string.dialog_challenge_opt_out_desc))
                .setNegativeButton(R.string.generic_cancel) { dialog, which -> onChallengeExitCanceled(dialog, which) }
                .setPositiveButton(R.string.label_opt_out) { dialog, which ->  onOptOutConfirmed(dialog, which) }
        } else {
            alertDialogBuilder
                .setTitle(getString(R.string.dialog_skip_title))
                .setMessage(getString(R.string.dialog_skip_desc))
                .setNegativeButton(R.string.generic_cancel, null)
                .setPositiveButton(R.string.label_update) { dialog, which ->  onNextStepConfirmed(dialog, which) }
        }

        val dialog = alertDialogBuilder.create()

        // With both cancel paths off, back and outside taps are ignored, so the dialog closes only
        // through one of its two buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }


    val isLightModeOnly = true

    /**
     * For EDIT_USER it removes this fragment without popping; every other origin pops the back
     * stack.
     */
    fun closeAfterSave() {
        dismissFragment(sourceOrigin != "EDIT_USER", false)
    }


    /**
     * EDIT_USER removes the fragment, and CHALLENGE asks first through the opt-out dialog. Any
     * other origin pops the back stack and tags a dismissal only when the screen was opened from a
     * blurred card.
     */
    fun handleExit() {
        if (sourceOrigin == "EDIT_USER") {
            dismissFragment(false, false)
        } else if (sourceOrigin == "CHALLENGE") {
            showSkipDialog()
        } else {
            dismissFragment(true, comesFromBlurredCard)
        }
    }

    /**
     * The fragment's own view model plus the two activity-scoped ones, which other fragments of
     * the same activity share.
     */
    override val viewModels: List<MviViewModel<*>>
        get() = listOf(captureDordaRiaViewModel, createUserViewModel, swiperViewModel)

    fun getFragmentTag(): String = TAG

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_capture_currently_into,
            container,
            false
        )

        // Data binding needs the view's lifecycle owner to observe LiveData bound in the layout.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewmodel(captureDordaRiaViewModel)

        return binding.root
    }

    /**
     * Builds the grid only once, and only for a non-empty list. Later Loaded states with new
     * categories do not rebuild it. An empty first list leaves the adapter null, so a later
     * non-empty Loaded can still create it.
     */
    fun updateCategories(dordaRiaCategories: List<DordaRiaCategories>) {
        if (dordaRiaCategories.isNotEmpty() && captureDordaRiaAdapter == null) {
            // Span count 2, vertical orientation, not reversed.
            binding.dordaRiaRecycler.layoutManager = GridLayoutManager(requireContext(), 2, 1, false)
            captureDordaRiaAdapter = CaptureDordaRiaAdapter(
                captureDordaRiaViewModel,
                imageLoader,
                dordaRiaCategories,
                sourceOrigin == "ONBOARDING"
            )

            captureDordaRiaAdapter?.submitList(dordaRiaCategories.toList())
            binding.dordaRiaRecycler.adapter = captureDordaRiaAdapter
        }
    }

    /**
     * The items are set only when the adapter is first created. Later Loaded states do not replace
     * them; the strip changes only through addItem and removeItem.
     */
    fun updateSelections(existingCurrentInterestList: List<CurrentInterestSelection>) {
        if (captureDordaRiaSelectionsAdapter == null) {
            // One row scrolling horizontally.
            binding.dordaRiaSelectionsRv.layoutManager = GridLayoutManager(requireContext(), 1, 0, false)
            captureDordaRiaSelectionsAdapter =
                CaptureDordaRiaSelectionsAdapter(captureDordaRiaViewModel, imageLoader, sourceOrigin == "ONBOARDING")
            captureDordaRiaSelectionsAdapter?.setItems(existingCurrentInterestList)
            binding.dordaRiaSelectionsRv.adapter = captureDordaRiaSelectionsAdapter
        }
    }

    fun openSubCategorySuggestions(
        categoryId: Int,
        categoryDescription: String?,
        categoryTitle: String?,
    ) {
        // Adds the suggestions screen over the activity's content view and records a back-stack
        // entry named with TAG. The next popBackStack, from back or from dismissFragment,
        // therefore removes that screen first.
        parentFragmentManager.beginTransaction()
            .add(android.R.id.content, SuggestedForYouFragment.newInstance(categoryId, categoryDescription, categoryTitle))
            .addToBackStack(getFragmentTag())
            .commit()
    }

    fun removeSelectionItem(chosenSelectedItemIdToRemove: CurrentInterestSelection) {
        captureDordaRiaSelectionsAdapter?.removeItem(chosenSelectedItemIdToRemove)
    }

    fun selectCategory(selectedCategory: Int) {
        captureDordaRiaAdapter?.selectCategory(selectedCategory)
    }

    /**
     * shouldPopBackStack pops the top back-stack entry. Otherwise the fragment is removed directly
     * through the activity's fragment manager, and nothing happens if the activity is already
     * gone. The dismissal is tracked first in both cases.
     */
    fun dismissFragment(shouldPopBackStack: Boolean, shouldTagAsDismissal: Boolean) {
        trackDismissal(shouldTagAsDismissal)
        if (shouldPopBackStack) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.remove(this@CaptureDordaRiaFragment)
                ?.commit()
        }

    }

    /**
     * Sends through AnalyticsTracker, not eventTrackingManager, and only when flagged.
     */
    fun trackDismissal(shouldTagAsDismissal: Boolean) {
        if (shouldTagAsDismissal) {
            AnalyticsTracker.sendEvent(AnalyticsEvent.BLURRED_CURRENTLY_INTO_DISMISSED)
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CaptureDordaRiaCommand.NavigateToSubCategorySuggestions -> {
                openSubCategorySuggestions(
                    command.selectedCategoryId,
                    command.selectedCategoryDescription,
                    command.selectedCategoryTitle
                )
            }
            is CaptureDordaRiaCommand.OnBoardingSaveComplete -> {
                loadNextCreateUserStep()
            }

            is CaptureDordaRiaCommand.SkipDordaRia -> {
                showSkipDialog()
            }

            is CaptureDordaRiaCommand.SaveComplete -> {
                // The result is posted before closeAfterSave, while the fragment still belongs to
                // its parent manager.
                val challengeCompleteStatus = command.challengeCompleteStatus

                val args = Bundle().apply {
                    this.putBoolean("requestCurrentInterestUpdated", command.dordaRiaListUpdated)
                    this.putBoolean("ExtraDisplayDordaRiaChallengeCompleteBottomSheet", challengeCompleteStatus)

                    // need to also send this, which will determine if the ci update toast actually gets shown to the user or not
                    this.putBoolean(
                        "requestCurrentInterestUpdatedShowToast",
                        command.dordaRiaListUpdated && interestListWasEmpty
                    )
                }

                parentFragmentManager.setFragmentResult(
                    "requestCurrentInterestUpdated",
                    args
                )
                closeAfterSave()
            }

            is CaptureDordaRiaCommand.Exit -> {
                handleExit()
            }

            else -> {}
        }
    }

    /**
     * Loaded may repeat. After the first one, it only refreshes the grid's selected marks.
     */
    override fun handleState(state: MviState) {
        when (state) {
            is CaptureDordaRiaState.Loaded -> {
                updateCategories(state.dordaRiaCategories)
                updateSelections(state.selectedInterests)
                captureDordaRiaAdapter?.setSelections(state.selectedInterests)
            }

            is CaptureDordaRiaState.AddNewSelection -> {
                addSelectionItem(state.currentInterestSelection)
                // The selection's iconId is used as the category to highlight in the grid.
                selectCategory(state.currentInterestSelection.iconId)
            }

            is CaptureDordaRiaState.RemoveSelection -> {
                removeSelectionItem(state.currentInterestSelection)
                unselectCategoryItem(state.currentInterestSelection)
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, every field keeps its default and initialize gets the ONBOARDING
        // origin with a null list.
        arguments?.let { bundle ->
            sourceOrigin = bundle.getString(SOURCE_ORIGIN_EXTRA)
            val array = bundle.getParcelableArrayList<CurrentInterest>(CURRENT_INTERESTS_EXTRA)?.toMutableList()
            val arrayParcelableArrayList = array
            currentInterestList = arrayParcelableArrayList
            currentInterestIdToReplace = bundle.getString(CURRENT_INTEREST_TO_REPLACE_EXTRA)
            interestListWasEmpty = currentInterestList.isNullOrEmpty()
        }

        // The cast requires the activity's create-user view model to hold a CreateUserState value;
        // a null or other value throws here.
        captureDordaRiaViewModel.initialize(
            sourceOrigin,
            currentInterestList,
            currentInterestIdToReplace,
            (createUserViewModel.state.value as CreateUserState).stateRulesOverride,
            comesFromBlurredCard
        )

        // Runs after initialize, so it reads whatever ruleOverride holds at that point.
        updateSubtitle()

        // Bound to this fragment's lifecycle, so results are delivered only while it is at least
        // started.
        parentFragmentManager.setFragmentResultListener(REQUEST_SUGGESTED_FOR_YOU_SUBCATEGORY_ID, this) { key, bundle ->
            onSubcategoryResult(key, bundle)
        }

        // Enabled from the start, so while this view exists it takes every back press and sends it
        // to handleExit instead of the default pop.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        }

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    companion object {
        private const val CURRENT_INTERESTS_EXTRA = "currentInterestsExtra"
        private const val SOURCE_ORIGIN_EXTRA = "sourceOrigin"
        private const val CURRENT_INTEREST_TO_REPLACE_EXTRA = "currentInterestToReplaceExtra"
        private const val COMES_FROM_BLURRED_CARD_EXTRA = "comesFromBlurredCardExtra"
        /**
         * Public keys of the subcategory result bundle, read in onSubcategoryResult.
         */
        const val CURRENT_INTEREST_TITLE = "suggestedForYouTitle"
        const val CURRENT_INTEREST_ID = "suggestedForYouSubcategoryId"
        const val REQUEST_SUGGESTED_FOR_YOU_SUBCATEGORY_ID = "requestSubcategoryId"
        const val CURRENT_INTEREST_CATEGORY = "suggestedForYouCategory"
        const val CAPTURE_CURRENTLY_INTO_CATEGORY_ID = "captureDordaRiaCategoryId"
        const val CAPTURE_CURRENTLY_INTO_CATEGORY_TITLE = "captureDordaRiaCategoryTitle"
        const val CAPTURE_CURRENTLY_INTO_CATEGORY_DESCRIPTION = "captureDordaRiaCategoryDescription"

        fun newInstance(
            currentInterestList: ArrayList<CurrentInterest>?,
            sourceOrigin: SourceOrigin? = null,
            interestIdToReplace: String? = null,
            isFromBlurredCard: Boolean = false
        ): CaptureDordaRiaFragment {
            return CaptureDordaRiaFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(CURRENT_INTERESTS_EXTRA, currentInterestList)
                    // Stores the enum's name, which the fragment compares against "ONBOARDING",
                    // "CHALLENGE" and "EDIT_USER". A null origin is stored as null.
                    putString(SOURCE_ORIGIN_EXTRA, sourceOrigin?.name)
                    putString(CURRENT_INTEREST_TO_REPLACE_EXTRA, interestIdToReplace)
                    putBoolean(COMES_FROM_BLURRED_CARD_EXTRA, isFromBlurredCard)
                }
            }
        }
    }
}
