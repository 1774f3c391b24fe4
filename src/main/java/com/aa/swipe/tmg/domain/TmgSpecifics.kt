/*
 * Supplies the SNS live library with app-side behaviour: navigation into the main screen, the
 * rewards page, profile and broadcast screens, gift currency text, user lookup and the live gender
 * filter. Home and live-feed navigation both go through startMainActivity, which opens
 * MainActivity with new-task and clear-top flags. User data comes from the user repository, and
 * the access token comes from the OAuth interceptor. That token is used both for the rewards link
 * and by callers of getAccessToken.
 */
package com.aa.swipe.tmg.domain

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.app.swipe.main.MainActivity
import com.aa.swipe.nav.option.NavMenuOption
import com.aa.swipe.nav.option.SnsLiveNavMenuOption
import com.aa.swipe.nav.option.SwipeNavMenuOption
import com.aa.swipe.tmg.models.SnsConfiguration
import com.aa.swipe.tmg.repos.SnsUserRepository
import com.aa.swipe.tmg.ui.LiveBroadcastFragmentActivity
import com.aa.swipe.tmg.ui.VideoCallActivity
import com.aa.swipe.R
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.model.AppDefinition
import io.wondrous.sns.data.model.InterestedIn
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.oauth.OAuthInterceptor
import io.wondrous.sns.objects.SnsAppUser
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import io.reactivex.Single

/**
 * class for managing SNS 'specifics'
 */
@ExperimentalCoroutinesApi
@FlowPreview
class TmgSpecifics(
    context: Context,
    private val snsConfiguration: SnsConfiguration,
    private val userRepo: SnsUserRepository,
    private val oAuthInterceptor: OAuthInterceptor,
    override val appDefinition: AppDefinition,
    override val economyManager: EconomyManager
) : SnsAppSpecifics(context) {

    /**
     * These are the values liveGenderFilter returns. "all" is the fallback for any seeking gender
     * other than men or women.
     */
    companion object {
        private const val male = "male"
        private const val female = "female"
        private const val all = "all"
    }

    override val iconResId: Int
        get() = R.drawable.sns_ic_cash_2_01

    /**
     * Starts false, and no code in this class assigns it, so isDebugging always reports false.
     */
    private var isDebugging = false
    override fun isDebugging(): Boolean = isDebugging


    override fun openHome(context: Context) {
        startMainActivity(SwipeNavMenuOption.Swiper, context)
    }


    /**
     * Opens the configured rewards URL with any app that handles ACTION_VIEW. The current OAuth
     * access token is appended as the access_token query parameter, which lets the page act for
     * the signed-in user.
     */
    override fun openCashRewardScreen(context: Context) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(snsConfiguration.rewardsUrl)
                    .buildUpon()
                    .appendQueryParameter("access_token", oAuthInterceptor.getAccessToken())
                    .build()
            )
        )
    }

    /**
     * The tab argument is ignored. Every tab opens the live streaming option of the main activity.
     */
    override fun openLiveFeedTab(context: Context, tab: LiveFeedTab) {
        startMainActivity(SnsLiveNavMenuOption.LiveStreaming, context)
    }

    /**
     * the string resource that represents the gift currency
     */
    override fun giftCurrency(): String {
        // The constructor's context parameter is not a property, so this context is the one
        // inherited from SnsAppSpecifics.
        return context.getString(R.string.gift_currency)
    }

    override fun getAppUserFromMiniProfile(miniProfile: SnsMiniProfile): Single<SnsAppUser> {
        // Without user details no repository lookup happens; an IllegalStateException goes to
        // Single.s instead.
        return miniProfile.userDetails?.let { fetchAppUser(it) } ?: Single.error(
            IllegalStateException("User Details does not exist from mini profile.")
        )
    }

    /**
     * Casts the repository's emitted value to SnsAppUser. If that value is not an SnsAppUser, the
     * Single fails with ClassCastException.
     */
    fun fetchAppUser(details: SnsUserDetails): Single<SnsAppUser> {
        return userRepo.getAppUser(details).cast(SnsAppUser::class.java)
    }

    fun getAccessToken(): String? = oAuthInterceptor.getAccessToken()

    /**
     * This is recomputed from the repository on every read, so a changed seeking preference
     * applies without rebuilding this object. For example, MEN gives "male", WOMEN gives "female",
     * and anything else gives "all".
     */
    override val liveGenderFilter: String
        get() = when (userRepo.getSeekingGender()) {
            InterestedIn.MEN -> male
            InterestedIn.WOMEN -> female
            else -> all
        }

    fun startMainActivity(
        navMenuOption: NavMenuOption,
        context: Context
    ) {
        // NEW_TASK allows a non-activity context to start the activity. CLEAR_TOP removes
        // activities above an existing MainActivity instead of stacking a second one.
        val act = MainActivity.createIntent(
            context = context,
            option = navMenuOption,
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        context.startActivity(
            act
        )
    }

    override fun createProfileIntent(context: Context): Intent {
        return LiveBroadcastFragmentActivity.createIntent(context)
    }

    /**
     * A null channel is passed through unchanged to VideoCallActivity.
     */
    override fun createBroadcastIntent(context: Context, userId: String, channel: String?): Intent {
        return VideoCallActivity.createIntent(context, userId, channel)
    }

    /**
     * This always returns false, so the library does not recolour the top bar.
     */
    override fun canChangeTopBarColors(): Boolean {
        return false
    }
}
