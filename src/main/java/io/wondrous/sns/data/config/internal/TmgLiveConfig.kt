/*
 * Implements LiveConfig by resolving feature flags, numbers, strings and lists from one
 * ConfigContainer, using the experiment descriptors declared in the companion object. Apart from
 * editMyDetailsConfig, each override is a getter that resolves again on every read, so nothing is
 * cached and callers need no call order. Where a setting also exists in the host app, isOn or
 * resolveValueOrDefault receives a lambda that reads LegacyHostAppConfig. Small whitelist helpers
 * turn raw strings into PaymentType values, tab lists and filter names, and second or minute
 * counts are converted to milliseconds before leaving the class.
 */
package io.wondrous.sns.data.config.internal

import android.annotation.SuppressLint
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig
import io.wondrous.sns.api.tmg.web.TmgWebApi
import io.wondrous.sns.configurations.FavoritesTooltipConfig
import io.wondrous.sns.configurations.HeartbeatConfig
import io.wondrous.sns.data.api.converter.mapToLiveFeed
import io.wondrous.sns.data.config.AnnouncementsConfig
import io.wondrous.sns.data.config.AudioVolumeIndicationConfig
import io.wondrous.sns.data.config.BackgroundPauseConfig
import io.wondrous.sns.data.config.BouncersConfig
import io.wondrous.sns.data.config.BroadcastEndConfig
import io.wondrous.sns.data.config.ChatListMarqueeConfig
import io.wondrous.sns.data.config.ClaimCodeConfig
import io.wondrous.sns.data.config.ClickOnUserDisplay
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.EditMyDetailsConfig
import io.wondrous.sns.data.config.ExtendedReportStreamConfig
import io.wondrous.sns.data.config.FavoritesManagementConfig
import io.wondrous.sns.data.config.FavoritesTooltipConfigImpl
import io.wondrous.sns.data.config.ForYouConfig
import io.wondrous.sns.data.config.GenericLivePreviewConfig
import io.wondrous.sns.data.config.GiftStreakingConfig
import io.wondrous.sns.data.config.GoalsConfig
import io.wondrous.sns.data.config.GoalsTargetConfig
import io.wondrous.sns.data.config.GuestStreamingConfig
import io.wondrous.sns.data.config.HeartbeatConfigImpl
import io.wondrous.sns.data.config.JoinNotificationsConfig
import io.wondrous.sns.data.config.LegacyHostAppConfig
import io.wondrous.sns.data.config.LiveBonusConfig
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.LiveFaceDetectionConfig
import io.wondrous.sns.data.config.LiveFiltersConfig
import io.wondrous.sns.data.config.LiveOnboardingConfig
import io.wondrous.sns.data.config.LivePreviewConfig
import io.wondrous.sns.data.config.LiveVideoButtons
import io.wondrous.sns.data.config.MultiGuestConfig
import io.wondrous.sns.data.config.MuteButtonConfig
import io.wondrous.sns.data.config.MuteConfig
import io.wondrous.sns.data.config.NearbyMarqueeConfig
import io.wondrous.sns.data.config.NewStreamerIconConfig
import io.wondrous.sns.data.config.PollsConfig
import io.wondrous.sns.data.config.PublicChatConfig
import io.wondrous.sns.data.config.ReportStreamConfig
import io.wondrous.sns.data.config.ReportStreamLimitations
import io.wondrous.sns.data.config.RequestMarqueeConfig
import io.wondrous.sns.data.config.ScheduledShowsConfig
import io.wondrous.sns.data.config.ShoutoutsConfig
import io.wondrous.sns.data.config.SnsHeartIcon
import io.wondrous.sns.data.config.StreamDescriptionConfig
import io.wondrous.sns.data.config.StreamerDetailsConfig
import io.wondrous.sns.data.config.StreamerHistoryConfig
import io.wondrous.sns.data.config.ToolsMenuConfig
import io.wondrous.sns.data.config.TopFansConfig
import io.wondrous.sns.data.config.TopGifterConfig
import io.wondrous.sns.data.config.TopStreamerConfig
import io.wondrous.sns.data.config.VideoFeedConfig
import io.wondrous.sns.data.config.VideoFeedbackConfig
import io.wondrous.sns.data.config.ViewerStreamingConfig
import io.wondrous.sns.data.config.VipConfig
import io.wondrous.sns.data.config.VipNotificationConfig
import io.wondrous.sns.data.config.VipUnlockable
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import io.wondrous.sns.data.experiment.variant.StringListVariant
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import io.wondrous.sns.data.model.broadcast.report.ReportStreamReason
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.miniprofile.MiniProfileCustomContentEnabledByNetwork
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.util.megabytesToBytes
import io.wondrous.sns.profile.roadblock.data.config.ProfileRoadblockConfig
import java.util.concurrent.TimeUnit

/**
 * The container is the only source every experiment is resolved against, and omitting it uses
 * EmptyConfigContainer. The legacy host config is read only inside fallback lambdas. The economy
 * config and web API appear only in cashRewardUrl, where the economy base URL is a fallback and
 * the web API signs the result.
 */
class TmgLiveConfig constructor(
    private val legacyHostAppConfig: LegacyHostAppConfig,
    private val economyConfigApi: TmgEconomyConfig,
    private val webApi: TmgWebApi,
    private val config: ConfigContainer = EmptyConfigContainer()
) : LiveConfig {

    /**
     * Computed once while the object is constructed, unlike every other override below, which is a
     * getter that re-reads the container on each access. Code that expects a fresh value on each
     * read does not get one here.
     */
    override val editMyDetailsConfig: EditMyDetailsConfig = config.createEditMyDetails()

    /**
     * Acts as a whitelist: the resolved string passes through only if it exactly equals one of the
     * four known names. Any other value, including null or a different letter case, becomes "any".
     * For example, "women" stays "women", while "Women" becomes "any".
     */
    fun getDefaultOrientationFilter(): String {
        // The result is not checked against the list from availableOrientationFilters. Both values
        // are handed to LiveFiltersConfig side by side, so a configured default can fall outside
        // the configured list.
        return when (defaultOrientationFilter.resolveValue(config)) {
            "any" -> "any"
            "both" -> "both"
            "women" -> "women"
            "men" -> "men"
            else -> "any"
        }
    }

    /**
     * Same whitelist pattern as the orientation filter. Only "all", "female" and "male" survive,
     * and anything else, null included, becomes "all". For example, "FEMALE" yields "all" because
     * the match is case-sensitive.
     */
    fun getDefaultGenderFilter(): String {
        return when (defaultGenderFilter.resolveValue(config)) {
            "all" -> "all"
            "female" -> "female"
            "male" -> "male"
            else -> "all"
        }
    }

    /**
     * Only the exact string "profile" opens the full profile. "miniProfile", null and any unknown
     * string all open the mini profile. The experiment is declared without a variant, so the mini
     * profile is what an unset value produces here. bouncersConfig reads this result.
     */
    fun getClickOnUserDisplay(): ClickOnUserDisplay {
        return when (bouncersClickOnUserDisplay.resolveValue(config)) {
            "profile" -> ClickOnUserDisplay.OPEN_PROFILE
            "miniProfile" -> ClickOnUserDisplay.OPEN_MINI_PROFILE
            else -> ClickOnUserDisplay.OPEN_MINI_PROFILE
        }
    }

    /**
     * Wraps the single nullable banner tab name so that the list handed to mapToLiveFeed has zero
     * or one entry. An unset banner therefore gives an empty list rather than a list holding null.
     */
    override val announcementTabs: List<LiveFeedTab>
        get() {
        return listOfNotNull(announcementTabBanner.resolveValue(config)).mapToLiveFeed()
    }

    override val feedTabOrder: List<LiveFeedTab>
        get() {
        // The configured list is mapped first, and the fallback below applies only when the mapped
        // result is empty.
        val resolvedOrder = feedTabsOrder.resolveValue(config).mapToLiveFeed()
        // An empty result, for example from an empty configured list, falls back to the list
        // declared on the experiment (trending, nearby, new, following), mapped the same way. The
        // cast throws ClassCastException if the default variant is ever declared as something
        // other than StringListVariant.
        return resolvedOrder.ifEmpty {
            (feedTabsOrder.defaultVariant() as StringListVariant).value.mapToLiveFeed()
        }
    }

    /**
     * Unknown names are dropped by toPaymentTypes, so the configured order is kept with gaps
     * closed. For example, ["paypal", "bitcoin", "google"] gives [PAYPAL, GOOGLE].
     */
    override val paymentTypesOrder: List<PaymentType>
        get() {
        val resolvedOrder: List<PaymentType> = tabbedRechargeMenuPaymentTypesOrder.resolveValue(config).toPaymentTypes()
        // Applies when every configured name was unknown or the list was empty. The declared list
        // ["credit-card", "paypal", "google"] then yields [CREDIT_CARD, PAYPAL, GOOGLE]. As with
        // feedTabOrder, the cast requires the default variant to be a StringListVariant.
        return resolvedOrder.ifEmpty {
            (tabbedRechargeMenuPaymentTypesOrder.defaultVariant() as StringListVariant).value.toPaymentTypes()
        }
    }

    override val paymentTypeDefaultSelected: PaymentType
        get() {
        // The Companion qualifier is needed because this property has the same name as the
        // experiment. Unqualified, the name would refer to this getter itself. toPaymentType maps
        // null and unknown strings to GOOGLE, so this never yields null. For example, "iap" gives
        // IAP and "wallet" gives GOOGLE.
        return Companion.paymentTypeDefaultSelected
            .resolveValue(config)
            .toPaymentType()
    }

    /**
     * Both recharge web view URLs come from experiments declared without a variant, and are
     * returned nullable and unchanged. Callers must handle null.
     */
    override val paypalWebViewUrl: String?
        get() = tabbedRechargePaypalWebViewUrl.resolveValue(config)

    override val creditCardWebViewUrl: String?
        get() = tabbedRechargeCreditCardWebViewUrl.resolveValue(config)

    /**
     * The sender icon is the first constructor argument and the icon for others is the second.
     * Both experiments are declared with null, so either string may be null.
     */
    override val heartIcon: SnsHeartIcon
        get() = SnsHeartIcon(
            heartIconSender.resolveValue(config),
            heartIconOther.resolveValue(config)
        )

    /**
     * Groups three independent settings: the suggestions flag at the top level, plus an
     * ExtendedEndScreen holding its own flag and the maximum line count for the about text
     * (declared as 4).
     */
    override val broadcastEndConfig: BroadcastEndConfig
        get() = BroadcastEndConfig(
            viewerEndScreenSuggestionsEnabled.isEnabled(config),
            BroadcastEndConfig.ExtendedEndScreen(
                endStreamViewerExtendedScreenEnabled.isEnabled(config),
                endStreamViewerExtendedScreenAboutMaxLines.resolveValue(config)
            )
        )

    override val isBlockUsersListEnabled: Boolean
        get() = blockUsersListEnabled.isEnabled(config)

    override val isBlockUsersSearchEnabled: Boolean
        get() = blockUsersListSearchEnabled.isEnabled(config)

    /**
     * The property name and the experiment name differ: the cooldown check is driven by the
     * streaming guidelines flag, live.streamingGuidelinesEnabled.
     */
    override val streamingCooldownCheckEnabled: Boolean
        get() = streamingGuidelinesEnabled.isEnabled(config)

    override val isOnscreenMessagingEnabled: Boolean
        get() = onscreenMessagingEnabled.isEnabled(config)

    override val isOverflowMenuButtonAnimationEnabled: Boolean
        get() = overflowMenuButtonAnimationEnabled.isEnabled(config)

    override val isFavoritesCountOnStreamEnabledForViewer: Boolean
        get() = favoritesCountOnStreamForViewer.isEnabled(config)

    override val isFavoritesCountOnStreamEnabledForBroadcaster: Boolean
        get() = favoritesCountOnStreamForBroadcaster.isEnabled(config)

    override val isMiniProfileChatGiftsEnabled: Boolean
        get() = miniProfileChatGiftsEnabled.isEnabled(config)

    override val isMiniProfileVipDecorationEnabled: Boolean
        get() = miniProfileVipDecorationEnabled.isEnabled(config)

    override val isMiniProfileChatConfirmationEnabled: Boolean
        get() = miniProfileChatConfirmationEnabled.isEnabled(config)

    override val isMiniProfileBanEnabled: Boolean
        get() = miniProfileAdminBanEnabled.isEnabled(config)

    override val isMiniProfileStreamerRemoveFromStreamEnabled: Boolean
        get() = miniProfileRemoveFromStreamStreamerEnabled.isEnabled(config)

    override val isMiniProfileBouncerRemoveFromStreamEnabled: Boolean
        get() = miniProfileRemoveFromStreamBouncerEnabled.isEnabled(config)

    /**
     * The lambda passes true to the legacy canSendPhotoMessageFromStream, and isOn receives that
     * host value alongside the experiment. The guest and shoutout flags use the same
     * isOn-with-lambda pattern.
     */
    override val streamerCanSendPhotoMessages: Boolean
        get() = miniProfileStreamerCanSendPhotoMessages.isOn(config) {
            legacyHostAppConfig.canSendPhotoMessageFromStream(true)
        }

    /**
     * Viewer sharing and Say Hi both pair an experiment with a LegacyHostAppConfig flag through
     * isOn, so the host app setting takes part in the result.
     */
    override val isViewerSharingEnabled: Boolean
        get() = viewerShareEnabled.isOn(config) {
            legacyHostAppConfig.isStreamSharingEnabled
        }

    override val isSayHiEnabled: Boolean
        get() = sayHiEnabled.isOn(config) {
            legacyHostAppConfig.isSayHiEnabled
        }

    override val requirePhotoToStream: Boolean
        get() = requirePhotoToStreamEnabled.isEnabled(config)

    override val tabbedRechargeMenuScreenEnabled: Boolean
        get() = tabbedRechargeMenuEnabled.isEnabled(config)

    override val isModbotViewerEnabled: Boolean
        get() = modbotViewerEnabled.isEnabled(config)

    override val mysteryWheelTooltipEnabled: Boolean
        get() = mysteryWheelTooltip.isEnabled(config)

    override val mysteryWheelDoNotShowEnabled: Boolean
        get() = mysteryWheelDoNotShow.isEnabled(config)

    override val liveFeedRefreshEnabled: Boolean
        get() = liveFeedRefresh.isEnabled(config)

    /**
     * Converts the configured seconds to milliseconds, widening to Long first. For example, the
     * declared 300 seconds gives 300,000 ms.
     */
    override val liveFeedTimerRefreshMillis: Long
        get() {
            return TimeUnit.SECONDS.toMillis(
                liveFeedRefreshBackToFeedIntervalSeconds.resolveValue(
                    config
                ).toLong()
            )
        }

    /**
     * The declared 604,800 seconds becomes 604,800,000 ms. The Int is widened before conversion,
     * so the product cannot overflow Int.
     */
    override val loFiAnimationToastCoolDownMillis: Long
        get() {
            return TimeUnit.SECONDS.toMillis(loFiAnimationToastCoolDownSeconds.resolveValue(config).toLong())
        }

    /**
     * Reads the same experiment as the distance flags inside videoFeedConfig and
     * nearbyMarqueeConfig, so all three report the same value on a given read.
     */
    override val isDistanceDisplayEnabled: Boolean
        get() = distanceDisplayExperiment.isEnabled(config)

    override val isLocationDisplayEnabled: Boolean
        get() = locationDisplayEnabled.isEnabled(config)

    override val broadcastSwipeMultiplePages: Boolean
        get() = broadcastSwipeMultiplePagesEnabled.isEnabled(config)

    override val isAgeDisplayEnabled: Boolean
        get() = displayAgeEnabled.isEnabled(config)

    override val isGenderDisplayEnabled: Boolean
        get() = genderDisplayEnabled.isEnabled(config)

    override val isHideIfNotEnoughDataEnabled: Boolean
        get() = personalDataHideIfNotEnoughContentEnabled.isEnabled(config)

    override val isFeaturedDecorationEnabled: Boolean
        get() = featuredDecorationEnabled.isEnabled(config)

    /**
     * Arguments are positional: the enabled flag, the minimum and maximum character counts
     * (declared as 3 and 50), then the display timer and the delay timer (declared as 5 and 3).
     * Reordering the constructor would silently swap them. The minimum and maximum are passed as
     * resolved and are not compared here.
     */
    override val shoutoutsConfig: ShoutoutsConfig
        get() {
        return ShoutoutsConfig(
            shoutoutsEnabled.isOn(config) {
                legacyHostAppConfig.isShoutoutsEnabled
            },
            shoutoutsMinCharacterCount.resolveValue(config),
            shoutoutsMaxCharacterCount.resolveValue(config),
            shoutoutsDisplayTimer.resolveValue(config),
            shoutoutsDelayTimer.resolveValue(config)
        )
    }

    override val guestStreamingConfig: GuestStreamingConfig
        get() {
        // Guest broadcasting combines the experiment with the host app's
        // isGuestBroadcastingEnabled through isOn.
        val guestBroadcastingConfigEnabled = guestEnabled.isOn(config) {
            legacyHostAppConfig.isGuestBroadcastingEnabled
        }

        // Falls back through the lambda to the host video config's guest profile. The non-null
        // assertion throws NullPointerException if both the experiment and the legacy profile
        // yield null, so this getter can fail where viewerStreamingConfig does not.
        val guestBroadcastingVideoProfile = guestVideoProfile.resolveValueOrDefault(config) {
            legacyHostAppConfig.videoConfig.guestVideoProfile
        }!!

        // Same experiment as the guidelines flag in viewerStreamingConfig, so guests and viewers
        // agree on it.
        val streamingGuidelines = guestStreamingGuidelinesEnabled.isEnabled(config)

        val giftingEnabled = guestGiftingEnabled.isEnabled(config)

        val dismissAnimationEnabled = guestGiftingDismissAnimationEnabled.isEnabled(config)

        // Positional construction: enabled, video profile, guidelines, gifting, dismiss animation,
        // then guest display layouts from getGuestDisplays, the mute config and the new-streamer
        // icon config.
        return GuestStreamingConfig(
            guestBroadcastingConfigEnabled,
            guestBroadcastingVideoProfile,
            streamingGuidelines,
            giftingEnabled,
            dismissAnimationEnabled,
            getGuestDisplays(),
            MuteConfig(guestMuteGuestStreamerEnabled.isEnabled(config)),
            NewStreamerIconConfig(
                guestNewStreamerIconEnabled.isEnabled(config),
                guestNewStreamerIconEnabled.isEnabled(config) && guestNewStreamerIconTooltipEnabled.isEnabled(config)
            )
        )
    }

    /**
     * The profile's fallback here is a fixed literal, not the legacy guest profile that
     * guestStreamingConfig uses. If the experiment resolves to null, the two getters can therefore
     * report different profiles.
     */
    override val viewerStreamingConfig: ViewerStreamingConfig
        get() {
        // The literal matches the string the experiment is declared with, so a null result
        // degrades to that same value instead of failing.
        return ViewerStreamingConfig(
            guestVideoProfile.resolveValue(config) ?: "240P_3",
            guestStreamingGuidelinesEnabled.isEnabled(config)
        )
    }

    override val reportStreamConfig: ReportStreamConfig
        get() {
        // Each value is read into a local before construction, because several of them feed more
        // than one argument below.
        val blockEnabled = reportStreamBlockEnabled.isEnabled(config)

        val extendedReportEnabled = reportStreamExtendedReportEnabled.isEnabled(config)
        val contentPolicyUrl = reportStreamExtendedReportContentPolicyUrl.resolveValue(config)
        // Each configured string is converted with ReportStreamReason.fromConsulValue, then
        // distinct removes repeats. Two entries that convert to the same reason appear once, and
        // the first occurrence keeps its position. The list experiment is declared with only a
        // key.
        val reportStreamReasons = reportStreamExtendedReportReasonList.resolveValue(config)
            .map { ReportStreamReason.fromConsulValue(it) }
            .distinct()

        // The with-inputs flag is the OR of the add-text and upload-file flags. It is true when
        // either input kind is on, and false only when both are off.
        val isExtendedReportWithInputsEnabled = reportStreamExtendedReportAddTextEnabled.isEnabled(config) ||
            reportStreamExtendedReportUploadFileEnabled.isEnabled(config)
        // The two flags are also passed individually so the report screen can tell which input
        // kinds to offer.
        val isExtendedReportAddTextEnabled = reportStreamExtendedReportAddTextEnabled.isEnabled(config)
        val isExtendedReportUploadFileEnabled = reportStreamExtendedReportUploadFileEnabled.isEnabled(config)

        // The description limit is a character count (declared as 10). Both file sizes are
        // configured in megabytes (declared as 1) and converted to bytes with megabytesToBytes
        // after widening to Long.
        val extendedReportStreamLimitations = ReportStreamLimitations(
            reportStreamLimitationsDescriptionMaxChars.resolveValue(config),
            reportStreamLimitationsPhotoMaxFileSize.resolveValue(config).toLong().megabytesToBytes(),
            reportStreamLimitationsVideoMaxFileSize.resolveValue(config).toLong().megabytesToBytes()
        )

        // The block flag sits at the top level, while everything about the extended report is
        // nested in ExtendedReportStreamConfig in constructor order.
        return ReportStreamConfig(
            blockEnabled,
            ExtendedReportStreamConfig(
                extendedReportEnabled,
                contentPolicyUrl,
                reportStreamReasons,
                isExtendedReportWithInputsEnabled,
                isExtendedReportAddTextEnabled,
                isExtendedReportUploadFileEnabled,
                extendedReportStreamLimitations
            )
        )
    }

    override val partnerPolicyUrl: String?
        get() {
        // Companion qualifiers on this and the next getter pick the experiments over the
        // same-named properties. Without them, each getter would refer to itself.
        return Companion.partnerPolicyUrl.resolveValue(config)
    }

    override val termsOfServiceUrl: String?
        get() {
        return Companion.termsOfServiceUrl.resolveValue(config)
    }

    /**
     * No qualifier is needed here, because the property name ends in URL and the experiment name
     * ends in Url, so the names do not collide.
     */
    override val codeOfConductURL: String?
        get() {
        return codeOfConductUrl.resolveValue(config)
    }

    /**
     * The allowed static gift count (declared as 5) and its timeframe in seconds (declared as 60)
     * are returned raw as Ints, with no unit conversion.
     */
    override val staticGiftsAllowedInChat: Int
        get() {
            return staticGiftsAllowedInChatCount.resolveValue(config)
        }

    override val staticGiftsInChatTimeframeInSeconds: Int
        get() {
            return staticGiftsInChatTimeframe.resolveValue(config)
        }

    /**
     * Delegates to getFeedbackDestination, which videoFeedConfig also uses, so both report the
     * same destination.
     */
    override val sendFeedbackDestination: String
        get() {
        return getFeedbackDestination()
    }

    override val reportConfirmationEnabled: Boolean
        get() {
        return Companion.reportConfirmationEnabled.isEnabled(config)
    }

    override val backgroundPausedConfig: BackgroundPauseConfig
        get() {
        // The background duration is configured in seconds and converted to milliseconds. For
        // example, the declared 120 gives 120,000 ms.
        return BackgroundPauseConfig(
            pauseStreamEnabled.isEnabled(config),
            TimeUnit.SECONDS.toMillis(pauseStreamBackgroundDuration.resolveValue(config).toLong())
        )
    }

    override val isAutoNextEnabled: Boolean
        get() {
        return autonextEnabled.isEnabled(config)
    }

    /**
     * Returns nullable. The lambda supplies the host app's video profile, and the result is not
     * asserted non-null as the guest profile is.
     */
    override val videoProfile: String?
        get() {
        return liveVideoProfile.resolveValueOrDefault(config) {
            legacyHostAppConfig.videoConfig.videoProfile
        }
    }

    override val videoFeedConfig: VideoFeedConfig
        get() {
        // Four of the five values pair an experiment with a legacy flag through isOn. The feedback
        // destination is resolved through getFeedbackDestination. The tab list for streamer age is
        // mapped with mapToLiveFeed, so the declared empty list yields no tabs.
        return VideoFeedConfig(
            feedAdvancedFiltersEnabled.isOn(config) {
                legacyHostAppConfig.isAdvancedFiltersEnabled
            },
            VideoFeedbackConfig(
                feedFeedbackEnabled.isOn(config) {
                    legacyHostAppConfig.isLiveFeedbackModuleEnabled
                },
                getFeedbackDestination(),
                feedFeedbackEnglishOnly.isOn(config) {
                    legacyHostAppConfig.isLiveFeedbackModuleOnlyForEnglish
                }
            ),
            feedStreamerSearchEnabled.isOn(config) {
                legacyHostAppConfig.isStreamerSearchEnabled
            },
            feedStreamerAgeEnabledForTabs.resolveValue(config).mapToLiveFeed(),
            distanceDisplayExperiment.isEnabled(config)
        )
    }

    /**
     * Combines the bouncer flag with the click target chosen by getClickOnUserDisplay.
     */
    override val bouncersConfig: BouncersConfig
        get() {
        return BouncersConfig(
            bouncersEnabled.isEnabled(config),
            getClickOnUserDisplay()
        )
    }

    /**
     * Positional: enabled, name (declared null), sparkles animation duration, popup delay
     * (declared as 2000) and tab animation repeat count. The values are not unit-converted.
     */
    override val liveBonusConfig: LiveBonusConfig
        get() {
        return LiveBonusConfig(
            incentivizedOnboardingEnabled.isEnabled(config),
            incentivizedOnboardingName.resolveValue(config),
            incentivizedOnboardingSparklesAnimationDuration.resolveValue(config),
            incentivizedOnboardingAvailablePopupDelay.resolveValue(config),
            incentivizedOnboardingTabAnimationRepeatCount.resolveValue(config)
        )
    }

    /**
     * The three button orders come straight from list experiments whose declared lists are the
     * LiveVideoButtons default sorts. Strings are passed through without validation.
     */
    override val pollsConfig: PollsConfig
        get() {
        return PollsConfig(
            pollsEnabled.isEnabled(config),
            pollsVariablePricing.isEnabled(config),
            pollsInitialVariablePrice.resolveValue(config),
            pollsStreamerButtons.resolveValue(config),
            pollsStreamerOverflowSort.resolveValue(config),
            pollsStreamerSettingsSort.resolveValue(config)
        )
    }

    override val heartbeatConfig: HeartbeatConfig
        get() {
        // The enabled flag and both intervals consult the host heartbeat settings through lambdas.
        // The rate is widened to Long and paired with TimeUnit.SECONDS, so the declared 30 becomes
        // Pair(30L, SECONDS). The increment stays a plain Int in seconds (declared as 60).
        return HeartbeatConfigImpl(
            heartbeatEnabled.isOn(config) {
                legacyHostAppConfig.heartbeat.isEnabled
            },
            Pair(
                heartbeatRateSec.resolveValueOrDefault(config) {
                    legacyHostAppConfig.heartbeat.rateInSeconds
                }.toLong(),
                TimeUnit.SECONDS
            ),
            heartbeatIncrementSec.resolveValueOrDefault(config) {
                legacyHostAppConfig.heartbeat.incrementInSeconds
            }
        )
    }

    override val giftAudioEnabledForViewer: Boolean
        get() {
        return viewerGiftAudioEnabled.isEnabled(config)
    }

    override val vipConfig: VipConfig
        get() {
        // Eight positional values. The support e-mail address is asserted non-null, so this getter
        // throws NullPointerException if the address experiment resolves to null, even when the
        // support e-mail flag is off.
        return VipConfig(
            vipShowProgressInSettings.isEnabled(config),
            vipShowProgressInRechargeMenu.isEnabled(config),
            vipUiDisabled.isEnabled(config),
            vipShowExpirationInBanner.isEnabled(config),
            vipBadgeRemovalEnabled.isEnabled(config),
            vipSupportEmailEnabled.isEnabled(config),
            vipSupportEmailAddress.resolveValue(config)!!,
            vipGuestBoxDecorationEnabled.isEnabled(config)
        )
    }

    override val vipNotificationConfig: VipNotificationConfig
        get() {
        // Names for which VipUnlockable.fromConfigName returns null are dropped, and the remaining
        // ones keep their configured order.
        val unlocableOrder = vipNotificationUnlockableOrder
            .resolveValue(config)
            .mapNotNull { VipUnlockable.fromConfigName(it) }
        // The info link is nullable because its experiment is declared with only a key.
        return VipNotificationConfig(
            vipNotificationEnabled.isEnabled(config),
            vipNotificationInfoLink.resolveValue(config),
            unlocableOrder
        )
    }

    override val liveFaceDetectionConfig: LiveFaceDetectionConfig
        get() {
        // Every threshold is passed as the raw Int from the container: the minimum face percentage
        // (declared as 3), the sample rate (75), the consecutive frames without a face (6) and the
        // frames needed to resume (1).
        return LiveFaceDetectionConfig(
            faceDetectionEventEnabled.isEnabled(config),
            faceDetectionEventMinimumFacePercentageInFrame.resolveValue(config),
            faceDetectionEventSampleRate.resolveValue(config),
            faceDetectionEventConsecutiveSampledFramesWithoutFace.resolveValue(config),
            faceDetectionEventMinFramesWithFaceToResume.resolveValue(config)
        )
    }

    override val muteButtonConfig: MuteButtonConfig
        get() {
        return MuteButtonConfig(muteButtonEnabled.isEnabled(config))
    }

    override val giftStreakingConfig: GiftStreakingConfig
        get() {
        // All three experiments are declared with only a key. The start delay is already in
        // milliseconds and is only widened to Long.
        return GiftStreakingConfig(
            giftStreakingEnabled.isEnabled(config),
            giftStreakingGiftsPerSecond.resolveValue(config),
            giftStreakingStartAfterMillis.resolveValue(config).toLong()
        )
    }

    override val streamDescriptionConfig: StreamDescriptionConfig
        get() {
        return StreamDescriptionConfig(
            streamDescriptionEnabled.isEnabled(config),
            streamDescriptionMaxLength.resolveValue(config)
        )
    }

    override val multiGuestConfig: MultiGuestConfig
        get() {
        // A var is used because the value may be replaced just below before it is used.
        var maxGuests = multiGuestMaxGuestCount.resolveValue(config)
        // more than four guests is not supported, fall back to a single guest
        if (maxGuests > 4) {
            maxGuests = 1
        }
        // Enabled requires both the flag and more than one guest. For example, a maximum of 3
        // keeps it enabled when the flag is on. A maximum of 5 is reset to 1 above and disables
        // it. The declared default of 1, zero and negative values also disable it. Zero and
        // negative counts are still passed through as the guest count.
        return MultiGuestConfig(
            multiGuestEnabled.isEnabled(config) && maxGuests > 1,
            maxGuests,
            MuteConfig(multiGuestMuteGuestStreamerEnabled.isEnabled(config)),
            multiGuestShowTopFansEnabled.isEnabled(config),
            multiGuestViewerGiftIconEnabled.isEnabled(config),
            AudioVolumeIndicationConfig(
                multiGuestAudioVolumeIndicationStreamerEnabled.isEnabled(config),
                multiGuestAudioVolumeIndicationViewerEnabled.isEnabled(config)
            )
        )
    }

    override val livePreviewConfig: LivePreviewConfig
        get() {
        // Both second counts are converted to milliseconds. The declared one day, 86,400 seconds,
        // gives 86,400,000 ms, and the flexible maximum of 1800 seconds gives 1,800,000 ms.
        return LivePreviewConfig(
            livePreviewEnabled.isEnabled(config),
            TimeUnit.SECONDS.toMillis(livePreviewTimeSinceSeenSec.resolveValue(config).toLong()),
            livePreviewNewUserExperienceEnabled.isEnabled(config),
            TimeUnit.SECONDS.toMillis(livePreviewNueIntervalSec.resolveValue(config).toLong()),
            livePreviewOnlyShowOnWifi.isEnabled(config),
            GenericLivePreviewConfig(
                enabled = livePreviewFlexibleEnabled.isEnabled(config),
                onlyShowOnWifi = livePreviewFlexibleOnlyShowOnWifi.isEnabled(config),
                maxTimePlayingStreams = TimeUnit.SECONDS.toMillis(livePreviewFlexibleMaxVideoDurationInSec.resolveValue(config).toLong())
            )
        )
    }

    override val joinNotificationsConfig: JoinNotificationsConfig
        get() {
        return JoinNotificationsConfig(
            joinNotificationsViewerEnabled.isEnabled(config),
            joinNotificationsBouncerEnabled.isEnabled(config),
            joinNotificationsTopGifterEnabled.isEnabled(config),
            joinNotificationsBossVipAnimationsEnabled.isEnabled(config)
        )
    }

    override val isChatNotifyNewCommentsEnabled: Boolean
        get() {
        return chatNotifyNewCommentsEnabled.isEnabled(config)
    }

    override val requireFaceToStream: Boolean
        get() {
        return faceRequiredToStream.isEnabled(config)
    }

    /**
     * Sixteen positional arguments, whose order must match the LiveOnboardingConfig constructor
     * exactly. Many of the experiments are declared with only a key, and their durations and
     * delays are passed as raw Ints.
     */
    override val liveOnboardingConfig: LiveOnboardingConfig
        get() {
        return LiveOnboardingConfig(
            onboardingNueDialogEnabled.isEnabled(config),
            onboardingNueDialogIsDismissible.isEnabled(config),
            onboardingNueDialogLegalEnabled.isEnabled(config),
            onboardingNueDialogPartnerPolicyUrl.resolveValue(config),
            onboardingNueDialogLiveTosUrl.resolveValue(config),
            onboardingStreamerFirstGiftMessageDecorationEnabled.isEnabled(config),
            onboardingStreamerFirstGiftMessageDecorationDuration.resolveValue(config),
            onboardingStreamerFirstGiftDialogEnabled.isEnabled(config),
            onboardingStreamerFirstGiftDialogDelay.resolveValue(config),
            onboardingViewerGiftingEnabled.isEnabled(config),
            onboardingViewerGiftingTriggerInterval.resolveValue(config),
            onboardingViewerGiftingLiveDuration.resolveValue(config),
            onboardingViewerBattlesEnabled.isEnabled(config),
            onboardingViewerBattlesTooltipDelayInSeconds.resolveValue(config),
            onboardingViewerBattlesGiftIconAnimationEnabled.isEnabled(config),
            onboardingViewerToggleFirstGiftActions.isEnabled(config)
        )
    }

    /**
     * Uses named arguments, so order does not matter here. The marquee type is asserted non-null
     * and throws if it resolves to null. TmgNextDateConfig is built three times and
     * TmgNextGuestConfig once, each from the same container, on every read.
     */
    override val chatListMarqueeConfig: ChatListMarqueeConfig
        get() = ChatListMarqueeConfig(
            enabled = chatListMarqueeEnabled.isEnabled(config),
            size = chatListMarqueeSize.resolveValue(config),
            minCount = chatListMarqueeMinCount.resolveValue(config),
            type = chatListMarqueeType.resolveValue(config)!!,
            headersEnabled = chatListMarqueeHeadersEnabled.isEnabled(config),
            displaySize = chatListMarqueeDisplaySize.resolveValue(config),
            showBattles = chatListMarqueeShowBattles.isEnabled(config),
            blindDateEnabled = TmgNextDateConfig(config).marqueeConfig.isBlindDateEnabled,
            dateNightEnabled = TmgNextDateConfig(config).marqueeConfig.isDateNightEnabled,
            nextDateDecorationEnabled = TmgNextDateConfig(config).marqueeConfig.decorationEnabled,
            streamerAgeEnabled = chatListMarqueeStreamerAgeEnabled.isEnabled(config),
            nextGuestEnabled = TmgNextGuestConfig(config).marqueeDecorationEnabled,
            useForYouEndpointAndHeader = chatListMarqueeUseForYouEndpoint.isEnabled(config)
        )

    override val nearbyMarqueeConfig: NearbyMarqueeConfig
        get() {
        // The first five arguments are positional (enabled, size, minimum count, maximum distance
        // in km, display size) and the rest are named. Kotlin allows this mix only while
        // positional arguments come first.
        return NearbyMarqueeConfig(
            nearbyMarqueeEnabled.isEnabled(config),
            nearbyMarqueeSize.resolveValue(config),
            nearbyMarqueeMinCount.resolveValue(config),
            nearbyMarqueeMaximumDistanceKm.resolveValue(config),
            nearbyMarqueeDisplaySize.resolveValue(config),
            blindDateEnabled = TmgNextDateConfig(config).marqueeConfig.isBlindDateEnabled,
            dateNightEnabled = TmgNextDateConfig(config).marqueeConfig.isDateNightEnabled,
            nextDateDecorationEnabled = TmgNextDateConfig(config).marqueeConfig.decorationEnabled,
            showBattles = nearbyMarqueeShowBattles.isEnabled(config),
            streamerAgeEnabled = nearbyMarqueeStreamerAgeEnabled.isEnabled(config),
            distanceDisplayEnabled = distanceDisplayExperiment.isEnabled(config),
            nextGuestEnabled = TmgNextGuestConfig(config).marqueeDecorationEnabled
        )
    }

    override val requestMarqueeConfig: RequestMarqueeConfig
        get() {
        // The batch placement is asserted non-null, so this getter throws if that string
        // experiment resolves to null. The other values pass through raw.
        return RequestMarqueeConfig(
            requestMarqueeEnabled.isEnabled(config),
            requestMarqueeNumberOfCardsShown.resolveValue(config),
            requestMarqueeMinSizeToShow.resolveValue(config),
            requestMarqueeEnableChatBubble.isEnabled(config),
            requestMarqueeEnableDeleteButton.isEnabled(config),
            requestMarqueeChatBubbleMaxLines.resolveValue(config),
            requestMarqueeBatchPlacement.resolveValue(config)!!
        )
    }

    override val isStreamerToolsMenuEnabled: Boolean
        get() = streamerToolMenuEnabled.isEnabled(config)

    /**
     * The minimum lifetime diamond count is declared as 1000 and returned unchanged.
     */
    override val streamerToolsMinDiamonds: Int
        get() {
        return streamerToolMenuMinDiamonds.resolveValue(config)
    }

    override val isUserWarningEnabled: Boolean
        get() = userWarningsEnabled.isEnabled(config)

    override val scheduledShowsConfig: ScheduledShowsConfig
        get() {
        // Fourteen positional values. The show duration is configured in minutes and converted to
        // milliseconds. For example, the declared 60 gives 60 × 60 × 1000 = 3,600,000 ms. The
        // first multiplication is Int arithmetic, and the product becomes Long only when it meets
        // 1000L.
        return ScheduledShowsConfig(
            scheduledShowsEnabled.isEnabled(config),
            scheduledShowsMenuOrder.resolveValue(config),
            scheduledShowsCreateFromShowsTabEnabled.isEnabled(config),
            scheduledShowsCreateFromStreamerToolsEnabled.isEnabled(config),
            scheduledShowsShowNameCountMin.resolveValue(config),
            scheduledShowsShowNameCountMax.resolveValue(config),
            scheduledShowsDescriptionCountMin.resolveValue(config),
            scheduledShowsDescriptionCountMax.resolveValue(config),
            scheduledShowsLinesOfShowDescription.resolveValue(config),
            scheduledShowsErrorFieldHighlighting.isEnabled(config),
            scheduledShowsMyShowsStartButtonTimeInMinutes.resolveValue(config),
            scheduledShowsCalendarButtonEnabled.isEnabled(config),
            scheduledShowsShowDuration.resolveValue(config) * 60 * 1000L,
            scheduledShowsLanguageFilterEnabled.isEnabled(config)
        )
    }

    override val isStreamDescriptionSearchEnabled: Boolean
        get() {
        return searchStreamDescriptionEnabled.isEnabled(config)
    }

    override val topStreamerConfig: TopStreamerConfig
        get() {
        // Both the flag and the learn-more URL consult the host app through lambdas. The URL
        // experiment is declared with null, and the result stays nullable.
        return TopStreamerConfig(
            topStreamerEnabled.isOn(config) {
                legacyHostAppConfig.isTopStreamerEnabled
            },
            topStreamerLearnMoreUrl.resolveValueOrDefault(config) {
                legacyHostAppConfig.topStreamerWebPage
            }
        )
    }

    override val hostAppProfileFromMiniProfileEnabled: Boolean
        get() {
        return miniProfileHostAppProfileEnabled.isEnabled(config)
    }

    override val hostAppProfileFromStreamerProfileEnabled: Boolean
        get() {
        return streamerProfileHostAppProfileEnabled.isEnabled(config)
    }

    override val liveFiltersConfig: LiveFiltersConfig
        get() {
        // Each filter list is passed next to its whitelisted default from getDefaultGenderFilter
        // or getDefaultOrientationFilter.
        return LiveFiltersConfig(
            filtersNearMyAgeEnabled.isEnabled(config),
            availableGenderFilters.resolveValue(config),
            getDefaultGenderFilter(),
            availableOrientationFilters.resolveValue(config),
            getDefaultOrientationFilter()
        )
    }

    override val topGifterConfig: TopGifterConfig
        get() {
        return TopGifterConfig(
            topGifterFeedCardBadgeEnabled.isEnabled(config),
            if (topGifterEnabled.isEnabled(config)) {
                topGifterLearnMoreUrl.resolveValue(config)
            } else {
                null
            }
        )
    }

    override val loadingScreenDelayInMillis: Long
        get() {
        // Two experiments describe one delay: a milliseconds value and a seconds value, both
        // declared as 0.
        val millis: Int = loadingScreenDelayMillis.resolveValue(config)
        // Any non-zero milliseconds value wins, negative values included. Only an exact 0 falls
        // back to the seconds value. For example, 500 ms gives 500, while 0 ms with 2 s gives
        // 2000.
        return if (millis != 0) {
            millis.toLong()
        } else TimeUnit.SECONDS.toMillis(loadingScreenDelay.resolveValue(config).toLong())
    }

    override val streamerHistoryConfig: StreamerHistoryConfig
        get() {
        // The fallback literal is identical to the string the experiment is declared with, so a
        // null result yields the same guide URL.
        val diamondEarningGuideUrl = broadcastHistoryDiamondEarningGuideUrl.resolveValue(config) ?: "https://youtu.be/TsDu_b34zOI"
        return StreamerHistoryConfig(
            streamerBroadcastHistoryEnabled.isEnabled(config),
            diamondEarningGuideUrl
        )
    }

    override val isStreamerMonthlyBonusEnabled: Boolean
        get() {
        return userBonusEnabled.isEnabled(config)
    }

    override val isStreamerMonthlyBonusHistoryEnabled: Boolean
        get() {
        return userBonusHistoryEnabled.isEnabled(config)
    }

    /**
     * The diamond threshold (declared as 1000) and the number of days to check payment (declared
     * as 10) are returned as raw Ints.
     */
    override val streamerMonthlyBonusMinDiamonds: Int
        get() {
        return userBonusMinDiamondsThreshold.resolveValue(config)
    }

    override val streamerMonthlyBonusMaxDaysToCheckPayment: Int
        get() {
        return userBonusMaxDaysToCheckPayment.resolveValue(config)
    }

    override val minFavoritesToShowInProfile: Int
        get() {
        return miniProfileMinFavoritesToShow.resolveValue(config)
    }

    override val minViewerExperiencePointsShow: Int
        get() {
        return miniProfileMinViewerExperiencePointsShow.resolveValue(config)
    }

    override val minViewerExperiencePointsShowForStreamer: Int
        get() {
        return streamerProfileMinViewerExperiencePointsShow.resolveValue(config)
    }

    override val miniProfileCustomContentEnabledByNetwork: MiniProfileCustomContentEnabledByNetwork
        get() {
        // The Companion qualifier avoids this property referring to itself. findByTitle receives
        // the possibly null string from an experiment declared with only a key.
        return MiniProfileCustomContentEnabledByNetwork.findByTitle(
            Companion.miniProfileCustomContentEnabledByNetwork.resolveValue(config)
        )
    }

    override val miniProfileNewDesignSayHiEnabled: Boolean
        get() {
        return Companion.miniProfileNewDesignSayHiEnabled.isEnabled(config)
    }

    /**
     * The scroll speed value (declared as 4000) is passed as the banner scroll interval in
     * milliseconds without conversion.
     */
    override val announcementsConfig: AnnouncementsConfig
        get() = AnnouncementsConfig(
            modalDisplayEnabled = announcementsModalDisplayEnabled.isEnabled(config),
            bannerScrollIntervalMillis = announcementsBannerScrollSpeed.resolveValue(config)
        )

    /**
     * Both top-fans flags pair an experiment with a legacy host flag through isOn.
     */
    override val topFansConfig: TopFansConfig
        get() {
        return TopFansConfig(
            topFansInStreamEnabled.isOn(config) {
                legacyHostAppConfig.isTopFansInStreamEnabled
            },
            topFansInStreamerProfileEnabled.isOn(config) {
                legacyHostAppConfig.isTopFanSectionInStreamerProfileEnabled
            }
        )
    }

    override val maxToShowFavoriteSuggestion: Int
        get() {
        return favoriteSuggestionMaxToShow.resolveValue(config)
    }

    override val isFavoriteSuggestionsEnabled: Boolean
        get() {
        return favoriteSuggestionEnabled.isEnabled(config)
    }

    override val isFavoriteBlastEnabled: Boolean
        get() {
        return favoriteBlastEnabled.isEnabled(config)
    }

    override val publicChatConfig: PublicChatConfig
        get() = PublicChatConfig(
            publicChatDuplicateMessageThreshold.resolveValueOrDefault(config) {
                // The duplicate-message and gift-message thresholds each fall back to the host app
                // through lambdas.
                legacyHostAppConfig.duplicateMessageThreshold
            },
            publicChatGiftMessageThreshold.resolveValueOrDefault(config) {
                legacyHostAppConfig.maxGiftMessagesInChatThreshold
            },
            publicChatGiftMessageSuppressionEnabled.isOn(config) {
                // The suppression fallback is derived, not read. It is true only when the host
                // gift threshold is positive. For example, a threshold of 3 gives true, and 0
                // gives false.
                legacyHostAppConfig.maxGiftMessagesInChatThreshold > 0
            },
            publicChatCharacterLimit.resolveValue(config)
        )

    override val isSendingFansMessageAfterBroadcastingEnabled: Boolean
        get() {
        // The legacy method receives true as its argument, mirroring the photo-message fallback.
        return sendFansMessageAfterBroadcastingEnabled.isOn(config) {
            legacyHostAppConfig.canSendFansMessageAfterBroadcasting(true)
        }
    }

    override val toolsMenuConfig: ToolsMenuConfig
        get() {
        // A new TmgToolsMenuConfig wrapping the container is created on each read. The profile
        // roadblock config is built the same way.
        return TmgToolsMenuConfig(config)
    }

    /**
     * Three flags plus a preview size mode string declared as null, passed positionally.
     */
    override val forYouConfig: ForYouConfig
        get() {
        return ForYouConfig(
            forYouDebugPillEnabled.isEnabled(config),
            forYouPreviewEnabled.isEnabled(config),
            forYouPreviewEnabledForSmallScreen.isEnabled(config),
            forYouPreviewSizeMode.resolveValue(config)
        )
    }

    override val isGiftValuePillEnabled: Boolean
        get() = giftValuePillEnabled.isEnabled(config)

    override val isOffscreenPrefetch: Boolean
        get() = tabsPrefetchOffscreen.isEnabled(config)

    /**
     * The assets base URL is nullable because its experiment is declared with only a key.
     */
    override val claimCodeConfig: ClaimCodeConfig
        get() {
        return ClaimCodeConfig(
            claimCodeAssetsBaseUrl.resolveValue(config),
            claimCodeShouldOpenLive.isEnabled(config)
        )
    }

    override val goalsConfig: GoalsConfig
        get() {
        // Five goal settings, plus a nested target config. The step thresholds in that config are
        // a list of numeric strings (declared as "1000", "10000", "100000"), passed as strings
        // alongside the multiplier (10) and the maximum (1,000,000).
        return GoalsConfig(
            goalsEnabled.isEnabled(config),
            goalsCanCreate.isEnabled(config),
            goalsOnboardingTooltipEnabled.isEnabled(config),
            goalsStreamerMenuTooltipEnabled.isEnabled(config),
            goalsAutoHideDuration.resolveValue(config),
            GoalsTargetConfig(
                goalsDiamondsInitialStepAmount.resolveValue(config),
                goalsDiamondsIncreaseStepAmountAt.resolveValue(config),
                goalsDiamondsIncreaseStepMultiplier.resolveValue(config),
                goalsDiamondsMax.resolveValue(config)
            )
        )
    }

    override val favoritesTooltipConfig: FavoritesTooltipConfig
        get() {
        // Every value except the per-user rate-limit interval has a legacy fallback lambda. That
        // interval is resolved from the experiment alone (declared as 86400).
        return FavoritesTooltipConfigImpl(
            favoritePromptEnabled.isOn(config) {
                legacyHostAppConfig.favoritesTooltipConfig.isPromptEnabled
            },
            favoritePromptProbabilityOfShowingOnGift.resolveValueOrDefault(config) {
                legacyHostAppConfig.favoritesTooltipConfig.giftChanceTrigger
            },
            favoritePromptProbabilityOfShowingOnLongWatch.resolveValueOrDefault(config) {
                legacyHostAppConfig.favoritesTooltipConfig.watchingDurationChanceTrigger
            },
            favoritePromptWatchDuration.resolveValueOrDefault(config) {
                legacyHostAppConfig.favoritesTooltipConfig.watchingDurationLengthTrigger
            },
            favoritePromptProbabilityOfShowingOnLikes.resolveValueOrDefault(config) {
                legacyHostAppConfig.favoritesTooltipConfig.likesChanceTrigger
            },
            favoritePromptNumSentLikes.resolveValueOrDefault(config) {
                legacyHostAppConfig.favoritesTooltipConfig.likesCountTrigger
            },
            favoritePromptPerUserRateLimitInterval.resolveValue(config),
            favoritePromptPerUserRateLimit.resolveValueOrDefault(config) {
                legacyHostAppConfig.favoritesTooltipConfig.maximumPromptsPerBroadcaster
            },
            favoritePromptPerStreamRateLimitInterval.resolveValueOrDefault(config) {
                legacyHostAppConfig.favoritesTooltipConfig.maximumPromptsInterval
            },
            favoritePromptPerStreamRateLimit.resolveValueOrDefault(config) {
                legacyHostAppConfig.favoritesTooltipConfig.maximumPrompts
            }
        )
    }

    override val favoritesManagementConfig: FavoritesManagementConfig
        get() {
        return FavoritesManagementConfig(favoritesManagementFavoritesTabEnabled.isEnabled(config))
    }

    override val firstTimeBuyerEnabled: Boolean
        get() {
        return Companion.firstTimeBuyerEnabled.isEnabled(config)
    }

    /**
     * The Companion qualifier selects the list experiment, which is declared empty, over this
     * same-named property.
     */
    override val releasedFeatures: List<String>
        get() {
        return Companion.releasedFeatures.resolveValue(config)
    }

    override val streamerDetailsConfig: StreamerDetailsConfig
        get() {
        return StreamerDetailsConfig(streamerDetailsStreamerToolsEnabled.isEnabled(config))
    }

    override val profileRoadblockConfig: ProfileRoadblockConfig
        get() {
        return TmgProfileRoadblockConfig(config)
    }

    /**
     * Uses the configured link when it is non-null. Only then is the economy rewards base URL
     * skipped, because the elvis operator evaluates it only on null. Either URL is signed through
     * the web API on every read.
     */
    override val cashRewardUrl: String
        get() = webApi.sign(
            cashRewardLink.resolveValue(config) ?: economyConfigApi.getRewardsBaseUrl()
        )
    /**
     * The property name and the experiment name differ: channel tokens follow
     * live.security.tokenEnabled.
     */
    override val channelTokensEnabled: Boolean
        get() = securityTokenEnabled.isEnabled(config)

    /**
     * Each entry pairs a dotted config key with the variant, number, string or list given at
     * declaration. The getters above resolve these against the container. The defaultVariant cast
     * at feedTabOrder and paymentTypesOrder depends on those declarations.
     */
    companion object {
        // @JvmField exposes each experiment to Java as a static field. The two entries without it,
        // feedbackEmailExperiment and distanceDisplayExperiment, are reached from Java through the
        // companion's getter instead.
        @JvmField
        val streamDescriptionMaxLength: IntegerExperiment =
            IntegerExperiment.ofInt("live.streamDescription.maxDescriptionLength", 140)

        @JvmField
        val streamDescriptionEnabled: BooleanExperiment =
            BooleanExperiment.create("live.streamDescription.enabled", BooleanVariant.OFF)

        @JvmField
        val favoritesCountOnStreamForViewer: BooleanExperiment =
            BooleanExperiment.create("live.favoritesCountOnStream.enabledForViewer", BooleanVariant.ON)

        @JvmField
        val favoritesCountOnStreamForBroadcaster: BooleanExperiment =
            BooleanExperiment.create("live.favoritesCountOnStream.enabledForBroadcaster", BooleanVariant.ON)

        @JvmField
        val chatListMarqueeEnabled: BooleanExperiment =
            BooleanExperiment.create("live.chatListMarquee.enabled", BooleanVariant.OFF)

        @JvmField
        val chatListMarqueeMinCount: IntegerExperiment =
            IntegerExperiment.ofInt("live.chatListMarquee.minCount", 5)

        @JvmField
        val chatListMarqueeSize: IntegerExperiment =
            IntegerExperiment.ofInt("live.chatListMarquee.size", 10)

        @JvmField
        val chatListMarqueeType: StringExperiment =
            StringExperiment.ofString("live.chatListMarquee.type", "trending")

        @JvmField
        val chatListMarqueeHeadersEnabled: BooleanExperiment =
            BooleanExperiment.create("live.chatListMarquee.headersEnabled", BooleanVariant.OFF)

        @JvmField
        val chatListMarqueeDisplaySize: IntegerExperiment =
            IntegerExperiment.ofInt("live.chatListMarquee.displaySize", 110)

        @JvmField
        val chatListMarqueeShowBattles: BooleanExperiment =
            BooleanExperiment.create("live.chatListMarquee.showBattles", BooleanVariant.OFF)

        @JvmField
        val chatListMarqueeStreamerAgeEnabled: BooleanExperiment =
            BooleanExperiment.create("live.chatListMarquee.streamerAgeEnabled", BooleanVariant.OFF)

        @JvmField
        val chatListMarqueeUseForYouEndpoint: BooleanExperiment =
            BooleanExperiment.create("live.chatListMarquee.useForYouEndpointAndHeader", BooleanVariant.OFF)

        @JvmField
        val requestMarqueeEnabled: BooleanExperiment =
            BooleanExperiment.create("live.requestMarquee.enabled", BooleanVariant.OFF)

        @JvmField
        val requestMarqueeNumberOfCardsShown: IntegerExperiment =
            IntegerExperiment.ofInt("live.requestMarquee.numberOfCardsShown", 10)

        @JvmField
        val requestMarqueeMinSizeToShow: IntegerExperiment =
            IntegerExperiment.ofInt("live.requestMarquee.minSizeToShow", 5)

        @JvmField
        val requestMarqueeEnableChatBubble: BooleanExperiment =
            BooleanExperiment.create("live.requestMarquee.enableChatBubble", BooleanVariant.OFF)

        @JvmField
        val requestMarqueeEnableDeleteButton: BooleanExperiment =
            BooleanExperiment.create("live.requestMarquee.enableDeleteButton", BooleanVariant.OFF)

        @JvmField
        val requestMarqueeChatBubbleMaxLines: IntegerExperiment =
            IntegerExperiment.ofInt("live.requestMarquee.chatBubbleMaxLines", 2)

        @JvmField
        val requestMarqueeBatchPlacement: StringExperiment =
            StringExperiment.ofString("live.requestMarquee.batchPlacement", "end")

        @JvmField
        val streamerToolMenuEnabled: BooleanExperiment =
            BooleanExperiment.create("live.streamerToolMenu.enabled", BooleanVariant.OFF)

        @JvmField
        val streamerToolMenuMinDiamonds: IntegerExperiment =
            IntegerExperiment.ofInt("live.streamerToolMenu.minLifetimeDiamondsCountForView", 1000)

        @JvmField
        val blockUsersListEnabled: BooleanExperiment =
            BooleanExperiment.create("live.blockUsersList.enabled", BooleanVariant.OFF)

        @JvmField
        val blockUsersListSearchEnabled: BooleanExperiment =
            BooleanExperiment.create("live.blockUsersList.search.enabled", BooleanVariant.ON)

        @JvmField
        val viewerEndScreenSuggestionsEnabled: BooleanExperiment =
            BooleanExperiment.create("live.viewerEndScreen.suggestionsEnabled", BooleanVariant.OFF)

        @JvmField
        val streamerBroadcastHistoryEnabled: BooleanExperiment =
            BooleanExperiment.create("live.streamerBroadcastHistory.enabled", BooleanVariant.OFF)

        // The declared string here is repeated as the elvis fallback in streamerHistoryConfig, so
        // both places must change together.
        @JvmField
        val broadcastHistoryDiamondEarningGuideUrl: StringExperiment =
            StringExperiment.ofString(
                "live.streamerBroadcastHistory.diamondEarningGuideUrl",
                "https://youtu.be/TsDu_b34zOI"
            )

        @JvmField
        val chatNotifyNewCommentsEnabled: BooleanExperiment =
            BooleanExperiment.create("live.chatNotifyNewComments.enabled", BooleanVariant.OFF)

        @JvmField
        val userBonusEnabled: BooleanExperiment =
            BooleanExperiment.create("live.userBonus.enabled", BooleanVariant.OFF)

        @JvmField
        val userBonusHistoryEnabled: BooleanExperiment =
            BooleanExperiment.create("live.userBonus.historyEnabled", BooleanVariant.OFF)

        @JvmField
        val userBonusMinDiamondsThreshold: IntegerExperiment =
            IntegerExperiment.ofInt("live.userBonus.minLifetimeDiamondsThreshold", 1000)

        @JvmField
        val userBonusMaxDaysToCheckPayment: IntegerExperiment =
            IntegerExperiment.ofInt("live.userBonus.streamerMonthlyBonusMaxDaysToCheckPayment", 10)

        @JvmField
        val joinNotificationsViewerEnabled: BooleanExperiment =
            BooleanExperiment.create("live.joinNotifications.viewerEnabled", BooleanVariant.OFF)

        @JvmField
        val joinNotificationsBouncerEnabled: BooleanExperiment =
            BooleanExperiment.create("live.joinNotifications.bouncerEnabled", BooleanVariant.OFF)

        @JvmField
        val joinNotificationsTopGifterEnabled: BooleanExperiment =
            BooleanExperiment.create("live.joinNotifications.topGifterEnabled", BooleanVariant.OFF)

        @JvmField
        val joinNotificationsBossVipAnimationsEnabled: BooleanExperiment =
            BooleanExperiment.create(
                "live.joinNotifications.bossVIPAnimationsEnabled",
                BooleanVariant.OFF
            )

        // Both heart icon strings are declared as null, so SnsHeartIcon can receive two nulls.
        @JvmField
        val heartIconSender: StringExperiment =
            StringExperiment.ofString("live.heartIcon.sender", null)

        @JvmField
        val heartIconOther: StringExperiment =
            StringExperiment.ofString("live.heartIcon.other", null)

        @JvmField
        val onscreenMessagingEnabled: BooleanExperiment =
            BooleanExperiment.create("live.onscreenMessaging.enabled", BooleanVariant.OFF)

        @JvmField
        val userWarningsEnabled: BooleanExperiment =
            BooleanExperiment.create("live.userWarnings.enabled", BooleanVariant.OFF)

        @JvmField
        val pollsEnabled: BooleanExperiment =
            BooleanExperiment.create("live.polls.enabled", BooleanVariant.OFF)

        @JvmField
        val pollsVariablePricing: BooleanExperiment =
            BooleanExperiment.create("live.polls.variablePricing", BooleanVariant.OFF)

        @JvmField
        val pollsInitialVariablePrice: IntegerExperiment =
            IntegerExperiment.ofInt("live.polls.initialVariablePrice", 10)

        // The three polls sorts are declared with LiveVideoButtons constants as their lists.
        @JvmField
        val pollsStreamerButtons: StringListExperiment =
            StringListExperiment.ofList("live.polls.streamerButtons", LiveVideoButtons.POLLS_STREAMER_BUTTONS_DEFAULT_SORT)

        @JvmField
        val pollsStreamerOverflowSort: StringListExperiment =
            StringListExperiment.ofList("live.polls.streamerOverflowSort", LiveVideoButtons.POLLS_STREAMER_OVERFLOW_BUTTONS_DEFAULT_SORT)

        @JvmField
        val pollsStreamerSettingsSort: StringListExperiment =
            StringListExperiment.ofList("live.polls.streamerSettingsSort", LiveVideoButtons.POLLS_STREAMER_SETTINGS_BUTTONS_DEFAULT_SORT)

        @JvmField
        val goalsEnabled: BooleanExperiment =
            BooleanExperiment.create("live.goals.enabled", BooleanVariant.OFF)

        @JvmField
        val goalsCanCreate: BooleanExperiment =
            BooleanExperiment.create("live.goals.canCreate", BooleanVariant.OFF)

        @JvmField
        val goalsOnboardingTooltipEnabled: BooleanExperiment =
            BooleanExperiment.create("live.goals.onboardingTooltipEnabled", BooleanVariant.OFF)

        @JvmField
        val goalsStreamerMenuTooltipEnabled: BooleanExperiment =
            BooleanExperiment.create("live.goals.streamerMenuTooltipEnabled", BooleanVariant.OFF)

        @JvmField
        val goalsAutoHideDuration: IntegerExperiment =
            IntegerExperiment.ofInt("live.goals.autoHideDuration", 5)

        @JvmField
        val goalsDiamondsInitialStepAmount: IntegerExperiment =
            IntegerExperiment.ofInt("live.goals.target.diamonds.initialStepAmount", 100)

        // The lint check named in the annotation is suppressed for this list of numeric strings.
        // GoalsTargetConfig receives them as strings.
        @SuppressLint("ConfigSchemaTypeMismatch")
        @JvmField
        val goalsDiamondsIncreaseStepAmountAt: StringListExperiment =
            StringListExperiment.ofList(
                "live.goals.target.diamonds.increaseStepAmountAt",
                listOf("1000", "10000", "100000")
            )

        @JvmField
        val goalsDiamondsIncreaseStepMultiplier: IntegerExperiment =
            IntegerExperiment.ofInt("live.goals.target.diamonds.increaseStepMultiplier", 10)

        @JvmField
        val goalsDiamondsMax: IntegerExperiment =
            IntegerExperiment.ofInt("live.goals.target.diamonds.max", 1000000)

        @JvmField
        val livePreviewEnabled: BooleanExperiment =
            BooleanExperiment.create("live.livePreview.enabled", BooleanVariant.OFF)

        // The declaration computes one day in seconds, 86,400, and narrows it to Int. The live
        // preview getter later converts it to milliseconds.
        @JvmField
        val livePreviewTimeSinceSeenSec: IntegerExperiment =
            IntegerExperiment.ofInt("live.livePreview.timeSinceSeenSec", TimeUnit.DAYS.toSeconds(1).toInt())

        @JvmField
        val livePreviewNewUserExperienceEnabled: BooleanExperiment =
            BooleanExperiment.create("live.livePreview.newUserExperienceEnabled", BooleanVariant.OFF)

        @JvmField
        val livePreviewNueIntervalSec: IntegerExperiment =
            IntegerExperiment.ofInt("live.livePreview.nueIntervalSec", TimeUnit.DAYS.toSeconds(1).toInt())

        @JvmField
        val livePreviewOnlyShowOnWifi: BooleanExperiment =
            BooleanExperiment.create("live.livePreview.onlyShowOnWifi", BooleanVariant.OFF)

        @JvmField
        val livePreviewFlexibleEnabled: BooleanExperiment =
            BooleanExperiment.create("live.livePreview.flexible.enabled", BooleanVariant.OFF)

        @JvmField
        val livePreviewFlexibleOnlyShowOnWifi: BooleanExperiment =
            BooleanExperiment.create("live.livePreview.flexible.onlyShowOnWifi", BooleanVariant.OFF)

        // The maximum is in seconds: the declared 1800 becomes 1,800,000 ms in livePreviewConfig.
        @JvmField
        val livePreviewFlexibleMaxVideoDurationInSec: IntegerExperiment =
            IntegerExperiment.ofInt("live.livePreview.flexible.maxVideoDurationInSec", 1800)

        @JvmField
        val nearbyMarqueeEnabled: BooleanExperiment =
            BooleanExperiment.create("live.nearbyMarquee.enabled", BooleanVariant.OFF)

        @JvmField
        val nearbyMarqueeMaximumDistanceKm: IntegerExperiment =
            IntegerExperiment.ofInt("live.nearbyMarquee.maximumDistanceKM", 8)

        @JvmField
        val nearbyMarqueeMinCount: IntegerExperiment =
            IntegerExperiment.ofInt("live.nearbyMarquee.minCount", 5)

        @JvmField
        val nearbyMarqueeSize: IntegerExperiment =
            IntegerExperiment.ofInt("live.nearbyMarquee.size", 20)

        @JvmField
        val nearbyMarqueeDisplaySize: IntegerExperiment =
            IntegerExperiment.ofInt("live.nearbyMarquee.displaySize", 110)

        @JvmField
        val nearbyMarqueeShowBattles: BooleanExperiment =
            BooleanExperiment.create("live.nearbyMarquee.showBattles", BooleanVariant.OFF)

        @JvmField
        val nearbyMarqueeStreamerAgeEnabled: BooleanExperiment =
            BooleanExperiment.create("live.nearbyMarquee.streamerAgeEnabled", BooleanVariant.OFF)

        @JvmField
        val miniProfileMinFavoritesToShow: IntegerExperiment =
            IntegerExperiment.ofInt("live.miniProfile.minFavoritesToShow", 10)

        @JvmField
        val miniProfileChatGiftsEnabled: BooleanExperiment =
            BooleanExperiment.create("live.miniProfile.chatGiftsEnabled", BooleanVariant.OFF)

        @JvmField
        val miniProfileChatConfirmationEnabled: BooleanExperiment =
            BooleanExperiment.create("live.miniProfile.chatConfirmationEnabled", BooleanVariant.ON)

        @JvmField
        val miniProfileMinViewerExperiencePointsShow: IntegerExperiment =
            IntegerExperiment.ofInt("live.miniProfile.minViewerExperiencePointsShow", 0)

        @JvmField
        val miniProfileStreamerCanSendPhotoMessages: BooleanExperiment =
            BooleanExperiment.create(
                "live.miniProfile.streamerCanSendPhotoMessages",
                BooleanVariant.OFF
            )

        @JvmField
        val miniProfileAdminBanEnabled: BooleanExperiment =
            BooleanExperiment.create("live.miniProfile.adminBanEnabled", BooleanVariant.OFF)

        @JvmField
        val miniProfileVipDecorationEnabled: BooleanExperiment =
            BooleanExperiment.create("live.miniProfile.vipDecorationEnabled", BooleanVariant.OFF)

        // Declared with only a key. The getter passes whatever it resolves to, possibly null, to
        // findByTitle.
        @JvmField
        val miniProfileCustomContentEnabledByNetwork: StringExperiment =
            StringExperiment.ofString("live.miniProfile.customContentEnabledByNetwork")

        @JvmField
        val miniProfileHostAppProfileEnabled: BooleanExperiment =
            BooleanExperiment.create("live.miniProfile.hostAppProfileEnabled", BooleanVariant.OFF)

        @JvmField
        val streamerProfileHostAppProfileEnabled: BooleanExperiment =
            BooleanExperiment.create("live.streamerProfile.hostAppProfileEnabled", BooleanVariant.OFF)

        @JvmField
        val streamerProfileMinViewerExperiencePointsShow: IntegerExperiment =
            IntegerExperiment.ofInt("live.streamerProfile.minViewerExperiencePointsShow", 0)

        @JvmField
        val miniProfileRemoveFromStreamStreamerEnabled: BooleanExperiment =
            BooleanExperiment.create("live.miniProfile.removeFromStream.streamerEnabled", BooleanVariant.OFF)

        @JvmField
        val miniProfileRemoveFromStreamBouncerEnabled: BooleanExperiment =
            BooleanExperiment.create("live.miniProfile.removeFromStream.bouncerEnabled", BooleanVariant.OFF)

        // The list declared here is exactly what feedTabOrder falls back to when the configured
        // order maps to nothing.
        @JvmField
        val feedTabsOrder: StringListExperiment =
            StringListExperiment.ofList("live.tabs.order.feed", arrayListOf("trending", "nearby", "new", "following"))

        @JvmField
        val announcementTabBanner: StringExperiment =
            StringExperiment.ofString("live.tabs.bannerTab", null)

        @JvmField
        val forYouPreviewEnabled: BooleanExperiment =
            BooleanExperiment.create("live.forYou.preview.enabled", BooleanVariant.OFF)

        @JvmField
        val forYouPreviewEnabledForSmallScreen: BooleanExperiment =
            BooleanExperiment.create("live.forYou.preview.enabledForSmallScreen", BooleanVariant.OFF)

        @JvmField
        val forYouPreviewSizeMode: StringExperiment =
            StringExperiment.ofString("live.forYou.preview.sizeMode", null)

        @JvmField
        val tabbedRechargeMenuEnabled: BooleanExperiment =
            BooleanExperiment.create("live.tabbedRechargeMenuScreen.enabled", BooleanVariant.OFF)

        // The fallback source for paymentTypesOrder. Each name must be one the toPaymentTypes
        // helper recognises, or it is dropped even from the fallback.
        @JvmField
        val tabbedRechargeMenuPaymentTypesOrder: StringListExperiment =
            StringListExperiment.ofList(
                "live.tabbedRechargeMenuScreen.paymentTypes.order",
                arrayListOf("credit-card", "paypal", "google")
            )

        // The declared "google" matches the helper's catch-all, so unset and unknown values both
        // end up as GOOGLE.
        @JvmField
        val paymentTypeDefaultSelected: StringExperiment =
            StringExperiment.ofString(
                "live.tabbedRechargeMenuScreen.paymentTypes.defaultSelected",
                "google"
            )

        @JvmField
        val releasedFeatures: StringListExperiment =
            StringListExperiment.ofList("live.releasedFeatures", emptyList())

        @JvmField
        val tabbedRechargePaypalWebViewUrl: StringExperiment =
            StringExperiment.ofString("live.tabbedRechargeMenuScreen.paypalWebViewUrl")

        @JvmField
        val tabbedRechargeCreditCardWebViewUrl: StringExperiment =
            StringExperiment.ofString("live.tabbedRechargeMenuScreen.creditCardWebViewUrl")

        @JvmField
        val topGifterEnabled: BooleanExperiment =
            BooleanExperiment.create("live.topGifter.enabled", BooleanVariant.OFF)

        @JvmField
        val topGifterFeedCardBadgeEnabled: BooleanExperiment =
            BooleanExperiment.create("live.topGifter.feedCardBadgeEnabled", BooleanVariant.OFF)

        @JvmField
        val topGifterLearnMoreUrl: StringExperiment =
            StringExperiment.ofString("live.topGifter.learnMoreUrl")

        // The seconds form of the loading delay. It is consulted only when the milliseconds
        // experiment below resolves to exactly 0.
        @JvmField
        val loadingScreenDelay: IntegerExperiment =
            IntegerExperiment.ofInt("live.loadingScreenDelay", 0)

        // The milliseconds form of the loading delay. Any non-zero value overrides the seconds
        // form.
        @JvmField
        val loadingScreenDelayMillis: IntegerExperiment =
            IntegerExperiment.ofInt("live.loadingScreenDelayMillis", 0)

        @JvmField
        val miniProfileNewDesignSayHiEnabled: BooleanExperiment =
            BooleanExperiment.create("live.miniProfile.newDesignSayHiEnabled", BooleanVariant.OFF)

        @JvmField
        val streamingGuidelinesEnabled: BooleanExperiment =
            BooleanExperiment.create("live.streamingGuidelinesEnabled", BooleanVariant.OFF)

        @JvmField
        val requirePhotoToStreamEnabled: BooleanExperiment =
            BooleanExperiment.create("live.requirePhotoToStream", BooleanVariant.ON)

        @JvmField
        val modbotViewerEnabled: BooleanExperiment =
            BooleanExperiment.create("live.modbot.viewer.enabled", BooleanVariant.OFF)

        @JvmField
        val firstTimeBuyerEnabled: BooleanExperiment =
            BooleanExperiment.create("live.firstTimeBuyerEnabled", BooleanVariant.OFF)

        @JvmField
        val reportConfirmationEnabled: BooleanExperiment =
            BooleanExperiment.create("live.reportConfirmation.enabled", BooleanVariant.OFF)

        @JvmField
        val staticGiftsAllowedInChatCount: IntegerExperiment =
            IntegerExperiment.ofInt("live.staticGiftsAllowedInChat", 5)

        @JvmField
        val staticGiftsInChatTimeframe: IntegerExperiment =
            IntegerExperiment.ofInt("live.staticGiftsInChatTimeframe", 60)

        @JvmField
        val broadcastSwipeMultiplePagesEnabled: BooleanExperiment =
            BooleanExperiment.create("live.broadcastSwipeMultiplePages", BooleanVariant.OFF)

        // Configured in seconds. The getter multiplies it by 1000.
        @JvmField
        val loFiAnimationToastCoolDownSeconds: IntegerExperiment =
            IntegerExperiment.ofInt("live.loFiAnimationToastCoolDownSeconds", 604_800)

        @JvmField
        val mysteryWheelTooltip: BooleanExperiment =
            BooleanExperiment.create("live.mysteryWheel.tooltip.enabled", BooleanVariant.OFF)

        @JvmField
        val mysteryWheelDoNotShow: BooleanExperiment =
            BooleanExperiment.create("live.mysteryWheel.doNotShowEnabled", BooleanVariant.OFF)

        @JvmField
        val filtersNearMyAgeEnabled: BooleanExperiment =
            BooleanExperiment.create("live.filters.nearMyAgeEnabled", BooleanVariant.OFF)

        @JvmField
        val liveFeedRefresh: BooleanExperiment =
            BooleanExperiment.create("live.liveFeedRefresh.enabled", BooleanVariant.OFF)

        @JvmField
        val liveFeedRefreshBackToFeedIntervalSeconds: IntegerExperiment =
            IntegerExperiment.ofInt("live.liveFeedRefresh.backToFeedIntervalSeconds", 300)

        @JvmField
        val levelsViewerOverflowMenuButtonEnabled: BooleanExperiment =
            BooleanExperiment.create("levels.viewer.overflowMenuButtonEnabled", BooleanVariant.OFF)

        @JvmField
        val giftValuePillEnabled: BooleanExperiment =
            BooleanExperiment.create("live.giftValuePill.enabled", BooleanVariant.OFF)

        @JvmField
        val autonextEnabled: BooleanExperiment =
            BooleanExperiment.create("live.autonext.enabled", BooleanVariant.ON)

        @JvmField
        val favoriteBlastEnabled: BooleanExperiment =
            BooleanExperiment.create("live.favoriteBlast.enabled", BooleanVariant.OFF)

        // Each list declared here contains exactly the names the matching default-filter whitelist
        // accepts.
        @JvmField
        val availableGenderFilters: StringListExperiment =
            StringListExperiment.ofList("live.availableGenderFilters", listOf("all", "female", "male"))

        @JvmField
        val defaultGenderFilter: StringExperiment =
            StringExperiment.ofString("live.defaultGenderFilter", "all")

        @JvmField
        val availableOrientationFilters: StringListExperiment =
            StringListExperiment.ofList(
                "live.availableOrientationFilters",
                listOf("any", "both", "men", "women")
            )

        // The declared default filter must be one of the four names accepted by
        // getDefaultOrientationFilter, or the getter replaces it with "any".
        @JvmField
        val defaultOrientationFilter: StringExperiment =
            StringExperiment.ofString("live.defaultOrientationFilter", "any")

        @JvmField
        val bouncersEnabled: BooleanExperiment =
            BooleanExperiment.create("live.bouncers.enabled", BooleanVariant.OFF)

        // Declared without a variant. Only the exact value "profile" changes the click target away
        // from the mini profile.
        @JvmField
        val bouncersClickOnUserDisplay: StringExperiment =
            StringExperiment.ofString("live.bouncers.clickOnUserDisplay")

        @JvmField
        val viewerGiftAudioEnabled: BooleanExperiment =
            BooleanExperiment.create("live.viewerGiftAudio.enabled", BooleanVariant.OFF)

        @JvmField
        val heartbeatEnabled: BooleanExperiment =
            BooleanExperiment.create("live.heartbeat.enabled", BooleanVariant.ON)

        // Both heartbeat numbers are in seconds. The rate is paired with TimeUnit.SECONDS in the
        // getter, while the increment is passed as a bare Int.
        @JvmField
        val heartbeatRateSec: IntegerExperiment =
            IntegerExperiment.ofInt("live.heartbeat.rateSec", 30)

        @JvmField
        val heartbeatIncrementSec: IntegerExperiment =
            IntegerExperiment.ofInt("live.heartbeat.incrementSec", 60)

        @JvmField
        val shoutoutsEnabled: BooleanExperiment =
            BooleanExperiment.create("live.shoutouts.enabled", BooleanVariant.OFF)

        @JvmField
        val shoutoutsMinCharacterCount: IntegerExperiment =
            IntegerExperiment.ofInt("live.shoutouts.minCharacterCount", 3)

        @JvmField
        val shoutoutsMaxCharacterCount: IntegerExperiment =
            IntegerExperiment.ofInt("live.shoutouts.maxCharacterCount", 50)

        @JvmField
        val shoutoutsDisplayTimer: IntegerExperiment =
            IntegerExperiment.ofInt("live.shoutouts.displayTimer", 5)

        @JvmField
        val shoutoutsDelayTimer: IntegerExperiment =
            IntegerExperiment.ofInt("live.shoutouts.delayTimer", 3)

        // Besides this flag, each favorite-prompt number except the per-user interval has a
        // matching legacy fallback in favoritesTooltipConfig.
        @JvmField
        val favoritePromptEnabled: BooleanExperiment =
            BooleanExperiment.create("live.favoritePrompt.enabled", BooleanVariant.ON)

        @JvmField
        val favoritePromptProbabilityOfShowingOnGift: IntegerExperiment =
            IntegerExperiment.ofInt("live.favoritePrompt.probabilityOfShowingOnGift", 0)

        @JvmField
        val favoritePromptProbabilityOfShowingOnLongWatch: IntegerExperiment =
            IntegerExperiment.ofInt(
                "live.favoritePrompt.probabilityOfShowingOnLongWatch",
                0
            )

        @JvmField
        val favoritePromptWatchDuration: IntegerExperiment =
            IntegerExperiment.ofInt("live.favoritePrompt.watchDuration", 300)

        @JvmField
        val favoritePromptProbabilityOfShowingOnLikes: IntegerExperiment =
            IntegerExperiment.ofInt("live.favoritePrompt.probabilityOfShowingOnLikes", 0)

        @JvmField
        val favoritePromptNumSentLikes: IntegerExperiment =
            IntegerExperiment.ofInt("live.favoritePrompt.numSentLikesForFavoritePrompt", 20)

        // Both rate-limit intervals are declared as 86400, in whatever unit
        // FavoritesTooltipConfigImpl expects. No conversion happens in this class.
        @JvmField
        val favoritePromptPerUserRateLimitInterval: IntegerExperiment =
            IntegerExperiment.ofInt(
                "live.favoritePrompt.favPromptPerUserRateLimitInterval",
                86400
            )

        @JvmField
        val favoritePromptPerUserRateLimit: IntegerExperiment =
            IntegerExperiment.ofInt("live.favoritePrompt.favPromptPerUserRateLimit", 20)

        @JvmField
        val favoritePromptPerStreamRateLimitInterval: IntegerExperiment =
            IntegerExperiment.ofInt(
                "live.favoritePrompt.favPromptPerStreamRateLimitInterval",
                86400
            )

        @JvmField
        val favoritePromptPerStreamRateLimit: IntegerExperiment =
            IntegerExperiment.ofInt("live.favoritePrompt.favPromptPerStreamRateLimit", 20)

        @JvmField
        val topFansInStreamEnabled: BooleanExperiment =
            BooleanExperiment.create("live.topFansInStream.enabled", BooleanVariant.ON)

        @JvmField
        val topFansInStreamerProfileEnabled: BooleanExperiment =
            BooleanExperiment.create("live.topFansInStreamerProfile.enabled", BooleanVariant.ON)

        @JvmField
        val viewerShareEnabled: BooleanExperiment =
            BooleanExperiment.create("live.viewerShare.enabled", BooleanVariant.OFF)

        @JvmField
        val guestEnabled: BooleanExperiment =
            BooleanExperiment.create("live.guest.enabled", BooleanVariant.OFF)

        // Read by both guestStreamingConfig and viewerStreamingConfig, which differ only in how
        // they treat a null result.
        @JvmField
        val guestVideoProfile: StringExperiment =
            StringExperiment.ofString("live.guest.videoProfile", "240P_3")

        @JvmField
        val guestDisplayEnabled: BooleanExperiment =
            BooleanExperiment.create("live.guest.display.enabled", BooleanVariant.OFF)

        // Declared with only a key. getGuestDisplays reads it only when guestDisplayEnabled is on.
        @JvmField
        val guestDisplayLayouts: StringListExperiment =
            StringListExperiment.ofList("live.guest.display.layouts")

        @JvmField
        val guestMuteGuestStreamerEnabled: BooleanExperiment =
            BooleanExperiment.create("live.guest.muteGuest.streamerEnabled", BooleanVariant.OFF)

        @JvmField
        val guestGiftingEnabled: BooleanExperiment =
            BooleanExperiment.create("live.guestGifting.enabled", BooleanVariant.OFF)

        @JvmField
        val guestGiftingDismissAnimationEnabled: BooleanExperiment =
            BooleanExperiment.create(
                "live.guestGifting.dismissAnimationEnabled",
                BooleanVariant.OFF
            )

        @JvmField
        val guestStreamingGuidelinesEnabled: BooleanExperiment =
            BooleanExperiment.create("live.guestStreamingGuidelinesEnabled", BooleanVariant.OFF)

        @JvmField
        val guestNewStreamerIconEnabled: BooleanExperiment =
            BooleanExperiment.create("live.guest.newStreamerIcon.enabled", BooleanVariant.OFF)

        @JvmField
        val guestNewStreamerIconTooltipEnabled: BooleanExperiment =
            BooleanExperiment.create("live.guest.newStreamerIcon.tooltipEnabled", BooleanVariant.OFF)

        @JvmField
        val topStreamerEnabled: BooleanExperiment =
            BooleanExperiment.create("live.topStreamer.enabled", BooleanVariant.OFF)

        @JvmField
        val topStreamerLearnMoreUrl: StringExperiment =
            StringExperiment.ofString("live.topStreamer.learnMoreUrl", null)

        @JvmField
        val feedAdvancedFiltersEnabled: BooleanExperiment =
            BooleanExperiment.create("live.feed.advancedFilters.enabled", BooleanVariant.OFF)

        @JvmField
        val feedFeedbackEnabled: BooleanExperiment =
            BooleanExperiment.create("live.feed.feedback.enabled", BooleanVariant.OFF)

        // Has no @JvmField, unlike its neighbours. It is read only inside getFeedbackDestination,
        // where the host app's feedback e-mail is its fallback.
        val feedbackEmailExperiment: StringExperiment =
            StringExperiment.ofString("live.feed.feedback.email", "livefeedback@feedback.example")

        @JvmField
        val feedFeedbackEnglishOnly: BooleanExperiment =
            BooleanExperiment.create("live.feed.feedback.englishOnly", BooleanVariant.ON)

        @JvmField
        val feedStreamerSearchEnabled: BooleanExperiment =
            BooleanExperiment.create("live.feed.streamerSearch.enabled", BooleanVariant.OFF)

        @JvmField
        val feedStreamerAgeEnabledForTabs: StringListExperiment =
            StringListExperiment.ofList("live.feed.streamerAgeEnabledForTabs", emptyList())

        @JvmField
        val favoriteSuggestionEnabled: BooleanExperiment =
            BooleanExperiment.create("live.favoriteSuggestion.enabled", BooleanVariant.OFF)

        @JvmField
        val favoriteSuggestionMaxToShow: IntegerExperiment =
            IntegerExperiment.ofInt("live.favoriteSuggestion.maxToShowFavoriteSuggestion", 99)

        @JvmField
        val publicChatDuplicateMessageThreshold: IntegerExperiment =
            IntegerExperiment.ofInt("live.publicChat.duplicateMessageThreshold", 2)

        @JvmField
        val publicChatGiftMessageThreshold: IntegerExperiment =
            IntegerExperiment.ofInt("live.publicChat.giftMessageThreshold", 5)

        @JvmField
        val publicChatGiftMessageSuppressionEnabled: BooleanExperiment =
            BooleanExperiment.create("live.publicChat.giftMessageSupression.enabled", BooleanVariant.OFF)

        @JvmField
        val publicChatCharacterLimit: IntegerExperiment =
            IntegerExperiment.ofInt("live.publicChat.characterLimit", 140)

        // The live video profile declared here can be replaced by the host app's profile through
        // the videoProfile getter's lambda.
        @JvmField
        val liveVideoProfile: StringExperiment =
            StringExperiment.ofString("live.videoProfile", "360P_9")

        @JvmField
        val vipNotificationInfoLink: StringExperiment =
            StringExperiment.ofString("live.vipNotification.infoLink")

        @JvmField
        val vipNotificationEnabled: BooleanExperiment =
            BooleanExperiment.create("live.vipNotification.enabled", BooleanVariant.OFF)

        // Each name must be one that VipUnlockable.fromConfigName accepts, or
        // vipNotificationConfig drops it.
        @JvmField
        val vipNotificationUnlockableOrder: StringListExperiment =
            StringListExperiment.ofList(
                "live.vipNotification.unlockableOrder",
                listOf(
                    "vipBadge",
                    "entrance",
                    "vipGifts",
                    "currencyOffers",
                )
            )

        @JvmField
        val sendFansMessageAfterBroadcastingEnabled: BooleanExperiment =
            BooleanExperiment.create(
                "live.sendFansMessageAfterBroadcasting.enabled",
                BooleanVariant.OFF
            )

        @JvmField
        val sayHiEnabled: BooleanExperiment =
            BooleanExperiment.create("live.sayHi.enabled", BooleanVariant.ON)

        @JvmField
        val incentivizedOnboardingSparklesAnimationDuration: IntegerExperiment =
            IntegerExperiment.ofInt("live.incentivizedOnboarding.sparklesAnimationDuration", 0)

        @JvmField
        val incentivizedOnboardingEnabled: BooleanExperiment =
            BooleanExperiment.create("live.incentivizedOnboarding.enabled", BooleanVariant.OFF)

        @JvmField
        val incentivizedOnboardingName: StringExperiment =
            StringExperiment.ofString("live.incentivizedOnboarding.name", null)

        @JvmField
        val incentivizedOnboardingAvailablePopupDelay: IntegerExperiment =
            IntegerExperiment.ofInt("live.incentivizedOnboarding.availablePopupDelay", 2000)

        @JvmField
        val incentivizedOnboardingTabAnimationRepeatCount: IntegerExperiment =
            IntegerExperiment.ofInt("live.incentivizedOnboarding.tabAnimationRepeatCount", 0)

        @JvmField
        val tabsPrefetchOffscreen: BooleanExperiment =
            BooleanExperiment.create("live.tabs.prefetchOffscreen", BooleanVariant.ON)

        @JvmField
        val muteButtonEnabled: BooleanExperiment =
            BooleanExperiment.create("live.muteButton.enabled", BooleanVariant.OFF)

        @JvmField
        val searchStreamDescriptionEnabled: BooleanExperiment =
            BooleanExperiment.create("live.search.streamDescription.enabled", BooleanVariant.OFF)

        @JvmField
        val overflowMenuButtonAnimationEnabled: BooleanExperiment =
            BooleanExperiment.create("live.overflowMenuButtonAnimationEnabled", BooleanVariant.OFF)

        // The gift streaking experiments are declared with only a key, so no variant is given
        // here.
        @JvmField
        val giftStreakingEnabled: BooleanExperiment =
            BooleanExperiment.create("live.giftStreaking.enabled")

        @JvmField
        val giftStreakingGiftsPerSecond: IntegerExperiment =
            IntegerExperiment.ofInt("live.giftStreaking.giftsPerSecond")

        @JvmField
        val giftStreakingStartAfterMillis: IntegerExperiment =
            IntegerExperiment.ofInt("live.giftStreaking.startAfterMillis")

        @JvmField
        val claimCodeAssetsBaseUrl: StringExperiment =
            StringExperiment.ofString("live.claimCode.assetsBaseUrl")

        @JvmField
        val claimCodeShouldOpenLive: BooleanExperiment =
            BooleanExperiment.create("live.claimCode.shouldOpenLive", BooleanVariant.OFF)

        @JvmField
        val forYouDebugPillEnabled: BooleanExperiment =
            BooleanExperiment.create("live.forYou.debugPillEnabled", BooleanVariant.OFF)

        @JvmField
        val multiGuestEnabled: BooleanExperiment =
            BooleanExperiment.create("live.multiGuest.enabled", BooleanVariant.OFF)

        // The declared 1 alone disables multi-guest in the getter, which requires a count greater
        // than one.
        @JvmField
        val multiGuestMaxGuestCount: IntegerExperiment =
            IntegerExperiment.ofInt("live.multiGuest.maxGuestCount", 1)

        @JvmField
        val multiGuestMuteGuestStreamerEnabled: BooleanExperiment =
            BooleanExperiment.create("live.multiGuest.muteGuest.streamerEnabled", BooleanVariant.OFF)

        @JvmField
        val multiGuestShowTopFansEnabled: BooleanExperiment =
            BooleanExperiment.create("live.multiGuest.showTopFansEnabled", BooleanVariant.ON)

        @JvmField
        val multiGuestViewerGiftIconEnabled: BooleanExperiment =
            BooleanExperiment.create("live.multiGuest.viewerGiftIconEnabled", BooleanVariant.OFF)

        @JvmField
        val multiGuestAudioVolumeIndicationStreamerEnabled: BooleanExperiment =
            BooleanExperiment.create(
                "live.multiGuest.audioVolumeIndication.streamerEnabled",
                BooleanVariant.OFF
            )

        @JvmField
        val multiGuestAudioVolumeIndicationViewerEnabled: BooleanExperiment =
            BooleanExperiment.create(
                "live.multiGuest.audioVolumeIndication.viewerEnabled",
                BooleanVariant.OFF
            )

        @JvmField
        val genderDisplayEnabled: BooleanExperiment =
            BooleanExperiment.create("live.genderDisplayEnabled", BooleanVariant.ON)

        @JvmField
        val locationDisplayEnabled: BooleanExperiment =
            BooleanExperiment.create("live.locationDisplayEnabled", BooleanVariant.ON)

        // No @JvmField here. The same flag drives isDistanceDisplayEnabled, the distance value in
        // videoFeedConfig and the distance value in nearbyMarqueeConfig.
        val distanceDisplayExperiment: BooleanExperiment =
            BooleanExperiment.create("live.distanceDisplayEnabled", BooleanVariant.ON)

        @JvmField
        val displayAgeEnabled: BooleanExperiment =
            BooleanExperiment.create("live.displayAgeEnabled", BooleanVariant.ON)

        @JvmField
        val personalDataHideIfNotEnoughContentEnabled: BooleanExperiment =
            BooleanExperiment.create(
                "live.personalDataHideIfNotEnoughContent.enabled",
                BooleanVariant.ON
            )

        @JvmField
        val featuredDecorationEnabled: BooleanExperiment =
            BooleanExperiment.create("live.featured.decorationEnabled", BooleanVariant.OFF)

        @JvmField
        val vipShowProgressInSettings: BooleanExperiment =
            BooleanExperiment.create("live.vip.showProgressInSettings", BooleanVariant.OFF)

        @JvmField
        val vipShowProgressInRechargeMenu: BooleanExperiment =
            BooleanExperiment.create("live.vip.showProgressInRechargeMenu", BooleanVariant.OFF)

        @JvmField
        val vipUiDisabled: BooleanExperiment =
            BooleanExperiment.create("live.vip.uiDisabled", BooleanVariant.OFF)

        @JvmField
        val vipShowExpirationInBanner: BooleanExperiment =
            BooleanExperiment.create("live.vip.showExpirationInBanner", BooleanVariant.OFF)

        @JvmField
        val vipBadgeRemovalEnabled: BooleanExperiment =
            BooleanExperiment.create("live.vip.badgeRemovalEnabled", BooleanVariant.OFF)

        @JvmField
        val vipSupportEmailEnabled: BooleanExperiment =
            BooleanExperiment.create("live.vip.supportEmail.enabled", BooleanVariant.OFF)

        // The only string experiment whose result is asserted non-null in vipConfig, so its
        // resolved value must never be null.
        @JvmField
        val vipSupportEmailAddress: StringExperiment =
            StringExperiment.ofString("live.vip.supportEmail.emailAddress", "livefeedback@vip.example")

        @JvmField
        val vipGuestBoxDecorationEnabled: BooleanExperiment =
            BooleanExperiment.create("live.vip.guestBoxDecorationEnabled", BooleanVariant.OFF)

        @JvmField
        val codeOfConductUrl: StringExperiment =
            StringExperiment.ofString("live.codeOfConductURL")

        @JvmField
        val streamerDetailsStreamerToolsEnabled: BooleanExperiment =
            BooleanExperiment.create("live.streamerDetails.streamerTools.enabled", BooleanVariant.OFF)

        // Declared with only a key, as are several onboarding experiments below.
        @JvmField
        val endStreamViewerExtendedScreenEnabled: BooleanExperiment =
            BooleanExperiment.create("live.endStream.viewer.extendedScreen.enabled")

        @JvmField
        val endStreamViewerExtendedScreenAboutMaxLines: IntegerExperiment =
            IntegerExperiment.ofInt("live.endStream.viewer.extendedScreen.aboutMaxLines", 4)

        @JvmField
        val onboardingNueDialogEnabled: BooleanExperiment =
            BooleanExperiment.create("live.onboarding.nueDialogEnabled")

        @JvmField
        val onboardingNueDialogIsDismissible: BooleanExperiment =
            BooleanExperiment.create("live.onboarding.nueDialogIsDismissible", BooleanVariant.ON)

        @JvmField
        val onboardingNueDialogLegalEnabled: BooleanExperiment =
            BooleanExperiment.create("live.onboarding.nueDialogLegal.enabled")

        @JvmField
        val onboardingNueDialogPartnerPolicyUrl: StringExperiment =
            StringExperiment.ofString("live.onboarding.nueDialogLegal.partnerPolicyUrl")

        @JvmField
        val onboardingNueDialogLiveTosUrl: StringExperiment =
            StringExperiment.ofString("live.onboarding.nueDialogLegal.liveTosUrl")

        @JvmField
        val onboardingStreamerFirstGiftMessageDecorationEnabled: BooleanExperiment =
            BooleanExperiment.create(
                "live.onboarding.streamer.firstGiftMessageDecorationEnabled"
            )

        @JvmField
        val onboardingStreamerFirstGiftMessageDecorationDuration: IntegerExperiment =
            IntegerExperiment.ofInt(
                "live.onboarding.streamer.firstGiftMessageDecorationDuration"
            )

        @JvmField
        val onboardingStreamerFirstGiftDialogDelay: IntegerExperiment =
            IntegerExperiment.ofInt("live.onboarding.streamer.firstGiftDialogDelay")

        @JvmField
        val onboardingStreamerFirstGiftDialogEnabled: BooleanExperiment =
            BooleanExperiment.create("live.onboarding.streamer.firstGiftDialogEnabled")

        @JvmField
        val onboardingViewerGiftingEnabled: BooleanExperiment =
            BooleanExperiment.create("live.onboarding.viewer.giftingEnabled")

        @JvmField
        val onboardingViewerGiftingTriggerInterval: IntegerExperiment =
            IntegerExperiment.ofInt("live.onboarding.viewer.giftingTriggerInterval")

        @JvmField
        val onboardingViewerGiftingLiveDuration: IntegerExperiment =
            IntegerExperiment.ofInt("live.onboarding.viewer.giftingLiveDuration")

        @JvmField
        val onboardingViewerBattlesEnabled: BooleanExperiment =
            BooleanExperiment.create("live.onboarding.viewer.battlesEnabled", BooleanVariant.OFF)

        @JvmField
        val onboardingViewerBattlesTooltipDelayInSeconds: IntegerExperiment =
            IntegerExperiment.ofInt(
                "live.onboarding.viewer.battlesTooltipDelayInSeconds"
            )

        @JvmField
        val onboardingViewerBattlesGiftIconAnimationEnabled: BooleanExperiment =
            BooleanExperiment.create(
                "live.onboarding.viewer.battlesGiftIconAnimationEnabled",
                BooleanVariant.OFF
            )

        @JvmField
        val onboardingViewerToggleFirstGiftActions: BooleanExperiment =
            BooleanExperiment.create("live.onboarding.viewer.toggleFirstGiftActions", BooleanVariant.OFF)

        @JvmField
        val favoritesManagementFavoritesTabEnabled: BooleanExperiment =
            BooleanExperiment.create(
                "live.favoritesManagement.favoritesTab.enabled"
            )

        @JvmField
        val scheduledShowsEnabled: BooleanExperiment =
            BooleanExperiment.create("live.scheduledShows.enabled", BooleanVariant.OFF)

        @JvmField
        val scheduledShowsMenuOrder: StringListExperiment =
            StringListExperiment.ofList("live.scheduledShows.menuOrder", emptyList())

        @JvmField
        val scheduledShowsCreateFromShowsTabEnabled: BooleanExperiment =
            BooleanExperiment.create(
                "live.scheduledShows.createFromShowsTabEnabled",
                BooleanVariant.OFF
            )

        @JvmField
        val scheduledShowsCreateFromStreamerToolsEnabled: BooleanExperiment =
            BooleanExperiment.create(
                "live.scheduledShows.createFromStreamerToolsEnabled",
                BooleanVariant.OFF
            )

        @JvmField
        val scheduledShowsShowNameCountMax: IntegerExperiment =
            IntegerExperiment.ofInt("live.scheduledShows.showNameCountMax", 50)

        @JvmField
        val scheduledShowsShowNameCountMin: IntegerExperiment =
            IntegerExperiment.ofInt("live.scheduledShows.showNameCountMin", 1)

        @JvmField
        val scheduledShowsDescriptionCountMax: IntegerExperiment =
            IntegerExperiment.ofInt("live.scheduledShows.descriptionCountMax", 200)

        @JvmField
        val scheduledShowsDescriptionCountMin: IntegerExperiment =
            IntegerExperiment.ofInt("live.scheduledShows.descriptionCountMin", 1)

        @JvmField
        val scheduledShowsLinesOfShowDescription: IntegerExperiment =
            IntegerExperiment.ofInt("live.scheduledShows.linesOfShowDescription", 4)

        @JvmField
        val scheduledShowsErrorFieldHighlighting: BooleanExperiment =
            BooleanExperiment.create(
                "live.scheduledShows.errorFieldHighlighting",
                BooleanVariant.OFF
            )

        @JvmField
        val scheduledShowsMyShowsStartButtonTimeInMinutes: IntegerExperiment =
            IntegerExperiment.ofInt("live.scheduledShows.myShowsStartButtonTimeInMinutes", 10)

        @JvmField
        val scheduledShowsCalendarButtonEnabled: BooleanExperiment =
            BooleanExperiment.create("live.scheduledShows.calendarButtonEnabled", BooleanVariant.OFF)

        // Configured in minutes. scheduledShowsConfig turns the declared 60 into 3,600,000 ms.
        @JvmField
        val scheduledShowsShowDuration: IntegerExperiment =
            IntegerExperiment.ofInt("live.scheduledShows.showDuration", 60)

        @JvmField
        val scheduledShowsLanguageFilterEnabled: BooleanExperiment =
            BooleanExperiment.create("live.scheduledShows.languageFilterEnabled", BooleanVariant.OFF)

        @JvmField
        val announcementsModalDisplayEnabled: BooleanExperiment =
            BooleanExperiment.create("live.announcements.modalDisplayEnabled", BooleanVariant.OFF)

        // Passed as the banner scroll interval in milliseconds, without conversion.
        @JvmField
        val announcementsBannerScrollSpeed: IntegerExperiment =
            IntegerExperiment.ofInt("live.announcements.bannerScrollSpeed", 4000)

        @JvmField
        val faceRequiredToStream: BooleanExperiment =
            BooleanExperiment.create("live.faceRequiredToStream", BooleanVariant.OFF)

        @JvmField
        val reportStreamBlockEnabled: BooleanExperiment =
            BooleanExperiment.create("live.reportStream.blockEnabled", BooleanVariant.OFF)

        @JvmField
        val reportStreamExtendedReportEnabled: BooleanExperiment =
            BooleanExperiment.create("live.reportStream.extendedReport.enabled", BooleanVariant.OFF)

        @JvmField
        val reportStreamExtendedReportContentPolicyUrl: StringExperiment =
            StringExperiment.ofString("live.reportStream.extendedReport.contentPolicyURL")

        // Declared with only a key. Entries are converted with fromConsulValue and de-duplicated
        // in reportStreamConfig.
        @JvmField
        val reportStreamExtendedReportReasonList: StringListExperiment =
            StringListExperiment.ofList("live.reportStream.extendedReport.reasonList")

        @JvmField
        val reportStreamExtendedReportAddTextEnabled: BooleanExperiment =
            BooleanExperiment.create("live.reportStream.extendedReport.addTextEnabled", BooleanVariant.OFF)

        @JvmField
        val reportStreamExtendedReportUploadFileEnabled: BooleanExperiment =
            BooleanExperiment.create("live.reportStream.extendedReport.uploadFileEnabled", BooleanVariant.OFF)

        @JvmField
        val reportStreamLimitationsDescriptionMaxChars: IntegerExperiment =
            IntegerExperiment.ofInt("live.reportStream.extendedReport.limitations.descriptionMaxChars", 10)

        // Both file size limits are in megabytes and converted to bytes in reportStreamConfig.
        @JvmField
        val reportStreamLimitationsPhotoMaxFileSize: IntegerExperiment =
            IntegerExperiment.ofInt("live.reportStream.extendedReport.limitations.photoMaxFileSize", 1)

        @JvmField
        val reportStreamLimitationsVideoMaxFileSize: IntegerExperiment =
            IntegerExperiment.ofInt("live.reportStream.extendedReport.limitations.videoMaxFileSize", 1)

        // Shares its name with the sendFeedbackDestination property, which is why
        // getFeedbackDestination reaches it through the Companion qualifier.
        @JvmField
        val sendFeedbackDestination: StringExperiment =
            StringExperiment.ofString("live.sendFeedbackDestination")

        @JvmField
        val termsOfServiceUrl: StringExperiment =
            StringExperiment.ofString("live.termsOfServiceURL")

        @JvmField
        val partnerPolicyUrl: StringExperiment =
            StringExperiment.ofString("live.partnerPolicyURL")

        @JvmField
        val securityTokenEnabled: BooleanExperiment =
            BooleanExperiment.create("live.security.tokenEnabled", BooleanVariant.OFF)

        // Declared with only a key. When it resolves to null, cashRewardUrl uses the economy
        // config's rewards base URL instead.
        @JvmField
        val cashRewardLink: StringExperiment =
            StringExperiment.ofString("live.cashRewardLink")

        @JvmField
        val pauseStreamEnabled: BooleanExperiment =
            BooleanExperiment.create("live.pauseStream.enabled", BooleanVariant.OFF)

        // In seconds. backgroundPausedConfig converts the declared 120 to 120,000 ms.
        @JvmField
        val pauseStreamBackgroundDuration: IntegerExperiment =
            IntegerExperiment.ofInt("live.pauseStream.backgroundDuration", 120)

        @JvmField
        val faceDetectionEventEnabled: BooleanExperiment =
            BooleanExperiment.create("live.faceDetectionEvent.enabled", BooleanVariant.OFF)

        @JvmField
        val faceDetectionEventMinimumFacePercentageInFrame: IntegerExperiment =
            IntegerExperiment.ofInt("live.faceDetectionEvent.minimumFacePercentageInFrame", 3)

        // The four face detection values are passed untouched to LiveFaceDetectionConfig.
        @JvmField
        val faceDetectionEventSampleRate: IntegerExperiment =
            IntegerExperiment.ofInt("live.faceDetectionEvent.sampleRate", 75)

        @JvmField
        val faceDetectionEventConsecutiveSampledFramesWithoutFace: IntegerExperiment =
            IntegerExperiment.ofInt("live.faceDetectionEvent.consecutiveSampledFramesWithoutFace", 6)

        @JvmField
        val faceDetectionEventMinFramesWithFaceToResume: IntegerExperiment =
            IntegerExperiment.ofInt("live.faceDetectionEvent.minFramesWithFaceToResume", 1)
    }

    // the configured destination wins, otherwise a mailto link to the feedback e-mail is used
    fun getFeedbackDestination(): String {
        // Companion.sendFeedbackDestination is required because the class has a property of the
        // same name. The trailing non-null assertion throws only if the resolved destination
        // itself is null.
        return Companion.sendFeedbackDestination.resolveValueOrDefault(config) {
            // The inner chain runs only when the destination experiment gives nothing. It resolves
            // the feedback e-mail experiment, with the host app's feedback module e-mail as its
            // fallback.
            val feedbackDestination = feedbackEmailExperiment.resolveValueOrDefault(config) {
                legacyHostAppConfig.liveFeedbackModuleEmail
            }
            // A null address is replaced by a fixed fallback address. The chosen address X is then
            // returned as "mailto:X", so the outer lambda always returns a non-null string.
            val feedbackEmail = feedbackDestination ?: "livefeedback@feedback.example"
            "mailto:$feedbackEmail"
        }!!
    }

    /**
     * Produces the guest display layouts used by guestStreamingConfig.
     */
    fun getGuestDisplays(): List<GuestDisplay> {
        // The layout list is read only when the display flag is on. When the flag is off, the
        // result is empty regardless of the configured layouts.
        return if (guestDisplayEnabled.isEnabled(config)) {
            // Each layout name is parsed with TmgConverter.parseLayout in configured order.
            // Duplicates are kept, one GuestDisplay per entry.
            guestDisplayLayouts.resolveValue(config).map { layoutName ->
                TmgConverter.parseLayout(layoutName)
            }
        } else {
            emptyList()
        }
    }

    /**
     * A member extension, so it is callable only inside this class or within a scope that has an
     * instance as receiver. Null and any unrecognised string map to GOOGLE, so the result is never
     * null.
     */
    fun String?.toPaymentType(): PaymentType =
        when (this) {
            "google" -> PaymentType.GOOGLE
            "paypal" -> PaymentType.PAYPAL
            "credit-card" -> PaymentType.CREDIT_CARD
            "iap" -> PaymentType.IAP
            else -> PaymentType.GOOGLE
        }

    /**
     * Unlike the singular form, unrecognised names are dropped instead of becoming GOOGLE. A list
     * of only unknown names therefore yields an empty list, which the order getter then treats as
     * a reason to use the declared default order.
     */
    fun List<String>.toPaymentTypes(): List<PaymentType> {
        // mapNotNull keeps the relative order of the recognised names. For example, ["iap", "x",
        // "paypal"] gives [IAP, PAYPAL].
        return mapNotNull {
            when (it) {
                "google" -> PaymentType.GOOGLE
                "paypal" -> PaymentType.PAYPAL
                "credit-card" -> PaymentType.CREDIT_CARD
                "iap" -> PaymentType.IAP
                else -> null
            }
        }
    }
}
