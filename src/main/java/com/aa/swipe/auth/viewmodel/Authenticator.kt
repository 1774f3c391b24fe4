/*
 * Carries a sign-in from an access token through to deciding where the user goes next.
 * startAuthentication fetches the advertising id and sends a sign-in request, and handleAuthResult
 * branches on the failure type: success loads the user, a missing or deleted account either ends
 * with a new-account result or is authenticated and loaded as a new user, and the remaining
 * failures publish a terminal result. userReady stores user details, may fetch terms updates on
 * the io scope, then on the main context publishes an onboarding or main result. Callers watch
 * authInProgressObservable and authResultObservable, while every Rx subscription is held in one
 * shared CompositeDisposable that clearDisposables releases.
 */
package com.aa.swipe.auth.viewmodel

import analytics.AnalyticsEvent
import android.content.Context
import com.aa.swipe.api.ApiErrorType
import com.aa.swipe.api.ApiProvider
import com.aa.swipe.auth.model.AccessToken
import com.aa.swipe.auth.model.AccessTokenType
import com.aa.swipe.auth.model.SignInEvent
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.core.auth.AuthToken
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.data.repo.ABTestRepository
import com.aa.swipe.main.FeatureConfigManager
import com.aa.swipe.main.GenderManager
import com.aa.swipe.main.abtest.AbTestManager
import com.aa.swipe.model.User
import com.aa.swipe.onboarding.main.util.OnboardingValidator
import com.aa.swipe.onboarding.terms.model.TermsAndConditionsUpdate
import com.aa.swipe.onboarding.terms.repo.UpdateTermsRepo
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.Constants
import com.aa.swipe.util.Prefs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import network.ApiClient
import network.ApiResponse
import registry.AppRegistry
import requests.AuthenticateRequest
import requests.SignInRequest
import requests.UserRequest

class Authenticator(
    val context: Context,
    val scopeManager: CoroutineScopeManager,
    val tag: String
) {
    enum class AuthSource {
        SignInActivity,
        SmsCodeFragment
    }

    private var mCompositeDisposable: CompositeDisposable? = null

    /**
     * PublishSubject keeps nothing, so a subscriber that attaches after a value was emitted never
     * sees that value.
     */
    private val authInProgressSubject = PublishSubject.create<Boolean>()
    val authInProgressObservable: Observable<Boolean>
        get() = authInProgressSubject

    private val authResultSubject = PublishSubject.create<AuthenticatorResult>()
    val authResultObservable: Observable<AuthenticatorResult>
        get() = authResultSubject

    /**
     * The composite is built lazily, so a new one is created here after clearDisposables has set
     * the field to null.
     */
    fun addDisposable(disposable: Disposable) {
        if (mCompositeDisposable == null) mCompositeDisposable = CompositeDisposable()
        mCompositeDisposable!!.add(disposable)
    }

    fun startAuthentication(token: AccessToken?, source: AuthSource) {
        authInProgressSubject.onNext(true)
        // The advertising id observable is asserted non-null, and each id it emits becomes a
        // sign-in request that carries the token.
        val disposable =
            SwipeApplication.getInstance().getAdvertisingId(context)!!
                .flatMap {
                    ApiClient.getInstance().executeRequest(SignInRequest(token, it))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { authResponse ->
                        handleAuthResult(token, authResponse, source)
                    }
                )

        addDisposable(disposable)
    }

    /**
     * Branch order matters: ACCOUNT_DISABLED_RSO gives an RSO result only when RSO is enabled in
     * the session auth config, and otherwise it falls through to the generic failure, whose
     * message is published and logged as an auth failure.
     */
    fun handleAuthResult(token: AccessToken?, response: ApiResponse<AuthToken>, source: AuthSource) {
        if (response.success()) {
            logAuthSuccess(token)
            subscribeUserResult(
                loadUser(),
                createUser = false
            )
        } else if (response.failure.type == ApiErrorType.ACCOUNT_NOT_FOUND
            || response.failure.type == ApiErrorType.ACCOUNT_DELETED
        ) {
            // A not-found or deleted account still logs an authentication success. From
            // SignInActivity the flow stops with NewFacebookAccountResult, and from any other
            // source the token is authenticated and the user is loaded with createUser true.
            logAuthSuccess(token)
            if (source === AuthSource.SignInActivity) {
                authInProgressSubject.onNext(false)
                authResultSubject.onNext(NewFacebookAccountResult(token))
            } else {
                // Send to signup flow
                subscribeUserResult(loadUserForToken(token), true)
            }
        } else if (response.failure.type == ApiErrorType.ACCOUNT_DISABLED) {
            authInProgressSubject.onNext(false)
            authResultSubject.onNext(BlockedAuthenticatorResult(response.failure.targetId))
        } else if (AppRegistry.getInstance().session.authConfig.isRsoEnabled &&
            response.failure.type == ApiErrorType.ACCOUNT_DISABLED_RSO
        ) {
            authInProgressSubject.onNext(false)
            authResultSubject.onNext(RSOAuthenticatorResult(response.failure.targetId))
        } else {
            authInProgressSubject.onNext(false)
            authResultSubject.onNext(FailedAuthenticatorResult(response.failure.message))
            logAuthFailure(token)
        }
    }

    /**
     * This method begins the sequence of loading the user based on the access token
     */
    fun loadUserForToken(token: AccessToken?): Observable<ApiResponse<User>> {
        // If the authenticate request fails, its response is cast to ApiResponse<User> and passed
        // on unchanged. The cast is unchecked but passes at runtime because of erasure, and
        // userReady then sees a failed response and only logs its error.
        return SwipeApplication.getInstance().getAdvertisingId(context)!!
            .flatMap {
                ApiClient.getInstance().executeRequest(
                    AuthenticateRequest(
                        token,
                        it
                    )
                )
            }.flatMap {
                @Suppress("UNCHECKED_CAST")
                if (it.success()) loadUser() else Observable.just(it as ApiResponse<User>)
            }
    }

    /**
     * Nothing happens if the composite is already disposed. Otherwise it is disposed and set to
     * null, so the next addDisposable starts a fresh one.
     */
    fun clearDisposables() {
        mCompositeDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                mCompositeDisposable = null
            }
        }
    }

    /**
     * The request runs on the io scheduler and results arrive on the main thread. Every emission
     * goes to userReady, with createUser passed on as isNewUser.
     */
    fun subscribeUserResult(observable: Observable<ApiResponse<User>>, createUser: Boolean) {
        val disposable = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                userReady(it, createUser)
            }
        addDisposable(disposable)
    }

    fun handleSignInEvent(
        event: SignInEvent,
        cancellationHandler: (Boolean) -> Unit
    ) {
        // Only COMPLETED and CANCELLED are acted on. A completed event always authenticates with
        // the SignInActivity source.
        when (event.type) {
            SignInEvent.Type.COMPLETED -> {
                startAuthentication(
                    event.token,
                    AuthSource.SignInActivity
                )
            }
            SignInEvent.Type.CANCELLED -> {
                AnalyticsUtil.logEvent(tag, AnalyticsEvent.FACEBOOK_AUTHENTICATION_CANCELLED)
                cancellationHandler(true)
            }
            else -> {
                // Do nothing.
            }
        }
    }

    /**
     * repeatWhen resubscribes to the user request five seconds after each completion, takeUntil
     * ends the stream after the first successful response and still emits it, and filter drops
     * failures. For example, fail, fail, success makes three requests about ten seconds apart, and
     * only the success is emitted.
     */
    fun loadUser(): Observable<ApiResponse<User>> {
        return ApiClient.getInstance().executeRequest(UserRequest(), true)
            .repeatWhen { objectObservable -> delayRetry(objectObservable) }
            .takeUntil { userDataResponse -> isSuccessTakeUntil(userDataResponse) }
            .filter { userDataResponse -> isSuccessFilter(userDataResponse) }
    }

    fun userReady(
        response: ApiResponse<User>,
        isNewUser: Boolean
    ) {
        // The in-progress flag is cleared on every call, even when the response failed.
        authInProgressSubject.onNext(false)
        val user = response.data
        if (response.success() && user != null) {
            // AB tests load asynchronously and the onboarding decision does not wait for them.
            ABTestRepository.getUserTestList(null) {
                if (it.isSuccess) {
                    AbTestManager.loadTests(it.data)
                }
            }
            GenderManager.setGender(user.gender)
            Constants.setPrefsUserId(user.id)
            Prefs(context).setSearchDistanceTimeStampActive(isNewUser)

            // The terms list stays empty when the feature flag is off or the terms request fails,
            // and needsOnboarding gets whatever the list holds.
            scopeManager.io.launch {
                val termsAndConditionsUpdateList = mutableListOf<TermsAndConditionsUpdate>()
                val fetchUpdatedTerms = FeatureConfigManager.termsOfServiceEnabled.value

                if (fetchUpdatedTerms) {
                    val swipeApi = ApiProvider.getInstance().swipeApi
                    val updateTermsRepo = UpdateTermsRepo(swipeApi)
                    val response = updateTermsRepo.getTermsAndConditionsUpdates()
                    val data = response.data
                    if (response.isSuccess && data != null) {
                        termsAndConditionsUpdateList.addAll(data)
                    }
                }

                // The onboarding decision and the emission of the result both run on
                // scopeManager.mainContext.
                withContext(scopeManager.mainContext) {
                    if (OnboardingValidator.needsOnboarding(
                            context, user, false, termsAndConditionsUpdateList
                        )
                    ) {
                        val event =
                            if (isNewUser) {
                                AnalyticsEvent.NEW_REGISTRATION_STARTED
                            } else {
                                AnalyticsEvent.UPDATE_REGISTRATION_STARTED
                            }
                        AnalyticsUtil.logEvent(tag, event)
                        authResultSubject.onNext(OnboardingAuthenticatorResult(isNewUser, user))
                    } else {
                        // A new user who needs no onboarding gets both the started and the
                        // completed registration events, logged one after the other.
                        if (isNewUser) {
                            AnalyticsUtil.logEvent(tag, AnalyticsEvent.NEW_REGISTRATION_STARTED)
                            AnalyticsUtil.logEvent(tag, AnalyticsEvent.NEW_REGISTRATION_COMPLETED)
                        }
                        authResultSubject.onNext(MainAuthenticatorResult())
                    }
                }
            }
        } else {
            Logger.e(response.errorMessage)
        }
    }

    /**
     * Any token that is not Facebook, including a null token, is logged as an SMS authentication.
     */
    fun logAuthSuccess(token: AccessToken?) {
        val event =
            if (token?.type == AccessTokenType.FACEBOOK) {
                AnalyticsEvent.FACEBOOK_AUTHENTICATION_SUCCESS
            } else {
                AnalyticsEvent.SMS_AUTHENTICATION_SUCCESS
            }
        AnalyticsUtil.logEvent(tag, event)
    }

    fun logAuthFailure(token: AccessToken?) {
        val event =
            if (token?.type == AccessTokenType.FACEBOOK) {
                AnalyticsEvent.FACEBOOK_AUTHENTICATION_FAILURE
            } else {
                AnalyticsEvent.SMS_AUTHENTICATION_FAILURE
            }
        AnalyticsUtil.logEvent(tag, event)
    }

    /**
     * takeUntil and filter both test success(). takeUntil stops after the first success and keeps
     * it, and filter then removes the failures emitted before it.
     */
    companion object {
        /**
         * [loadUser] takeUntil function
         */
        private fun isSuccessTakeUntil(userDataResponse: ApiResponse<User>): Boolean {
            Logger.d("takeUntil, call response $userDataResponse")
            return userDataResponse.success()
        }

        /**
         * [loadUser] filter function
         */
        private fun isSuccessFilter(userDataResponse: ApiResponse<User>): Boolean {
            Logger.d("filter, call response $userDataResponse")
            return userDataResponse.success()
        }

        /**
         * Delaying each completion notification by five seconds sets the gap between repeated user
         * requests in loadUser.
         */
        private fun delayRetry(objectObservable: Observable<*>): Observable<*> {
            Logger.d("repeatWhen called")
            return objectObservable.delay(5, TimeUnit.SECONDS)
        }
    }
}
