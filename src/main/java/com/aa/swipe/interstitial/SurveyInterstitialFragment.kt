/*
 * Shows a survey or portals interstitial over the current activity, picking a SurveyView template
 * from an injected map and letting SurveyInterstitialViewModel drive its state. onCreate reads the
 * SurveyContest and optional PortalsAdditionalInfo from the arguments, initializes the view model
 * and dispatches Viewed, or pops itself when no contest is present. The view model answers with
 * commands in handleCommand, which opens a browser, starts an intent or tab navigation, or
 * dismisses, tracking analytics on the way; each of those three handled commands ends by popping
 * the back stack. Back presses reach the view model as BackTapped only while the fragment is
 * resumed.
 */
package com.aa.swipe.interstitial

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import analytics.AnalyticsEventBuilder
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.SurveyTemplate
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.nav.NavViewModel
import com.app.swipe.nav.option.NavItemBase
import com.app.swipe.nav.option.NavMenuOption
import com.airbnb.lottie.LottieDrawable
import dagger.hilt.android.AndroidEntryPoint
import analytics.events.AnalyticsEvent
import javax.inject.Inject
import app.navigation.IntentProvider
import navigation.NavigationTarget
import portals.PortalsAdditionalInfo
import survey.ui.SurveyView
import survey.ui.SurveyViewImpl
import viewmodel.lazy.LazyViewModelDelegate

@AndroidEntryPoint
class SurveyInterstitialFragment : InterstitialAltHostFragment() {
    @Inject
    lateinit var configManager: ConfigurationHolder

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    /**
     * Template views keyed by SurveyTemplate; templateBinding looks the contest's template up
     * here.
     */
    @Inject
    lateinit var templates: Map<SurveyTemplate, @JvmSuppressWildcards SurveyView>

    private val navViewModel: NavViewModel by activityViewModels()

    /**
     * Fragment-scoped view model, built lazily through the delegate with this class's name as its
     * log tag.
     */
    private val surveyViewModelDelegate =
        LazyViewModelDelegate<SurveyInterstitialViewModel>(
            logTag(),
            viewModels(),
        )
    val surveyViewModel: SurveyInterstitialViewModel by surveyViewModelDelegate

    /**
     * Assigned in onCreate only when the arguments hold a contest; later lifecycle methods and
     * commands read it directly.
     */
    private lateinit var surveyContest: SurveyContest
    /**
     * Left uninitialized when no additional info was passed, which is why NavigateToTab checks
     * isInitialized before using it.
     */
    private lateinit var portalsAdditionalInfo: PortalsAdditionalInfo

    /**
     * Created disabled; onResume enables it and onPause disables it, so back presses are
     * intercepted only while resumed.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                surveyViewModel.dispatchAction(SurveyInterstitialAction.BackTapped(surveyContest))
                // Unregisters after the first press, so a second back press falls through to the
                // next callback or default handling.
                remove()
            }
        }

    /**
     * Re-evaluated on every access; an unmapped template falls back to the map's first entry, and
     * an empty map makes first() throw NoSuchElementException.
     */
    val templateBinding: SurveyView
        get() = templates[surveyContest.surveyTemplate] ?: templates.values.first()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val survey = arguments?.getParcelable<SurveyContest>(SURVEY_CONTEST_KEY)
        val portalsAdditionalInfo = arguments?.getParcelable<PortalsAdditionalInfo>(PORTALS_ADDITIONAL)
        // The local shadows the field, so the field is set only for a non-null value while the
        // nullable local is what initialize receives.
        if (portalsAdditionalInfo != null) {
            this.portalsAdditionalInfo = portalsAdditionalInfo
        }
        if (survey != null) {
            surveyContest = survey
            surveyViewModel.initialize(surveyContest, portalsAdditionalInfo)
            surveyViewModel.dispatchAction(SurveyInterstitialAction.Viewed(surveyContest))
        } else {
            // Without a contest there is nothing to render, so the fragment removes itself.
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        templateBinding.createView(inflater, container, savedInstanceState, this, surveyViewModel).also {
            // No op to prevent backdrop clicks going through
            it.setOnClickListener { }
        }

    override fun onPause() {
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    override fun onStart() {
        super.onStart()
        // Portals contests keep the activity's system bar style; every other type applies the
        // template's style, while onStop resets it for all types.
        if (surveyContest.ctaType != PORTALS) {
            (requireActivity() as? BaseSwipeActivity?)
                ?.let {
                    templateBinding.applySystemBarStyle(it, surveyContest)
                }
        }
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as? BaseSwipeActivity?)?.let {
            templateBinding.resetSystemBarStyle(it, surveyContest)
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is SurveyInterstitialCommand.LaunchBrowser -> {
                startActivity(Intent(Intent.ACTION_VIEW, command.uri))
                parentFragmentManager.popBackStack()
            }

            is SurveyInterstitialCommand.NavigateToTab -> {
                // Resolution order: a configured nav item for navOptionId, then a NavigationTarget
                // derived from the CTA action, then the swiper tab as the default.
                val intentProvider =
                    command.ctaAction.navOptionId?.let { configManager.navResolver.findNavItem(it) }
                        ?: NavigationTarget.fromCtaAction(command.ctaAction) ?: NavItemBase.SwiperNavItem

                // IntentProvider targets are launched as activities; the else branch casts to
                // NavMenuOption, so every other resolved target must be one.
                if (intentProvider is IntentProvider) {
                    if (surveyContest.ctaType == PORTALS) {
                        trackPortalEvent(AnalyticsEvent.PORTALS_INTERSTITIAL_TAPPED, surveyContest.templateId, surveyContest.id)
                        val intent = intentProvider.createIntent(requireContext())
                        // The contest itself travels as EXTRA_PORTALS; the additional info is
                        // attached only when onCreate received it.
                        intent.putExtra("EXTRA_PORTALS", surveyContest)
                        if (::portalsAdditionalInfo.isInitialized) {
                            intent.putExtra("EXTRA_PORTALS_ADDITIONAL_INFO", portalsAdditionalInfo)
                        }
                        startActivity(intent)
                    } else {
                        startActivity(intentProvider.createIntent(requireContext()))
                    }
                    // Tracked after launching, regardless of ctaType, whenever the target is the
                    // edit-profile prompts screen.
                    if (intentProvider == NavigationTarget.EditProfilePrompts) {
                        trackEvent(AnalyticsEvent.PROMPTS_INTERSTITIAL_SELECT_A_PROMPT_TAPPED)
                    }
                } else {
                    // Tab navigation carries sourceOrigin "Interstitial" in its bundle.
                    val bundle = Bundle()
                    bundle.putString("sourceOrigin", "Interstitial")
                    navViewModel.navigateWithDefaults((intentProvider as NavMenuOption).id, requireActivity(), bundle = bundle)
                }
                parentFragmentManager.popBackStack()
            }

            is SurveyInterstitialCommand.Dismiss -> {
                // ProfilePrompts logs the maybe-later event, portals logs a dismissal with
                // template and contest ids, and any other type logs nothing before popping.
                when (surveyContest.ctaType) {
                    PROFILE_PROMPTS -> trackEvent(AnalyticsEvent.PROMPTS_INTERSTITIAL_MAYBE_LATER)
                    PORTALS -> trackPortalEvent(
                        AnalyticsEvent.PORTALS_INTERSTITIAL_DISMISSED,
                        surveyContest.templateId,
                        surveyContest.id,
                    )
                }
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is detached when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        val templateBinding = templateBinding
        // Only SurveyViewImpl exposes the portals dialog binding with the Lottie view.
        if (templateBinding is SurveyViewImpl) {
            val lottie = templateBinding.portalsFullDialogBinding.surveyPortalsAnimationView
            lottie.apply {
                // Intro pass: frames 0 to 70 played once; its end reveals the survey views and
                // switches to an endless loop of frames 65 to 650.
                setMinFrame(0)
                setMaxFrame(70)
                repeatCount = 0
                playAnimation()
                addAnimatorListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            showSurveyViews(templateBinding)
                            setMinFrame(65)
                            setMaxFrame(650)
                            repeatCount = LottieDrawable.INFINITE
                            playAnimation()
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationStart(animation: Animator) {}
                    },
                )
            }

            // Sent for any SurveyViewImpl template, independent of the contest's ctaType.
            trackPortalEvent(AnalyticsEvent.PORTALS_INTERSTITIAL_VIEWED, surveyContest.templateId, surveyContest.id)
        }
    }

    /**
     * Exposes the single view model to the host base class, which routes its commands into
     * handleCommand.
     */
    override val viewModels: List<MviViewModel<*>>
        get() = listOf(surveyViewModel)

    /**
     * Makes the image, both text views and both buttons visible; called from the intro animation's
     * end.
     */
    fun showSurveyViews(binding: SurveyViewImpl) {
        with(binding.portalsFullDialogBinding) {
            surveyFullImage.visibility = View.VISIBLE
            textView12.visibility = View.VISIBLE
            textView13.visibility = View.VISIBLE
            surveyNegativeBtn.visibility = View.VISIBLE
            button2.visibility = View.VISIBLE
        }
    }

    /**
     * Sends an event carrying only its name, with no parameters.
     */
    private fun trackEvent(eventType: AnalyticsEvent) {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .build(),
        )
    }

    fun trackPortalEvent(
        eventType: AnalyticsEvent,
        portalType: String?,
        portalId: String?,
    ) {
        // A null type or id is sent as an empty string, so both keys are always present in the
        // params.
        val param =
            hashMapOf(
                "PortalType" to (portalType ?: ""),
                "PortalId" to (portalId ?: ""),
            )
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .setParams(param)
                .build(),
        )
    }

    /**
     * Both the instance TAG and logTag() return the class's fully qualified name.
     */
    override val TAG: String
        get() = Companion.TAG

    fun logTag(): String = Companion.TAG

    companion object {
        private val TAG = SurveyInterstitialFragment::class.java.name
        private const val PROFILE_PROMPTS = "ProfilePrompts"
        private const val SURVEY_CONTEST_KEY = "surveyContestKey"
        private const val PORTALS_ADDITIONAL = "portals_additional_info"

        /**  from cta_type of [SurveyContest] */
        private const val PORTALS = "portals"

        fun getTag(): String = TAG

        /**
         * The contest is always stored; the additional info only when non-null, matching the null
         * checks in onCreate.
         */
        fun newInstance(
            surveyContest: SurveyContest,
            portalsAdditionalInfo: PortalsAdditionalInfo? = null,
        ) = SurveyInterstitialFragment().apply {
            arguments =
                Bundle().apply {
                    putParcelable(SURVEY_CONTEST_KEY, surveyContest)
                    if (portalsAdditionalInfo != null) {
                        putParcelable(PORTALS_ADDITIONAL, portalsAdditionalInfo)
                    }
                }
        }
    }
}
