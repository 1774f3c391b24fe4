/*
 * Shows the brand survey screen through a data-bound layout tied to BrandSurveyViewModel. On view
 * creation it asks the view model to load the survey, and it turns answer taps into AnswerSelected
 * actions. In handleState, a loaded survey fills the adapter and then runs the disabled-state
 * path, and completion tells the activity-scoped CreateUserViewModel to load the next step. The
 * disabled path sets the disabled question text, dismisses the keyboard and slides the survey root
 * in. The root's bottom margin follows the system bars minus the keyboard, and the scroll view
 * jumps to the bottom when its height shrinks while an answer is selected.
 */
package com.aa.swipe.onboarding.survey.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.R
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.databinding.FragmentBrandSurveyBinding
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer
import com.aa.swipe.onboarding.survey.vm.BrandSurveyAction
import com.aa.swipe.onboarding.survey.vm.BrandSurveyState
import com.aa.swipe.onboarding.survey.vm.BrandSurveyViewModel
import com.aa.swipe.ui.animation.AnimationUtil
import com.elvodex.util.applyWindowInsetsListener
import com.aa.swipe.widget.recyclerview.BaseViewHolder
import com.aa.swipe.widget.recyclerview.ItemClickListener
import app.coroutine.scope.CoroutineScopeProvider

class BrandSurveyFragment : HiltSurveyFragment() {

    fun getScreenTag(): String {
        return TAG
    }

    /**
     * Lists only the survey view model; the activity-scoped CreateUserViewModel is not included.
     */
    override val viewModels: List<MviViewModel<*>>
        get() = listOf(viewModel)

    lateinit var scopeProvider: CoroutineScopeProvider
    private lateinit var binding: FragmentBrandSurveyBinding
    override val TAG = "BrandSurveyFragment"
    private val viewModel: BrandSurveyViewModel by viewModels()
    private val createUserViewModel: CreateUserViewModel by activityViewModels()
    /**
     * Built on first use in onCreateView, after the fragment is attached, so resolving viewModel
     * does not fail; the holders observe the view model's state flow as LiveData tied to
     * lifecycleScope's context.
     */
    private val surveyAdapter: SurveyAdapter by lazy {
        SurveyAdapter(viewModel.state.asLiveData(lifecycleScope.coroutineContext))
    }

    companion object {
        /**
         * DELAY is the wait in milliseconds before scrolling to the bottom, and SLIDE_DURATION is
         * the length in milliseconds of the disabled-state slide.
         */
        private const val DELAY = 200L
        private const val SLIDE_DURATION = 400L

        fun create(): BrandSurveyFragment {
            return BrandSurveyFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentBrandSurveyBinding>(
            inflater,
            R.layout.fragment_brand_survey,
            container,
            false
        ).apply {
            // Binds the layout's LiveData observers to the view lifecycle rather than the
            // fragment's, so they stop when the view is destroyed.
            setLifecycleOwner(viewLifecycleOwner)
            setViewModel(this@BrandSurveyFragment.viewModel)
            brandSurveyRecycler.setAdapter(surveyAdapter)
        }

        // Worked example: with system bar bottom 48 and no keyboard, the margin is 48; with a 300
        // px keyboard, 48 - 300 is clamped to 0, so the keyboard's own space is not doubled by the
        // margin.
        binding.root.applyWindowInsetsListener(WindowInsetsCompat.Type.systemBars()) { insets, view ->
            val params = view.layoutParams as ViewGroup.MarginLayoutParams

            // Retrieve the current root window insets
            val currentInsets =
                ViewCompat.getRootWindowInsets(view)

            // Extract their bottom inset of the second inset type
            val iimmBottomInset =
                currentInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0

            // Reduce the padding inset by that bottom inset, never below zero
            val bottomInset = (insets.bottom - iimmBottomInset).coerceAtLeast(0)

            // Apply the calculated bottom inset to marginBottom
            params.bottomMargin = bottomInset
            view.layoutParams = params
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here rather than in onCreateView so that the adapter and binding already
        // exist when the first layout change fires.
        binding.brandSurveyScrollview
            .addOnLayoutChangeListener(::onScrollLayoutChanged)

        surveyAdapter.setOnItemClickListener(object : ItemClickListener<SurveyAnswer> {
            override fun onItemClick(
                model: SurveyAnswer?,
                holder: BaseViewHolder<SurveyAnswer, *>,
            ) {
                viewModel.dispatchAction(BrandSurveyAction.AnswerSelected(model))
            }
        })

        // Loading starts only after the click listener is set, so answers shown from the first
        // state can already be tapped.
        viewModel.loadSurvey(getScreenTag())
    }

    override fun onResume() {
        super.onResume()

        // Hides or shows the keyboard depending on the view model
        if (!viewModel.isKeyboardVisible()) {
            activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        } else {
            activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            )
        }
    }

    /**
     * States that are not BrandSurveyState are ignored; the order of branches matters because the
     * last branch also matches the two subtypes above it.
     */
    override fun handleState(state: MviState) {
        when (state) {
            is BrandSurveyState.SurveyCompleted -> {
                createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
            }

            is BrandSurveyState.SurveyLoaded -> {
                surveyAdapter.submitList(state.answers)
                // A Disabled state is built from the two font flags after every load, so the
                // disabled path runs whenever the survey root is still hidden.
                showDisabledState(
                    BrandSurveyState.Disabled(
                        state.onboardingFontUpdatesEnabled,
                        state.onboardingFontSizeUpdatesEnabled
                    )
                )
            }

            is BrandSurveyState -> {
                // showDisabledState acts only on Disabled; every other survey state reaching here
                // does nothing.
                showDisabledState(state)
            }
        }
    }

    private fun onScrollLayoutChanged(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        leftWas: Int,
        topWas: Int,
        rightWas: Int,
        bottomWas: Int
    ) {
        val selectedIndex = surveyAdapter.selectedIndex
        // A smaller bottom than before means the scroll view shrank, for example when the keyboard
        // opens; with no answer selected (index -1), nothing scrolls.
        if (bottom < bottomWas && selectedIndex >= 0) {
            // The scroll is posted 200 ms later instead of run inside this layout callback, so it
            // happens after the new size has settled.
            binding.brandSurveyScrollview.postDelayed({
                binding.brandSurveyScrollview.fullScroll(View.FOCUS_DOWN)
            }, DELAY)
        }
    }

    private fun showDisabledState(state: BrandSurveyState) {
        if (state is BrandSurveyState.Disabled) {
            // A visible survey root means the disabled view is already shown, so the text,
            // keyboard and animation steps are not repeated.
            if (binding.surveyRoot.isVisible) {
                return
            }
            binding.brandSurveyQuestion.setText(
                getString(
                    R.string.onboarding_brand_survey_disabled,
                    getString(R.string.onboarding_brand_survey_question_appreviation)
                )
            )

            // If the activity is null or not a BaseSwipeActivity, keyboard dismissal is skipped
            // and the rest still runs.
            val synth = activity
            if (synth is BaseSwipeActivity) {
                synth.dismissKeyboard(binding.root.windowToken)
            }

            val repeatAnimation =
                binding.root.findViewById<View>(R.id.img_slide)!!
            val anim = AnimationUtil
                .slideViewsAnimation(
                    repeatAnimation,
                    binding.surveyRoot
                )

            // The slide of img_slide and the survey root lasts 400 ms.
            anim.setDuration(SLIDE_DURATION)
            anim.start()
        }
    }
}
