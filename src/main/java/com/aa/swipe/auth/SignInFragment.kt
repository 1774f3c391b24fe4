/*
 * Runs the sign-in screen: it fades a cover off the splash image, moves the logo into the button
 * scene with a bounds transition, then fades the sign-in buttons in and wires their clicks.
 * Facebook login goes through the SDK's LoginManager callback and an AccessTokenTracker, and both
 * publish the resulting token as a SignInEvent. The host reads three BehaviorSubjects: sign-in
 * events, a ready flag and a flag asking it to block the UI. Call order matters: onCreateView
 * registers the Facebook callback, then animateFromSplash leads to transitionLogo, which leads to
 * animateButtonsIn and then setupClickListeners.
 */
package com.aa.swipe.auth

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.transition.ChangeBounds
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.aa.swipe.WebViewActivity
import com.aa.swipe.auth.sms.SmsAuthActivity
import com.aa.swipe.core.configuration.AppConfig
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.util.AnalyticsUtil
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.aa.swipe.R
import app.swipe.common.login.Permissions
import app.swipe.common.analytics.events.AnalyticsEvent
import app.swipe.common.base.BaseFragment
import com.aa.swipe.evvetra.feature.presentation.joincommunities.viewmodel.FeatureToggles
import app.swipe.common.databinding.FragmentSigninBinding
import app.swipe.common.databinding.SceneSigninBinding
import app.swipe.common.ui.listeners.SimpleAnimatorListener
import app.swipe.common.ui.listeners.SimpleTransitionListener
import app.swipe.common.util.ComponentUtil
import app.swipe.common.util.UrlUtil
import app.ui.click.util.ViewUtils
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import logging.util.Logger
import java.util.Arrays

@ExperimentalCoroutinesApi
@FlowPreview
class SignInFragment : BaseFragment() {
    /**
     * Assigned in onCreateView. animateFromSplash and applyTermsLinks read it, so they must run
     * only after inflation.
     */
    private lateinit var binding: FragmentSigninBinding

    /**
     * This must be assigned before startFacebookSignIn runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var trackingComplianceManager: TrackingComplianceManager

    private val TAG = "SignInFragment"

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a host that subscribes
     * late still sees the last sign-in event, ready flag or block request.
     */
    private val signInEventSubject: BehaviorSubject<SignInEvent> = BehaviorSubject.create()
    private val fragmentReadyEventSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val blockUIRequestSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Stays null until registerFacebookLoginCallback runs. Until then, the safe call in
     * onActivityResult forwards nothing.
     */
    private var facebookCallbackManager: CallbackManager? = null

    /**
     * Stays null until transitionLogo assigns the inflated scene. Every use goes through safe
     * calls, so tooltip and button code does nothing before the scene exists.
     */
    private var sceneBinding: SceneSigninBinding? = null

    /**
     * Ids of the views in the expected tap order.
     */
    private var tapOrder: MutableList<Int>? = null

    private var taps: MutableList<Int>? = null

    private var tapStart: Long = 0

    // Publishes a completed sign-in when the Facebook access token changes.
    private var facebookTokenTracker = object : AccessTokenTracker() {
        override fun onCurrentAccessTokenChanged(oldAccessToken: com.facebook.AccessToken?, currentAccessToken: com.facebook.AccessToken?) {

            // Publishes only when a token replaces an existing one. A first login from no token
            // reaches signInEventSubject through the LoginManager callback instead. expires.time
            // is the expiry as epoch milliseconds. Tracking then stops so later changes don't
            // publish duplicate COMPLETED events.
            if (currentAccessToken != null && oldAccessToken != null) {
                signInEventSubject.onNext(SignInEvent(SignInEvent.Type.COMPLETED,
                        com.aa.swipe.auth.AccessToken(
                                AccessTokenType.FACEBOOK,
                                currentAccessToken.token,
                                currentAccessToken.expires.time
                        )))
                // Unsubscribe from facebook once we get our token
                stopTracking()
            }
        }
    }

    @Suppress("ComplexCondition")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signin, container, false)
        // Tying bindings to the view lifecycle ends their observers when the view is destroyed,
        // not when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner

        // Registered before any button can be tapped, because buttons get listeners only at the
        // end of the transition chain that animateFromSplash starts.
        registerFacebookLoginCallback()
        animateFromSplash()
        return binding.root
    }

    /**
     * Pairs with onStart, so token changes are tracked only while the fragment is started.
     */
    override fun onStop() {
        super.onStop()
        facebookTokenTracker.stopTracking()
    }

    override fun onStart() {
        super.onStart()
        facebookTokenTracker.startTracking()
    }

    override val screenName: String
        get() = TAG

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding the result lets the Facebook SDK deliver the login outcome to the callback
        // registered in registerFacebookLoginCallback.
        facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Show facebook sign in tooltip.
     */
    @VisibleForTesting
    fun fadeInFacebookTooltip() {
        sceneBinding?.facebookSigninTooltipFacebook?.let { fbToolTip ->
            // No reason to show if it's already shown
            if (fbToolTip.visibility == View.VISIBLE) {
                return
            }

            // Visibility and alpha are set in the same frame, so the tooltip becomes visible
            // already transparent and then fades from 0 to 1.
            fbToolTip.visibility = View.VISIBLE
            fbToolTip.alpha = 0f

            ObjectAnimator.ofFloat(fbToolTip, "alpha", 0.0f, 1.0f).also {
                val animSet = AnimatorSet()
                animSet.play(it)
                animSet.start()
            }
        }
    }

    /**
     * Hide facebook sign in tooltip.
     */
    @VisibleForTesting
    fun animateFacebookTooltipOut() {
        sceneBinding?.facebookSigninTooltipFacebook?.let { fbToolTip ->
            // No reason to hide if it's already hidden
            if (fbToolTip.visibility != View.VISIBLE) {
                return
            }

            ObjectAnimator.ofFloat(fbToolTip, "alpha", 1.0f, 0.0f).also {
                val animSet = AnimatorSet()
                // Setting GONE after the fade frees the tooltip's layout space. It also makes
                // fadeInFacebookTooltip see it as hidden again.
                animSet.addListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        fbToolTip.visibility = View.GONE
                    }
                })
                animSet.play(it)
                animSet.start()
            }
        }
    }

    @VisibleForTesting
    fun animateFromSplash() {
        // The cover fades out over 600 ms, and transitionLogo starts only once the fade has ended.
        ObjectAnimator.ofFloat(binding.signinLifestyleCover, "alpha", 1f, 0f).apply {
            duration = 600
            addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animator: Animator) {
                    transitionLogo()
                }
            })
            start()
        }
    }


    @VisibleForTesting
    fun loginWithFacebookPermissions() {
        // Tracking starts before login, so a token change during the login flow is caught even if
        // onStart has not run.
        facebookTokenTracker.startTracking()

        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(Permissions.ALL_VALUES))
    }

    /**
     * Shows the error in a toast and logs the exception, if any.
     */
    @Suppress("LongParameterList")
    @VisibleForTesting
    fun showErrorToast(source: String, error: String, e: Exception?) {
        e?.let {
            Logger.logException(it)
        }
        // Uses the application context so the toast is not tied to the activity window.
        // requireActivity throws if the fragment is detached.
        Toast.makeText(requireActivity().applicationContext, "$source: $error", Toast.LENGTH_LONG).show()
    }

    fun startFacebookSignIn() {
        trackingComplianceManager.trackFacebookSignIn()
        animateFacebookTooltipOut()
        // Asks the host to block the UI during login. In this class, false is sent only from
        // onError's non-retry path. Success, cancel and a null token leave the flag true.
        blockUIRequestSubject.onNext(true)
        loginWithFacebookPermissions()
        AnalyticsUtil.trackEvent(screenName, AnalyticsEvent.FACEBOOK_SIGN_IN)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getFacebookTokenTracker(): AccessTokenTracker {
        return facebookTokenTracker
    }

    @VisibleForTesting
    fun populateTapOrder() {
        tapOrder = ArrayList<Int>().apply {
            add(R.id.override)
            add(R.id.override)
            add(R.id.override)
            add(R.id.app_logo)
            add(R.id.override)
        }
    }

    @VisibleForTesting
    fun applyTermsLinks() {
        val termsLabel = getString(R.string.terms)
        val privacyLabel = getString(R.string.privacy_policy)
        val cookieLabel = getString(R.string.cookie_policy)

        // The three labels are substituted into the login_terms format, and each span is placed
        // where its label first appears. For example, if the text is "Accept Terms" and the label
        // is "Terms", indexOf gives 7 and the span covers 7 to 12. A label missing from the text
        // gives -1, and setSpan then throws.
        val labelSubstitutions = getString(R.string.login_terms, termsLabel, privacyLabel, cookieLabel)

        val spannableString = SpannableString(labelSubstitutions)

        // Each span opens WebViewActivity with its label as title and the matching URL path. It
        // restyles the link text through styleLinkText.
        val termsClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val intent = WebViewActivity.createIntent(
                        context, getString(R.string.terms), UrlUtil.getUrlPath(context, R.string.url_path_terms)
                )
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                styleLinkText(ds)
            }
        }

        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val intent = WebViewActivity.createIntent(
                        context, getString(R.string.privacy_policy), UrlUtil.getUrlPath(context, R.string.url_path_privacy)
                )
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                styleLinkText(ds)
            }
        }

        val cookieClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val intent = WebViewActivity.createIntent(
                        context, getString(R.string.cookie_policy), UrlUtil.getUrlPath(context, R.string.url_path_cookie)
                )
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                styleLinkText(ds)
            }
        }

        spannableString.setSpan(
                termsClickableSpan,
                labelSubstitutions.indexOf(termsLabel),
                labelSubstitutions.indexOf(termsLabel) + termsLabel.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
                privacyClickableSpan,
                labelSubstitutions.indexOf(privacyLabel),
                labelSubstitutions.indexOf(privacyLabel) + privacyLabel.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
                cookieClickableSpan,
                labelSubstitutions.indexOf(cookieLabel),
                labelSubstitutions.indexOf(cookieLabel) + cookieLabel.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val termsLabelView = binding.root.findViewById<TextView>(R.id.terms).apply {
            // Without LinkMovementMethod, touches never reach the ClickableSpan onClick handlers.
            movementMethod = LinkMovementMethod.getInstance()
        }

        termsLabelView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    @VisibleForTesting
    fun setupClickListeners() {
        // Runs each time animateButtonsIn runs, so listeners and spans are set again on every
        // call.
        applyTermsLinks()

        sceneBinding?.facebookSigninButton?.also {
            ViewUtils.setOnClickListener(it) {
                startFacebookSignIn()
            }
        }

        sceneBinding?.smsSigninButton?.also {
            ViewUtils.setOnClickListener(it) {
                animateFacebookTooltipOut()

                activity?.let { activity ->
                    if (ComponentUtil.getIsComponentEnabled(SignInFragment::class.java.name + SmsAuthActivity::class.java.name)) {
                        val intent = SmsAuthActivity.createIntent(requireContext())
                        activity.startActivity(intent)
                        // Leaving for SMS sign-in stops Facebook token tracking, so a token change
                        // cannot publish a COMPLETED event meanwhile.
                        getFacebookTokenTracker().stopTracking()
                    }

                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        }

        // A tap anywhere on the root dismisses the tooltip.
        ViewUtils.setOnClickListener(binding.root) {
            animateFacebookTooltipOut()
        }

        populateTapOrder()

        sceneBinding?.override?.also {
            ViewUtils.setOnClickListener(it) { view -> onViewTapped(view) }
        }

        sceneBinding?.appLogo?.also {
            ViewUtils.setOnClickListener(it) { view -> onViewTapped(view) }
        }
    }

    @VisibleForTesting
    fun onViewTapped(v: View) {
    }

    /**
     * Exposes the subject only as an Observable, so callers can subscribe but not push values.
     */
    fun getBlockUIRequestObservable(): Observable<Boolean> {
        return blockUIRequestSubject
    }

    fun getFragmentReadyObservable(): Observable<Boolean> {
        return fragmentReadyEventSubject
    }

    fun getSignInEventObservable(): Observable<SignInEvent> {
        return signInEventSubject
    }

    @VisibleForTesting
    fun registerFacebookLoginCallback() {
        // The LoginManager singleton reports results to this manager only after onActivityResult
        // forwards them.
        facebookCallbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {

                val currentToken = loginResult.accessToken

                // A null token shows a toast and publishes no event. The UI block flag is not
                // cleared here.
                if (currentToken != null) {
                    signInEventSubject.onNext(SignInEvent(SignInEvent.Type.COMPLETED,
                            com.aa.swipe.auth.AccessToken(
                                    AccessTokenType.FACEBOOK,
                                    currentToken.token,
                                    currentToken.expires.time
                            )))
                } else {
                    showErrorToast("Facebook login", "Facebook error: Null token", null)
                }
            }

            override fun onCancel() {
                // Cancelling always publishes CANCELLED. The tooltip appears only when there is no
                // current token or it has no token string.
                signInEventSubject.onNext(SignInEvent(SignInEvent.Type.CANCELLED))

                // Show facebook tooltip if we don't have a token
                val token = com.facebook.AccessToken.getCurrentAccessToken()
                if (token == null || token.token == null) {
                    fadeInFacebookTooltip()
                }
            }

            override fun onError(error: FacebookException) {

                // On an authorization error with an existing token, log out and log in again.
                if (error is FacebookAuthorizationException) {
                    // If the authorization error comes with a current token, the app logs out and
                    // retries login. The return skips the unblock and the toast, so the UI stays
                    // blocked during the retry. With no current token, it falls through to the
                    // error path.
                    if (com.facebook.AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut()
                        loginWithFacebookPermissions()
                        return
                    }
                }

                blockUIRequestSubject.onNext(false)
                showErrorToast("Facebook login", "Facebook error: $error", error)
            }
        })
    }

    @VisibleForTesting
    fun styleLinkText(text: TextPaint) {
        text.isUnderlineText = false
        text.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
        // The typeface is created from the configured asset font path each time a link's draw
        // state updates. context?.assets is null if the fragment is detached.
        text.typeface = Typeface.createFromAsset(context?.assets, AppConfig.getConfig().fontPath)
    }

    companion object {
        private const val LOOP_DELAY = 250L
        private const val MAX_LOOP_COUNT = 12

        /**
         * Used as the start delay of the logo's bounds transition.
         */
        private const val ANIMATION_START_DELAY = 800 //ms
        private const val SMS_REQUEST_CODE = 6345

        private const val THRESHOLD = 3000L

    }

    @VisibleForTesting
    fun transitionLogo() = lifecycleScope.launchWhenResumed {
        if (!isAdded) {
            return@launchWhenResumed
        }

        val inflater = layoutInflater
        // Inflated without attaching. TransitionManager.go swaps it into sceneRoot and animates
        // bounds changes over 500 ms, starting after an 800 ms delay, with linear timing.
        val scene = SceneSigninBinding.inflate(inflater, binding.sceneRoot, false)

        try {
            TransitionManager.go(
                    Scene(binding.sceneRoot as ViewGroup, scene.root),
                    ChangeBounds().apply {
                        duration = 500
                        startDelay = ANIMATION_START_DELAY.toLong()
                        interpolator = LinearInterpolator()
                        addListener(object : SimpleTransitionListener() {
                            override fun onTransitionEnd(transition: Transition) {
                                // The buttons animate in only after the logo has moved, which is
                                // also when click listeners are wired.
                                animateButtonsIn()
                            }
                        })
                    }
            )

        } catch (e: Exception) {
            // If go throws and the activity is still live, the scene is attached directly without
            // animation. sceneBinding is set before animateButtonsIn so setupClickListeners can
            // find the buttons.
            if (isAdded && activity != null && !requireActivity().isFinishing) {

                try {
                    binding.sceneRoot.removeAllViews()
                    binding.sceneRoot.addView(scene.root)
                    scene.buttonsLayout.alpha = 1f
                    sceneBinding = scene
                    animateButtonsIn()
                } catch (e: Exception) {
                    Logger.logMessage("Could not transition logo.")
                }
            }
        }

        // Scene binding is now the inflated scene root made from the target scene
        sceneBinding = scene
    }

    fun animateButtonsIn() {
        // Transition and animator callbacks can arrive after detach, and the work below needs a
        // context.
        if (!isAdded) {
            return
        }

        setupClickListeners()


        // With Facebook disabled, the divider and the Facebook button are removed from layout
        // before the fade.
        val isFacebookEnabled = FeatureToggles.get().getConfig().signIn.isFacebookEnabled
        if (!isFacebookEnabled) {
            sceneBinding?.or?.visibility = View.GONE
            sceneBinding?.facebookSigninButton?.visibility = View.GONE
        }

        // The buttons always fade from 0 to 1, even in the fallback path where their alpha was
        // first set to 1.
        ObjectAnimator.ofFloat(sceneBinding?.buttonsLayout, "alpha", 0f, 1f).apply {
            addListener(object : SimpleAnimatorListener() {
                @Suppress("NestedBlockDepth")
                override fun onAnimationEnd(animation: Animator) {
                    if (!isAdded) {
                        return
                    }
                    // Readiness is signalled only after the buttons have fully faded in, and only
                    // if the fragment is still added.
                    fragmentReadyEventSubject.onNext(true)
                }
            })
            start()
        }
    }
}
