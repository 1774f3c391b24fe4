/*
 * Drives the screen where a user types the SMS code for a phone number, verifies it with the
 * server and turns the result into a session. The phone number and dialing code travel in fragment
 * arguments from newInstance to onCreateView. The continue button validates the code and animates
 * to a verifying pane, then submitCode sends the request together with an advertising id. A
 * successful response becomes an SMS access token for the Authenticator, whose results come back
 * through handleAuthResult, play a success animation and then navigate or emit to the host.
 * Failures reset the in-progress flag and animate back to code entry, while the host listens on
 * finishedObservable for onboarding or back requests.
 */
package com.aa.swipe.auth.sms.code

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.aa.swipe.auth.model.AccessToken
import com.aa.swipe.auth.model.AccessTokenType
import com.aa.swipe.auth.sms.SmsAuth
import com.aa.swipe.auth.viewmodel.Authenticator
import com.aa.swipe.auth.viewmodel.AuthenticatorResult
import com.aa.swipe.auth.viewmodel.AuthenticationResultHandler
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.data.response.SmsCodeVerificationResponse
import com.aa.swipe.model.User
import com.aa.swipe.ui.animation.AnimationUtil
import com.aa.swipe.R

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import io.reactivex.Observable

import app.api.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse

import io.reactivex.subjects.PublishSubject

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import request.SmsVerifyRequest

import app.ui.res.ViewUtils

import databinding.AuthSmsCodeBinding

import base.BaseFragment

import listener.AnimatorEndListener

@AndroidEntryPoint
class SmsCodeFragment : BaseFragment() {
    companion object {

        private const val ARG_PHONE = "argPhone"
        private const val ARG_COUNTRY_CODE = "argCountryCode"

        fun newInstance(smsAuth: SmsAuth): SmsCodeFragment {
            val sf = SmsCodeFragment()
            val bundle = Bundle()
            bundle.putString(ARG_COUNTRY_CODE, smsAuth.countryCode)
            bundle.putString(ARG_PHONE, smsAuth.phoneNumber)
            sf.arguments = bundle
            return sf
        }
    }


    private val TAG: String = "SmsCodeFragment"
    /**
     * Kept private so only this fragment emits; the host sees it read-only through
     * finishedObservable and receives NeedsOnboardingResult after onboarding or BackRequestResult
     * from the no-code link. A PublishSubject delivers nothing emitted before the host subscribes.
     */
    private val fragmentFinishedSubject: PublishSubject<CodeVerifyResult> = PublishSubject.create()
    val finishedObservable: Observable<CodeVerifyResult>
        get() = fragmentFinishedSubject
    var phoneNumber: String? = null
    var countryCode: String? = null
    override fun getTAG(): String {
        return TAG
    }


    lateinit var authenticator: Authenticator

    /**
     * Injected by Hilt before onCreateView runs, where it is handed to the Authenticator.
     */
    @Inject lateinit var scopeManager: CoroutineScopeManager

    lateinit var binding: AuthSmsCodeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<AuthSmsCodeBinding>(inflater, R.layout.auth_sms_code, container,
            false)
        binding.viewModel = CodeViewModel()
        // A new Authenticator is built for each view, and its result stream is subscribed through
        // addDisposable so every authentication outcome reaches handleAuthResult.
        authenticator = Authenticator(requireContext(), scopeManager, "SmsAuthActivity")
        addDisposable(
            authenticator
                .authResultSubject
                .subscribe { result -> this.handleAuthResult(result) }
        )
        // Read from the arguments bundle rather than kept from newInstance, so the values survive
        // the fragment being recreated by the system.
        phoneNumber = arguments?.getString(ARG_PHONE)
        countryCode = arguments?.getString(ARG_COUNTRY_CODE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setClickListener(binding.continueBtn) { startSubmitAnimation() }
        ViewUtils.setClickListener(binding.noCode) { fragmentFinishedSubject.onNext(BackRequestResult()) }
    }
    /**
     * Releases the authenticator's own subscriptions before the base class runs its teardown.
     */
    override fun z0() {
        authenticator.clearDisposables()
        super.z0()
    }
    fun handleAuthResult(result: AuthenticatorResult) {
        // Subclasses the default handler to hook three outcomes; every other outcome keeps the
        // base behavior.
        object : AuthenticationResultHandler(activity) {


            override fun navigateToMain() {
                (this@SmsCodeFragment.activity as? BaseActivity)?.rtnManager?.restart(requireContext())
                // The default navigation runs only after the success animation ends, because
                // showSuccess emits only then.
                showSuccess().subscribe { super.navigateToMain() }
            }

            override fun onOnboardingComplete(isNewUser: Boolean, user: User) {
                (this@SmsCodeFragment.activity as? BaseActivity)?.rtnManager?.restart(requireContext())
                // After onboarding completes, the host decides where to go next instead of the
                // default navigation running.
                showSuccess().subscribe {
                    fragmentFinishedSubject.onNext(
                        NeedsOnboardingResult(isNewUser, user)
                    )
                }
            }
            /**
             * Clears the in-progress flag so the user can submit again, and swaps the verifying
             * pane back to code entry before the default error handling runs.
             */
            override fun handleError(reason: String) {
                binding.viewModel?.requestInProgress = false
                this@SmsCodeFragment.showVerifyingState()
                super.handleError(reason)
            }
        }.handleResult(result)
    }
    /**
     * Swaps the verifying indicator for the success views and fades the success mark in over one
     * second. The returned subject emits true once the fade ends; both callers subscribe right
     * after the call, well inside that second, so the emission is not missed.
     */
    fun showSuccess(): Observable<Any> {
        val pubSub: PublishSubject<Any> = PublishSubject.create()
        binding.authVerifyingInclude.run {
            verifyingText.visibility = View.INVISIBLE
            progressDot.visibility = View.INVISIBLE
            successText.visibility = View.VISIBLE
            progressSuccess.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(progressSuccess,
                "alpha",
                *floatArrayOf(0.0f, 1.0f)).run {
                    addListener(object: AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            pubSub.onNext(true)
                        }
                    })
                    this.duration = 1000
                    start()
                }
        }
        // The delayed stream is not returned; callers subscribe to the subject itself
        pubSub.flatMap { b ->
            Observable
                .timer(3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        }
        return pubSub
    }


    /**
     * Hides the keyboard, then, only if the view model accepts the code, animates the entry
     * content out to the verifying pane. The request is sent from the animation's end listener, so
     * it starts only after the transition finishes; a rejected code starts neither animation nor
     * request.
     */
    fun startSubmitAnimation() {
        (activity as? BaseActivity)?.hideKeyboard(binding.root.windowToken)
        val verifyingPane = binding.root.findViewById<View>(R.id.verifyingIndicator)
        if (binding.viewModel?.validateCode() == true) {
            AnimationUtil.transitionOut(binding.contentContainer,
                verifyingPane).run {
                    addListener(object : AnimatorEndListener() {
                        override fun onAnimationEnd(animator: Animator) {
                            submitCode()
                        }
                    })
                start()
            }
        }
    }

    fun submitCode() {
        binding.root.windowToken?.let {
            (activity as? BaseActivity)
                ?.hideKeyboard(it)
        }

        val viewModel = binding.viewModel ?: return
        // Blocks duplicate submissions. The flag stays true after a successful response because
        // the authenticator takes over, and each error path clears it.
        if (viewModel.requestInProgress) return
        val smsCode = viewModel.code
        // The dialing code is sent as a number without its leading "+"
        val countryCodeInt = countryCode!!.replace("+", "").toInt()
        viewModel.requestInProgress = true
        // The advertising id is fetched first and the verify call is chained onto it, both on the
        // io scheduler, with results handled on the main thread. If fetchAdvertisingId returns
        // null, the safe calls skip the whole request.
        context?.let { ctx ->
            SwipeApplication
                .getInstance()
                .fetchAdvertisingId(ctx)
                ?.flatMap { advertisingId ->
                    val request = SmsVerifyRequest(
                        advertisingId,
                        phoneNumber,
                        countryCodeInt,
                        smsCode
                    )
                    ApiClient
                        .getInstance()
                        .verifySmsCode(request)
                }
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response ->
                    if (response?.isSuccessful == true) {
                        // Token and expiration are forced non-null below, so a successful response
                        // must carry both.
                        val smsAuth = buildSmsAuth(response)
                        authenticator.startAuthentication(
                            AccessToken(
                                AccessTokenType.SMS,
                                smsAuth.accessToken!!,
                                smsAuth.expiration!!),
                            Authenticator.AuthSource.SmsCodeFragment)
                    } else {
                        // A non-successful response is shown as an invalid code, and the view
                        // returns to the entry state.
                        viewModel.requestInProgress = false
                        val errorText = getString(R.string.code_invalid)
                        viewModel.showCodeError(errorText)
                        showVerifyingState()
                    }
                },
                {
                    // Errors from either the advertising id fetch or the verify call land here and
                    // get the same reset as a rejected code.
                    error ->
                    viewModel.requestInProgress = false
                    viewModel.showThrowableError(error)
                    showVerifyingState()
                })
                ?.let {
                    // Registered through addDisposable, alongside the authenticator subscription.
                    addDisposable(it)
                }
        }
    }
    /**
     * Resets the include to its verifying look, so a later submit does not show the success views
     * left by showSuccess. It then animates from the verifying pane back to the code entry.
     */
    fun showVerifyingState() {
        binding.authVerifyingInclude.run {
            verifyingText.visibility = View.VISIBLE
            progressDot.visibility = View.VISIBLE
            successText.visibility = View.INVISIBLE
            progressSuccess.visibility = View.INVISIBLE
        }
        val verifyingPane = binding.root.findViewById<View>(R.id.verifyingIndicator)
        AnimationUtil.transitionBack(verifyingPane, binding.contentContainer, true).start()
    }
    /**
     * Packs the server's token and expiration, plus this fragment's phone number and dialing code,
     * into an SmsAuth. response.body() is read for both fields, so it must be non-null whenever
     * this is called.
     */
    fun buildSmsAuth(
        response: ApiResponse<SmsCodeVerificationResponse>
    ): SmsAuth {
        val token = response.body().token
        val expiration = response.body().expiration.time
        val smsAuth = SmsAuth()
        smsAuth.countryCode = countryCode
        smsAuth.phoneNumber = phoneNumber
        smsAuth.accessToken = token
        smsAuth.expiration = expiration
        return smsAuth
    }
}
