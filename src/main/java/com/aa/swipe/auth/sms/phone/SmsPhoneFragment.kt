/*
 * Phone-number step of SMS sign-in: it shows a country-code prefix and a number field, and on
 * Continue it validates the number, slides a verifying indicator over the content and, once the
 * slide ends, sends a verification request. Results leave the fragment only through two
 * PublishSubjects. fragmentFinished carries BACK with an empty SmsAuth, or CONTINUE with the
 * chosen prefix and number, and openCountryCodePicker fires when the prefix is tapped. A host
 * feeds the picker's choice back through updateCountryCode. The view model's requestInProgress
 * flag is set before a request and cleared on both success and error, so repeat taps return early
 * while one is pending.
 */
package com.aa.swipe.auth.sms.phone

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.api.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.auth.sms.NavAction
import com.aa.swipe.auth.sms.SmsAuth
import com.aa.swipe.auth.sms.phone.countrycode.FlagCache
import com.aa.swipe.auth.sms.phone.countrycode.lookupFlagResource
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.core.BaseFragment
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.data.request.CountryCodeRequest
import com.aa.swipe.data.response.CountryCodeResponse
import com.aa.swipe.model.CountryCode
import com.aa.swipe.ui.animation.AnimationUtil
import com.aa.swipe.R
import com.aa.swipe.databinding.AuthSmsPhoneBinding
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import listeners.SimpleAnimatorListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import requests.VerificationRequest
import app.ui.res.ViewUtils

class SmsPhoneFragment : BaseFragment() {

    override val TAG: String = "SmsPhoneFragment"

    /**
     * Set in onCreateView; any method below that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AuthSmsPhoneBinding

    /**
     * PublishSubjects replay nothing, so a host must subscribe before the user taps or those
     * events are lost.
     */
    private val fragmentFinishedSubject: PublishSubject<Pair<NavAction, SmsAuth>> = PublishSubject.create()
    private val openCountryCodePickerSubject: PublishSubject<Boolean> = PublishSubject.create()

    val openCountryCodePicker : Observable<Boolean>
        get() = openCountryCodePickerSubject

    val fragmentFinished : Observable<Pair<NavAction, SmsAuth>>
        get() = fragmentFinishedSubject

    companion object {
        fun newInstance():SmsPhoneFragment {
            val args = Bundle()
            val fragment = SmsPhoneFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.auth_sms_phone, container, false)
        // Each new view gets a fresh PhoneViewModel, so its countryCode and requestInProgress
        // start over with every view.
        binding.viewModel = PhoneViewModel()
        return binding.root
    }

    override fun R0() {
        super.R0()
        val request = CountryCodeRequest()
        // Fetches the country code list only to fill FlagCache: the response goes to
        // cacheFlagsFromResponse, and the subscription is handed to addDisposable.
        ApiClient.getInstance().execute(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .w1({ cacheFlagsFromResponse(it) }, { }).also { addDisposable(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setClickListener(binding.continueBtn) { this.onContinueClick(it) }
        ViewUtils.setClickListener(binding.cancel) { this.onCancelClick(it) }
        ViewUtils.setClickListener(binding.countryCode) { this.onCountryCodeClick(it) }
    }

    fun updateCountryCode(countryCode: CountryCode) {
        // Flag names are "ic_flag_" plus the ISO alpha-3 code, e.g. GBR gives ic_flag_gbr after
        // lookupFlagResource lowercases it; a missing drawable yields 0.
        val resourceId = lookupFlagResource("ic_flag_" + countryCode.isoAlpha3)
        binding.flag.setImageResource(resourceId)
        val prefix =  "+" + countryCode.code
        // The number field is reset only when the prefix changes. Picking +44 twice leaves the
        // typed digits alone, while switching to +1 replaces the text with the field's tag string,
        // or with empty text when there is no tag.
        if (binding.viewModel?.countryCode != prefix) {
            binding.viewModel?.countryCode = prefix
            binding.mobileNumber.setText(binding.mobileNumber.tag?.toString() ?: "")
        }
    }

    private fun onContinueClick(view: View) {
        runContinueAnimation()
    }

    private fun onCancelClick(view: View) {
        fragmentFinishedSubject.onNext(Pair(NavAction.BACK, SmsAuth()))
    }

    private fun onCountryCodeClick(view: View) {
        openCountryCodePickerSubject.onNext(true)
    }

    /**
     * The request starts from the animation's end listener, so the network call begins only after
     * the content has slid out. An invalid number skips both and hides the sub-prompt instead.
     */
    fun runContinueAnimation() {
        (activity as BaseActivity).hideKeyboard(binding.root.windowToken)

        if (binding.viewModel?.isPhoneNumberValid() == true) {
            val verifyingView = binding.root.findViewById<View>(R.id.verifyingIndicator)
            val contentView = binding.contentContainer
            val slideAnimation = AnimationUtil.slideViews(contentView, verifyingView)
            slideAnimation.addListener(object: SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    submitAfterAnimation()
                }
            })
            slideAnimation.start()
        } else {
            binding.authSmsPhoneSubPrompt.visibility = View.INVISIBLE
        }
    }

    /**
     * The unchecked cast throws if the body is not a CountryCodeResponse.
     */
    private fun cacheFlagsFromResponse(it: ApiResponse<*>) {
        val countryCodeResponse = it.body() as CountryCodeResponse
        FlagCache.cacheFlags(countryCodeResponse.countryCodes)
    }

    /**
     * The guards run in order: a missing view model, a request already pending, then an invalid
     * number. Each returns without touching requestInProgress.
     */
    fun requestVerificationCode() {
        val viewModel = binding.viewModel

        viewModel ?: return

        if (viewModel.requestInProgress) {
            return
        }

        if (!viewModel.isPhoneNumberValid()) {
            return
        }

        val parsedNumber = viewModel.parsePhoneNumber()
        // When g() returns 3, three zeros are put in front of the text from f(); otherwise f() is
        // used as it is.
        val phoneNumber = when {
            parsedNumber.g() == 3 -> "000${parsedNumber.f()}"
            else -> "${parsedNumber.f()}"
        }

        if (phoneNumber.isEmpty()) {
            return
        }

        // Derives the numeric calling code from the prefix, e.g. "+44" gives 44. A null prefix
        // throws from the !! and a non-digit one from toInt, both before requestInProgress is set.
        val callingCode: Int = viewModel.countryCode!!.replace("+", "").toInt()

        // Set before subscribing, so re-entry during the call returns at the guard above;
        // onVerifySuccess and handleVerifyError both clear it.
        viewModel.requestInProgress = true

        // Pairs a source built from 3000 ms on the main thread with the verification request. The
        // combiner discards the Long and returns the response unchanged.
        Observable
                .k2(Observable.S1(3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()),
                    SwipeApplication.getInstance().fetchAdvertisingId(context)!!
                        .h0 { requestVerification(phoneNumber, callingCode, it) },
                        BiFunction<Long, ApiResponse<*>, ApiResponse<*>> {
                            _,
                            response -> response
                        }
                    )
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .w1(
                        {
                            onVerifySuccess(viewModel, this, phoneNumber, it)
                        },
                        {
                            handleVerifyError(viewModel, this, it)
                        }
                    ).also { addDisposable(it) }
    }

    /**
     * The string emitted by fetchAdvertisingId goes first into VerificationRequest, ahead of the
     * number and the calling code.
     */
    private fun requestVerification(phoneNumber: String, callingCode: Int, it: String) =
        ApiClient.getInstance().execute(VerificationRequest(it, phoneNumber, callingCode))

    /**
     * The SmsAuth handed on carries the prefix with its "+" (e.g. "+44") and the number as sent,
     * including any added zeros; the response itself is not read.
     */
    private fun onVerifySuccess(viewModel: PhoneViewModel, fragment: SmsPhoneFragment, phoneNumber: String, it: ApiResponse<*>) {
        viewModel.requestInProgress = false
        ((fragment.activity) as BaseActivity)
            .hideKeyboard(fragment.binding.contentContainer.windowToken)

        val auth = SmsAuth()
        auth.countryCode = viewModel.countryCode
        auth.phoneNumber = phoneNumber
        fragmentFinishedSubject.onNext(Pair(NavAction.CONTINUE, auth))
    }

    /**
     * Shows the error through the view model and slides the verifying indicator back out,
     * reversing the view order used in runContinueAnimation, so the user can edit the number and
     * retry.
     */
    private fun handleVerifyError(viewModel: PhoneViewModel, fragment: SmsPhoneFragment, it: Throwable) {
        viewModel.requestInProgress = false
        viewModel.showError(it)
        fragment.run {
            val verifyingView = binding.root.findViewById<View>(R.id.verifyingIndicator)
            val contentView = binding.contentContainer
            AnimationUtil.slideViews(verifyingView, contentView, true).start()
        }
    }

    private fun submitAfterAnimation() {
        requestVerificationCode()
    }
}
