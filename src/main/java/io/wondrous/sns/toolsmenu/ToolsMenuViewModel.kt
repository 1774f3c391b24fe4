/*
 * Builds the tools menu as a reactive list of items, together with a loading flag, an optional
 * title and a stream of item clicks. Config, VIP, social, challenges and profile sources are each
 * wrapped in Result or Option and subscribed on the io scheduler. toolsMenuItems combines six of
 * these sources and maps each configured item type through a factory. A factory returns null when
 * its data failed or is disabled, and that entry is dropped. Clicks enter through onItemClicked,
 * which tracks them and then pushes them to itemClicks. The challenges stream listens to those
 * clicks to reset its count.
 */
package io.wondrous.sns.toolsmenu

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.toResult
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function6
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.challenges.usecase.ChallengesGetUseCase
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.config.LevelsConfig
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.ToolsMenuItemType
import io.wondrous.sns.data.config.ToolsMenuItemType.*
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.StreamerProfileParams
import io.wondrous.sns.data.model.StreamerProfileParams.*
import io.wondrous.sns.data.model.inventory.VipStatus
import io.wondrous.sns.data.model.inventory.combinedThresholdProgress
import io.wondrous.sns.data.model.inventory.nonVipProgress
import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.inventory.UserVipTierUseCase
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.util.DateUtils
import time.Clock
import tracking.Tracker
import org.funktionale.option.Option
import org.funktionale.option.toOption
import javax.inject.Inject
import javax.inject.Named

/**
 * menuItems decides which item types are considered and in what order; clock is used only for VIP
 * time offsets and tracker only for click events.
 */
class ToolsMenuViewModel @Inject constructor(
    private val metadataRepository: MetadataRepository,
    configRepository: ConfigRepository,
    private val snsFeatures: SnsFeatures,
    snsProfileRepository: SnsProfileRepository,
    inventoryRepository: InventoryRepository,
    userVipTierUseCase: UserVipTierUseCase,
    getChallengesUseCase: ChallengesGetUseCase,
    @Named("tools-menu-title") private val menuTitle: String?,
    @Named("tools-menu-suppress-tracking") private val suppressTracking: Boolean,
    private val menuItems: List<ToolsMenuItemType>,
    private val clock: Clock,
    private var tracker: Tracker
) : ViewModel() {

    /**
     * A PublishSubject emits only to current subscribers, so a click made while nothing subscribes
     * to itemClicks is not delivered.
     */
    private val itemClickedSubject = PublishSubject.create<Pair<ToolsMenuItem, NavigationRoute>>()
    /**
     * hide() stops callers from casting back to the subject and emitting. replay(1).refCount()
     * shares one upstream subscription and gives a newly joining subscriber the last click while
     * others remain subscribed.
     */
    val itemClicks: Observable<Pair<ToolsMenuItem, NavigationRoute>> = itemClickedSubject
        .hide()
        .replay(1)
        .refCount()

    /**
     * toResult wraps values in Result, which the factories test with isSuccess or isFailure.
     * replay(1).refCount() lets vipStatusItem and toolsMenuItems share one live config
     * subscription.
     */
    private val liveConfig: Observable<Result<LiveConfig>> = configRepository
        .liveConfig
        .toResult()
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()
    /**
     * Shared through replay(1).refCount() so that the VIP combination reuses the latest tier.
     */
    private val userVipTier: Observable<Result<SnsBadgeTier>> = userVipTierUseCase
        .userVipTier
        .toResult()
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()
    /**
     * Paired with userVipTier inside vipStatusItem; both must succeed for the VIP item to appear.
     */
    private val vipStatus: Observable<Result<VipStatus>> = inventoryRepository
        .vipStatus()
        .toResult()
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * Read by both streamerProfileIncludes and toolsMenuItems; sharing it lets one config
     * subscription serve both.
     */
    private val levelsConfig: Observable<Result<LevelsConfig>> = configRepository.levelsConfig
        .toResult()
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * Only a successful config with getEnabled() true yields the SocialMedia item. A failure or
     * disabled config maps to an empty Option, which orNull turns into a skipped entry.
     */
    private val socialMediaItem: Observable<Option<SocialMedia>> = configRepository.socialsConfig
        .toResult()
        .map { if (it.isSuccess && it.data.getEnabled()) SocialMedia.toOption() else Option.empty<SocialMedia>() }
        .subscribeOn(Schedulers.io())

    /**
     * switchMap drops the previous VIP combination whenever live config emits again, so a config
     * with uiDisabled set stops VIP updates and emits empty.
     */
    private val vipStatusItem: Observable<Option<VipInfo>> = liveConfig
        .switchMap {
            if (it.isSuccess && !it.data.vipConfig.uiDisabled) {
                Observable.combineLatest(
                    vipStatus,
                    userVipTier,
                    BiFunction<Result<VipStatus>, Result<SnsBadgeTier>, Option<VipInfo>> { vipStatusResult, userVipTierResult ->
                        if (userVipTierResult.isSuccess && vipStatusResult.isSuccess) {
                            // A user with TIER_NONE gets non-VIP progress and a countdown to the
                            // next day boundary. Any other tier gets combined threshold progress
                            // and the time left until the VIP end date.
                            val info = if (userVipTierResult.data == SnsBadgeTier.TIER_NONE) {
                                VipInfo(
                                    userVipTierResult.data,
                                    vipStatusResult.data.nonVipProgress(),
                                    computeClockOffset()
                                )
                            } else {
                                VipInfo(
                                    userVipTierResult.data,
                                    vipStatusResult.data.combinedThresholdProgress(),
                                    calculateVipRemainingTime(vipStatusResult.data)
                                )
                            }
                            // If either source failed, the result is an empty Option, so the VIP
                            // item is hidden instead of erroring the list.
                            info.toOption()
                        } else Option.empty()
                    })
            } else Observable.just(Option.empty<VipInfo>())
        }

    /**
     * Not shared; streamerProfile is its only consumer, and each new id there cancels the previous
     * profile fetch.
     */
    private val currentUserId: Observable<String> = snsProfileRepository
        .currentUserId()
        .subscribeOn(Schedulers.io())

    private val challengesItem: Observable<Option<Challenges>> = configRepository.challengesConfig
        .toResult()
        .switchMap {
            // Because the merge keeps the use case's stream active, a later count from the use
            // case replaces the zero set by a click.
            if (it.isSuccess && it.data.enabled) {
                getChallengesUseCase
                    .newUserChallengesQuantity
                    // a click on the challenges item resets the count
                    .mergeWith(
                        itemClicks
                            .filter { it.second == NavigationRoute.CHALLENGES }
                            .map { 0 }
                    )
                    .map { Challenges(it).toOption() }
            } else {
                // A disabled or failed challenges config gives an empty Option, so a CHALLENGES
                // entry in menuItems produces nothing.
                Observable.just(Option.empty<Challenges>())
            }
        }
        .subscribeOn(Schedulers.io())

    /**
     * Profile sections always requested, whatever the levels config says.
     */
    private val streamerProfileParams = listOf(TOP_FANS, BALANCE, COUNTERS)
    /**
     * Fallback includes used when the levels stream errors or emits nothing before completing.
     */
    private val defaultIncludes = streamerProfileParams.map { it.value }
    private val streamerProfileIncludes = levelsConfig
        .map {
            mutableListOf<StreamerProfileParams>().apply {
                addAll(streamerProfileParams)
                // LEVEL is appended only when levels are enabled for streamers. For example, the
                // list becomes the values of TOP_FANS, BALANCE, COUNTERS and LEVEL, in that order.
                if (it.isSuccess && it.data.enabledForStreamer) {
                    add(LEVEL)
                }
            }.map { it.value }
        }
        .onErrorReturn { defaultIncludes }
    /**
     * Only the first includes value is used (firstOrError), so a later levels config change does
     * not refetch the profile. Each new user id cancels the previous fetch, and replay(1).refCount() lets
     * concurrent subscribers use one request, a later one (the loading state's and the items' observers subscribe
     * one after the other) getting its result too.
     */
    private val streamerProfile: Observable<Result<StreamerProfile>> = currentUserId
        .switchMap { currentUserId ->
            streamerProfileIncludes
                .firstOrError()
                .onErrorReturn { defaultIncludes }
                .flatMap {
                    // The fetch uses the current user id and the chosen includes. Its outcome is
                    // wrapped by toResult below, so a failed fetch reaches the factories as a
                    // Result.
                    metadataRepository
                        .getStreamerProfile(currentUserId, it)
                }
                .subscribeOn(Schedulers.io())
                .toObservable()
                .toResult()
        }
        .replay(1)
        .refCount()

    /**
     * Emits once; an absent injected title becomes an empty Option.
     */
    val titleOption: Observable<Option<String>> = Observable.just(menuTitle.toOption())
    /**
     * combineLatest emits only after all six sources have produced a value, so no list appears
     * until the profile and every config have arrived. Any later emission from one source rebuilds
     * the whole list.
     */
    val toolsMenuItems: Observable<List<ToolsMenuItem>> = Observable
        .combineLatest(
            liveConfig,
            levelsConfig,
            challengesItem,
            streamerProfile,
            socialMediaItem,
            vipStatusItem,
            Function6<Result<LiveConfig>, Result<LevelsConfig>, Option<Challenges>, Result<StreamerProfile>, Option<SocialMedia>, Option<VipInfo>, List<ToolsMenuItem>> { liveConfig: Result<LiveConfig>,
                        levelsConfig: Result<LevelsConfig>,
                        challenges: Option<Challenges>,
                        streamerProfile: Result<StreamerProfile>,
                        socialMedia: Option<SocialMedia>,
                        vipStatus: Option<VipInfo> ->
                mutableListOf<ToolsMenuItem>().apply {
                    // Output order follows menuItems; a type listed twice is evaluated twice and
                    // can appear twice.
                    menuItems.forEach {
                        // Fixed objects are always shown. The create functions and the Option
                        // sources may yield null when their data is missing, failed or disabled.
                        val item = when (it) {
                            BLOCK_LIST -> createBlockListItem(liveConfig)
                            BOUNCERS -> Bouncers
                            CHALLENGES -> challenges.orNull()
                            FAVORITES -> Favorites
                            ITEMS -> Items
                            MY_DETAILS -> MyDetails
                            MY_USER_ID -> createMyUserIdItem(streamerProfile)
                            OVERFLOW -> createOverflowItem(liveConfig)
                            PARTNER_POLICY -> createPartnerPolicyItem(liveConfig)
                            SCHEDULE_SHOW -> ScheduleShow
                            SEND_FEEDBACK -> createSendFeedbackItem(streamerProfile, liveConfig)
                            SOCIAL_MEDIA -> socialMedia.orNull()
                            STREAMER_RANK -> createStreamerRankItem(streamerProfile, levelsConfig)
                            STREAMER_HISTORY -> StreamerHistory
                            STREAMER_STATS -> createStreamerStatsItem(streamerProfile)
                            TERMS_OF_SERVICE -> createTermsOfServiceItem(liveConfig)
                            TOP_GIFTERS -> createTopGiftersItem(streamerProfile)
                            VIEWER_LEVEL -> createViewerLevelItem(streamerProfile, levelsConfig)
                            VIP_STATUS -> vipStatus.orNull()
                        }

                        // A null result means the item is hidden for this emission only; a later
                        // emission can bring it back.
                        if (item != null) {
                            add(item)
                        }
                    }
                }
            }
        )
        .onErrorReturn { listOf() }

    /**
     * Emits true first, then false once any list arrives. Because errors become an empty list,
     * loading also ends on error.
     */
    val showLoading: Observable<Boolean> = toolsMenuItems.map { false }.startWith(true)


    /**
     * Tracking runs before the click is emitted. Subscribers to itemClicks, including the
     * challenges count reset, see the click afterwards.
     */
    fun onItemClicked(item: ToolsMenuItem, navigationRoute: NavigationRoute, viewPosition: Int) {
        trackItemInteraction(navigationRoute.trackingName, viewPosition)
        itemClickedSubject.onNext(Pair(item, navigationRoute))
    }

    /**
     * Tracks an item interaction unless tracking is suppressed.
     */
    private fun trackItemInteraction(trackingName: String?, viewPosition: Int) {
        // When suppressed, nothing is tracked, but onItemClicked still emits the click.
        if (suppressTracking) return

        // For example, the first row at viewPosition 0 is sent as position 1.
        val extraInfo = bundleOf(
            "position" to viewPosition + 1, // Rather than use the base-zero value send the 1-based index
            "item_name" to trackingName
        )

        tracker.track(TrackingEvent.TOOLS_MENU_ITEM_INTERACTION, extraInfo)
    }

    /**
     * Milliseconds from the clock's current time until the start of the next day as DateUtils
     * computes it from the clock's calendar. For example, one hour before that boundary the value
     * is 3,600,000.
     */
    private fun computeClockOffset(): Long {
        return DateUtils.startOfNextDayMillis(clock.calendar()) - clock.currentTimeMillis()
    }

    /**
     * Calculate the VIP remaining time in milliseconds, as an offset from the clock's current time.
     */
    private fun calculateVipRemainingTime(vipStatus: VipStatus): Long {
        // Without an end date, the countdown falls back to the next-day offset, as for non-VIP
        // users.
        return if (vipStatus.endDate == null) {
            computeClockOffset()
        } else {
            // With an endDate 10,000 ms after now, the result is 10,000; an endDate already passed
            // gives a negative value.
            val vipEndTime = vipStatus.endDate as Long
            vipEndTime - clock.currentTimeMillis()
        }
    }


    /**
     * Transform BlockList item
     */
    private fun createBlockListItem(liveConfig: Result<LiveConfig>): BlockList? {

        // A failed live config hides the block list item; otherwise it carries the config's
        // enabled flag.
        return if (liveConfig.isSuccess) {
            BlockList(isBlockedUsersListEnabled = liveConfig.data.isBlockUsersListEnabled)
        } else {
            null
        }
    }

    /**
     * Transform MyUserId item
     */
    private fun createMyUserIdItem(result: Result<StreamerProfile>): MyUserId? {
        // When getOrNull yields no profile, the item is hidden.
        val profile: StreamerProfile? = result.getOrNull()

        return if (profile != null) MyUserId(profile.tmgUserId) else null
    }

    /**
     * Transform overflow item
     */
    private fun createOverflowItem(liveConfig: Result<LiveConfig>): Overflow? {
        var overflowItem: Overflow? = null

        // The overflow item appears only when config succeeded and lists at least one overflow
        // entry.
        if (liveConfig.isSuccess) {
            val items = liveConfig.data.toolsMenuConfig.overflowItems
            if (items.isNotEmpty()) {
                overflowItem = Overflow(items)
            }
        }

        return overflowItem
    }

    /**
     * Transform PartnerPolicy item
     */
    private fun createPartnerPolicyItem(liveConfig: Result<LiveConfig>): PartnerPolicy? {
        // Hidden unless config succeeded and a policy URL is set; the URL is passed on as its
        // string form.
        return if (liveConfig.isSuccess && liveConfig.data.partnerPolicyUrl != null) {
            PartnerPolicy(url = liveConfig.data.partnerPolicyUrl.toString())
        } else {
            null
        }
    }

    /**
     * Transform SendFeedback item
     */
    private fun createSendFeedbackItem(
        streamerProfile: Result<StreamerProfile>,
        liveConfig: Result<LiveConfig>
    ): SendFeedback? {
        var sendFeedback: SendFeedback? = null

        // Both the profile and the config must not be failures. The item combines the profile's
        // networkUserId with the config's feedback destination.
        if (!streamerProfile.isFailure && !liveConfig.isFailure) {
            sendFeedback = SendFeedback(
                networkUserId = streamerProfile.data.networkUserId,
                destination = liveConfig.data.sendFeedbackDestination
            )
        }

        return sendFeedback
    }

    /**
     * Transform StreamerRank item
     */
    private fun createStreamerRankItem(
        streamerProfile: Result<StreamerProfile>,
        levelsConfig: Result<LevelsConfig>
    ): StreamerRank? {
        var rank: StreamerRank? = null

        // A rank needs streamer level data in the profile, the LEVELS feature enabled, and levels
        // enabled for streamers; missing any one leaves it null.
        if (!streamerProfile.isFailure && !levelsConfig.isFailure) {
            streamerProfile.data.userLevelProfile?.streamer
                ?.takeIf {
                    snsFeatures.isEnabled(SnsFeature.LEVELS) && levelsConfig.data.enabledForStreamer
                }?.let {
                    rank = StreamerRank(it)
                }
        }

        return rank
    }

    /**
     * Transform StreamerStats item
     */
    private fun createStreamerStatsItem(streamerProfile: Result<StreamerProfile>): StreamerStats? {
        // Streamer stats item
        return if (streamerProfile.isFailure) {
            null
        } else {
            // Missing counts or balance default to zero, so the stats item still shows, for
            // example as 0 fans and 0 diamonds.
            val fansCount = streamerProfile.data.counts?.totalFollowers ?: 0

            val diamondsCount = streamerProfile.data.balance?.balance ?: 0L
            StreamerStats(fansCount, diamondsCount)
        }
    }

    /**
     * Transform TermsOfService item
     */
    private fun createTermsOfServiceItem(liveConfig: Result<LiveConfig>): TermsOfService? {
        // Same rule as the partner policy: success plus a non-null URL.
        return if (liveConfig.isSuccess && liveConfig.data.termsOfServiceUrl != null) {
            TermsOfService(url = liveConfig.data.termsOfServiceUrl.toString())
        } else {
            null
        }
    }

    /**
     * Transform TopGifters item
     */
    private fun createTopGiftersItem(streamerProfile: Result<StreamerProfile>): TopGifters? {

        return if (streamerProfile.isFailure) {
            null
        } else {
            val topGifters = streamerProfile.data.leaderboardItems
            // Fewer than three leaderboard entries hides the item; only the first three entries
            // are used.
            if (topGifters == null || topGifters.size < 3) {
                null
            } else {
                TopGifters(
                    first = topGifters[0],
                    second = topGifters[1],
                    third = topGifters[2],
                    firstName = streamerProfile.data.firstName,
                    tmgUserId = streamerProfile.data.tmgUserId
                )
            }
        }
    }

    /**
     * Transform ViewerLevel item
     */
    private fun createViewerLevelItem(
        streamerProfile: Result<StreamerProfile>,
        levelsConfig: Result<LevelsConfig>
    ): ViewerLevel? {
        var level: ViewerLevel? = null

        // Viewer counterpart of the streamer rank, gated on enabledForViewer instead.
        if (!streamerProfile.isFailure && !levelsConfig.isFailure) {
            streamerProfile.data.userLevelProfile?.viewer
                ?.takeIf {
                    snsFeatures.isEnabled(SnsFeature.LEVELS) && levelsConfig.data.enabledForViewer
                }?.let {
                    level = ViewerLevel(it)
                }
        }

        return level
    }
}
