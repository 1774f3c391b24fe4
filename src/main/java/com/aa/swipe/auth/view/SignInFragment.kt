/*
 * Runs the sign-in screen. On view creation it registers a Facebook login callback and fades out a
 * cover image. When that fade ends, a scene transition swaps in the sign-in scene layout, and then
 * the buttons are wired up and faded in. Results leave through three Rx subjects exposed as
 * Observables: sign-in events, requests to block or unblock the UI, and a ready signal sent after
 * the buttons finish fading in. Facebook tokens reach the sign-in subject by two paths, the
 * LoginManager callback and an AccessTokenTracker. sceneBinding stays null until the transition
 * code sets it, so every access to a scene view uses a safe call.
 */
package com.aa.swipe.auth.view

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
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.transition.ChangeBounds
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import analytics.AnalyticsEvent
import com.aa.swipe.WebViewActivity
import com.aa.swipe.auth.model.AccessTokenType
import com.aa.swipe.auth.model.SignInEvent
import com.aa.swipe.auth.sms.SmsAuthActivity
import com.aa.swipe.core.configuration.AppConfig
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.util.AnalyticsUtil
import com.elvodex.util.ClickDebouncer
import com.aa.swipe.util.UrlResolver
import com.aa.swipe.R
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSigninBinding
import databinding.SignInSceneBinding
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import listeners.SimpleAnimatorListener
import listeners.SimpleTransitionListener
import logging.Logger
import io.reactivex.Observable
import permissions.FacebookPermissions
import io.reactivex.subjects.PublishSubject
import registry.AppRegistry
import app.ui.res.ViewUtils

@AndroidEntryPoint
@ExperimentalCoroutinesApi
@FlowPreview
class SignInFragment : SnsIds() {

    companion object {
        private const val ANIMATION_START_DELAY = 800
        private const val LOOP_DELAY = 250L
        private const val MAX_LOOP_COUNT = 12
        private const val THRESHOLD = 3000L
        private const val SMS_REQUEST_CODE = 6345
    }

    /**
     * Hilt fills this field when the fragment attaches. startFacebookSignIn calls it first, before
     * each Facebook login.
     */
    @Inject
    lateinit var trackingComplianceManager: TrackingComplianceManager
    private val TAG: String = "SignInFragment"
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSigninBinding
    /**
     * A PublishSubject does not replay, so a consumer only sees events sent after it subscribes.
     * It must subscribe before the user can complete a login.
     */
    private val signInEventSubject: PublishSubject<SignInEvent> = PublishSubject.create()

    /**
     * Emits true each time the button fade-in in animateButtonsIn ends while the fragment is still
     * added.
     */
    private val fragmentReadyEventSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Emits true when a Facebook login starts, and false when a Facebook error ends that login
     * without a retry.
     */
    private val blockUIRequestSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Created anew by registerFacebookCallback on each onCreateView. It stays null before that,
     * and onActivityResult skips forwarding while it is null.
     */
    private var facebookCallbackManager: CallbackManager? = null
    /**
     * Set by startLogoTransition to the inflated scene layout. Until then every scene view lookup
     * yields null.
     */
    private var sceneBinding: SignInSceneBinding? = null
    private var taps: MutableList<Int>? = null

    /**
     * Filled by initTapOrder with view ids in sequence: three taps on the override view, one on
     * the logo, then the override view again.
     */
    private var tapOrder: MutableList<Int>? = null
    private var tapStart: Long = 0


    /**
     * Opens the terms page in WebViewActivity, titled with the same string that marks the span in
     * the terms text.
     */
    inner class MyLongTermsSpannableClickListener: ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(WebViewActivity.createIntent(context,
                getString(R.string.terms),
                UrlResolver.resolve(context, R.string.url_path_terms)))
        }

        /**
         * super applies the default link color and underline first. applyTextPaintStyle then
         * overrides the color, underline and typeface.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            applyTextPaintStyle(ds)
        }
    }

    /**
     * Same pattern as the terms span, for the privacy policy page.
     */
    inner class MyLongPrivacySpannableClickListener: ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(WebViewActivity.createIntent(context,
                getString(R.string.privacy_policy),
                UrlResolver.resolve(context, R.string.url_path_privacy)))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            applyTextPaintStyle(ds)
        }
    }

    /**
     * Same pattern as the terms span, for the cookie policy page.
     */
    inner class MyLongCookieSpannableClickListener: ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(WebViewActivity.createIntent(context,
                getString(R.string.cookie_policy),
                UrlResolver.resolve(context, R.string.url_path_cookie)))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            applyTextPaintStyle(ds)
        }
    }

    /**
     * Reacts only when one token replaces another, meaning both the old and the new token are
     * non-null. A first login or a logout sends nothing. After sending COMPLETED it stops itself,
     * so one change yields one event until tracking is started again.
     */
    val facebookTokenTracker: AccessTokenTracker = object : AccessTokenTracker() {
        override fun onCurrentAccessTokenChanged(oldAccessToken: AccessToken?, currentAccessToken: AccessToken?) {

            if (currentAccessToken != null && oldAccessToken != null) {

                // Converts the Facebook token into the app's token model. The expiry Date becomes
                // epoch milliseconds through Date.time.
                signInEventSubject.onNext(SignInEvent(SignInEvent.Type.COMPLETED, com.aa.swipe.auth.model.AccessToken(AccessTokenType.FACEBOOK, currentAccessToken.token, currentAccessToken.expires.time)))
                stopTracking()
            }
        }
    }




    /**
     * Called when the scene transition ends, or from the fallback path. The isAdded guard is
     * needed because those callbacks can fire after the fragment is removed.
     */
    private fun animateButtonsIn() {
        if(!isAdded){
            return
        }

        setupClickListeners()
        val features = AppRegistry.getInstance().config.features

        // With Facebook sign-in turned off, both the button and its "or" separator are removed
        // from the layout.
        if(!features.facebookEnabled){
            sceneBinding?.or?.visibility = View.GONE
            sceneBinding?.facebookSigninButton?.visibility = View.GONE
        }

        ObjectAnimator.ofFloat(sceneBinding?.buttonsLayout, "alpha", 0f, 1f).apply {
            addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // Checked again because the fade can end after the fragment is detached. A
                    // detached fragment sends no ready signal.
                    if(!isAdded){
                        return
                    }
                    fragmentReadyEventSubject.onNext(true)
                }
            })
        }.start()

    }

    /**
     * Runs only once the scene layout exists, because every button except the root is reached
     * through sceneBinding.
     */
    private fun setupClickListeners() {
        setupTermsText()
        sceneBinding?.facebookSigninButton?.let { button ->
            ViewUtils.setClickListener(button) { startFacebookSignIn() }
        }
        // The debouncer key joins both class names, so repeated taps inside its window start only
        // one SMS activity. Token tracking stops so that a token change during the SMS flow sends
        // no Facebook event.
        sceneBinding?.smsSigninButton?.let { button ->
            ViewUtils.setClickListener(button) {
                hideFacebookTooltip()

                activity?.let {
                    if(ClickDebouncer.isClickAllowed(SignInFragment::class.java.name +
                            SmsAuthActivity::class.java.name)){
                        val intent = SmsAuthActivity.createIntent(requireContext())
                        it.startActivity(intent)
                        facebookTokenTracker.stopTracking()
                    }

                    it.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        }

        // A tap anywhere on the root view dismisses the Facebook tooltip.
        ViewUtils.setClickListener(binding.root) {
            hideFacebookTooltip()
        }

        initTapOrder()

        // Taps on the override view and the logo both go to onViewClicked, which receives the view
        // that was tapped.
        sceneBinding?.override?.let { view ->
            ViewUtils.setClickListener(view) { v ->
                this@SignInFragment.onViewClicked(v)
            }
        }
        sceneBinding?.appLogo?.let { view ->
            ViewUtils.setClickListener(view) { v ->
                this@SignInFragment.onViewClicked(v)
            }
        }
    }


    /**
     * Rebuilds the list from scratch on each call, so a repeated setup starts from a fresh
     * sequence.
     */
    private fun initTapOrder() {
        tapOrder = mutableListOf<Int>().apply {
            add(R.id.override)
            add(R.id.override)
            add(R.id.override)
            add(R.id.app_logo)
            add(R.id.override)
        }
    }

    // Receives taps on the app logo and the override view.
    fun onViewClicked(v: View?) {
    }

    /**
     * Each span runs from the first occurrence of its name in the formatted text to that index
     * plus the name's length. For example, in "Accept Terms and Privacy" the name "Terms" covers
     * indices 7 to 12. The login_terms string must contain every name: indexOf returns -1
     * otherwise, and setSpan rejects that range.
     */
    private fun setupTermsText() {
        val terms = getString(R.string.terms)
        val privacy = getString(R.string.privacy_policy)
        val cookies = getString(R.string.cookie_policy)
        val termsText = getString(R.string.login_terms, terms, privacy, cookies)


        val termsSpannableString = SpannableString(termsText).apply {
            setSpan(MyLongTermsSpannableClickListener(),
                    termsText.indexOf(terms),
                    termsText.indexOf(terms) + terms.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            setSpan(MyLongPrivacySpannableClickListener(),
                    termsText.indexOf(privacy),
                    termsText.indexOf(privacy) + privacy.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            setSpan(MyLongCookieSpannableClickListener(),
                    termsText.indexOf(cookies),
                    termsText.indexOf(cookies) + cookies.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // LinkMovementMethod is what sends taps to the ClickableSpans; without it the spans draw
        // but never click. The lookup searches the whole tree under binding.root, which at this
        // point includes the scene added under sceneRoot.
        binding.root.findViewById<TextView>(R.id.terms).apply {
            movementMethod = LinkMovementMethod.getInstance()
            setText(termsSpannableString, TextView.BufferType.SPANNABLE)
        }



    }

    /**
     * Also used as the analytics source when a Facebook sign-in is logged.
     */
    override fun getTAG(): String {
        return TAG
    }

    /**
     * Stops tracking tokens along with the view. onStart starts it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        facebookTokenTracker.stopTracking()
    }

    /**
     * Exposed as an Observable so callers can subscribe but cannot push values in.
     */
    fun getBlockUIRequestSubject(): Observable<Boolean> {
        return blockUIRequestSubject
    }

    fun getFragmentReadySubject(): Observable<Boolean> {
        return fragmentReadyEventSubject
    }

    fun getSignInEventSubject(): Observable<SignInEvent> {
        return signInEventSubject
    }

    /**
     * LoginManager hands results to this callback only after onActivityResult forwards them to the
     * CallbackManager created here.
     */
    private fun registerFacebookCallback() {
        facebookCallbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance().registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {

            override fun onSuccess(loginResult: LoginResult) {
                val accessToken = loginResult.accessToken

                // A success without a token shows a toast and sends no sign-in event.
                if (accessToken != null) {
                    signInEventSubject.onNext(SignInEvent(SignInEvent.Type.COMPLETED, com.aa.swipe.auth.model.AccessToken(AccessTokenType.FACEBOOK, accessToken.token, accessToken.expires.time)))
                } else {
                    showErrorToast("Facebook login", "Facebook error: Null token", null)
                }
            }

            // CANCELLED is always sent. The tooltip appears only when no usable Facebook token
            // exists.
            override fun onCancel() {
                signInEventSubject.onNext(SignInEvent(SignInEvent.Type.CANCELLED))

                val currentToken = AccessToken.getCurrentAccessToken()
                if (currentToken == null || currentToken.token == null) {
                    showFacebookTooltip()
                }
            }

            // An authorization error while a token exists logs out and retries once. Logging out
            // clears the current token, so a second such error falls through to the toast instead
            // of looping.
            override fun onError(error: FacebookException) {
                if (error is FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut()
                        loginWithFacebook()
                        return
                    }
                }
                // Unblocks the UI that startFacebookSignIn blocked, before showing the error.
                blockUIRequestSubject.onNext(false)
                showErrorToast("Facebook login", "Facebook error: $error", error)
            }
        })
    }

    /**
     * Forwards every activity result; the CallbackManager handles the Facebook login results it
     * receives here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (facebookCallbackManager != null) {
            facebookCallbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Registers the Facebook callback before any button exists, so it is ready before a login can
     * start. The cover fade then starts the chain that builds the scene.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signin, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        registerFacebookCallback()
        fadeOutLifestyleCover()
        return binding.root
    }

    /**
     * A 600 ms fade. Its end starts the logo transition, which itself waits until the fragment is
     * resumed.
     */
    private fun fadeOutLifestyleCover() {
          ObjectAnimator.ofFloat(binding.signinLifestyleCover, "alpha", 1f, 0f).apply {
              duration = 600L
              addListener(object : SimpleAnimatorListener() {
                  override fun onAnimationEnd(animation: Animator) {
                      startLogoTransition()
                  }
              })
          }.start()

    }

    /**
     * Tracking starts on every start, so a token replaced by another while the screen is visible
     * sends COMPLETED.
     */
    override fun onStart() {
        super.onStart()
        facebookTokenTracker.startTracking()

    }

    /**
     * Returns early when the tooltip is already visible, so repeated cancels do not restart the
     * fade-in.
     */
    private fun showFacebookTooltip() {
        sceneBinding?.facebookSigninTooltipFacebook?.let { tooltip ->
            if (tooltip.visibility == View.VISIBLE) return

            tooltip.visibility = View.VISIBLE
            tooltip.alpha = 0f
            ObjectAnimator.ofFloat(tooltip, "alpha", 0f, 1f).also { animator ->

                AnimatorSet().apply {
                    play(animator)
                    start()

                }

            }
        }
    }

    /**
     * Fades the tooltip out and only then sets it to GONE. A tooltip that is not visible is left
     * alone.
     */
    fun hideFacebookTooltip() {
        sceneBinding?.facebookSigninTooltipFacebook?.let { tooltip ->
            if (tooltip.visibility == View.VISIBLE) {
                ObjectAnimator.ofFloat(tooltip, "alpha", 1f, 0f).also { animator ->

                    AnimatorSet().apply {
                        play(animator)
                        addListener(object : SimpleAnimatorListener() {
                            override fun onAnimationEnd(animation: Animator) {
                                tooltip.visibility = View.GONE
                            }
                        })
                        start()

                    }

                }
            }
        }
    }

    /**
     * Tracking starts before the login request, so a token replaced during this login is caught by
     * the tracker as well.
     */
    private fun loginWithFacebook() {
        facebookTokenTracker.startTracking()
        LoginManager.getInstance().logInWithReadPermissions(this, listOf(FacebookPermissions.ALL_VALUES))
    }

    /**
     * Logs the exception only when one is given. requireActivity throws if the fragment is no
     * longer attached to an activity.
     */
    private fun showErrorToast(source: String, error: String, e: Exception?) {
        if (e != null) {
            Logger.logException(e)
        }

        Toast.makeText(requireActivity().applicationContext, "$source: $error", Toast.LENGTH_LONG).show()
    }

    /**
     * Order matters: the tooltip is dismissed and the UI blocked before the login screen opens.
     * The block is lifted by onError.
     */
    fun startFacebookSignIn() {
        trackingComplianceManager.disableFacebookSdk()
        hideFacebookTooltip()
        blockUIRequestSubject.onNext(true)
        loginWithFacebook()
        AnalyticsUtil.logUserEvent(getTAG(), AnalyticsEvent.FACEBOOK_SIGN_IN)
    }

    /**
     * Dark theme gives white underlined links; otherwise accent-colored links without underline.
     * The typeface is loaded from the asset path on each draw-state update.
     */
    private fun applyTextPaintStyle(ds: TextPaint) {
        val features = AppRegistry.getInstance().config.features
        if (features.isDarkTheme) {
            ds.color = ContextCompat.getColor(requireContext(), R.color.white)
            ds.isUnderlineText = true
        } else {
            ds.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
            ds.isUnderlineText = false
        }
        val tf = Typeface.createFromAsset(context?.assets, AppConfig.getAppBehavior().fontPath)
        ds.typeface = tf
    }

    /**
     * launchWhenResumed suspends until the lifecycle is resumed. TransitionManager.go replaces
     * sceneRoot's children with the scene and animates bounds after 800 ms over 500 ms, so
     * animateButtonsIn runs about 1300 ms later. By then sceneBinding has been set further down.
     */
    private fun startLogoTransition(): Job = lifecycleScope.launchWhenResumed {


        if (!isAdded) {
            return@launchWhenResumed
        }

        val logoBinding = SignInSceneBinding.inflate(layoutInflater, binding.sceneRoot , false)

        try {

            val scene = Scene(binding.sceneRoot, logoBinding.root)

            TransitionManager.go(scene, ChangeBounds().apply {
                duration = 500L
                startDelay = 800L
                interpolator = LinearInterpolator()
                addListener(object : SimpleTransitionListener() {
                    override fun onTransitionEnd(transition: Transition) {
                        animateButtonsIn()
                    }
                })
            })

        }catch (e: Exception){

            // The fallback swaps the views directly without a transition, but only while the
            // fragment and its activity are still usable.
            if (isAdded && activity != null && !requireActivity().isFinishing) {

                try {
                    binding.sceneRoot.removeAllViews()
                    binding.sceneRoot.addView(logoBinding.root)
                    // animateButtonsIn then runs its own fade from 0 to 1 on the same layout.
                    logoBinding.buttonsLayout.alpha = 1f
                    sceneBinding = logoBinding
                    animateButtonsIn()
                } catch (e: Exception) {
                    Logger.logError("Could not transition logo.")
                }




            }
        }

        // Runs after either path, so the transition-end callback and later clicks find the scene
        // views.
        sceneBinding = logoBinding
    }
}
