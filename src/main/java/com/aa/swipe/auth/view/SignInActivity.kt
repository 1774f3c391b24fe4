/*
 * Runs the sign-in screen: it fades in a cover, swaps a logo layout for the sign-in buttons, and
 * runs an auto-swiping image pager behind them. onCreate binds the layout and starts a chain of
 * steps: animateLogoIn, then a scene transition, then animateButtonsIn, which attaches the help
 * and legal link spans and starts the pager. If the transition throws, animateLogoIn shows the
 * buttons directly instead. sceneBinding stays null until the cover fade ends, so state and
 * command handlers reach the inflated views only through safe calls. Commands from the sign-in and
 * Google auth view models open CreateUserActivity, show a failure toast or toggle progress, and a
 * store-upgrade reason from memberManager shows a dialog that opens the store and ends the
 * process.
 */
package com.aa.swipe.auth.view

import com.aa.swipe.main.abtest.AbTestManager
import funnel.AnalyticsEventType
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.transition.ChangeBounds
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.aa.swipe.R
import com.elvodex.valvolix.ValvoLixAccess
import com.aa.swipe.auth.google.model.GoogleAuthCommand
import com.aa.swipe.auth.google.model.GoogleAuthState
import com.aa.swipe.auth.google.viewmodel.GoogleAuthViewModel
import com.aa.swipe.auth.model.SignInCommand
import com.aa.swipe.auth.model.SignInState
import com.aa.swipe.auth.viewmodel.SignInViewModel
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.createuser.view.CreateUserActivity
import com.aa.swipe.databinding.OnboardingLifestyleBinding
import com.aa.swipe.databinding.SignInBinding
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.app.swipe.settings.SettingsViewModel
import com.aa.swipe.ui.LoopingImagePagerAdapter
import animators.SimpleAnimatorListener
import com.aa.swipe.ui.animation.SimpleTransitionListener
import com.elvodex.util.AnalyticsTracker
import com.elvodex.util.CarePageUrls
import com.elvodex.util.setVisibleOrHide
import com.aa.swipe.webview.WebViewActivity
import app.launch.AppConfigFactory
import kotlin.system.exitProcess
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import app.network.ApiRegistry
import viewmodel.lazy.LazyViewModelDelegate

class SignInActivity : BaseSignInActivity() {
    override val TAG: String = "SignInActivity"
    override val ignoreSession: Boolean = true
    override val ignoreAgeVerification: Boolean = true

    companion object {
        private const val ANIMATION_DURATION = 300L
        /**
         * Scene transition length in ms. It starts ANIMATION_START_DELAY after the cover fade
         * ends, so the buttons begin fading in about 800 ms after the cover is opaque (500 delay +
         * 300 transition).
         */
        private const val ANIMATION_SPLASH_DURATION = 300L
        private const val ANIMATION_START_DELAY = 500L

        /**
         * Pager settings: the page limit and transition duration are applied in
         * setupLifestylePager, and the repetition count goes to the adapter.
         */
        private const val AUTO_SWIPE_PAGE_LIMIT = 1
        private const val AUTO_SWIPE_TRANSITION_DURATION = 1200
        /**
         * Passed to startAutoSwipe as its interval, with AUTO_SWIPE_START_DELAY as its delay, once
         * the buttons finish fading in.
         */
        private const val AUTO_SWIPE_INTERVAL = 5500L
        private const val AUTO_SWIPE_START_DELAY = 3000L
        private const val AUTO_SWIPE_REPS = 1000

        /**
         * Boolean intent extra. onCreate shows the account-deleted dialog only when it is true.
         */
        const val EXTRA_ACCOUNT_DELETED = "extraAccountDeleted"

        /**
         * Builds a plain intent without EXTRA_ACCOUNT_DELETED, so callers that want the
         * account-deleted dialog must add that extra themselves.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SignInActivity::class.java)
        }
    }

    /**
     * Set first in onCreate. Every other method reads it, so none of them may run before
     * setContentView.
     */
    private lateinit var binding: OnboardingLifestyleBinding
    private var launchMediaJob: Job? = null
    /**
     * The adapter is built on first access, which is setupLifestylePager during onCreate.
     * lifestyleModel, declared below, is filled at construction, so it is ready by then, and
     * imageLoader must already be assigned.
     */
    private val autoSwipePagerAdapter: LoopingImagePagerAdapter by lazy {
        LoopingImagePagerAdapter(
            this,
            lifestyleModel.getLifestyleImageIds(),
            AUTO_SWIPE_REPS,
            imageLoader,
        )
    }

    private val signInViewModel: SignInViewModel by viewModels()
    private val googleAuthViewModel: GoogleAuthViewModel by LazyViewModelDelegate(
        "GoogleAuthViewModel",
        viewModels<GoogleAuthViewModel>()
    )
    private val developerSettingsViewModel: SettingsViewModel by viewModels()

    lateinit var networkClient: ApiRegistry
    lateinit var testManager: AbTestManager
    lateinit var trackingComplianceManager: TrackingComplianceManager
    lateinit var networkConfigBuilder: AppConfigFactory
    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException. imageLoader is read as soon as the pager adapter is
     * created in onCreate.
     */
    lateinit var imageLoader: ImageLoader

    /**
     * Created at construction. Its init block fills the image map, so the ids are ready when the
     * adapter asks for them.
     */
    private val lifestyleModel: LifestyleModel = LifestyleModel()

    /**
     * Inflated sign-in layout. It stays null until the cover fade ends and is assigned only after
     * its lifecycle owner and view model are set, so handlers never see a half-wired binding.
     */
    private var sceneBinding: SignInBinding? = null

    /**
     * Returned by the block view's touch listener: true consumes touches on that view, false lets
     * them through.
     */
    private var blockTouch: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything below, since every later step reads binding.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.onboarding_lifestyle
        )
        binding.lifecycleOwner = this
        signInViewModel.refreshConfig()
        AnalyticsTracker.sendFunnelStep(AnalyticsEventType.OnboardingSignIn)
        googleAuthViewModel.resetAttemptNumber()
        startEntryAnimations()
        binding.block.setOnTouchListener { _, _ -> blockTouch }

        // getBooleanExtra falls back to false, so an intent without the extra shows no dialog.
        if (intent.getBooleanExtra(EXTRA_ACCOUNT_DELETED, false)) {
            showAccountDeletedDialog()
        }

        // The observer is tied to this activity's lifecycle. It shows the store dialog only for
        // non-empty reason strings.
        memberManager.routeUserToPlayStoreForUpgrade.observe(this, routeUserToPlayStoreObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        launchMediaJob?.cancel()
        // Stops the auto-swipe started in animateButtonsIn.
        binding.onboardingLifestylePager.stopAutoSwipe()
    }

    /**
     * handleCommand and handleState match the SignIn and GoogleAuth commands and states of exactly
     * these two view models.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return listOf(signInViewModel, googleAuthViewModel)
    }

    /**
     * The pager is configured at once, while the buttons appear only after the cover fade and the
     * scene transition.
     */
    private fun startEntryAnimations() {
        animateLogoIn()
        updateLifestyleVisibility()
    }

    private fun getHelpCenterUrl(): String {
        // Joins the scheme, the host, a fixed locale path and the contact path with no separators
        // added, so every slash must come from the string resources themselves.
        return getString(R.string.https_scheme) + getString(R.string.help_center_host) + "/hc/en-us" +
                getString(R.string.contact_us_path)
    }

    private fun setupHelpLink() {
        val linkText = getString(R.string.beta_events_legal_make_a_request)
        // The whole help string is spanned from the link text to its end, so anything after the
        // link text is clickable too.
        val helpSpan = SpannableString(getString(R.string.intro_text_help))
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                startActivity(
                    WebViewActivity.newIntentWithLabel(
                        this@SignInActivity,
                        null,
                        getHelpCenterUrl(),
                        true,
                        true,
                        false,
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                styleLinkText(ds)
            }
        }

        // Example: for a text "Need help? Contact us" with link text "contact us", the ignore-case
        // match is at 11, so the span covers 11 to 21. If the link text is absent, indexOf returns
        // -1 and setSpan throws.
        helpSpan.setSpan(
            clickableSpan, helpSpan.indexOf(linkText, ignoreCase = true), helpSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // setupLinks runs only after the sign-in layout is inside sceneRoot, so views from it can
        // be found under binding.root. !! throws if no view matches.
        val helpView = binding.root.findViewById<TextView>(R.id.helpLinkTextView)!!
        // Without LinkMovementMethod the ClickableSpan never receives taps, and the text is only
        // styled.
        helpView.movementMethod = LinkMovementMethod.getInstance()
        helpView.setText(helpSpan, TextView.BufferType.SPANNABLE)
    }

    private fun setupLifestylePager() {
        binding.onboardingLifestylePager.setAdapter(autoSwipePagerAdapter)
        binding.onboardingLifestylePager.setOffscreenPageLimit(AUTO_SWIPE_PAGE_LIMIT)
        binding.onboardingLifestylePager.setTransitionDuration(AUTO_SWIPE_TRANSITION_DURATION)
    }

    private fun setupLinks() {
        setupHelpLink()
        setupLegalLinks()
    }

    private fun setupLegalLinks() {
        val linkTextTC = getString(R.string.swipe_terms_and_conditions)
        val linkTextPP = getString(R.string.swipe_privacy_policy)
        val linkTextCG = getString(R.string.legal_title_community_guide)
        // The three labels are formatted into the legal template, then each is looked up in the
        // result to place its span.
        val legalText = getString(R.string.sign_in_legal, linkTextTC, linkTextPP, linkTextCG)

        val legalSpan = SpannableString(legalText)
        val linkClickableSpanTC: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                startActivity(
                    WebViewActivity.newIntentWithLabel(
                        this@SignInActivity,
                        getString(R.string.swipe_terms_and_conditions),
                        CarePageUrls.getUrl(this@SignInActivity, R.string.url_terms_and_conditions),
                        true,
                        true
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                styleLinkText(ds)
            }
        }
        val linkClickableSpanPP: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                startActivity(
                    WebViewActivity.newIntentWithLabel(
                        this@SignInActivity,
                        getString(R.string.swipe_privacy_policy),
                        CarePageUrls.getUrl(this@SignInActivity, R.string.url_privacy_policy),
                        true,
                        true
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                styleLinkText(ds)
            }
        }

        val linkClickableSpanCG: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                startActivity(
                    WebViewActivity.newIntentWithLabel(
                        this@SignInActivity,
                        getString(R.string.legal_title_community_guide),
                        CarePageUrls.getUrl(this@SignInActivity, R.string.url_community_guidelines),
                        true,
                        true
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                styleLinkText(ds)
            }
        }

        // Each span runs from the first case-sensitive match of its label to match plus label
        // length. For example, a label of length 18 found at 40 covers 40 to 58. Only the first
        // occurrence is linked, and a missing label gives -1, which makes setSpan throw.
        legalSpan.setSpan(
            linkClickableSpanTC,
            legalText.indexOf(linkTextTC),
            legalText.indexOf(linkTextTC) + linkTextTC.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        legalSpan.setSpan(
            linkClickableSpanPP,
            legalText.indexOf(linkTextPP),
            legalText.indexOf(linkTextPP) + linkTextPP.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        legalSpan.setSpan(
            linkClickableSpanCG,
            legalText.indexOf(linkTextCG),
            legalText.indexOf(linkTextCG) + linkTextCG.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val legalView = binding.root.findViewById<TextView>(R.id.legalTextView)!!
        legalView.movementMethod = LinkMovementMethod.getInstance()
        legalView.setText(legalSpan, TextView.BufferType.SPANNABLE)
    }

    private fun animateLogoIn() {
        // Fades the cover to full alpha over ANIMATION_DURATION ms. Everything else waits for the
        // end action, which runs on the UI thread after the fade.
        binding.signinLifestyleCover.animate()
            .alpha(1f)
            .setDuration(ANIMATION_DURATION)
            .withEndAction {
                val layoutInflater = this.layoutInflater
                // Inflated with attachToParent false so that the Scene, not the inflater, places
                // it in sceneRoot.
                val signInBinding = SignInBinding.inflate(
                    layoutInflater,
                    binding.sceneRoot, false
                )

                try {
                    val rootWindowInsets =
                        ViewCompat.getRootWindowInsets(binding.root)
                    // getRootWindowInsets returns null while the root is detached. In that case
                    // the layout keeps its XML margins.
                    if (rootWindowInsets != null) {
                        val insets = rootWindowInsets.getInsets(
                            WindowInsetsCompat.Type.statusBars() or
                                    WindowInsetsCompat.Type.navigationBars()
                        )
                        if (insets != null) {
                            // We need to space margins of elements appropriately to take into account safe areas.
                            val logoLayoutParams =
                                signInBinding.appLogo.layoutParams as ViewGroup.MarginLayoutParams
                            // Example: a 63 px status bar inset and a 48 px standard_margin give
                            // the logo a 111 px top margin.
                            logoLayoutParams.topMargin =
                                insets.top + resources.getDimensionPixelSize(R.dimen.standard_margin)
                            signInBinding.appLogo.layoutParams = logoLayoutParams

                            val byLayoutParams =
                                signInBinding.byMatchGroupLogo.layoutParams as ViewGroup.MarginLayoutParams
                            // Each bottom view adds the navigation bar inset to a different dimen,
                            // so the views stay stacked in order above the bar.
                            byLayoutParams.bottomMargin =
                                insets.bottom + resources.getDimensionPixelSize(R.dimen.half_standard_margin)
                            signInBinding.byMatchGroupLogo.layoutParams = byLayoutParams

                            val envLayoutParams =
                                signInBinding.environmentOverride.layoutParams as ViewGroup.MarginLayoutParams
                            envLayoutParams.bottomMargin =
                                insets.bottom + resources.getDimensionPixelSize(R.dimen.standard_margin_and_half)
                            signInBinding.environmentOverride.layoutParams = envLayoutParams

                            val clearCacheLayoutParams =
                                signInBinding.clearCache.layoutParams as ViewGroup.MarginLayoutParams
                            clearCacheLayoutParams.bottomMargin =
                                insets.bottom + resources.getDimensionPixelSize(R.dimen.double_standard_margin)
                            signInBinding.clearCache.layoutParams = clearCacheLayoutParams
                        }
                    }

                    // Do view transition between sign in buttons and logo
                    val scene1 = Scene(
                        binding.sceneRoot,
                        signInBinding.root
                    )

                    // ChangeBounds animates the position and size of views as the scene swaps in,
                    // after the start delay.
                    val transition: Transition = ChangeBounds()
                    transition.setDuration(ANIMATION_SPLASH_DURATION)
                    transition.setStartDelay(ANIMATION_START_DELAY)
                    transition.setInterpolator(LinearInterpolator())
                    transition.addListener(object : SimpleTransitionListener() {
                        override fun onTransitionStart(transition: Transition) {
                        }

                        // Button fade-in and link setup wait for this callback, so they run only
                        // once the new scene is in place.
                        override fun onTransitionEnd(transition: Transition) {
                            animateButtonsIn()
                        }
                    })
                    // Replaces the contents of sceneRoot with the sign-in layout.
                    TransitionManager.go(scene1, transition)
                } catch (e: Exception) {
                    // Skipped while finishing, since the views are being torn down. Otherwise the
                    // sign-in layout is swapped in without animation.
                    if (!isFinishing) {
                        try {
                            binding.sceneRoot.removeAllViews()
                            binding.sceneRoot.addView(signInBinding.root)
                            // animateButtonsIn does not run on this path, so the buttons are set
                            // straight to full alpha and the links are set up here.
                            signInBinding.buttonsLayout.alpha = 1f
                            setupLinks()
                        } catch (e2: Exception) {
                            // best effort
                            Logger.error("SwipeApplication", "Could not transition logo.")
                        }
                    }
                }

                // The lifecycle owner needs to be set on this binding in order for any data
                // bindings inside of this binding to work.
                signInBinding.lifecycleOwner = this
                // These run after both the transition path and the fallback path, so the bindings
                // work either way.
                signInBinding.setSignInViewModel(signInViewModel)
                sceneBinding = signInBinding
            }
            .start()
    }

    private fun animateButtonsIn() {
        setupLinks()
        // No duration is set, so ObjectAnimator's default applies.
        ObjectAnimator.ofFloat(sceneBinding?.buttonsLayout, "alpha", 0f, 1f)
            .apply {
                addListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Auto-swipe begins only after the buttons are fully visible.
                        binding.onboardingLifestylePager.startAutoSwipe(
                            AUTO_SWIPE_START_DELAY,
                            AUTO_SWIPE_INTERVAL
                        )
                        onButtonsShown()
                    }
                })
            }.start()
    }

    private fun updateLifestyleVisibility() {
        // INVISIBLE keeps the pager's layout space, while GONE removes the overlay from layout.
        // setupLifestylePager is skipped here, so the lazy adapter is never built on this path.
        if (AppBehaviorAccessor.appBehavior.isLifestyleImageryDisabled()) {
            binding.onboardingLifestylePager.visibility = View.INVISIBLE
            binding.opacityOverlay.visibility = View.GONE
        } else {
            setupLifestylePager()
        }
    }

    private fun onButtonsShown() {
    }

    private fun navigateToCreateUser() {
        // finish after startActivity removes sign-in from the back stack, so Back does not return
        // here. The fade_in and activity_close_exit animations replace the default transition for
        // this switch.
        val intent = CreateUserActivity.createIntent(this, false)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.activity_close_exit)
        finish()
    }

    private fun styleLinkText(ds: TextPaint) {
        // Each span calls this after super.updateDrawState, which sets the default link color and
        // underline, so these values override them.
        val linkColor = if (AppBehaviorAccessor.appBehavior.isBlackAccentEnabled()) {
            R.color.colorAccentBlack
        } else {
            R.color.colorAccent
        }

        with(ds) {
            typeface = Typeface.DEFAULT_BOLD
            color = androidx.core.content.ContextCompat.getColor(this@SignInActivity, linkColor)
            isUnderlineText = AppBehaviorAccessor.appBehavior.isLinkUnderlineEnabled()
        }
    }

    inner class LifestyleModel {
        /**
         * LinkedHashMap keeps insertion order, so the ids come out as 00, 03, 01 rather than
         * sorted.
         */
        private val lifestyleImageMap: LinkedHashMap<Int, Int> = LinkedHashMap()

        init {
            initLifestyleImageMap()
        }

        private fun initLifestyleImageMap() {
            lifestyleImageMap[R.drawable.lifestyle_swipe_mobile_00] = R.drawable.android
            lifestyleImageMap[R.drawable.lifestyle_swipe_mobile_03] = R.drawable.lifestyle_concert
            lifestyleImageMap[R.drawable.lifestyle_swipe_mobile_01] = R.drawable.lifestyle_portrait
        }

        fun getLifestyleImageIds(): ArrayList<Int> {
            // Returns a new list built from the keys, so changes to it do not touch the map.
            return ArrayList(lifestyleImageMap.keys)
        }
    }

    /**
     * Initialized at construction, before onCreate registers it with memberManager.
     */
    private val routeUserToPlayStoreObserver = Observer<String> { reason ->
        showPlayStoreRouteDialog(this@SignInActivity, reason)
    }

    private fun showPlayStoreRouteDialog(context: Context, routeUserToPlayStoreReason: String) {
        // An empty reason shows nothing.
        if (routeUserToPlayStoreReason.isNotEmpty()) {
            val builder = AlertDialog.Builder(context)
            // The dialog cannot be cancelled, so Back and outside taps do nothing. Its button
            // opens the store and ends the process.
            builder.setMessage(routeUserToPlayStoreReason)
                .setCancelable(false)
                .setPositiveButton(R.string.time_to_update_button_text) { _, _ ->
                    openPlayStoreAndExit()
                }
            builder.create().show()
        }
    }

    private fun openPlayStoreAndExit() {
        val packageName = this.packageName
        try {
            // Tries the store app's market scheme first and falls back to the web page if no
            // activity handles it. Example: package name com.example.app yields
            // details?id=com.example.app in either URI.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
        finish()
        // exitProcess ends the whole process right after finish, so nothing after this call runs.
        exitProcess(0)
    }

    protected fun showAccountDeletedDialog() {
        // The event is tracked each time the dialog is shown, before the dialog is built.
        eventTrackingManager.trackEvent("PHOENIX_INTRO_MODAL_DELETE_ACCOUNT_CONFIRMATION_VIEWED")
        val dialogBuilder = androidx.appcompat.app.AlertDialog
            .Builder(this)
        dialogBuilder.setTitle(R.string.dialog_account_deleted_title)
        dialogBuilder.setMessage(getString(R.string.dialog_account_deleted_message))
        dialogBuilder.setPositiveButton(android.R.string.ok) { diaIn, _ ->
            diaIn.dismiss()
        }
        val dialog = dialogBuilder.create()
        dialog.show()
    }

    override fun handleCommand(command: MviCommand) {
        // when is used as a statement, so commands of any other type fall through and are ignored.
        when (command) {
            is SignInCommand.SignInWithSms -> {
                navigateToCreateUser()
            }

            is SignInCommand.SignInWithGoogle -> {
                googleAuthViewModel.startSignIn(this)
            }

            is GoogleAuthCommand.OnSuccess -> {
                // New users wait on checkAccessAllowed in a coroutine in lifecycleScope, which is
                // cancelled if the activity is destroyed. Existing users go through
                // isAccessAllowed directly. In both cases a false result leaves the user on this
                // screen with nothing more done here.
                if (command.isNewUser) {
                    lifecycleScope.launch {
                        if (ValvoLixAccess.checkAccessAllowed(this@SignInActivity)) {
                            navigateToCreateUser()
                        }
                    }
                } else {
                    if (ValvoLixAccess.isAccessAllowed(this@SignInActivity)) {
                        navigateToCreateUser()
                    }
                }
            }

            is GoogleAuthCommand.OnFailure -> {
                // Hides the spinner shown by GoogleAuthState.Loading before showing the toast.
                sceneBinding?.progressIndicator?.setVisibleOrHide(false)
                Toast.makeText(this, getString(R.string.registration_unable_to_register), Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    override fun handleState(state: MviState) {
        when (state) {
            is SignInState.Loaded -> {
                // When Google sign-in is hidden, all four compound drawables of the SMS button are
                // cleared.
                if (!state.isGoogleSignInVisible()) {
                    sceneBinding?.let {
                        it.smsRegButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                }
            }

            GoogleAuthState.Default -> {
                // Before the sign-in layout exists, sceneBinding is null and this state, like
                // Loading, changes nothing.
                sceneBinding?.progressIndicator?.setVisibleOrHide(false)
            }

            GoogleAuthState.Loading -> {
                sceneBinding?.progressIndicator?.setVisibleOrHide(true)
            }
        }
    }
}
