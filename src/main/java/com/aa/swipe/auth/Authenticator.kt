/*
 * Runs sign-in from an access token through to a loaded user and publishes the outcome.
 * authenticate gets the advertising id and swaps the token for an auth token, and handleAuthResult
 * then branches on that reply. Success loads the self user. A missing or deleted account is
 * created and then loaded, or handed back as a new-account result under the V2 flow. Other
 * failures publish a result at once. Both subjects are PublishSubjects, which replay nothing, so
 * observers must subscribe before authenticate runs, and every subscription is kept in one
 * CompositeDisposable that dispose releases.
 */
package com.aa.swipe.auth

import android.content.Context

import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.core.auth.AuthToken
import com.aa.swipe.core.configuration.featureflag.AppFeatureFlag
import com.aa.swipe.data.repo.ABTestRepository
import com.aa.swipe.main.GenderManager
import com.aa.swipe.main.abtest.AbTestManager
import com.aa.swipe.model.User
import com.aa.swipe.onboarding.main.util.OnboardingValidator
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.Constants
import com.aa.swipe.util.Prefs

import app.core.common.account.session.Session
import app.core.common.analytics.event.AnalyticsEvent
import app.core.common.error.ErrorCode
import app.api.ApiClient
import app.result.ApiResult
import app.core.common.network.request.AuthTokenRequest
import app.core.common.network.request.CreateUserRequest
import app.core.common.network.request.SelfUserRequest

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

class Authenticator(private val context: Context, private val tag: String) {
    private val authInProgressSubject = PublishSubject.create<Boolean>()
    private val authResultSubject = PublishSubject.create<AuthenticatorResult>()
    /**
     * Created lazily by addDisposable and set back to null by dispose, so a later authenticate
     * call starts a fresh container.
     */
    private var mCompositeDisposable: CompositeDisposable? = null

    /**
     * An observable variant of [authInProgressSubject]
     */
    val authInProgress: Observable<Boolean>
        get() = authInProgressSubject

    /**
     * An observable variant of [authResultSubject]
     */
    val authResult: Observable<AuthenticatorResult>
        get() = authResultSubject

    /**
     * Any token whose type is not FACEBOOK, including a null token, is counted as SMS.
     */
    fun logAuthSuccess(token: AccessToken?) {
        val event: AnalyticsEvent =
            if (token?.type == AccessTokenType.FACEBOOK) {
                AnalyticsEvent.FACEBOOK_AUTHENTICATION_SUCCESS
            } else {
                AnalyticsEvent.SMS_AUTHENTICATION_SUCCESS
            }
        AnalyticsUtil.trackEvent(tag, event)
    }

    fun logAuthFailure(token: AccessToken?) {
        val event: AnalyticsEvent =
            if (token?.type == AccessTokenType.FACEBOOK) {
                AnalyticsEvent.FACEBOOK_AUTHENTICATION_FAILURE
            } else {
                AnalyticsEvent.SMS_AUTHENTICATION_FAILURE
            }
        AnalyticsUtil.trackEvent(tag, event)
    }

    /**
     * Always clears the in-progress flag first. A failed or empty response is only logged, so no
     * result is published and authResult subscribers receive nothing.
     */
    fun handleUserResponse(response: ApiResult<User>, isNewUser: Boolean) {
        //complete the process by performing the following:
        //determine if the onboarding process should continue or not
        //publish the matching result
        //fire out analytics events based on state (new user or existing user)
        authInProgressSubject.onNext(false)
        if (response.success() && response.data != null) {
            // This A/B test load is not awaited; its callback runs independently of the result
            // published below.
            ABTestRepository.loadDalroMex(null) {
                if (it.success()) {
                    AbTestManager.updateDalroMex(it.data)
                }
            }
            GenderManager.setGender(response.data.gender)
            Constants.setUserId(response.data.id)
            Prefs(context).setNewUser(isNewUser)
            // Example: a new user who needs no onboarding fires both registration events and gets
            // MainAuthenticatorResult, while an existing user who needs onboarding fires
            // UPDATE_REGISTRATION_STARTED and gets OnboardingAuthenticatorResult.
            if (!OnboardingValidator.shouldOnboard(
                    context,
                    response.data,
                    isNewUser
                )
            ) {
                if (isNewUser) {
                    AnalyticsUtil.trackEvent(tag, AnalyticsEvent.NEW_REGISTRATION_STARTED)
                    AnalyticsUtil.trackEvent(tag, AnalyticsEvent.NEW_REGISTRATION_COMPLETED)
                }
                authResultSubject.onNext(MainAuthenticatorResult())
            } else {
                if (isNewUser) {
                    AnalyticsUtil.trackEvent(tag, AnalyticsEvent.NEW_REGISTRATION_STARTED)
                } else {
                    AnalyticsUtil.trackEvent(tag, AnalyticsEvent.UPDATE_REGISTRATION_STARTED)
                }
                authResultSubject.onNext(OnboardingAuthenticatorResult(isNewUser, response.data))
            }
        } else {
            Timber.e(response.error)
        }
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it, which is why dispose nulls the
     * field and this method builds a new one.
     */
    fun addDisposable(disposable: Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(disposable)
    }

    /**
     * Raises the in-progress flag before the request. handleUserResponse or one of the final
     * branches of handleAuthResult lowers it again. The work runs on the io scheduler, and the
     * reply is handled on the main thread.
     */
    fun authenticate(token: AccessToken?, source: AuthSource) {
        authInProgressSubject.onNext(true)
        val disposable = SwipeApplication.getInstance().getAdvertisingId(context)!!
            .flatMap(Function<String, ObservableSource<ApiResult<AuthToken>>> { advertisingId ->
                ApiClient.getInstance().executeRequest(AuthTokenRequest(token, advertisingId))
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { authResult ->
                handleAuthResult(token, authResult, source)
            }
        addDisposable(disposable)
    }

    /**
     * In the success and account-creation branches the in-progress flag stays true until
     * handleUserResponse clears it.
     */
    fun handleAuthResult(token: AccessToken?, response: ApiResult<AuthToken>, source: AuthSource) {
        if (response.success()) {
            //once we receive authentication details from the API, we now make the self user call
            logAuthSuccess(token)
            // false tells handleUserResponse that this is an existing user.
            subscribeToUserLoad(fetchSelfUser(), false)
        } else if (response.failure.code == ErrorCode.ACCOUNT_NOT_FOUND || response.failure.code == ErrorCode.ACCOUNT_DELETED) {
            // A missing or deleted account is logged as an auth success and continues toward
            // account creation.
            logAuthSuccess(token)
            // Only the V2 flow started from SignInActivity returns the token to the caller.
            // SmsCodeFragment always goes through loadUser2.
            if (AppFeatureFlag.V2LoginFlow.isEnabled() && source == AuthSource.SignInActivity) {
                authInProgressSubject.onNext(false)
                authResultSubject.onNext(
                    NewFacebookAccountResult(
                        token
                    )
                )
            } else {
                // true marks the user as new, which changes the analytics events and the
                // onboarding result.
                subscribeToUserLoad(loadUser2(token), true)
            }
        } else if (response.failure.code == ErrorCode.ACCOUNT_DISABLED) {
            authInProgressSubject.onNext(false)
            authResultSubject.onNext(
                BlockedAuthenticatorResult(
                    response.failure.targetId
                )
            )
        } else if (Session.getInstance().getConfiguration().getFeatures().isRsoEnabled() && response.failure.code == ErrorCode.ACCOUNT_DISABLED_RSO) {
            authInProgressSubject.onNext(false)
            authResultSubject.onNext(
                RSOAuthenticatorResult(
                    response.failure.targetId
                )
            )
        } else {
            authInProgressSubject.onNext(false)
            authResultSubject.onNext(
                FailedAuthenticatorResult(
                    response.failure.message
                )
            )
            // Only this generic branch records a failure event.
            logAuthFailure(token)
        }
    }

    /**
     * Chains the advertising id, then CreateUserRequest, then fetchSelfUser once creation
     * succeeds. A failed creation is re-emitted as it is, and handleUserResponse reads data only
     * after success() is true, so it just logs the error.
     */
    fun loadUser2(token: AccessToken?): Observable<ApiResult<User>> {
        val onAddressRetrieved = Function<String, ObservableSource<out ApiResult<*>>> {
            ApiClient.getInstance().executeRequest(
                CreateUserRequest(
                    token,
                    it
                )
            )
        }

        //after creating the user we now make the self user call
        val userObservable = SwipeApplication.getInstance().getAdvertisingId(context)!!
            .flatMap(onAddressRetrieved)
            .flatMap<ApiResult<User>>(Function<ApiResult<*>, ObservableSource<ApiResult<User>>> {
                @Suppress("UNCHECKED_CAST")
                if (it.success()) fetchSelfUser() else Observable.just(it as ApiResult<User>)
            })

        return userObservable
    }

    /**
     * The field is nulled only when the container was not already disposed.
     */
    fun dispose() {
        if (mCompositeDisposable != null) {
            if (!mCompositeDisposable!!.isDisposed) {
                mCompositeDisposable!!.dispose()
                mCompositeDisposable = null
            }
        }
    }

    /**
     * createUser is passed through as isNewUser.
     */
    fun subscribeToUserLoad(
        userObservable: Observable<ApiResult<User>>,
        createUser: Boolean
    ) {
        val disposable = userObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response ->
                handleUserResponse(
                    response,
                    createUser
                )
            }
        addDisposable(disposable)
    }

    /**
     * COMPLETED always authenticates with the SignInActivity source, and CANCELLED calls
     * cancellationHandler with true. Every other type is ignored.
     */
    fun onSignInEvent(
        event: SignInEvent,
        cancellationHandler: (Boolean) -> Unit
    ) {
        when (event.type) {
            SignInEvent.Type.COMPLETED -> authenticate(
                event.token,
                AuthSource.SignInActivity
            )
            SignInEvent.Type.CANCELLED -> {
                AnalyticsUtil.trackEvent(
                    tag,
                    AnalyticsEvent.FACEBOOK_AUTHENTICATION_CANCELLED
                )
                cancellationHandler(true)
            }
            else -> {}
        }
    }

    /**
     * Make the call to the API to fetch our self user,
     * repeating it every 5 seconds until a successful response is received.
     *
     * @return an observable to [User] data
     */
    fun fetchSelfUser(): Observable<ApiResult<User>> {
        // repeatWhen resubscribes 5 seconds after each completion of the request. takeUntil stops
        // after the first success, including it. filter drops the failures. So subscribers see at
        // most one item, the success, and while calls keep failing the request repeats with no
        // limit.
        val api = ApiClient.getInstance()
        return api.executeRequest(SelfUserRequest(), true)
            .repeatWhen { objectObservable ->
                Timber.v("repeatWhen called")
                objectObservable.delay(5, TimeUnit.SECONDS)
            }
            .takeUntil { userDataResponse ->
                Timber.v("takeUntil, call response $userDataResponse")
                userDataResponse.success()
            }
            .filter { userDataResponse ->
                Timber.v("filter, call response $userDataResponse")
                userDataResponse.success()
            }
    }

    /**
     * Decides whether a missing account may be handed back to the caller instead of created here.
     */
    enum class AuthSource {
        SignInActivity,
        SmsCodeFragment
    }

}
