/*
 * Gives every screen that extends it a shared set of behaviours. A circular reveal and exit
 * animation runs when the launching intent carries a starting point. The class also saves and
 * restores the status bar style, detects the soft keyboard, and owns the RxJava subscriptions.
 * onCreate reads the starting point that revealWithCircle and exitWithCircle later use. Each
 * onResume clears waiting notifications, refreshes config, logs the screen view and collects
 * real-time notifications into onRealTimeNotification until onPause cancels that collection. A
 * logout signal or call stops notifications, sends a logout request and then, whatever the
 * outcome, clears user data and returns to sign-in.
 */
package com.aa.swipe.core

import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import android.animation.Animator
import android.animation.AnimatorSet
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.service.notification.StatusBarNotification
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.annotation.CallSuper
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import animators.SimpleAnimatorListener
import network.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.auth.view.SignInActivity
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentDBCleanup
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.core.auth.AuthTokenManager
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.main.MemberManager
import com.aa.swipe.main.config.SwipeConfigGroup
import com.aa.swipe.rtn.RealTimeNotification
import com.aa.swipe.rtn.RtnManager
import com.aa.swipe.swipe.UsersManager
import com.aa.swipe.ui.animation.AnimationUtil
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.R
import com.facebook.login.LoginManager
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import logging.Logger
import requests.LogoutRequest
import io.reactivex.disposables.CompositeDisposable
import com.aa.swipe.analytics.domain.EventTrackingManager
import transition.ActivityTransitionCallback

/**
 * Subclasses must supply screenName, which onResume logs as the viewed screen together with
 * sourceOrigin.
 */
@AndroidEntryPoint
@ExperimentalCoroutinesApi
abstract class BaseActivity : Hilt_BaseActivity() {

    private var SOURCE_ORIGIN: String? = null

    abstract val screenName: String

    @Inject
    lateinit var swipeConfigGroup: SwipeConfigGroup

    @Inject
    lateinit var rtnManager: RtnManager

    @Inject
    lateinit var authTokenManager: AuthTokenManager

    @Inject
    lateinit var scopeManager: CoroutineScopeManager

    @Inject
    lateinit var consentCategoryDao: ConsentCategoryDao

    @Inject
    lateinit var consentPartnerDao: ConsentPartnerDao

    /**
     * A single interpolator shared by the reveal and exit animations.
     */
    private val mInterpolator = AccelerateInterpolator()
    /**
     * Filled in onCreate from the intent extras; null means the screen opens and closes without
     * the circular animation.
     */
    private var mStartingAnimPoint: Point? = null
    /**
     * Non-null only while applyStatusBarStyle's changes are in place; it holds the values that
     * restoreStatusBar puts back.
     */
    private var statusBarInfo: StatusBarInfo? = null
    /**
     * Set when the exit animation starts so that further exitWithCircle calls during it return
     * early.
     */
    private var inProgress: Boolean = false
    /**
     * When true, updateConfig returns without requesting a config refresh.
     */
    private var ignoreConfigUpdate: Boolean = false
    private var isKeyboardOpen = false
    /**
     * The coroutine collecting real-time notifications; it is replaced on each resume and
     * cancelled on pause.
     */
    private var rtnJob: Job? = null

    /**
     * Logged alongside screenName on every resume; subclasses may override it to report a
     * different origin.
     */
    open val sourceOrigin: String?
        get() = SOURCE_ORIGIN

    fun getStartingAnimPoint(): Point? {
        return mStartingAnimPoint
    }

    /**
     * Created lazily by addDisposable or removeDisposable and disposed in onDestroy, so
     * subscriptions added here do not outlive the activity.
     */
    private var mCompositeDisposable: CompositeDisposable? = null

    /**
     * Returns the activity's own root layout, the first child of the window content frame; the
     * cast throws if that root is not a ViewGroup.
     */
    open fun getContentView(): View {
        return (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup
    }


    /**
     * Set by the first logout call so that repeated calls, such as several logoutRequired
     * emissions, send only one logout request.
     */
    private var logoutInProgress = false


    fun addDisposable(d: Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(d)
    }

    /**
     * Without a starting point the screen finishes at once; otherwise a circular reveal shrinks
     * the content toward that point over ANIMATION_DURATION ms, and only then does the activity
     * finish.
     */
    fun exitWithCircle() {
        if (mStartingAnimPoint == null) {
            finishActivity()
            return
        }
        if (inProgress) {
            return
        }

        // The !! throws if the layout has no view with id content.
        val contentView = findViewById<View>(R.id.content)!!
        val animatorSet = AnimatorSet()
        animatorSet.play(
            AnimationUtil.circularReveal(
                contentView, mStartingAnimPoint!!.x,
                mStartingAnimPoint!!.y, AnimationUtil.Direction.OUT
            )
        )
        animatorSet.interpolator = mInterpolator
        animatorSet.duration = ANIMATION_DURATION.toLong()
        animatorSet.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                // Keeps the content hidden between the end of the animation and the moment the
                // window goes away.
                contentView.visibility = View.INVISIBLE
                finishActivity()
            }
        })
        // Set before start so that a second call while the animation runs returns at the
        // inProgress check.
        inProgress = true
        animatorSet.start()
    }

    /**
     * Runs only on first creation, because a null savedInstanceState means the reveal does not
     * replay after recreation. It also needs a starting point from the intent.
     */
    fun revealWithCircle(savedInstanceState: Bundle?) {
        if (savedInstanceState == null && mStartingAnimPoint != null) {
            val contentView = findViewById<View>(R.id.content)
            if (contentView == null) {
                // A layout without a content id cannot be revealed, so this fails loudly instead
                // of skipping the reveal.
                throw RuntimeException("Could not CircleRevel. Layout does not contain a view with id = 'content'")
            }
            // Hidden until first layout so the full screen does not flash before the reveal
            // starts; the reveal needs the view's measured size.
            contentView.visibility = View.INVISIBLE
            val vto = contentView.viewTreeObserver
            if (vto.isAlive) {
                vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        contentView.visibility = View.VISIBLE
                        val animator = AnimationUtil.circularReveal(
                            contentView,
                            getStartingAnimPoint()!!.x, getStartingAnimPoint()!!.y, AnimationUtil.Direction.IN
                        )
                        animator.duration = ANIMATION_DURATION.toLong()
                        animator.interpolator = mInterpolator
                        animator.start()
                        // Removing the listener makes the reveal run once; later layout passes
                        // would otherwise replay it.
                        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }
    }

    fun hideKeyboard(windowToken: IBinder) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * overridePendingTransition(0, 0) turns off the default window animation, so the circular exit
     * is the only transition seen; an activity already finishing is left alone.
     */
    open fun finishActivity() {
        if (!isFinishing) {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Returns false when a style is already applied, so the saved originals are never overwritten
     * with already-changed values. It saves the original light flag, colour and mode, then flips
     * the flag only when it disagrees with the mode. For example, dark mode on a light bar clears
     * the flag, light mode on a dark bar sets it, and the other two cases already match.
     */
    fun applyStatusBarStyle(isDarkMode: Boolean): Boolean {
        if (statusBarInfo != null) return false

        val window = window ?: return false
        val decorView = window.decorView
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, decorView)
        val originalLight =
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        statusBarInfo = StatusBarInfo(originalLight, window.statusBarColor, isDarkMode)

        // Lets content draw under the status bar; restoreStatusBar sets this back to true.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        when {
            isDarkMode && originalLight -> {
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                windowInsetsControllerCompat.setAppearanceLightStatusBars(false)
            }
            !isDarkMode && !originalLight -> {
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                windowInsetsControllerCompat.setAppearanceLightStatusBars(true)
            }
        }
        // A transparent bar lets the content drawn underneath show through.
        window.statusBarColor = androidx.core.content.ContextCompat.getColor(this, android.R.color.transparent)

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityCompat.setEnterSharedElementCallback(this, ActivityTransitionCallback())
        ActivityCompat.setExitSharedElementCallback(this, ActivityTransitionCallback())

        // A missing extra defaults to -1, and both values must be at least 0. For example, x=120
        // and y=0 give Point(120, 0), while a missing x gives null and no animation.
        val x = intent.getIntExtra(EXTRA_STARTING_POINT_X, -1)
        val y = intent.getIntExtra(EXTRA_STARTING_POINT_Y, -1)
        mStartingAnimPoint = if (x >= 0 && y >= 0) Point(x, y) else null
        if (mStartingAnimPoint != null) {
            overridePendingTransition(0, 0)
            // requestFeature must run before any content is set, so subclasses have to call
            // super.onCreate before setContentView.
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        }

        // Collection only proceeds while the activity is resumed, so the screen in front handles a
        // logout signal.
        lifecycleScope.launchWhenResumed {
            SwipeApplication.getInstance().apiErrorHandler.logoutRequired.collect { shouldLogout ->
                currentCoroutineContext().ensureActive()
                if (shouldLogout) {
                    lifecycleScope.launch {
                        logout()
                    }
                }
            }
        }
    }

    /**
     * Disposes every subscription added through addDisposable, including any logout request still
     * in flight.
     */
    override fun onDestroy() {
        if (mCompositeDisposable != null) {
            if (!mCompositeDisposable!!.isDisposed) {
                mCompositeDisposable!!.dispose()
                mCompositeDisposable = null
            }
        }

        super.onDestroy()
        ActivityTransitionCallback.unbind(this)
    }

    override fun onPause() {
        super.onPause()

        // Stops notification collection whenever the screen leaves the foreground; onResume starts
        // a fresh collector.
        rtnJob?.cancel()
    }

    override fun onResume() {
        super.onResume()

        Logger.log("onResume() " + javaClass.name)
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Clear the general notifications that might be waiting
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only notifications on these two channels are cancelled; those on other channels stay
            // visible.
            val activeNotifications: Array<StatusBarNotification> = mNotificationManager.activeNotifications
            for (notification in activeNotifications) {
                if (notification.getNotification()
                        .getChannelId() == "defaultNotificationChannel" ||
                    notification.getNotification().getChannelId() ==
                    "promotionNotificationChannel"
                ) {
                    mNotificationManager.cancel(notification.tag, notification.id)
                }
            }
        } else {
            // Before Android O there are no notification channels, so every notification of the
            // app is cancelled.
            mNotificationManager.cancelAll()
        }

        // Runs on each resume unless setIgnoreConfigUpdate(true) was called.
        updateConfig()
        AnalyticsUtil.logScreenViewed(screenName, sourceOrigin)

        // Cancelling any earlier collector before launching a new one keeps a single collector
        // active at a time.
        rtnJob?.cancel()
        // The legacy screens' realtime notifications (WebSync) start with the signed-in member's first such screen
        rtnManager.start(applicationContext)
        val notifyFlow: SharedFlow<RealTimeNotification> = rtnManager.notifyFlow
        // Runs on lifecycleScope, so collection also ends when the activity is destroyed.
        rtnJob = lifecycleScope.launch {
            notifyFlow
                .collect {
                    currentCoroutineContext().ensureActive()
                    onRealTimeNotification(it)
                }
        }
    }

    override fun onStart() {
        super.onStart()
        // Records an activity-start analytics event on each onStart.
        EventTrackingManager.getInstance()
            .track(AnalyticsEventBuilder().setEvent(AnalyticsEvent.ACTIVITY_START).build())
    }

    @CallSuper
    open fun onRealTimeNotification(event: RealTimeNotification) {

    }

    /**
     * In RxJava 2, CompositeDisposable.remove also disposes the removed item, so this cancels the
     * subscription as well as dropping it.
     */
    fun removeDisposable(d: Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.remove(d)
    }

    /**
     * Does nothing unless applyStatusBarStyle saved state. The light flag is set back to its saved
     * value when it may have changed. Clearing statusBarInfo allows the style to be applied again.
     */
    fun restoreStatusBar() {
        val window = window ?: return
        val info = statusBarInfo ?: return
        val decorView: View = window.decorView

        // Undoes the edge-to-edge layout set by applyStatusBarStyle.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        window.statusBarColor = info.statusBarColor
        // With a saved dark mode and an originally light bar, the flag is set back. With an
        // originally dark bar it is cleared. In the remaining case, light mode on a light bar,
        // applyStatusBarStyle changed nothing, so the flags are kept.
        decorView.systemUiVisibility = if (info.darkMode && info.isLightStatusBar) {
            val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, decorView)
            windowInsetsControllerCompat.setAppearanceLightStatusBars(info.isLightStatusBar)
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else if (!info.isLightStatusBar) {
            val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, decorView)
            windowInsetsControllerCompat.setAppearanceLightStatusBars(info.isLightStatusBar)
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            decorView.systemUiVisibility
        }
        statusBarInfo = null
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context so views inflated by this activity pass through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    fun isKeyboardOpen(): Boolean {
        return isKeyboardOpen
    }

    /**
     * The keyboard counts as open when the hidden strip at the bottom exceeds 15% of the root
     * height. For example, with a height of 2000 and r.bottom at 1200, 800 > 300 means open; a
     * 120-pixel navigation bar stays under 300 and means closed.
     */
    fun checkKeyboardVisibility() {
        val r = Rect()
        getContentView().getWindowVisibleDisplayFrame(r)
        val screenHeight: Int = getContentView().rootView.height

        // r.bottom is the position above soft keypad or device button.
        // If keypad is shown, the r.bottom is smaller than that before.
        val keypadHeight = screenHeight - r.bottom
        if (keypadHeight > screenHeight * 0.15) {
            setKeyboardOpen(true)
        } else {
            setKeyboardOpen(false)
        }
    }

    /**
     * Open so subclasses can react to keyboard changes; they should call super to keep
     * isKeyboardOpen current.
     */
    open fun setKeyboardOpen(status: Boolean) {
        isKeyboardOpen = status
    }

    /**
     * An overridable entry point; the default simply runs logout.
     */
    open fun handleLogout() {
        logout()
    }

    /**
     * Success and error both lead to clearUserData, so the device signs out locally even when the
     * server request fails. The request runs on the io scheduler, and results come back on the
     * main thread because clearing data navigates to another screen.
     */
    fun logout() {
        if (logoutInProgress) return

        logoutInProgress = true

        rtnManager.stop()

        val disposable = ApiClient.getInstance().execute(LogoutRequest())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { onLogoutSuccess(this, it) },
                { e: Throwable -> onLogoutError(this, e) }
            )
        addDisposable(disposable)
    }

    /**
     * Builds a cleanup helper from the injected consent DAOs and coroutine scope manager, then
     * asks it to clear the consent tables.
     */
    fun cleanConsentData() {
        val consentManager = ConsentDBCleanup(
            consentCategoryDao,
            consentPartnerDao,
            scopeManager
        )
        consentManager.clearConsentTables()
    }

    /**
     * CLEAR_TASK with NEW_TASK removes every activity in the task, so Back cannot return to a
     * signed-in screen.
     */
    fun navigateToSignIn() {
        val intent = Intent(this, SignInActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    /**
     * Clears the Facebook session, caches, members, consent data and the auth token before
     * navigating, so the sign-in screen starts without the old user's data.
     */
    fun clearUserData() {
        // Facebook
        LoginManager.getInstance().logOut()

        // Caches
        SwipeApplication.getInstance().userCache.clear()

        UsersManager.clearAll()
        MemberManager.reset()

        cleanConsentData()

        authTokenManager.clearAuthToken()

        // Redirect to the sign in screen
        navigateToSignIn()

        // Notifications
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    /**
     * Launched on lifecycleScope, so the refresh is cancelled if the activity is destroyed first.
     */
    fun updateConfig() {
        if (ignoreConfigUpdate) return
        lifecycleScope.launch { swipeConfigGroup.updateConfig() }
    }

    fun setIgnoreConfigUpdate(ignoreConfigUpdate: Boolean) {
        this.ignoreConfigUpdate = ignoreConfigUpdate
    }

    companion object {
        /**
         * Callers put both coordinates in the launching intent; onCreate treats a missing or
         * negative value as no animation.
         */
        const val EXTRA_STARTING_POINT_X = "extraStartingPointX"
        const val EXTRA_STARTING_POINT_Y = "extraStartingPointY"

        /**
         * Duration in milliseconds of both the reveal and the exit animations.
         */
        private val ANIMATION_DURATION = 500

        /**
         * The response is ignored; as with an error, the user's local data is cleared.
         */
        private fun onLogoutSuccess(self: BaseActivity, response: ApiResponse<*>) {
            self.clearUserData()
        }

        private fun onLogoutError(self: BaseActivity, e: Throwable) {
            self.clearUserData()
        }
    }
}
