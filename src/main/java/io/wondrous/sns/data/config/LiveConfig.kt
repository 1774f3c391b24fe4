/*
 * Exposes the live-streaming settings as one read-only interface, so callers read flat flags,
 * counts, durations and URLs directly or reach grouped settings through nested config objects such
 * as guest streaming, chat, payments and onboarding. Only isShoutoutsEnabled has a body, and it
 * reads through to shoutoutsConfig. Every other member is abstract, so each implementation must
 * supply a value for all of them. Nullable string members show that a value may be absent, and
 * callers have to handle null.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.configurations.FavoritesTooltipConfig
import io.wondrous.sns.configurations.HeartbeatConfig
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.miniprofile.MiniProfileCustomContentEnabledByNetwork
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.profile.roadblock.data.config.ProfileRoadblockConfig

interface LiveConfig {
    /**
     * Held as a Long millisecond count, so compare it against millisecond clocks and not against
     * seconds.
     */
    val loFiAnimationToastCoolDownMillis: Long
    /**
     * The default getter takes the flag from shoutoutsConfig, so an implementer usually supplies
     * only shoutoutsConfig. Overriding this property as well lets the two values disagree.
     */
    val isShoutoutsEnabled: Boolean
        get() = shoutoutsConfig.isEnabled
    val shoutoutsConfig: ShoutoutsConfig
    val tabbedRechargeMenuScreenEnabled: Boolean
    val isOnscreenMessagingEnabled: Boolean
    val reportConfirmationEnabled: Boolean
    val hostAppProfileFromMiniProfileEnabled: Boolean
    val hostAppProfileFromStreamerProfileEnabled: Boolean
    /**
     * Nullable, so callers need a path for when no video profile is set.
     */
    val videoProfile: String?
    val chatListMarqueeConfig: ChatListMarqueeConfig
    val nearbyMarqueeConfig: NearbyMarqueeConfig
    val requestMarqueeConfig: RequestMarqueeConfig
    val isSayHiEnabled: Boolean
    val isSendingFansMessageAfterBroadcastingEnabled: Boolean

    val miniProfileCustomContentEnabledByNetwork: MiniProfileCustomContentEnabledByNetwork

    /**
     * Read together with staticGiftsInChatTimeframeInSeconds, whose window is counted in seconds
     * and not in milliseconds.
     */
    val staticGiftsAllowedInChat: Int
    val staticGiftsInChatTimeframeInSeconds: Int

    val cashRewardUrl: String
    val sendFeedbackDestination: String

    val isMiniProfileStreamerRemoveFromStreamEnabled: Boolean
    val isMiniProfileBouncerRemoveFromStreamEnabled: Boolean
    val isMiniProfileChatGiftsEnabled: Boolean
    val isMiniProfileBanEnabled: Boolean
    /**
     * There are two thresholds, and the next one applies to the streamer, so read the one that
     * matches the caller's side of the stream.
     */
    val minViewerExperiencePointsShow: Int
    val minViewerExperiencePointsShowForStreamer: Int
    val isMiniProfileChatConfirmationEnabled: Boolean
    val isMiniProfileVipDecorationEnabled: Boolean

    val isFavoriteBlastEnabled: Boolean
    val isFavoritesCountOnStreamEnabledForBroadcaster: Boolean
    val isFavoritesCountOnStreamEnabledForViewer: Boolean
    val isLocationDisplayEnabled: Boolean
    val isDistanceDisplayEnabled: Boolean
    val isGenderDisplayEnabled: Boolean
    val isAgeDisplayEnabled: Boolean
    val minFavoritesToShowInProfile: Int
    val isHideIfNotEnoughDataEnabled: Boolean
    val broadcastEndConfig: BroadcastEndConfig
    val editMyDetailsConfig: EditMyDetailsConfig
    val reportStreamConfig: ReportStreamConfig
    val isChatNotifyNewCommentsEnabled: Boolean

    val streamerDetailsConfig: StreamerDetailsConfig
    val requireFaceToStream: Boolean
    val requirePhotoToStream: Boolean
    val streamerCanSendPhotoMessages: Boolean
    val streamerHistoryConfig: StreamerHistoryConfig
    val claimCodeConfig: ClaimCodeConfig
    val livePreviewConfig: LivePreviewConfig
    val isAutoNextEnabled: Boolean
    val guestStreamingConfig: GuestStreamingConfig
    val viewerStreamingConfig: ViewerStreamingConfig
    val multiGuestConfig: MultiGuestConfig
    val topGifterConfig: TopGifterConfig
    val topFansConfig: TopFansConfig
    val publicChatConfig: PublicChatConfig
    val heartbeatConfig: HeartbeatConfig
    val favoritesTooltipConfig: FavoritesTooltipConfig
    val scheduledShowsConfig: ScheduledShowsConfig
    val streamingCooldownCheckEnabled: Boolean
    val isFavoriteSuggestionsEnabled: Boolean
    val maxToShowFavoriteSuggestion: Int
    val isStreamerMonthlyBonusEnabled: Boolean
    val streamerMonthlyBonusMinDiamonds: Int
    val streamerMonthlyBonusMaxDaysToCheckPayment: Int
    val isStreamerToolsMenuEnabled: Boolean
    val streamerToolsMinDiamonds: Int
    val firstTimeBuyerEnabled: Boolean
    val mysteryWheelDoNotShowEnabled: Boolean
    val mysteryWheelTooltipEnabled: Boolean
    val liveFeedRefreshEnabled: Boolean
    /**
     * An interval in milliseconds, kept separate from the liveFeedRefreshEnabled flag above it.
     */
    val liveFeedTimerRefreshMillis: Long
    val loadingScreenDelayInMillis: Long
    val isStreamerMonthlyBonusHistoryEnabled: Boolean
    val isOverflowMenuButtonAnimationEnabled: Boolean

    val isOffscreenPrefetch: Boolean
    /**
     * Features are named by plain strings, so a lookup matches only on exact string equality.
     */
    val releasedFeatures: List<String>

    val broadcastSwipeMultiplePages: Boolean
    val vipNotificationConfig: VipNotificationConfig
    val giftAudioEnabledForViewer: Boolean
    val heartIcon: SnsHeartIcon
    val isUserWarningEnabled: Boolean
    val isGiftValuePillEnabled: Boolean
    val isViewerSharingEnabled: Boolean
    val joinNotificationsConfig: JoinNotificationsConfig
    val isModbotViewerEnabled: Boolean
    val liveOnboardingConfig: LiveOnboardingConfig
    val giftStreakingConfig: GiftStreakingConfig
    val streamDescriptionConfig: StreamDescriptionConfig
    val isStreamDescriptionSearchEnabled: Boolean
    /**
     * Like creditCardWebViewUrl, termsOfServiceUrl, partnerPolicyUrl and codeOfConductURL, this
     * can be null when no URL is configured, and callers must handle that.
     */
    val paypalWebViewUrl: String?
    val isBlockUsersListEnabled: Boolean
    val isBlockUsersSearchEnabled: Boolean
    val creditCardWebViewUrl: String?
    val pollsConfig: PollsConfig
    val goalsConfig: GoalsConfig
    /**
     * The position of each LiveFeedTab in the list gives its place in the order. announcementTabs
     * is a separate list of the same type.
     */
    val feedTabOrder: List<LiveFeedTab>
    val announcementTabs: List<LiveFeedTab>
    val announcementsConfig: AnnouncementsConfig
    val toolsMenuConfig: ToolsMenuConfig
    val forYouConfig: ForYouConfig
    val liveFiltersConfig: LiveFiltersConfig
    val isFeaturedDecorationEnabled: Boolean
    val muteButtonConfig: MuteButtonConfig
    val termsOfServiceUrl: String?
    val profileRoadblockConfig: ProfileRoadblockConfig
    val miniProfileNewDesignSayHiEnabled: Boolean
    val partnerPolicyUrl: String?
    val paymentTypeDefaultSelected: PaymentType
    val paymentTypesOrder: List<PaymentType>
    val vipConfig: VipConfig
    val codeOfConductURL: String?
    val topStreamerConfig: TopStreamerConfig
    val favoritesManagementConfig: FavoritesManagementConfig
    val liveBonusConfig: LiveBonusConfig
    val liveFaceDetectionConfig: LiveFaceDetectionConfig
    val backgroundPausedConfig: BackgroundPauseConfig
    val videoFeedConfig: VideoFeedConfig

    val bouncersConfig: BouncersConfig
    val channelTokensEnabled: Boolean
}
