/*
 * Supplies the hooks that a host app fills in to run the live-streaming library, with defaults for
 * each one. Some defaults open the library's own screens through their createIntent helpers. Many
 * navigation and social actions throw UnsupportedOperationException until a subclass overrides
 * them. Several defaults depend on each other: canStartBroadcast asks isBroadcastAllowed,
 * sayHiAsync runs sayHi, and HTTP body logging follows isNetworkLoggingEnabled, which follows
 * isDebugEnabled. The private fields are exposed only through open getters, so a subclass can
 * override those getters or rely on the stored values.
 */
package io.wondrous.sns

import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.RequiresPermission
import androidx.annotation.RestrictTo
import androidx.fragment.app.FragmentActivity

import com.aa.swipe.R

import com.meetme.util.android.NetworkUtils

import io.wondrous.sns.blockedusers.BlockedUsersActivity
import io.wondrous.sns.bonus.StreamerBonusActivity
import io.wondrous.sns.bonus.StreamerBonusScreenType
import io.wondrous.sns.bouncers.BouncersActivity
import io.wondrous.sns.cashreward.CashRewardActivity
import io.wondrous.sns.challenges.realtime.overlayservice.ChallengesDefaultOverlayConfig
import io.wondrous.sns.contentguidelines.ContentGuidelinesActivity
import io.wondrous.sns.data.config.LegacyHostAppConfig
import io.wondrous.sns.data.model.AppDefinition
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.feed2.DefaultLiveFeedViewHolder
import io.wondrous.sns.feed2.DiscoverLiveFeedViewHolder
import io.wondrous.sns.feed2.LiveFavoritesEmptyHeaderViewHolder
import io.wondrous.sns.feed2.LiveFavoritesHeaderViewHolder
import io.wondrous.sns.feed2.LiveFeedViewHolder
import io.wondrous.sns.feed2.SuggestedUserLiveFeedViewHolder
import io.wondrous.sns.feed2.SuggestionsHeaderLiveFeedViewHolder
import io.wondrous.sns.followers.FavoritesActivity
import io.wondrous.sns.followers.FavoritesTab
import io.wondrous.sns.interceptor.ClickActionInterceptor
import io.wondrous.sns.levels.info.LevelsInfoActivity
import io.wondrous.sns.levels.progress.streamer.LevelStreamerProgressActivity
import io.wondrous.sns.objects.SnsAppUser
import io.wondrous.sns.overlays.OverlayConfig
import io.wondrous.sns.overlays.videocall.VideoCallDefaultOverlayConfig
import io.wondrous.sns.overlays.viewer.ViewerDefaultOverlayConfig
import io.wondrous.sns.rewards.RewardButtonTextFormatter
import io.wondrous.sns.rewards.RewardedVideo
import io.wondrous.sns.scheduledshows.create.CreateScheduledShowActivity
import io.wondrous.sns.scheduledshows.list.ScheduledShowsActivity
import io.wondrous.sns.streamerprofile.StreamerProfileFragmentManager
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager
import io.wondrous.sns.streamhistory.StreamHistoryActivity
import io.wondrous.sns.util.ConfigurableMiniProfileFragmentManager
import io.wondrous.sns.util.MiniProfileViewManager
import io.wondrous.sns.util.ShareUrlParams

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.ReplaceWith

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import io.reactivex.android.schedulers.AndroidSchedulers

import sns.rewards.RewardProvider

/**
 * Implements LegacyHostAppConfig, so the library can read these host settings through that
 * interface.
 */
abstract class SnsAppSpecifics(context: Context) : LegacyHostAppConfig {

    /**
     * Keeps the application context, not the one passed in, so a long-lived instance does not hold
     * on to an Activity.
     */
    val context: Context = context.applicationContext

    /**
     * Comes from the runtime class, so a subclass gets its own simple name here, not
     * SnsAppSpecifics.
     */
    private val tag = this::class.java.simpleName

    /**
     * Backs both isDebugEnabled and isDebugging(). Through isNetworkLoggingEnabled it also decides
     * whether new HTTP client builders log full bodies.
     */
    private var debugging: Boolean = false

    private var isInternalMockingEnabled: Boolean = false

    /**
     * Read only through currentRewardedVideo; a subclass that overrides that getter bypasses this
     * field.
     */
    private var rewardedVideo: RewardedVideo? = null

    /**
     * Uses the context passed in, not the stored application context, so the string resolves
     * against that caller's resources.
     */
    open fun getEarnFreeCreditsLabel(context: Context): String
            = context.getString(R.string.sns_reward_menu_earn_free_credits)

    /**
     * Read only through liveGenderFilter.
     */
    private var livePreviewGenderFilter: String? = null

    open val viewerOverlayConfig: OverlayConfig = ViewerDefaultOverlayConfig()

    open val videoCallAnswerOverlayConfig: OverlayConfig = VideoCallDefaultOverlayConfig()

    open val challengesOverlayConfig: OverlayConfig = ChallengesDefaultOverlayConfig()

    abstract val appDefinition: AppDefinition

    /**
     * Defaults to 0, which Android treats as no resource, so a host app must override this to get
     * a real icon.
     */
    open val iconResId: Int
        @DrawableRes
        get() = 0

    open val economyManager: EconomyManager = EconomyManager.DISABLED

    open val rewardProviders: List<RewardProvider> = emptyList()

    open val currentRewardedVideo: RewardedVideo?
        get() = rewardedVideo

    open val liveGenderFilter: String?
        get() = livePreviewGenderFilter

    //region Scheduled Shows

    open fun createScheduledShowsIntent(context: Context): Intent = ScheduledShowsActivity.createIntent(context)

    /**
     * Passes show through unchanged, including null, to CreateScheduledShowActivity.createIntent.
     */
    open fun createScheduledShowIntent(context: Context, show: ScheduledShow?): Intent
            = CreateScheduledShowActivity.createIntent(context, show)

    //endregion

    open fun createProfileIntent(context: Context): Intent
            = throw UnsupportedOperationException("Not implemented")

    /**
     * Default package name, returned as a fixed string unless a subclass overrides it.
     */
    open val broadcastPackage: String
        get() = "io.wondrous.sns.broadcast"

    /**
     * Kept so that existing callers still work.
     */
    @Deprecated("Use {@link SnsAppSpecifics#getShareUrl(ShareUrlParams)} instead.")
    open fun getShareUrlForUser(parseUserId: String): String? {
        // Wraps the id in ShareUrlParams with a null second argument, so overriding getShareUrl
        // alone covers both entry points.
        return getShareUrl(ShareUrlParams(parseUserId, null))
    }

    /**
     * Null by default, so no share URL is produced unless a host app overrides this.
     */
    open fun getShareUrl(shareUrlParams: ShareUrlParams): String? = null

    open fun createStreamHistoryIntent(context: Context): Intent = StreamHistoryActivity.newIntent(context)

    open fun createContentGuidelinesIntent(context: Context, guideLinesUrl: String, tosUrl: String?): Intent =
            ContentGuidelinesActivity.createIntent(context, guideLinesUrl, tosUrl)

    open fun createBlockedUsersIntent(context: Context): Intent = BlockedUsersActivity.createIntent(context)

    open fun createStreamerBonusIntent(context: Context, startScreenType: StreamerBonusScreenType): Intent
            = StreamerBonusActivity.createIntent(context, startScreenType)

    open fun createBouncersIntent(context: Context): Intent = BouncersActivity.createIntent(context)

    open fun createLevelStreamerProgressIntent(context: Context, userId: String): Intent
            = LevelStreamerProgressActivity.createIntent(context, userId)

    open fun createLevelsInfoIntent(context: Context, levelsInfoStyleAttr: Int): Intent
            = LevelsInfoActivity.createIntent(context, levelsInfoStyleAttr)

    open val streamerProfileViewManager: StreamerProfileViewManager
        get() = StreamerProfileFragmentManager.DEFAULT

    open val miniProfileViewManager: MiniProfileViewManager
        get() = ConfigurableMiniProfileFragmentManager.DEFAULT

    /**
     * Fails only when subscribed, through the Single's error, not at call time, so callers must
     * handle onError.
     */
    open fun getAppUserFromMiniProfile(miniProfile: SnsMiniProfile): Single<SnsAppUser> =
            Single.error(UnsupportedOperationException("Not implemented"))

    open val yesterdayDateObservable: Observable<Date>
        get() {
            // Builds a new Calendar on every read, so the value follows the current clock and time
            // zone.
            val cal = Calendar.getInstance()
            // Calendar.add carries across month boundaries: for example, March 1 at 14:00 becomes
            // the last day of February at 14:00, keeping the time of day.
            cal.add(Calendar.DAY_OF_MONTH, -1)
            return Observable.just(cal.time)
        }

    open fun createBroadcastIntent(context: Context, userId: String, channel: String?): Intent
            = throw UnsupportedOperationException("Not implemented")

    /**
     * Allocates a new array on each read, so a caller that changes it does not affect later reads.
     */
    open val rewardTypes: Array<String>
        get() = arrayOf("free_gift", "watch_video", "next_date_join", "next_guest_join")

    /**
     * NetworkUtils needs the ACCESS_NETWORK_STATE permission in the host manifest.
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    open fun hasNetworkConnection(activity: FragmentActivity): Boolean = NetworkUtils.isConnected(activity)

    open val isDebugEnabled: Boolean
        get() = debugging

    /**
     * Reads the same field as isDebugEnabled; overriding one does not change the other.
     */
    open fun isDebugging(): Boolean = debugging

    open val isMockingEnabled: Boolean
        get() = isInternalMockingEnabled

    /**
     * Throws by default, like most of the open navigation methods below that lack a library
     * screen.
     */
    @Deprecated("To be replaced with {@link NavigationController#navigateToLiveUnavailableFallback()}")
    open fun openLiveUnavailableScreen(context: Context) {
        throw UnsupportedOperationException("Not implemented")
    }

    open fun openHome(context: Context) {
        throw UnsupportedOperationException("Not implemented")
    }

    /**
     * Unlike its neighbours, this one has a working default, starting CashRewardActivity.
     */
    open fun openCashRewardScreen(context: Context) {
        CashRewardActivity.start(context)
    }

    open fun openWalletScreen(context: Context) {
        throw UnsupportedOperationException("Not implemented")
    }

    open fun openRewardsScreen(context: Context) {
        throw UnsupportedOperationException("Not implemented")
    }

    open fun openLiveFeedTab(context: Context, tab: LiveFeedTab) {
        throw UnsupportedOperationException("Not implemented")
    }

    open fun openCreditsStore(context: Context) {
        throw UnsupportedOperationException("Not implemented")
    }

    open fun openUserProfile(context: Context, details: SnsUserDetails) {
        throw UnsupportedOperationException("Not implemented")
    }

    /**
     * The default ignores isStreamer and broadcastId and falls back to openUserProfile, which
     * throws unless overridden.
     */
    open fun openUserProfileForBroadcast(context: Context, details: SnsUserDetails, isStreamer: Boolean,
                                         broadcastId: String?) =
            openUserProfile(context, details)

    /**
     * No-op by default, so the container is left as it is.
     */
    open fun bindUserDetailsView(container: ViewGroup, details: SnsUserDetails) {
    }

    /**
     * Returns true by default; canStartBroadcast delegates here, so overriding either one changes
     * the result.
     */
    @Deprecated("Use canStartBroadcast() instead.", ReplaceWith("canStartBroadcast()"))
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    open fun isBroadcastAllowed(context: Context) = true

    /**
     * False by default, and canSayHiForBroadcast inherits this unless it is overridden too.
     */
    open fun canSayHi(context: Context, details: SnsUserDetails) = false

    open fun canSayHiForBroadcast(context: Context, details: SnsUserDetails, isStreamer: Boolean, broadcastId: String?) =
            canSayHi(context, details)

    /**
     * Creates a new interceptor on each read, whose lambda returns false for any input.
     */
    open val actionInterceptor: ClickActionInterceptor
        get() = ClickActionInterceptor { false }

    @Deprecated("use {@link SnsAppSpecifics#sayHiAsync(Context, SnsUserDetails)}")
    open fun sayHi(context: Context, details: SnsUserDetails) {
        throw UnsupportedOperationException("Not implemented")
    }

    /**
     * Wraps the deprecated sayHi for async callers, so a subclass that overrides only sayHi still
     * works here.
     */
    open fun sayHiAsync(context: Context, details: SnsUserDetails): Observable<Boolean> {
        // fromCallable defers the call until subscription, and it emits true only if sayHi returns
        // normally. With the default sayHi, subscribers get UnsupportedOperationException through
        // onError.
        return Observable.fromCallable {
            sayHi(context, details)
            true
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    open fun sendMessage(context: Context, details: SnsUserDetails, message: String) {
        throw UnsupportedOperationException("Not implemented")
    }

    @Deprecated("To be replaced with {@link io.wondrous.sns.data.RelationsRepository#blockUsers}")
    open fun blockUser(context: Context, details: SnsUserDetails) {
        throw UnsupportedOperationException("Not implemented")
    }

    open fun uploadProfilePhoto(isStreamer: Boolean, details: SnsUserDetails, photoUri: Uri) {
        throw UnsupportedOperationException("Not implemented")
    }

    /**
     * Passes the stored application context, not an Activity, to isBroadcastAllowed.
     */
    open fun canStartBroadcast() = isBroadcastAllowed(context)

    /**
     * Follows isDebugEnabled by default, so turning on debugging also turns on body logging for
     * builders created afterwards.
     */
    open val isNetworkLoggingEnabled: Boolean
        get() = isDebugEnabled

    @Deprecated("Override {@link #getEventsRibbonOnTabs()} instead.")
    open val hasEconomyTabsAndEventsRibbonOnTabs: Boolean
        get() = true

    @Deprecated("we recommend using the consul config for determining the default tab")
    open fun getDefaultLiveFeedTabs(): Observable<List<LiveFeedTab>> {
        // This deprecated flag is true by default, giving a single TRENDING tab; a host that
        // overrides it to false gets an empty list.
        if (hasEconomyTabsAndEventsRibbonOnTabs) {
            return Observable.just(listOf(LiveFeedTab.TRENDING))
        }
        return Observable.just(emptyList<LiveFeedTab>())
    }

    /**
     * Returns a new builder each call, so callers can add their own settings before calling
     * build().
     */
    open fun createHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                // Make sure that each request has a traffic stats tag
                if (TrafficStats.getThreadStatsTag() == -1) {
                    // The tag is never cleared here, so later requests on the same thread keep it.
                    TrafficStats.setThreadStatsTag(R.id.sns_socket_tag_generic)
                }
                // Forwards the request unchanged; the interceptor only adjusts thread tagging.
                chain.proceed(chain.request())
            })
            .apply {
                // The network logging flag is read once, when the builder is created; changing it
                // later does not affect builders already made.
                if (isNetworkLoggingEnabled) {
                    // Log full request and response bodies while debugging
                    addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                }
            }

    open fun createRewardButtonTextFormatter(context: Context) = RewardButtonTextFormatter(context, 1.0)

    /**
     * Type codes must stay the same in getLayoutForType and onCreateViewHolder. For example, type
     * 4 inflates sns_live_favorites_empty_header and binds LiveFavoritesEmptyHeaderViewHolder.
     */
    open fun getLiveFeedViewHolderFactory(imageLoader: SnsImageLoader): LiveFeedViewHolder.Factory {
        return object : LiveFeedViewHolder.Factory {
            override fun getLayoutForType(type: Int): Int = when (type) {
                // Types 0 and 1 and any unknown code all use the default item layout.
                0 -> R.layout.sns_live_feed_item
                1 -> R.layout.sns_live_feed_item
                2 -> R.layout.sns_live_feed_suggested_item
                3 -> R.layout.sns_live_feed_header
                4 -> R.layout.sns_live_favorites_empty_header
                5 -> R.layout.sns_live_favorites_header
                6 -> R.layout.sns_live_feed_discover_item
                else -> R.layout.sns_live_feed_item
            }

            /**
             * Chooses the holder for a view already inflated from getLayoutForType's layout for
             * the same type.
             */
            override fun onCreateViewHolder(
                view: View,
                viewType: Int,
                listener: LiveFeedViewHolder.Listener
            ): LiveFeedViewHolder = when (viewType) {
                // Only the item holders (6, 2 and the default) get imageLoader; header types 3 to
                // 5 do not.
                6 -> DiscoverLiveFeedViewHolder(view, imageLoader, listener)
                2 -> SuggestedUserLiveFeedViewHolder(view, imageLoader, listener)
                // The suggestions header gets neither the image loader nor the listener.
                3 -> SuggestionsHeaderLiveFeedViewHolder(view)
                4 -> LiveFavoritesEmptyHeaderViewHolder(view, listener)
                5 -> LiveFavoritesHeaderViewHolder(view, listener)
                else -> DefaultLiveFeedViewHolder(view, imageLoader, listener)
            }
        }
    }

    /**
     * Passes tabToOpen through unchanged to FavoritesActivity.createIntent.
     */
    open fun createFavoritesIntent(context: Context, tabToOpen: FavoritesTab): Intent {
        return FavoritesActivity.createIntent(context, tabToOpen)
    }

    /**
     * Returns the current OAuthManager.  The default is SnsOAuthManager but a host app can customize.
     */
    open fun createOAuthManager(): OAuthManager {
        // Creates a new manager on each call; nothing in this class caches it.
        return SnsOAuthManager()
    }

    companion object {
        private val KNOWN_IMAGE_DENSITIES = intArrayOf(640, 400, 320, 240, 160)
    }
}
