/*
 * Shows one user's profile, identified by the user id in the launch intent, and routes taps on it
 * to the detail, sticker and voting-game screens. onCreate binds the layout, adjusts the card
 * margins, sets up the toolbar and registers the result launcher for the detail screen. Each
 * onResume requests the user's data and subscribes to EditUserManager's user updates, kept as
 * selfUser, and hands both subscriptions to addDisposable. A successful response builds the two
 * view models on the binding, and the photo-loaded state swaps the spinner for the profile view. A
 * block decision from the detail screen finishes with RESULT_CANCELED, while back and up return
 * RESULT_OK.
 */
package com.aa.swipe.user

import androidx.lifecycle.lifecycleScope
import com.aa.swipe.realtime.RtnToastType
import com.aa.swipe.realtime.RtnToastView
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import network.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.core.configuration.AppConfig
import com.aa.swipe.editprofile.main.viewmodel.EditUserManager
import com.aa.swipe.model.User
import com.aa.swipe.rtn.RealTimeNotification
import com.aa.swipe.sticker.details.view.StickerDetailsActivity
import com.aa.swipe.swipe.Decision
import com.aa.swipe.ui.UserDetailNavigator
import com.aa.swipe.ui.animation.AnimationUtil
import com.aa.swipe.user.model.UserPhotoState
import com.aa.swipe.user.viewmodel.UserInformationViewModel
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.anyMatch
import com.aa.swipe.voting.jump.view.VotingGameJumpActivity
import com.aa.swipe.R
import com.aa.swipe.databinding.UserActivityBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.Logger
import io.reactivex.observers.DisposableObserver
import requests.UserDataRequest
import io.reactivex.schedulers.Schedulers
import com.aa.swipe.analytics.domain.EventTrackingManager
import app.ui.res.ViewUtils

class UserActivity : BaseActivity(), View.OnClickListener {
    /**
     * Read from EXTRA_USER_ID in onCreate and used unchanged as the request key on every resume.
     */
    private var userId: String? = null
    private val TAG = "UserActivity"
    /**
     * Set from each successful response, and set to null if that response carried no data; the
     * navigator callbacks do nothing while it is null.
     */
    private var currentUser: User? = null
    /**
     * Latest value from EditUserManager's update subject; sticker navigation compares against it
     * and treats it as having no stickers until a value arrives.
     */
    private var selfUser: User? = null
    /**
     * Registered in onCreate, because registration has to happen before the activity starts;
     * launching the detail screen through it is what routes its result to handleDetailResult.
     */
    private var userDetailResult: ActivityResultLauncher<Intent>? = null
    /**
     * The first access calls setContentView, so the first read in onCreate inflates the layout;
     * findViewById and requireViewById only find views after that.
     */
    val binding: UserActivityBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_user)
    }

    override val screenName: String
        get() = TAG

    /**
     * BaseActivity delivers the raw real-time notification; the toast shows its title, body and
     * sender photo for the seconds it asks (or the toast's default).
     */
    override fun onRealTimeNotification(event: RealTimeNotification) {
        super.onRealTimeNotification(event)
        val value = event.value
        binding.rtnToastLayout.showToast(
            lifecycleScope,
            RtnToastType.Default,
            value.title,
            value.body,
            null,
            null,
            value.sender?.photoUrl,
            value.secondsToDisplay ?: RtnToastView.DEFAULT_DURATION,
        )
    }

    override fun onBackPressed() {
        // If the user view reports that it played a last animation, the back press is consumed and
        // the activity stays; otherwise it returns RESULT_OK with an empty intent and exits.
        if (!binding.newUserLayout.userView.playLastAnimation()) {
            val result = Intent()
            setResult(Activity.RESULT_OK, result)
            exitWithCircle()
        }
    }

    override fun onClick(v: View) {
        // Only the info header is registered with this listener, in showUserData, so other ids are
        // ignored.
        if (v.getId() == R.id.userInfoHeader) {
            AnalyticsUtil.logUserEvent(
                "ExpandedProfileInfo",
                AnalyticsEvent.PROFILE_EXPANDED,
                currentUser?.id
            )
            // The pager's current page is passed as the photo position so the detail screen opens
            // on the photo being viewed; the !! throws if the layout has no vertPager.
            val viewPager = findViewById<ViewPager2>(R.id.vertPager)!!
            userDetailNavigator.navigateToUserDetail(
                ActivityOptionsCompat.makeBasic(),
                viewPager.currentItem
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here inflates the layout before adjustSwipeCardMargins and setupToolbar
        // look up their views; the navigator is already set because property initializers run at
        // construction.
        binding.newUserLayout.userView.bind(userDetailNavigator, this, true)
        adjustSwipeCardMargins()
        revealWithCircle(savedInstanceState)
        setupToolbar()
        userId = intent.getStringExtra(EXTRA_USER_ID)
        // finish() does not stop the rest of onCreate, so the result launcher below is still
        // registered.
        if (userId == null) {
            finish()
        }

        userDetailResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result -> handleDetailResult(result) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button exits like back, but without the animation check: RESULT_OK and
        // exit.
        return if (item.itemId == android.R.id.home) {
            val result = Intent()
            setResult(Activity.RESULT_OK, result)
            exitWithCircle()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    public override fun onResume() {
        super.onResume()
        // Both subscriptions start again on every resume, so the profile is refetched each time
        // the activity comes back to the foreground.
        loadSelfUser()
        // The request runs on the io scheduler and its response is delivered on the main thread,
        // because handleUserDataResponse writes to the binding.
        val disposable = ApiClient.getInstance()
            .request(UserDataRequest(userId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { userDataResponse: ApiResponse<User> ->
                handleUserDataResponse(
                    userDataResponse
                )
            }
        addDisposable(disposable)
    }

    private fun loadSelfUser() {
        val disposable = EditUserManager
            .getUserUpdatedSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<User>() {
                // Only stores the value; nothing on screen is redrawn from it.
                override fun onNext(value: User) {
                    selfUser = value
                }

                // An error ends this subscription, so selfUser keeps whatever value it last had.
                override fun onError(e: Throwable) {
                    Logger.logError(e)
                }

                override fun onComplete() {
                }
            })
        addDisposable(disposable)
    }

    // The bottom margin is set to the same value as the top margin.
    private fun adjustSwipeCardMargins() {
        val swipeCardView = requireViewById<View>(R.id.swipeCardView)
        // The cast throws ClassCastException if the card's parent gives it layout params without
        // margins.
        val params = swipeCardView.layoutParams as ViewGroup.MarginLayoutParams
        val leftMargin: Int = params.leftMargin
        val topMargin: Int = params.topMargin
        // For margins left 8, top 16, right 8, bottom 40, the card ends up with 8, 16, 8, 16.
        params.setMargins(
            leftMargin,
            topMargin,
            params.rightMargin,
            topMargin
        )
        // Assigning the params back makes the view request a new layout with the changed margins.
        swipeCardView.layoutParams = params
    }

    private fun isCurrentUserId(userId: String?): Boolean {
        return AppConfig.selfId.equals(userId)
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        // The empty title keeps the toolbar from showing a label; the up button enabled below is
        // handled in onOptionsItemSelected.
        toolbar.setTitle("")
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    private fun showUserData(userId: String?, userDataResponse: ApiResponse<User>) {
        // A failed response changes nothing: the spinner stays and the header gets no click
        // listener.
        if (userDataResponse.isSuccessful) {
            val user = userDataResponse.data
            currentUser = user
            if (user != null) {
                // Each successful response replaces both view models, and the photo-state observer
                // is attached to the new one with this activity as lifecycle owner.
                binding.userViewModel = UserViewModel(
                    user,
                    AppConfig.appBehavior,
                )
                binding.userInformationViewModel = UserInformationViewModel()
                binding.userInformationViewModel?.loadUser(user, AppConfig.appBehavior)
                binding.userInformationViewModel?.userPhotoState?.observe(
                    this,
                    Observer<UserPhotoState> { state -> handlePhotoState(state) }
                )
            }

            // Only on one's own profile are edits from EditUserManager pushed into the existing
            // view models through handleUserUpdate.
            if (userId != null && isCurrentUserId(userId)) {
                val disposable =
                    EditUserManager
                        .getUserUpdatedSubject()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { user -> handleUserUpdate(user) }
                addDisposable(disposable)
            }
            // The header becomes clickable only after a successful response, so onClick cannot run
            // before currentUser has been assigned.
            ViewUtils.setClickListener(
                binding.newUserLayout.userInfoHeader,
                this,
            )
        }
    }

    private fun handleDetailResult(activityResult: ActivityResult) {
        // Only a RESULT_OK carrying a "decision" extra equal to Decision.BLOCK.value closes this
        // screen; any other result leaves it open.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val intent = activityResult.data
            if (intent != null) {
                val decision = intent.getStringExtra("decision")
                if (decision != null && decision == Decision.BLOCK.value) {
                    // RESULT_CANCELED sets this exit apart from the RESULT_OK that back and up
                    // return.
                    setResult(Activity.RESULT_CANCELED, Intent())
                    finish()
                }
            }
        }
    }

    private fun handleUserDataResponse(userDataResponse: ApiResponse<User>) {
        showUserData(userId, userDataResponse)
    }

    private fun handlePhotoState(state: UserPhotoState?) {
        // Any other photo state leaves both visibilities unchanged.
        if (state is UserPhotoState.UserPhotosLoadedState) {
            binding.loadingSpinner.visibility = View.GONE
            binding.newUserLayout.userView.visibility =
                View.VISIBLE
        }
    }

    private fun handleUserUpdate(user: User) {
        // The view models are updated in place; if none exist yet, the safe calls skip the update.
        binding.userViewModel?.user = user
        binding.userInformationViewModel?.loadUser(user, AppConfig.appBehavior)
    }

    /**
     * Callbacks handed to the user view in onCreate and also used by onClick; each one does
     * nothing while currentUser is null.
     */
    private val userDetailNavigator: UserDetailNavigator = object : UserDetailNavigator {
        override fun navigateToUserDetail(activityOptions: ActivityOptionsCompat, photoPosition: Int) {
            currentUser?.let {
                val intent =
                    UserDetailsActivity.createIntentWithUser(
                        this@UserActivity,
                        it,
                        it.isSelf,
                        true,
                        photoPosition
                    )
                // Launching through userDetailResult lets a block decision from the detail screen
                // reach handleDetailResult.
                userDetailResult?.launch(intent)
            }
        }

        override fun navigateToStickerDetails() {
            currentUser?.let {
                // Only stickers with selectedPosition 0 qualify, and the first one is shown: for
                // positions 2, 0, 0 the second sticker is used, and with none the tap does
                // nothing.
                val stickers = it.userStickers.orEmpty().filter { t -> t.selectedPosition == 0 }
                if (stickers.isNotEmpty()) {
                    val sticker = stickers[0]
                    // On the viewer's own profile both flags are true; otherwise they come from
                    // selfUser's stickers and are false until selfUser arrives.
                    val isMySticker = if (it.isSelf) true else selfUser?.userStickers?.anyMatch { s -> s.id == sticker.id } ?: false
                    val hasAnyStickers = if (it.isSelf) true else selfUser?.userStickers?.anyMatch { s -> s.selectedPosition == 0 } ?: false
                    // No user is passed when the profile is the viewer's own, either because
                    // isSelf is set or because its id matches selfUser's id.
                    val swiperUser = if (it.isSelf) null else if (it.id == (selfUser?.id ?: "")) null else it
                    val intent =
                        StickerDetailsActivity.buildIntent(
                            this@UserActivity,
                            sticker,
                            isMySticker,
                            hasAnyStickers,
                            false,
                            user = swiperUser
                        )
                    startActivity(intent)
                }
            }
        }

        override fun navigateToVotingGame() {
            currentUser?.let {
                // Only the first active game is used, and the entry event is tracked with its id
                // before the game screen starts.
                val game = it.activeGames?.firstOrNull()
                game?.let { activeGame ->
                    val param = HashMap<String, String>()
                    param["gameId"] = activeGame.id
                    EventTrackingManager.getInstance().track(AnalyticsEventBuilder()
                        .setEvent(AnalyticsEvent.GAME_ENTRY_POINT_STARTED)
                        .setParams(param)
                        .build()
                    )
                    val intent = VotingGameJumpActivity.createIntent(
                        this@UserActivity,
                        activeGame.id,
                    )
                    startActivity(intent)
                }
            }
        }
    }

    companion object {
        private const val EXTRA_USER_ID = "extraUserId"

        /**
         * userId goes in as EXTRA_USER_ID; when startingPoint is given, the center of that view is
         * stored as extraStartingPointX and extraStartingPointY, and otherwise no coordinates are
         * added.
         */
        fun createIntent(context: Context?, userId: String?, startingPoint: View?): Intent {
            val intent = Intent(
                context,
                UserActivity::class.java
            )
            intent.putExtra(
                EXTRA_USER_ID,
                userId
            )
            if (startingPoint != null) {
                val centerOf: Point = AnimationUtil.centerOf(startingPoint)
                intent.putExtra(
                    "extraStartingPointX",
                    centerOf.x
                )
                intent.putExtra(
                    "extraStartingPointY",
                    centerOf.y
                )
            }
            return intent
        }
    }
}
