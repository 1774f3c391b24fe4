/*
 * Decides where the app goes at launch. It waits for remote feature configuration, makes sure the
 * Play Services security provider is installed, loads the signed-in user, and then opens sign-in,
 * onboarding or the home screen before finishing itself. Control runs as a chain of callbacks: a
 * config emission starts the provider install, a successful install sets up the network and sends
 * the self-user request, and the user response picks a NextDirection. A failed install can show a
 * Play Services dialog, and its result sets a flag that onPostResume uses to retry the install.
 * Each of the three destinations logs an APP_LAUNCH analytics event carrying the credit-card flag
 * taken from remote config.
 */
package com.aa.swipe

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.api.config.RemoteConfigViewModel
import com.aa.swipe.auth.view.SignInActivity
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.data.repo.ABTestRepository
import com.aa.swipe.main.FeatureConfigManager
import com.aa.swipe.main.GenderManager
import com.app.swipe.main.MainActivity
import com.aa.swipe.main.abtest.AbTestManager
import com.aa.swipe.model.User
import com.aa.swipe.nav.option.SwipeNavMenuOption
import com.aa.swipe.onboarding.main.util.OnboardingValidator
import com.aa.swipe.onboarding.main.view.OnboardingActivity
import com.aa.swipe.onboarding.terms.repo.UpdateTermsRepo
import com.aa.swipe.push.PushHandlerFactory
import com.aa.swipe.push.PushType
import com.aa.swipe.swipe.ShareManager
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.Constants
import com.aa.swipe.util.Prefs
import com.aa.swipe.R
import com.google.android.gms.security.ProviderInstaller
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import com.aa.swipe.core.configuration.ConfigurationHolder
import network.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.analytics.domain.EventTrackingManager
import app.core.common.network.request.SelfUserRequest
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys
import timber.log.Timber

/**
 * Hilt injects fields such as updateTermsRepo through the generated base class during
 * super.onCreate, before any code here reads them.
 */
@FlowPreview
@AndroidEntryPoint
@ExperimentalCoroutinesApi
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Set only when the Play Services error dialog returns, then read and cleared in onPostResume
     * so that one dialog return causes at most one retry.
     */
    private var retryProviderInstall = false

    @Inject
    lateinit var updateTermsRepo: UpdateTermsRepo

    /**
     * Passed to the Play Services error dialog and matched in onActivityResult to recognise that
     * dialog's result.
     */
    private val ERROR_DIALOG_REQUEST_CODE = 1
    private val TAG = "SplashActivity"
    private val remoteConfigViewModel: RemoteConfigViewModel by viewModels()

    override val screenName: String
        get() = TAG

    /**
     * SignIn covers three cases: a failed self-user request, an unsuccessful response, and a
     * response with no user.
     */
    enum class NextDirection {
        SignIn, ProfileCapture, Home
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ERROR_DIALOG_REQUEST_CODE) { // Retry the provider install once the Play Services error dialog returns.
            retryProviderInstall = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setIgnoreConfigUpdate(true)
        Timber.d("onCreate ${intent.dataString} ${intent.getStringExtra("userId")} ${intent.getStringExtra("name")}")

        ShareManager.handleDynamicLink(intent, this)

        // Each emission stores its active flag as the credit-card permission and then starts the
        // provider install, so a second emission would run the whole launch chain again.
        // ensureActive stops processing once the lifecycle scope is cancelled.
        lifecycleScope.launch {
            remoteConfigViewModel.featureSubscriptionFlow.collect {
                currentCoroutineContext().ensureActive()
                ConfigurationHolder.getInstance().getConfig().featureFlags.isCreditCardAllowed = it.active
                installSecurityProvider()
            }
        }
        remoteConfigViewModel.fetch()
    }

    override fun onPostResume() {
        super.onPostResume()
        // The retry runs after the activity resumes from the dialog. The flag is cleared on every
        // resume, so a later resume does not retry again.
        if (retryProviderInstall) {
            installSecurityProvider()
        }
        retryProviderInstall = false
    }


    private fun installSecurityProvider() {
        // The install runs asynchronously. Success continues the launch chain, and failure ends in
        // either the Play Services dialog or a toast that closes the activity.
        ProviderInstaller.installIfNeededAsync(this, object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() {
                // The network is initialised only after the provider is in place and before the
                // self-user request goes out through ApiClient.
                SwipeApplication.getInstance().initNetwork()
                AnalyticsUtil.logEvent(screenName, AnalyticsEvent.SPLASH_ON_CREATE)
                loadSelfUser()
            }
            override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
                // User-resolvable errors get the dialog, and cancelling it takes the toast path
                // and finishes the activity. A completed dialog comes back through
                // onActivityResult and sets up the retry.
                if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isUserResolvableError(errorCode)) {
                    com.google.android.gms.common.GooglePlayServicesUtil.showErrorDialogFragment(
                            errorCode,
                            this@SplashActivity,
                            ERROR_DIALOG_REQUEST_CODE
                    ) { _ -> showPlayServicesUpdateToast() }
                } else {
                    showPlayServicesUpdateToast()
                }
            }
        })
    }

    private fun showPlayServicesUpdateToast() {
        Toast.makeText(
                this,
                "Google Play Services update is required to use this app.",
                Toast.LENGTH_LONG
        ).show()
        // No navigation has been started at this point, so finishing leaves the launch with no
        // next screen.
        finish()
    }

    private fun loadSelfUser() {
        val request = SelfUserRequest()
        // The request runs on the IO scheduler and its result is delivered on the main thread. Any
        // error, including a network failure, sends the user to sign-in.
        val disposable = ApiClient.getInstance().request(request, true)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ response -> onSelfUserLoaded(response) }) { _ -> navigateTo(NextDirection.SignIn) }
        addDisposable(disposable)
    }

    private fun onSelfUserLoaded(response: ApiResponse<User>) {
        // Only a successful response that contains a user goes on to tests, config and onboarding
        // checks. Anything else goes to sign-in.
        if (response.isSuccess && response.data != null) {
            // Gender values that findByValue does not recognise fall back to UNDEFINED instead of
            // null.
            GenderManager.gender = com.aa.swipe.onboarding.gender.model.Gender.findByValue(response.data!!.gender.value)
                ?: com.aa.swipe.onboarding.gender.model.Gender.UNDEFINED
            Constants.prefsUserId = response.data!!.id
            // User A/B tests load first. The config update, terms check and onboarding decision
            // run only inside that callback, launched on the io scope.
            updateDalroMex {
               scopeManager.io.launch {
                   swipeConfigGroup.updateConfig()
                   // Terms updates are fetched only when the feature flag is on. A failed fetch or
                   // a response with no data becomes an empty list, so the onboarding check always
                   // gets a list.
                   val termsChanges = if (FeatureConfigManager.termsOfServiceEnabled.value) {
                       updateTermsRepo.getTermsAndConditionsUpdates().let {
                           if (it.isSuccess && it.data != null) it.data!! else emptyList()
                       }
                   } else emptyList()
                   val needsOnboarding = OnboardingValidator.needsOnboarding(
                       this@SplashActivity, response.data!!, false, termsChanges
                   )
                   if (needsOnboarding) {
                       navigateTo(NextDirection.ProfileCapture)
                   } else {
                       navigateTo(NextDirection.Home)
                   }
               }

            }
        } else {
            navigateTo(NextDirection.SignIn)
        }
    }

    private fun updateDalroMex(callback: () -> Unit) {
        // The callback runs whether or not the test list loaded, so a failed fetch only means no
        // user tests are loaded. Null entries are dropped before loading.
        ABTestRepository.getUserTestList(null) {
            if (it.isSuccess) {
                AbTestManager.loadTests(it.data?.filterNotNull())
            }
            callback.invoke()
        }
    }

    @SuppressLint("CheckResult")
    @ExperimentalCoroutinesApi
    private fun navigateTo(direction: NextDirection) {
        // Onboarding and home open their screen and then call updateConfig. Sign-in never calls
        // updateConfig.
        when (direction) {
            NextDirection.ProfileCapture -> {
                openOnboarding()
                updateConfig()
            }

            NextDirection.SignIn -> {
                // Anonymous tests are requested with the advertising ID, so the ID is fetched and
                // cached first when missing. If that fetch fails, sign-in opens without loading
                // anonymous tests.
                if (SwipeApplication.getInstance().mAdvertisingId == null) {
                    SwipeApplication.getInstance()
                            .fetchAdvertisingId(this@SplashActivity)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe({ advertisingId ->
                                SwipeApplication.getInstance().mAdvertisingId = advertisingId
                                ABTestRepository.getAnonymousTestList(SwipeApplication.getInstance().mAdvertisingId.orEmpty())
                                { testResponse ->
                                    if (testResponse.isSuccess) {
                                        AbTestManager.loadTests(testResponse.data?.filterNotNull())
                                    }
                                    openSignIn()
                                }
                            }, { _ -> openSignIn() })
                } else {
                    // With a cached advertising ID the test load happens directly, and sign-in
                    // opens whether or not it succeeded.
                    ABTestRepository.getAnonymousTestList(SwipeApplication.getInstance().mAdvertisingId.orEmpty())
                    {
                        if (it.isSuccess) {
                            AbTestManager.loadTests(it.data?.filterNotNull())
                        }
                        openSignIn()
                    }
                }
            }

            NextDirection.Home -> {
                openHomeScreen()
                updateConfig()
            }
        }
    }

    private fun openSignIn() {
        // The credit-card value is whatever the config collector last wrote into the shared
        // feature flags.
        val metadata: MutableMap<String, String> = HashMap()
        metadata[AnalyticsKeys.AUTHENTICATED] = "false"
        metadata[AnalyticsKeys.CREDITCARD_ENABLED] = ConfigurationHolder.getInstance().getConfig().featureFlags.isCreditCardAllowed.toString()
        metadata[AnalyticsKeys.ORIGIN] = screenName
        EventTrackingManager.getInstance().trackEvent(
                AnalyticsEventBuilder()
                    .setEvent(AnalyticsEvent.APP_LAUNCH)
                    .setParams(metadata)
                    .build())
        val intent = Intent(this@SplashActivity, SignInActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.do_not_move, R.anim.do_not_move)
        finish()
    }

    private fun openOnboarding() {
        val metadata: MutableMap<String, String> = HashMap()
        // Authenticated is reported as false here, the same value sign-in uses, even though a user
        // was loaded on the way here.
        metadata[AnalyticsKeys.AUTHENTICATED] = "false"
        metadata[AnalyticsKeys.CREDITCARD_ENABLED] = ConfigurationHolder.getInstance().getConfig().featureFlags.isCreditCardAllowed.toString()
        metadata[AnalyticsKeys.ORIGIN] = screenName
        EventTrackingManager.getInstance().trackEvent(
                AnalyticsEventBuilder()
                        .setEvent(AnalyticsEvent.APP_LAUNCH)
                        .setParams(metadata)
                        .build())
        val intent = OnboardingActivity.newIntent(this@SplashActivity, false)
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    private fun openHomeScreen() {
        val metadata: MutableMap<String, String> = HashMap()
        metadata[AnalyticsKeys.AUTHENTICATED] = "true"
        metadata[AnalyticsKeys.CREDITCARD_ENABLED] = ConfigurationHolder.getInstance().getConfig().featureFlags.isCreditCardAllowed.toString()
        metadata[AnalyticsKeys.ORIGIN] = screenName
        EventTrackingManager.getInstance().trackEvent(
                AnalyticsEventBuilder()
                        .setEvent(AnalyticsEvent.APP_LAUNCH)
                        .setParams(metadata)
                        .build())
        // The search-distance timestamp flag is reset on every launch that reaches the home
        // screen.
        Prefs(this).isSearchDistanceTimeStampActive = false
        // A launch from a push notification goes to the handler for its type instead of
        // MainActivity. The factory must return a handler for that type, otherwise the non-null
        // assertion throws.
        if (hasPushNotificationExtra()) {
            val pushType: PushType = PushType.fromValue(intent.getStringExtra("type"))
            val messageHandler = PushHandlerFactory.getHandler(pushType)
            messageHandler!!.handleIntent(this, intent)
        } else {
            Timber.i("Splash authenticated starting MainActivity")
            startActivity(MainActivity.newIntent(this, SwipeNavMenuOption.Swiper))
        }
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    private fun hasPushNotificationExtra(): Boolean {
        // This is true only when the intent carries a "type" extra, the same key the push path
        // reads to pick its handler.
        return intent != null && intent.extras != null && intent.extras!!.containsKey("type")
    }
}
