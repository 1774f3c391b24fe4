/*
 * Supplies the shared lifecycle behaviour of the app's screens. onCreate reads an optional reveal
 * point from intent extras, sets up transparent edge-to-edge system bars, and starts the session
 * and age-verification checks. onResume refreshes the nav items, records a screen view and
 * collects real-time notifications into handleRealTimeNotification until onPause cancels that
 * collection. When the session emits empty credentials, the session monitor runs a one-time
 * cleanup and replaces the task with the sign-in screen. Helpers handle blur, circular reveal and
 * exit animations, reference-counted system bar appearance changes, keyboard detection, and RxJava
 * disposables that are released in onDestroy.
 */
package com.aa.swipe.core

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import analytics.events.AnalyticsEvent
import app.coroutine.scope.CoroutineScopeProvider
import auth.session.LogoutReason
import auth.session.UserCredentials
import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.elvodex.valvolix.ValvoLixAccess
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.auth.view.SignInActivity
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentManager
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.elvodex.network.id.SessionStore
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.push.PushNotificationHelper
import com.aa.swipe.realtime.RtnManager
import com.aa.swipe.realtime.RtnNotification
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.ui.animation.AnimationUtil
import animators.SimpleAnimatorListener
import transition.ActivityTransitionCallback
import com.elvodex.util.AnalyticsTracker
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logging.Logger
import status.AppState
import analytics.AnalyticsEventBuilder
import androidx.activity.enableEdgeToEdge

/**
 * Subclasses must supply TAG, which is also the screen name sent with each screen-view event. Each
 * lateinit injected field throws if it is read before injection has set it.
 */
abstract class BaseSwipeActivity : InjectableActivity() {

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    @Inject
    lateinit var consentCategoryDao: ConsentCategoryDao

    @Inject
    lateinit var consentPartnerDao: ConsentPartnerDao

    @Inject
    lateinit var consentPartnerMetadataDao: ConsentPartnerMetadataDao

    @Inject
    lateinit var scopeManager: CoroutineScopeProvider

    @Inject
    lateinit var rtnManager: RtnManager

    @Inject
    lateinit var memberManager: MemberBalanceManager

    @Inject
    lateinit var offensivePhrasesManager: OffensivePhrasesManager

    @Inject
    lateinit var affinityProfileRepo: AffinityProfileRepo

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var notifyClient: NotificationClient

    @Inject
    lateinit var userIdProvider: SessionStore

    @Inject
    lateinit var navMenuOptionUpdateDispatcher: NavMenuOptionUpdateDispatcher

    /**
     * Set in onCreate only when both coordinate extras are non-negative. While it is null,
     * circleReveal does nothing and circleExit just calls end().
     */
    var mStartingAnimPoint: Point? = null

    internal val mInterpolator = AccelerateInterpolator()

    private var mCompositeDisposable: io.reactivex.disposables.CompositeDisposable? = null

    /**
     * Makes the logout branch in monitorSessionStatus run once, even if the credentials flow emits
     * EmptyCredentials several times.
     */
    internal var alreadyProcessedLogout = false

    /**
     * Set when the exit animation starts and never cleared here, so any later circleExit call
     * returns early.
     */
    private var inProgress = false

    open val ignoreAgeVerification = false

    /**
     * if true, the nav items are not updated when resuming
     */
    var ignoreNavItemsUpdate = false

    /**
     * if true, the session status is not monitored
     */
    open val ignoreSession = false

    /**
     * When true, transitionToLogin adds the account-deleted extra to the sign-in intent.
     */
    var isDeleting = false

    /**
     * Holds the bar appearance captured by the first unmatched setSystemBarAppearance call. The
     * count tracks nesting so that only the last matching revert restores it.
     */
    private var prevSystemBarInfo: SystemBarInfo? = null
    private var prevSystemBarInfoCount = 0

    /**
     * Collector of rtnManager notifications; it is replaced on every resume and cancelled on
     * pause.
     */
    private var rtnJob: Job? = null

    var sendScreenAnalyticEvent: Boolean = true

    /**
     * Makes addBlur and removeBlur idempotent, so repeated calls do not stack or clear effects
     * twice.
     */
    private var isBlurred = false

    /**
     *
     * Adds a blur effect to the current view
     *
     */
    fun addBlur(radius: Float = this.resources.getDimensionPixelSize(R.dimen.pop_blur_amount).toFloat()) {
        // RenderEffect exists only from API 31 (S); on older devices this method does nothing. The
        // default radius comes from the pop_blur_amount dimension resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !isBlurred) {
            isBlurred = true
            val effect = RenderEffect.createBlurEffect(
                radius, // X radius
                radius, // Y radius
                Shader.TileMode.CLAMP
            )
            // The effect goes on the content frame, so the whole layout is blurred together.
            findViewById<ViewGroup?>(android.R.id.content)?.setRenderEffect(effect)
        }
    }

    /**
     * The composite is created lazily on first use and disposed in onDestroy.
     */
    fun addDisposable(disposable: io.reactivex.disposables.Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = io.reactivex.disposables.CompositeDisposable()
        }
        mCompositeDisposable!!.add(disposable)
    }

    override fun attachBaseContext(newBase: Context) {
        // This runs before onCreate, so an isLightModeOnly override must not depend on state that
        // onCreate sets up.
        if (isLightModeOnly) {
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        }

        super.attachBaseContext(newBase)
    }

    /**
     * Performs animation and closes the Activity
     */
    fun circleExit() {
        // Without a recorded start point there is nothing to collapse toward, so the activity just
        // closes.
        if (mStartingAnimPoint == null) {
            end()
            return
        }

        if (inProgress) {
            return
        }

        // The layout must contain rootCoordinatorLayout, because the !! below throws otherwise.
        val content = findViewById<View>(R.id.rootCoordinatorLayout)
        val set = AnimatorSet()

        val defaultExitAnim = AnimationUtil.circularReveal(
            content!!,
            mStartingAnimPoint!!.x,
            mStartingAnimPoint!!.y,
            AnimationUtil.Direction.OUT
        )
        set.play(defaultExitAnim)

        set.interpolator = mInterpolator
        set.duration = ANIMATION_DURATION.toLong()
        // Hides the collapsed view when the animation finishes, then closes through end().
        set.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animator: Animator) {
                content.visibility = View.INVISIBLE
                end()
            }
        })
        inProgress = true
        set.start()
    }

    /**
     * Performs the circular reveal transition between Activities
     */
    fun circleReveal(savedInstanceState: Bundle?) {
        // A non-null savedInstanceState means the activity is being recreated, so the entry reveal
        // is not replayed.
        if (savedInstanceState != null || mStartingAnimPoint == null) {
            return
        }

        val content = findViewById<View>(R.id.rootCoordinatorLayout)
            ?: throw RuntimeException("Could not CircleRevel. Layout does not contain a view with id = 'content'")

        // The view stays hidden until its first global layout, when it has been measured; then it
        // becomes visible and is revealed from the start point.
        content.visibility = View.INVISIBLE
        val observer = content.getViewTreeObserver()
        if (observer.isAlive) {
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    content.visibility = View.VISIBLE

                    val defaultEnterAnim = AnimationUtil.circularReveal(
                        content,
                        mStartingAnimPoint!!.x,
                        mStartingAnimPoint!!.y,
                        AnimationUtil.Direction.IN
                    )
                    defaultEnterAnim.duration = ANIMATION_DURATION.toLong()
                    defaultEnterAnim.interpolator = mInterpolator
                    defaultEnterAnim.start()

                    // The listener removes itself, so the reveal plays only once and not on every
                    // later layout pass.
                    content.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    fun dismissKeyboard(windowToken: IBinder) {
        val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Closes the Activity
     */
    open fun end() {
        // The isFinishing check prevents a second finish. overridePendingTransition(0, 0) turns
        // off the default window animation, so the circle exit is the only visible transition.
        if (!isFinishing) {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    open fun handleRealTimeNotification(event: RtnNotification) {
    }

    override fun handleState(state: MviState) {}

    override fun handleCommand(command: MviCommand) {}

    /**
     * Assumes the first child of the content frame is a ViewGroup; the cast throws if it is not.
     */
    open val rootView: View
        get() = (findViewById<View?>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup

    abstract val TAG: String

    /**
     * An optional description of the origin, used for analytics handling.
     */
    open val SOURCE_ORIGIN: String? = null

    var isKeyboardOpen: Boolean = false
        private set

    open val isLightModeOnly: Boolean = false

    /**
     * Example: a root height of 2000 px and a visible frame bottom of 1400 px give a 600 px
     * difference. That is more than 300 px (15%), so the keyboard is reported open.
     */
    fun keyboardDetector() {
        val r = Rect()

        this.rootView.getWindowVisibleDisplayFrame(r)

        val screenHeight = this.rootView.rootView.height

        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        val keypadHeight = screenHeight - r.bottom
        if (keypadHeight > screenHeight * 0.15) {
            setKeyboardVisible(true)
        } else {
            setKeyboardVisible(false)
        }
    }

    open fun logout(source: LogoutReason) {
        affinityProfileRepo.clearCachedSelfUser()
        sessionManager.logout(source)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setUpEdgeToEdge()

        // The same tracking also runs on every resume, with whatever intent the activity holds at
        // that time.
        PushNotificationHelper.trackNotificationFromIntent(AnalyticsEvent.NOTIFICATION_CLICKED, getIntent())

        // -1 marks a missing extra, and both coordinates must be present for the animation point
        // to be set.
        val startX = intent.getIntExtra(EXTRA_STARTING_POINT_X, -1)
        val startY = intent.getIntExtra(EXTRA_STARTING_POINT_Y, -1)
        mStartingAnimPoint = if (startX >= 0 && startY >= 0) {
            Point(
                startX,
                startY
            )
        } else {
            null
        }

        // Window.requestFeature must be called before any content view is set, so it belongs here
        // in onCreate before subclasses inflate their layouts.
        if (mStartingAnimPoint != null) {
            overridePendingTransition(0, 0)

            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        }

        monitorSessionStatus()
        monitorAgeVerification()
    }

    override fun onDestroy() {
        // Disposes only a composite that is still live, then drops the reference. A later
        // addDisposable call would then create a fresh composite.
        mCompositeDisposable?.let { disposable ->
            if (!disposable.isDisposed) {
                disposable.dispose()
                mCompositeDisposable = null
            }
        }
        super.onDestroy()
        ActivityTransitionCallback.unbind(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops delivering real-time notifications while the screen is not in the foreground.
        rtnJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        Logger.log("SwipeApplication", "onResume() " + this.javaClass.getName())


        // Asks notifyClient to cancel notifications on these two channel ids each time any screen
        // resumes.
        notifyClient.cancelChannels(
            "defaultNotificationChannel",
            "promotionNotificationChannel"
        )


        updateNavItems()
        if (sendScreenAnalyticEvent) {
            AnalyticsTracker.trackScreenView(userIdProvider.getUserId(), TAG, SOURCE_ORIGIN)
        }

        PushNotificationHelper.trackNotificationFromIntent(AnalyticsEvent.NOTIFICATION_CLICKED, getIntent())

        // Cancels any earlier collector first, so repeated resumes never leave two jobs feeding
        // handleRealTimeNotification.
        rtnJob?.cancel()
        val notifications = rtnManager.getNotifications()
        rtnJob = lifecycleScope.launch {
            notifications.collect { notification ->
                currentCoroutineContext().ensureActive()
                handleRealTimeNotification(notification)
            }
        }

        // Clears any blur left from an overlay shown before the screen lost focus.
        removeBlur()
    }

    override fun onStart() {
        super.onStart()

        eventTrackingManager.startSession()
        eventTrackingManager.trackEvent(AnalyticsEventBuilder().setName("ACTIVITY_START").build())
    }

    /**
     *
     * Removes blurs previously applied via `addBlur()`
     *
     */
    fun removeBlur() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && isBlurred) {
            isBlurred = false
            findViewById<ViewGroup?>(android.R.id.content)?.setRenderEffect(null)
        }
    }

    fun removeDisposable(disposable: io.reactivex.disposables.Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = io.reactivex.disposables.CompositeDisposable()
        }
        mCompositeDisposable!!.remove(disposable)
    }

    /**
     * Example: after two setSystemBarAppearance calls, the first revert brings the count to 1 and
     * does nothing; the second brings it to 0 and restores the saved appearance.
     */
    fun revertSystemBarAppearance() {
        prevSystemBarInfoCount--
        if (prevSystemBarInfoCount <= 0) {
            if (prevSystemBarInfo != null) {
                val window = getWindow()
                if (window != null) {
                    val controller = WindowInsetsControllerCompat(window, window.decorView)
                    controller.setAppearanceLightStatusBars(prevSystemBarInfo!!.isLightStatusBar)
                    controller.setAppearanceLightNavigationBars(prevSystemBarInfo!!.isLightNavigationBar)

                    prevSystemBarInfo = null
                }
            }
        }
    }

    open fun setKeyboardVisible(isVisible: Boolean) {
        this.isKeyboardOpen = isVisible
    }

    /**
     * @return indicates whether the system bar status was not already changed by the caller
     */
    fun setSystemBarAppearance(
        isLightStatusBar: Boolean,
        isLightNavigationBar: Boolean
    ): Boolean {
        // The counter goes up even when the method returns false, so every call must be paired
        // with revertSystemBarAppearance.
        prevSystemBarInfoCount++
        if (prevSystemBarInfo != null) {
            return false
        }

        val window = getWindow()
        if (window != null) {
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            prevSystemBarInfo = SystemBarInfo(controller.isAppearanceLightStatusBars, controller.isAppearanceLightNavigationBars)
            controller.setAppearanceLightStatusBars(isLightStatusBar)
            controller.setAppearanceLightNavigationBars(isLightNavigationBar)

            return true
        }

        return false
    }

    private fun setUpEdgeToEdge() {
        // Set the status bar and navigation bar to be transparent
        val isLightStatusBar: Boolean
        val isLightNavBar: Boolean
        // Below API 35 the current appearance is read from the deprecated system UI visibility
        // flags; from API 35 it is read from the insets controller.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val flags: Int = getWindow().getDecorView().getSystemUiVisibility()
            isLightStatusBar = (flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0
            isLightNavBar =
                (flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0
        } else {
            val windowInsetsController =
                WindowCompat.getInsetsController(
                    window,
                    window.getDecorView())
            isLightStatusBar = windowInsetsController.isAppearanceLightStatusBars
            isLightNavBar = windowInsetsController.isAppearanceLightNavigationBars
        }

        // Each bar keeps its current light or dark icon style but gets a transparent scrim, so
        // content can draw behind it.
        val transparent =
            this.resources.getColor(android.R.color.transparent, this.theme)
        val statusBarColors: androidx.activity.SystemBarStyle = if (isLightStatusBar)
            androidx.activity.SystemBarStyle.light(transparent, transparent)
        else
            androidx.activity.SystemBarStyle.dark(transparent)

        val navigationBarColors: androidx.activity.SystemBarStyle = if (isLightNavBar)
            androidx.activity.SystemBarStyle.light(transparent, transparent)
        else
            androidx.activity.SystemBarStyle.dark(transparent)

        enableEdgeToEdge(statusBarColors, navigationBarColors)
    }

    private fun monitorSessionStatus() {
        if (ignoreSession) {
            return
        }

        // launchWhenResumed suspends collection while the screen is not resumed, so the logout
        // cleanup only runs on a foreground screen.
        lifecycleScope.launchWhenResumed {
            sessionManager.state.collect { session ->
                currentCoroutineContext().ensureActive()
                // The cleanup order is: stop real-time updates, reset the member balance, clear
                // consent data, replace the task with sign-in, then cancel all notifications.
                if (session is UserCredentials.EmptyCredentials && !alreadyProcessedLogout) {
                    alreadyProcessedLogout = true

                    rtnManager.stop(AppState.Logout)


                    memberManager.reset()

                    ConsentManager(
                        consentCategoryDao,
                        consentPartnerDao,
                        consentPartnerMetadataDao,
                        scopeManager
                    ).clear()

                    transitionToLogin()
                    notifyClient.cancelAll()
                }
            }
        }
    }

    private fun monitorAgeVerification() {
        // The access check runs only when isAgeVerificationRequired returns true for this screen's
        // ignoreAgeVerification value.
        if (!isAgeVerificationRequired(ignoreAgeVerification)) {
            return
        }
        ValvoLixAccess.isAccessAllowed(this)
    }

    internal fun transitionToLogin() {
        // NEW_TASK with CLEAR_TASK removes every existing activity, so sign-in is the only screen
        // left and back cannot return to a logged-out screen.
        val intent =
            (SignInActivity.createIntent(this)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                if (isDeleting) {
                    putExtra("extraAccountDeleted", true)
                }
            }

        startActivity(intent)
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        finish()
    }

    /**
     * use [SharedElementUtils.buildSharedElementPairs] to determine which elements should be set
     */
    fun transitionTo(intent: Intent) {
        // The shared elements gathered from this activity are turned into a scene transition that
        // animates into the started intent.
        val elements = SharedElementUtils
            .buildSharedElementPairs(this, true)
        val options: ActivityOptionsCompat =
            ActivityOptionsCompat.makeSceneTransitionAnimation(this, *elements)

        startActivity(intent, options.toBundle())
    }

    /**
     * Closes the app: finishes this activity and every activity below it in the task.
     */
    fun finishApp() {
        finishAffinity()
    }

    /**
     * Screens that set ignoreNavItemsUpdate skip this. Otherwise the dispatch runs in a coroutine
     * tied to this activity's lifecycle.
     */
    fun updateNavItems() {
        if (ignoreNavItemsUpdate) {
            return
        }

        lifecycleScope.launch {
            navMenuOptionUpdateDispatcher.dispatch()
        }
    }

    companion object {

        /**
         * Pixel coordinates a caller puts on the launching intent to request the circular reveal
         * and exit.
         */
        const val EXTRA_STARTING_POINT_X = "extraStartingPointX"
        const val EXTRA_STARTING_POINT_Y = "extraStartingPointY"

        /**
         * Duration in milliseconds of both the circular reveal and the circular exit.
         */
        private const val ANIMATION_DURATION = 500
    }
}
