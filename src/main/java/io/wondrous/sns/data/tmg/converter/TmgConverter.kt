/*
 * Translates between the TMG backend's models and the app's domain models. Inbound, it turns API
 * responses, realtime messages and backend exceptions into domain objects. Outbound, it builds
 * request payloads such as profile patches, PUT requests and quiz posts, and wraps a
 * ConfigContainer in the TMG implementation of each config interface. Dispatchers such as
 * convertRealtimeMessage, toNextDateRealtimeMessage and toRealtimeMessage route each message
 * subclass to a dedicated converter, and those converters reuse shared helpers for profiles,
 * photos, locations, badges, currency and URLs. The injected dependencies each serve one purpose:
 * the DPI resolver fills size placeholders in image paths, the server delay manager's average
 * delta shifts battle timestamps, Gson parses shared-chat bodies, and the logger records realtime
 * messages that no branch handles.
 */
package io.wondrous.sns.data.tmg.converter

import android.graphics.Color
import io.wondrous.sns.api.tmg.challenges.catalog.TmgChallenge
import io.wondrous.sns.api.tmg.claimcode.model.TmgClaimCodeResponse
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.di.ServerDelayManager
import io.wondrous.sns.api.tmg.economy.model.ConsumablesResponseItem
import io.wondrous.sns.api.tmg.economy.model.ProductPromotion
import io.wondrous.sns.api.tmg.economy.model.UnlockablesResponseItem
import io.wondrous.sns.api.tmg.levels.model.TmgLevelRewardResponse
import io.wondrous.sns.api.tmg.polls.model.TmgPoll
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto
import io.wondrous.sns.api.tmg.socialmedia.model.SocialMediaResponse
import io.wondrous.sns.api.tmg.topfans.TmgTopFan
import io.wondrous.sns.api.tmg.toppicks.request.TmgTopPicksLikePost
import io.wondrous.sns.api.tmg.toppicks.request.TmgTopPicksQuestionAnswerPost
import io.wondrous.sns.api.tmg.toppicks.request.TmgTopPicksQuizPost
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPickedUser
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPicksAnswer
import io.wondrous.sns.data.challenges.catalog.Challenge
import io.wondrous.sns.data.challenges.realtime.ChallengeCompletedMessage
import io.wondrous.sns.data.challenges.realtime.ChallengesProgressChangedMessage
import io.wondrous.sns.data.config.ChallengesConfig
import io.wondrous.sns.data.config.ClientEventsConfig
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ConsumablesConfig
import io.wondrous.sns.data.config.SocialsConfig
import io.wondrous.sns.data.config.internal.TmgChallengesConfig
import io.wondrous.sns.data.config.internal.TmgClientEventsConfig
import io.wondrous.sns.data.config.internal.TmgConsumablesConfig
import io.wondrous.sns.data.consumables.ConsumablesBoostType
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.data.consumables.ConsumablesProductCategory
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.data.contests.PositionDisplay
import io.wondrous.sns.data.messages.TmgChallengeCompletedMessage
import io.wondrous.sns.data.messages.TmgChallengesProgressChangedMessage
import io.wondrous.sns.data.messages.TmgNextDateAcceptedDateMessage
import io.wondrous.sns.data.messages.TmgNextDateContestantEndMessage
import io.wondrous.sns.data.messages.TmgPollUpdateMessage
import io.wondrous.sns.data.model.GestureProduct
import io.wondrous.sns.data.model.GestureProductData
import io.wondrous.sns.data.model.ImageId
import io.wondrous.sns.data.model.ProfilePhoto
import io.wondrous.sns.data.model.SnsNextDateAcceptedDateUsers
import io.wondrous.sns.data.model.SnsProductPromotion
import io.wondrous.sns.data.model.SnsTopFan
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.data.model.UnknownMessage
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.claimcode.ClaimCodeAward
import io.wondrous.sns.data.model.claimcode.ClaimCodeInfo
import io.wondrous.sns.data.model.levels.LevelRewardItem
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextdate.realtime.NextDateAcceptedDateMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateContestantEndMessage
import io.wondrous.sns.data.model.polls.Action
import io.wondrous.sns.data.model.polls.Poll
import io.wondrous.sns.data.model.polls.PollUpdateMessage
import io.wondrous.sns.data.model.toppicks.TopPickedUser
import io.wondrous.sns.data.model.toppicks.TopPicksAnswer
import io.wondrous.sns.data.model.toppicks.TopPicksNewAnswer
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.util.extensions.orFalse
import io.wondrous.sns.util.extensions.toColor
import androidx.core.graphics.toColorInt
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import io.wondrous.sns.api.tmg.announcement.model.TmgContestAnnouncement
import io.wondrous.sns.api.tmg.contests.model.TmgContest
import io.wondrous.sns.api.tmg.contests.model.TmgContestAward
import io.wondrous.sns.api.tmg.payments.model.TmgProductCost
import io.wondrous.sns.api.tmg.profile.model.TmgLocationPatch
import io.wondrous.sns.api.tmg.profile.model.TmgPrivacySettingsPatch
import io.wondrous.sns.api.tmg.profile.model.TmgProfile
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePatch
import io.wondrous.sns.api.tmg.profile.response.ProfileResponse
import io.wondrous.sns.api.tmg.promotion.model.TmgPromotionInfoResponse
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPicksAnswers
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPicksMatches
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPicksQuestion
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPicksQuestionAnswer
import io.wondrous.sns.data.config.ContestsConfig
import io.wondrous.sns.data.config.ModularProfileConfig
import io.wondrous.sns.data.config.TopPicksConfig
import io.wondrous.sns.data.config.internal.TmgContestConfig
import io.wondrous.sns.data.config.internal.TmgModularProfileConfig
import io.wondrous.sns.data.config.internal.TmgTopPicksConfig
import io.wondrous.sns.data.contests.SnsContest
import io.wondrous.sns.data.contests.SnsContestAward
import io.wondrous.sns.data.contests.SnsContestDiamondAward
import io.wondrous.sns.data.contests.SnsContestState
import io.wondrous.sns.data.contests.SnsContestStyle
import io.wondrous.sns.data.contests.SnsFavoriteTheme
import io.wondrous.sns.data.contests.SnsUnknownAward
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.messages.TmgNextDateContestantStartMessage
import io.wondrous.sns.data.messages.TmgPromotionsLiveBonusMessage
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.LocationUpdate
import io.wondrous.sns.data.model.PrivacySettingsUpdate
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.announcement.ContestAnnouncement
import io.wondrous.sns.data.model.nextdate.realtime.NextDateContestantStartMessage
import io.wondrous.sns.data.model.promotion.Promotion
import io.wondrous.sns.data.model.promotion.PromotionsLiveBonusMessage
import io.wondrous.sns.data.model.toppicks.TopPicksAnswers
import io.wondrous.sns.data.model.toppicks.TopPicksMatches
import io.wondrous.sns.data.model.toppicks.TopPicksQuestion
import io.wondrous.sns.data.profile.TmgProfileConverter
import util.UserIds
import java.util.Date
import io.wondrous.sns.data.messages.TmgNextDateRealtimeMessage
import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance
import io.wondrous.sns.api.tmg.economy.model.UnlockablesDetails
import io.wondrous.sns.api.tmg.nextdate.model.TmgNextDateContestantData
import io.wondrous.sns.api.tmg.nextdate.model.TmgNextDateGameData
import io.wondrous.sns.api.tmg.nextdate.response.TmgDateNightStatusResponse
import io.wondrous.sns.api.tmg.profile.model.TmgRelations
import io.wondrous.sns.api.tmg.scheduledshows.model.TmgScheduledShow
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPicksQuestions
import io.wondrous.sns.data.config.CrossNetworkCompatibilityConfig
import io.wondrous.sns.data.config.SafetyConfig
import io.wondrous.sns.data.config.UnlockablesConfig
import io.wondrous.sns.data.config.internal.TmgCrossNetworkCompatibilityConfig
import io.wondrous.sns.data.config.internal.TmgSafetyConfig
import io.wondrous.sns.data.config.internal.TmgUnlockablesConfig
import io.wondrous.sns.data.economy.CurrencyBalance
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.messages.TmgBattleBroadcastMessage
import io.wondrous.sns.data.messages.TmgBattleChallengeCancelledMessage
import io.wondrous.sns.data.messages.TmgBattleCreatedMessage
import io.wondrous.sns.data.messages.TmgBattleCreatedMessageWithTag
import io.wondrous.sns.data.messages.TmgBattleEndMessage
import io.wondrous.sns.data.messages.TmgBattleStartMessage
import io.wondrous.sns.data.messages.TmgBattleStatusMessage
import io.wondrous.sns.data.messages.TmgBattleTopFansListMessage
import io.wondrous.sns.data.messages.TmgBattleVoteMessage
import io.wondrous.sns.data.messages.TmgBattlesRematchMessage
import io.wondrous.sns.data.messages.TmgCustomizableGiftMessage
import io.wondrous.sns.data.messages.TmgCustomizableGiftMessageResponse
import io.wondrous.sns.data.messages.TmgErrorMessage
import io.wondrous.sns.data.messages.TmgFeatureMessage
import io.wondrous.sns.data.messages.TmgGuestSettingsChangedMessage
import io.wondrous.sns.data.messages.TmgNextDateStartedMessage
import io.wondrous.sns.data.messages.TmgNextGuestRealtimeMessage
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.messages.TmgRealtimeSharedChatMessage
import io.wondrous.sns.data.messages.TmgSpecialOfferMessage
import io.wondrous.sns.data.messages.TmgUnknownMessage
import io.wondrous.sns.data.messages.TmgVideoCallRealtimeMessage
import io.wondrous.sns.data.model.ErrorMessage
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsRelations
import io.wondrous.sns.data.model.UnlockableHint
import io.wondrous.sns.data.model.UnlockableProduct
import io.wondrous.sns.data.model.battles.SnsTag
import io.wondrous.sns.data.model.customizable.CustomizableGiftMessage
import io.wondrous.sns.data.model.customizable.CustomizableMetadata
import io.wondrous.sns.data.model.customizable.GiftCustomizationInfo
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData
import io.wondrous.sns.data.model.nextdate.SnsNextDateGameData
import io.wondrous.sns.data.model.scheduledshows.Category
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.data.model.sharedchat.SharedChatRealtimeMessage
import io.wondrous.sns.data.model.toppicks.TopPicksQuestions
import io.wondrous.sns.data.model.videofeatures.VideoFeatureMessage
import java.text.SimpleDateFormat
import io.wondrous.sns.api.tmg.announcement.model.TmgUserAnnouncement
import io.wondrous.sns.api.tmg.challenges.progress.TmgChallengeProgress
import io.wondrous.sns.api.tmg.exception.scheduledshows.BadRequestEnum
import io.wondrous.sns.api.tmg.exception.scheduledshows.ScheduledShowsLimitsEnum
import io.wondrous.sns.api.tmg.exception.scheduledshows.TmgScheduledShowBadRequestException
import io.wondrous.sns.api.tmg.exception.scheduledshows.TmgScheduledShowsException
import io.wondrous.sns.api.tmg.exception.scheduledshows.TmgScheduledShowsLimitExceptions
import io.wondrous.sns.api.tmg.leaderboards.model.TmgLeaderboardsUserDetails
import io.wondrous.sns.api.tmg.levels.model.TmgUserLevelResponse
import io.wondrous.sns.api.tmg.nextguest.model.TmgNextGuestContestantData
import io.wondrous.sns.api.tmg.nextguest.model.TmgNextGuestGameData
import io.wondrous.sns.api.tmg.profile.model.TmgUserBroadcastDetails
import io.wondrous.sns.api.tmg.scheduledshows.model.TmgScheduledShowsUserInfo
import io.wondrous.sns.data.api.converter.genderFromApi
import io.wondrous.sns.data.api.converter.genderToApi
import io.wondrous.sns.data.api.converter.searchGenderFromApi
import io.wondrous.sns.data.api.converter.searchGenderToApi
import io.wondrous.sns.data.challenges.UserChallenge
import io.wondrous.sns.data.challenges.progress.ChallengeStatus
import io.wondrous.sns.data.config.EconomyConfig
import io.wondrous.sns.data.config.FaceDetectionConfig
import io.wondrous.sns.data.config.FaceUnityConfig
import io.wondrous.sns.data.config.LegacyHostAppConfig
import io.wondrous.sns.data.config.internal.TmgEconomyConfig
import io.wondrous.sns.data.config.internal.TmgFaceDetectionConfig
import io.wondrous.sns.data.config.internal.TmgFaceUnityConfig
import io.wondrous.sns.data.exception.scheduledshows.AdvancedSchedulingException
import io.wondrous.sns.data.exception.scheduledshows.AlreadyScheduledException
import io.wondrous.sns.data.exception.scheduledshows.DailyShowLimitException
import io.wondrous.sns.data.exception.scheduledshows.InvalidDateException
import io.wondrous.sns.data.exception.scheduledshows.InvalidTimeException
import io.wondrous.sns.data.exception.scheduledshows.NotEligibleDescriptionException
import io.wondrous.sns.data.exception.scheduledshows.NotEligibleRankException
import io.wondrous.sns.data.exception.scheduledshows.NotEligibleTitleException
import io.wondrous.sns.data.exception.scheduledshows.ScheduledShowsCompositeException
import io.wondrous.sns.data.exception.scheduledshows.ScheduledShowsException
import io.wondrous.sns.data.exception.scheduledshows.WeeklyShowLimitException
import io.wondrous.sns.data.messages.TmgNextDateUpdatedMessage
import io.wondrous.sns.data.messages.TmgNextGuestContestantEndMessage
import io.wondrous.sns.data.messages.TmgNextGuestStartedMessage
import io.wondrous.sns.data.model.SearchGender
import io.wondrous.sns.data.model.SnsUserBroadcastDetails
import io.wondrous.sns.data.model.TmgUserId
import io.wondrous.sns.data.model.announcement.UserAnnouncement
import io.wondrous.sns.data.model.levels.Boost
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.NextGuestContestantData
import io.wondrous.sns.data.model.nextguest.NextGuestGameData
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestContestantEndMessage
import io.wondrous.sns.data.model.scheduledshows.ScheduledShowsUserInfo
import io.wondrous.sns.api.tmg.levels.model.TmgUserLevelProfileResponse
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsBackgroundVideoFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsBattleFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsBroadcastFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsContestsBroadcastFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsFaceMaskVideoFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsGoalsFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsGuestFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsMultiGuestFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsNextDateFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsNextGuestFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsPollsFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsUnknownFeature
import io.wondrous.sns.api.tmg.sharedchat.model.TmgGiftSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgImageLikeSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgPhotoSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatMessage
import io.wondrous.sns.api.tmg.sharedchat.model.TmgStickerSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgTextSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgTopPickSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgUnknownSharedChatBody
import io.wondrous.sns.data.messages.TmgNextGuestUpdatedMessage
import io.wondrous.sns.data.messages.TmgUserWarningMessage
import io.wondrous.sns.data.model.SnsUserWarning
import io.wondrous.sns.data.model.UnlockableProductData
import io.wondrous.sns.data.model.battles.SnsBattlesFeature
import io.wondrous.sns.data.model.broadcast.guest.SnsGuestFeature
import io.wondrous.sns.data.model.goals.SnsGoalsFeature
import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.levels.UserLevelProfile
import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature
import io.wondrous.sns.data.model.metadata.SnsUnknownFeature
import io.wondrous.sns.data.model.multiguest.metadata.SnsMultiGuestFeature
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature
import io.wondrous.sns.data.model.polls.SnsPollsFeature
import io.wondrous.sns.data.model.sharedchat.GiftSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.ImageLikeSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.PhotoSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.SharedChatMessage
import io.wondrous.sns.data.model.sharedchat.StickerSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.TextSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.TopPickSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.UnsupportedSharedChatMessage
import io.wondrous.sns.data.model.videofeatures.SnsVideoFeature
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction
import io.wondrous.sns.data.sharedchat.store.TmgDbSharedChatMessage
import java.util.concurrent.TimeUnit
import com.google.gson.Gson
import io.wondrous.sns.api.tmg.announcement.model.TmgAnnouncement
import io.wondrous.sns.api.tmg.announcement.model.TmgShowAnnouncement
import io.wondrous.sns.api.tmg.announcement.model.TmgWebLinkAnnouncement
import io.wondrous.sns.api.tmg.exception.TmgGuidelineViolationException
import io.wondrous.sns.api.tmg.exception.giftorders.TmgAccountLockedException
import io.wondrous.sns.api.tmg.exception.giftorders.TmgInsufficientBalanceException
import io.wondrous.sns.api.tmg.exception.giftorders.TmgInvalidGiftException
import io.wondrous.sns.api.tmg.exception.giftorders.TmgLimitExceededException
import io.wondrous.sns.api.tmg.exception.giftorders.TmgServiceUnavailableException
import io.wondrous.sns.api.tmg.exception.giftorders.battles.TmgBattleRoundExpiredException
import io.wondrous.sns.api.tmg.guest.TmgGuestSettings
import io.wondrous.sns.api.tmg.inventory.model.TmgInventoryResponseItem
import io.wondrous.sns.api.tmg.profile.model.TmgCounters
import io.wondrous.sns.api.tmg.profile.model.TmgVerificationBadge
import io.wondrous.sns.api.tmg.shoutouts.response.ShoutoutConfigResponse
import io.wondrous.sns.api.tmg.shoutouts.response.ShoutoutSendResponse
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallData
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallGiftResponse
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallSettingsResponse
import io.wondrous.sns.data.config.GiftsConfig
import io.wondrous.sns.data.config.IncentivizedVideoConfig
import io.wondrous.sns.data.config.VerificationConfig
import io.wondrous.sns.data.config.internal.TmgGiftsConfig
import io.wondrous.sns.data.config.internal.TmgIncentivizedVideoConfig
import io.wondrous.sns.data.config.internal.TmgSocialsConfig
import io.wondrous.sns.data.config.internal.TmgVerificationConfig
import io.wondrous.sns.data.exception.GuidelineViolationException
import io.wondrous.sns.data.exception.InsufficientBalanceException
import io.wondrous.sns.data.exception.LimitExceededException
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.exception.giftorders.AccountLockedException
import io.wondrous.sns.data.exception.giftorders.BattleRoundExpiredException
import io.wondrous.sns.data.exception.giftorders.GiftInvalidException
import io.wondrous.sns.data.messages.TmgGoalUpdateMessage
import io.wondrous.sns.data.messages.TmgVideoCallDataMessage
import io.wondrous.sns.data.messages.TmgVideoCallGiftMessage
import io.wondrous.sns.data.model.Shoutout
import io.wondrous.sns.data.model.ShoutoutConfig
import io.wondrous.sns.data.model.SnsCounters
import io.wondrous.sns.data.model.SnsVerificationBadge
import io.wondrous.sns.data.model.UserInventoryData
import io.wondrous.sns.data.model.announcement.Announcement
import io.wondrous.sns.data.model.announcement.FeedbackAnnouncement
import io.wondrous.sns.data.model.announcement.ShowAnnouncement
import io.wondrous.sns.data.model.broadcast.guest.GuestSettings
import io.wondrous.sns.data.model.broadcast.guest.GuestSettingsChangedMessage
import io.wondrous.sns.data.model.goals.Goal
import io.wondrous.sns.data.model.goals.GoalAction
import io.wondrous.sns.data.model.goals.GoalUpdateMessage
import io.wondrous.sns.data.model.offers.SpecialOffer
import io.wondrous.sns.data.model.offers.SpecialOfferCallout
import io.wondrous.sns.data.model.videocall.EncryptedSharedSecret
import io.wondrous.sns.data.model.videocall.GiftValue
import io.wondrous.sns.data.model.videocall.VideoCallAcceptCallMessage
import io.wondrous.sns.data.model.videocall.VideoCallCallMessage
import io.wondrous.sns.data.model.videocall.VideoCallCancelMessage
import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.data.model.videocall.VideoCallEndMessage
import io.wondrous.sns.data.model.videocall.VideoCallGiftRealtimeMessage
import io.wondrous.sns.data.model.videocall.VideoCallGiftResponse
import io.wondrous.sns.data.model.videocall.VideoCallLeaveMessage
import io.wondrous.sns.data.model.videocall.VideoCallRejectMessage
import io.wondrous.sns.data.model.videocall.VideoCallSettingsResponse
import io.wondrous.sns.data.model.videocall.VideoCallState
import io.wondrous.sns.data.model.videocall.VideoCallTimeoutMessage
import io.wondrous.sns.data.offers.TmgSpecialOffer
import io.wondrous.sns.data.sharedchat.store.TmgSharedChatConversation
import com.google.gson.JsonElement
import io.wondrous.sns.api.tmg.battles.model.TmgSnsBattle
import io.wondrous.sns.api.tmg.battles.response.TagsResponse
import io.wondrous.sns.api.tmg.goals.model.TmgGoalTarget
import io.wondrous.sns.api.tmg.goals.response.TmgGoalsResponse
import io.wondrous.sns.api.tmg.inventory.model.TmgVipStatus
import io.wondrous.sns.api.tmg.leaderboards.model.TmgLeaderboardItem
import io.wondrous.sns.api.tmg.levels.model.TmgLevelCatalogResponse
import io.wondrous.sns.api.tmg.levels.model.TmgLevelGroupResponse
import io.wondrous.sns.api.tmg.profile.model.TmgBadge
import io.wondrous.sns.api.tmg.profile.response.TmgBatchProfile
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedMessageType
import io.wondrous.sns.api.tmg.socialmedia.model.SocialMediaPlatform
import io.wondrous.sns.data.config.LeaderboardConfig
import io.wondrous.sns.data.config.StreamerInterfaceConfig
import io.wondrous.sns.data.config.TiktokConfig
import io.wondrous.sns.data.config.VideoCallingConfig
import io.wondrous.sns.data.config.VideoConfig
import io.wondrous.sns.data.config.ViewersOverflowConfig
import io.wondrous.sns.data.config.ViralityConfig
import io.wondrous.sns.data.config.internal.TmgLeaderboardConfig
import io.wondrous.sns.data.config.internal.TmgStreamerInterfaceConfig
import io.wondrous.sns.data.config.internal.TmgTiktokConfig
import io.wondrous.sns.data.config.internal.TmgVideoCallingConfig
import io.wondrous.sns.data.config.internal.TmgVideoConfig
import io.wondrous.sns.data.config.internal.TmgViewersOverflowConfig
import io.wondrous.sns.data.config.internal.TmgViralityConfig
import io.wondrous.sns.data.messages.TmgVoteTotal
import io.wondrous.sns.data.model.SnsBadge
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer
import io.wondrous.sns.data.model.announcement.WebLinkAnnouncement
import io.wondrous.sns.data.model.battles.BattleCreatedMessage
import io.wondrous.sns.data.model.battles.BattleEndMessage
import io.wondrous.sns.data.model.battles.BattleEndReason
import io.wondrous.sns.data.model.battles.BattleState
import io.wondrous.sns.data.model.battles.BattlesBroadcastMessage
import io.wondrous.sns.data.model.battles.SnsBattle
import io.wondrous.sns.data.model.battles.VoteTotal
import io.wondrous.sns.data.model.goals.GoalTarget
import io.wondrous.sns.data.model.inventory.VipBadgeExpiration
import io.wondrous.sns.data.model.inventory.VipStatus
import io.wondrous.sns.data.model.levels.LevelGroup
import io.wondrous.sns.data.model.offers.SpecialOfferMessage
import java.util.Collections
import io.wondrous.sns.api.tmg.battles.response.TmgBattleSkipResponse
import io.wondrous.sns.api.tmg.battles.response.TmgBattlesSearchResponse
import io.wondrous.sns.api.tmg.economy.model.TmgPollVoteProduct
import io.wondrous.sns.api.tmg.levels.model.TmgLevelListResponse
import io.wondrous.sns.api.tmg.polls.model.TmgOption
import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.web.TmgWebApi
import io.wondrous.sns.data.challenges.catalog.ChallengeGroup
import io.wondrous.sns.data.common.TmgMemberExtPartial
import io.wondrous.sns.data.config.LevelsConfig
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.internal.TmgLevelsConfig
import io.wondrous.sns.data.config.internal.TmgLiveConfig
import io.wondrous.sns.data.messages.TmgLevelsStreamerBoostActivatedMessage
import io.wondrous.sns.data.messages.TmgLevelsStreamerLevelChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsStreamerPointsChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsViewerBoostActivatedMessage
import io.wondrous.sns.data.messages.TmgLevelsViewerLevelChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsViewerPointsChangedMessage
import io.wondrous.sns.data.model.GestureType
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.SnsLocation
import io.wondrous.sns.data.model.battles.BattleRematchMessage
import io.wondrous.sns.data.model.battles.BattleRematchStatus
import io.wondrous.sns.data.model.battles.BattleSkipResponse
import io.wondrous.sns.data.model.battles.BattleStartMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsBoostActivatedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsStreamerLevelChangedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsStreamerPointsChangedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsViewerLevelChangedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsViewerPointsChangedMessage
import io.wondrous.sns.data.model.polls.Option
import io.wondrous.sns.data.model.polls.PollVoteProduct
import java.math.BigInteger
import io.wondrous.sns.data.model.battles.TagResolver
import io.wondrous.sns.api.tmg.battles.model.TmgBattleStreamer
import io.wondrous.sns.api.tmg.battles.model.TmgBattleStreamerInfo
import io.wondrous.sns.api.tmg.battles.model.TmgBattler
import io.wondrous.sns.api.tmg.profile.model.TmgMostRecentBroadcast
import io.wondrous.sns.api.tmg.profile.request.TmgPutProfileRequest
import io.wondrous.sns.data.battles.TmgBattleVote
import io.wondrous.sns.data.common.TmgMember
import io.wondrous.sns.data.common.TmgMemberPartial
import io.wondrous.sns.data.config.MagicMenuConfig
import io.wondrous.sns.data.config.NextDateConfig
import io.wondrous.sns.data.config.internal.TmgMagicMenuConfig
import io.wondrous.sns.data.config.internal.TmgNextDateConfig
import io.wondrous.sns.data.model.InterestedIn
import io.wondrous.sns.data.model.MeetPreference
import io.wondrous.sns.data.model.MessageReferenceType
import io.wondrous.sns.data.model.SnsMostRecentBroadcast
import io.wondrous.sns.data.model.UnlockableProductState
import io.wondrous.sns.data.model.battles.BattleStatusMessage
import io.wondrous.sns.data.model.battles.BattleStreamer
import io.wondrous.sns.data.model.battles.BattleStreamerInfo
import io.wondrous.sns.data.model.battles.BattleVote
import io.wondrous.sns.data.model.battles.BattleVoteMessage
import io.wondrous.sns.data.model.battles.Battler
import io.wondrous.sns.data.model.battles.BattlesRoundResult
import io.wondrous.sns.data.model.promotion.PromotionStatus
import io.wondrous.sns.data.model.sharedchat.SharedChatConversation
import io.wondrous.sns.data.model.sharedchat.inbox.InboxRequestData
import io.wondrous.sns.data.sharedchat.store.TmgSharedChatWithData
import util.NumberUtils
import util.StringUtils
import java.io.File
import java.net.URL
import com.meetme.util.android.Locales
import io.wondrous.sns.api.tmg.levels.model.TmgUserBoost
import io.wondrous.sns.api.tmg.nextdate.response.TmgSkipLine
import io.wondrous.sns.api.tmg.nextguest.response.TmgNextGuestFeatureStatusResponse
import io.wondrous.sns.api.tmg.profile.model.TmgPrivacySettings
import io.wondrous.sns.data.config.BattlesConfig
import io.wondrous.sns.data.config.NextGuestConfig
import io.wondrous.sns.data.config.internal.TmgBattlesConfig
import io.wondrous.sns.data.config.internal.TmgNextGuestConfig
import io.wondrous.sns.data.messages.TmgNextDateEndedMessage
import io.wondrous.sns.data.messages.TmgNextDateLoveMeterUpdatedMessage
import io.wondrous.sns.data.messages.TmgNextDateQueueUpdatePersonalMessage
import io.wondrous.sns.data.messages.TmgNextDateQueueUpdatedMessage
import io.wondrous.sns.data.messages.TmgNextGuestContestantStartMessage
import io.wondrous.sns.data.messages.TmgNextGuestEndedMessage
import io.wondrous.sns.data.messages.TmgNextGuestFavoritesUpdatePersonalMessage
import io.wondrous.sns.data.messages.TmgNextGuestQueueUpdateMessage
import io.wondrous.sns.data.messages.TmgNextGuestQueueUpdatePersonalMessage
import io.wondrous.sns.data.model.ProfilePrivacySettings
import io.wondrous.sns.data.model.ProfilePrivateInfo
import io.wondrous.sns.data.model.battles.SnsBattleTopFansListMessage
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import io.wondrous.sns.data.model.nextdate.SnsSkipLine
import io.wondrous.sns.data.model.nextdate.realtime.NextDateEndedMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateLoveMeterUpdatedMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateQueueUpdatedMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateQueueUpdatedPersonalMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateStartedMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateUpdatedMessage
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestContestantStartMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestEndedMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestFavoriteUpdatedPersonalMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestQueueUpdatedMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestQueueUpdatedPersonalMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestStartedMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestUpdatedMessage

/**
 * Injected as a single shared instance, so every method must work without per-call state.
 * Converters that read the device density or the server clock delta take them from the injected
 * resolvers at call time rather than caching them.
 */
@Singleton
class TmgConverter @Inject constructor(
    private val logger: SnsLogger,
    private val serverDelayManager: ServerDelayManager,
    private val dpiResolver: TmgDpiResolver,
    private val gson: Gson
) {

    /**
     * Captures the default locale once, when the singleton is built, so later locale changes do
     * not affect the formatting of human-readable costs. For example, 1500 formats as "1,500"
     * under an English locale and as "1.500" under a German one.
     */
    private val numberFormat: NumberFormat = DecimalFormat.getInstance(Locale.getDefault())

    private val messageDigest: MessageDigest = MessageDigest.getInstance("MD5")

    fun createChallengesConfig(config: ConfigContainer): ChallengesConfig = TmgChallengesConfig(config)

    fun createClientEventsConfig(config: ConfigContainer): ClientEventsConfig = TmgClientEventsConfig(config)

    fun createConsumablesConfig(config: ConfigContainer): ConsumablesConfig = TmgConsumablesConfig(config)

    /**
     * Copies the square and large URLs unchanged and turns the raw id into an ImageId through
     * ImageId.from.
     */
    fun toProfilePhoto(photo: TmgProfilePhoto): ProfilePhoto {
        return ProfilePhoto(
            square = photo.square,
            large = photo.large,
            id = ImageId.from(photo.id)
        )
    }

    /**
     * A null response gives null rather than an empty list, so callers can tell "no social data"
     * apart from "no platforms to show". Otherwise the result comes from getSocialMediaInfos,
     * which keeps the platform order defined by the config.
     */
    fun convertSocialMediaNullable(
        response: SocialMediaResponse?,
        config: SocialsConfig,
        includeEmptyPlatforms: Boolean
    ): List<SocialMediaInfo>? = response?.let { getSocialMediaInfos(it, config, includeEmptyPlatforms) }

    /**
     * Extension on the API challenge, usable inside this class or within a with(converter) block.
     * A null baseUrl leads joinUrl to return null, so the product image URL is null.
     */
    fun TmgChallenge.toChallenge(
        baseUrl: String?,
    ): Challenge {
        // Fills the "{size}" placeholder with the resolved DPI. For example,
        // "rewards/{size}/star.png" at DPI 320 becomes "rewards/320/star.png". A null path stays
        // null, and joinUrl then yields a null image URL.
        val imagePath = details.rewardImagePath?.replace("{size}", dpiResolver.resolvedDpi.toString())
        // isIntendedForOnboarding is true only for the exact SKU "challenge:onboarding". The
        // human-readable cost is formatted from the exchange price, whereas consumables use their
        // purchase price.
        return Challenge(
            id = productId,
            productSku = productSku,
            name = name,
            categories = categories.toSet(),
            requiresAny = requiresAny.toSet(),
            group = toChallengeGroup(details.group),
            completionAmount = details.completionAmount,
            endTimeMills = availability.endTimeMillis,
            isIntendedForOnboarding = productSku == "challenge:onboarding",
            purchaseValue = convertProductCost(purchase),
            exchangeValue = convertProductCost(exchange),
            productImageUrl = joinUrl(baseUrl, imagePath),
            humanReadableCost = numberFormat.format(exchange.price),
        )
    }

    /**
     * Only the two challenge message subtypes are converted. Any other message becomes an
     * UnknownMessage that keeps its application, type and incompatible action, so callers can
     * still decide how to treat unsupported input without an exception.
     */
    fun convertChallengesMessage(message: RealtimeMessage): RealtimeMessage = when (message) {
        is TmgChallengesProgressChangedMessage -> ChallengesProgressChangedMessage(
            challengeId = message.challengeId,
            previousAmount = message.previousAmount,
            currentAmount = message.currentAmount
        )
        is TmgChallengeCompletedMessage -> ChallengeCompletedMessage(
            challengeId = message.challengeId,
        )
        else -> UnknownMessage("Unexpected Challenges message: ${message.type}", message.application, message.type, message.incompatibleAction)
    }

    /**
     * A null list gives an empty list. Null elements inside the list become empty ProfilePhoto
     * objects instead of being dropped, so positions stay aligned with the input.
     */
    fun toProfilePhotos(photos: List<TmgProfilePhoto>?): List<ProfilePhoto> =
        photos?.map { it.toProfilePhoto2() } ?: emptyList()

    /** A null photo gives a photo with no URLs and no id. */
    private fun TmgProfilePhoto?.toProfilePhoto2(): ProfilePhoto =
        this?.let { toProfilePhoto(it) } ?: ProfilePhoto()

    /**
     * Each new answer becomes a post entry built positionally from answerId, then questionId. That
     * order must match the TmgTopPicksQuestionAnswerPost constructor.
     */
    fun toTopPicksQuizPost(answers: List<TopPicksNewAnswer>) = TmgTopPicksQuizPost(
        answers.map { TmgTopPicksQuestionAnswerPost(it.answerId, it.questionId) }
    )

    /**
     * The category is always ITEM. The category type and boost type both come from the same
     * categories list, and the cost label is formatted from the purchase price. The image URL is
     * "<imageSize>/<productImageUrl>" joined to baseUrl. Both non-null assertions throw if the
     * item has no image path or baseUrl is blank, which is why toConsumablesProducts filters out
     * items without an image first.
     */
    fun ConsumablesResponseItem.toConsumablesProduct(baseUrl: String, imageSize: String): ConsumablesProduct {
        return ConsumablesProduct(
            id = productId,
            productSku = productSku,
            name = name,
            description = details.description,
            categories = categories.toSet(),
            category = ConsumablesProductCategory.ITEM,
            categoryType = toConsumablesProductCategoryType(categories),
            boostType = toConsumablesBoostType(categories),
            requiresAny = requiresAny.toSet(),
            boostValue = details.amount,
            boostDuration = details.duration,
            experienceMultiplier = details.multiplier,
            purchaseValue = convertProductCost(purchase),
            exchangeValue = convertProductCost(exchange),
            promotion = toProductPromotion(details.promotion),
            humanReadableCost = numberFormat.format(purchase.price),
            productImageUrl = joinUrl(baseUrl, "$imageSize/${details.productImageUrl!!}")!!
        )
    }

    /**
     * Each product in the response becomes one award. Its image path is "<dpi>/<image>" joined to
     * baseUrl, so a blank baseUrl gives a null image. The balances are converted separately and
     * are null when the response carries none.
     */
    fun toClaimCodeInfo(claimCodeResponse: TmgClaimCodeResponse, baseUrl: String?): ClaimCodeInfo =
        ClaimCodeInfo(
            awards = claimCodeResponse.products.map { product ->
                ClaimCodeAward(
                    name = product.name,
                    amount = product.award.price,
                    currency = product.award.currency,
                    image = joinUrl(baseUrl, "${dpiResolver.resolvedDpi}/${product.details.image}")
                )
            },
            balances = convertCurrencyBalances(claimCodeResponse.balances)
        )

    /**
     * The poll's type is compared with the API string values of the poll message types, because a
     * polled response carries a raw string. Any other value, including an unrelated type, maps to
     * Action.NONE.
     */
    fun toPoll(response: TmgPoll): Poll {
        val type = response.type
        val action = when (type) {
            MessageType.POLL_CREATED.apiValue -> Action.CREATE
            MessageType.POLL_VOTED.apiValue -> Action.VOTE
            MessageType.POLL_ENDED.apiValue -> Action.END
            else -> Action.NONE
        }
        // Options keep their order, and each one is copied as id, name and score by toPollOptions.
        return Poll(
            id = response.id,
            title = response.title,
            diamondsPerVote = response.diamondsPerVote,
            options = toPollOptions(response.options),
            action = action,
            userVoteLimit = response.userVoteLimit
        )
    }

    /**
     * Plain positional pass-through. The argument order must match the TmgTopPicksLikePost
     * constructor.
     */
    fun toTopPicksLikePost(
        answerId: String,
        userId: String,
        comment: String?,
        source: String?
    ): TmgTopPicksLikePost = TmgTopPicksLikePost(answerId, userId, comment, source)

    /**
     * Returns null when no tag names a known gesture, and toGestureProducts uses that to leave the
     * item out. The first tag that parses as a gesture wins.
     */
    fun UnlockablesResponseItem.toGestureProduct(
        userInventory: UserInventory,
        workingDir: String
    ): GestureProduct? {
        // Unlike toPoll, this compares enum values directly, because realtime poll messages
        // already carry a parsed MessageType.
        val gesture = findGestureType(details.tags) ?: return null
        return GestureProductData(
            type = gesture,
            delegate = toUnlockableProduct(this, userInventory, workingDir)
        )
    }

    /**
     * Builds the Poll positionally. The action is derived from the message type, and the same type
     * is repeated on the wrapper message.
     */
    fun toPollUpdateMessage(response: TmgPollUpdateMessage): PollUpdateMessage {
        val type = response.type
        val poll = Poll(response.id, response.title, response.diamondsPerVote, toPollOptions(response.options), when (type) {
            MessageType.POLL_CREATED -> Action.CREATE
            MessageType.POLL_VOTED -> Action.VOTE
            MessageType.POLL_ENDED -> Action.END
            else -> Action.NONE
        }, userVoteLimit = response.userVoteLimit)
        return PollUpdateMessage(
            type = type,
            poll = poll
        )
    }

    /**
     * The API's diamonds value becomes hasRecievedDiamonds. The name is kept as the domain model
     * spells it.
     */
    fun toSnsTopFan(topFan: TmgTopFan): SnsTopFan =
        SnsTopFan(
            userId = topFan.userId,
            hasRecievedDiamonds = topFan.diamonds,
            userDetails = convertUserDetails(topFan.profile)
        )

    /**
     * Extension used by buildRewards. The same reward response becomes a locked or an unlocked
     * item, depending on the list it came from.
     */
    fun TmgLevelRewardResponse.toLevelRewardItem(
        isLocked: Boolean,
        baseUrl: String,
        dpi: String
    ): LevelRewardItem = LevelRewardItem(
        name = localizedName,
        imageUrl = getImageUrl(baseUrl, dpi),
        isLocked = isLocked
    )

    /**
     * Filters in three steps. First, items with a null or empty image path are dropped, so the
     * non-null assertions in toConsumablesProduct hold. Second, items are converted. Third,
     * products whose categories name no audience or no boost kind are dropped. For example,
     * ["viewer","flat"] is kept, while ["viewer"] alone is dropped because its boost type is
     * NOT_DEFINED.
     */
    fun toConsumablesProducts(items: List<ConsumablesResponseItem>, baseUrl: String, imageSize: String): List<ConsumablesProduct> {
        return items
            .filter { it.details.productImageUrl.isNullOrEmpty().not() }
            .map { it.toConsumablesProduct(baseUrl, imageSize) }
            .filter {
                (it.categoryType != ConsumablesProductCategoryType.NOT_DEFINED && it.boostType != ConsumablesBoostType.NOT_DEFINED)
            }
    }

    /**
     * Only "overlay" selects the overlay. Null and any other value fall back to the pill display.
     */
    fun toPositionDisplay(api: String?) = when(api) {
        "overlay" -> PositionDisplay.OVERLAY
        else -> PositionDisplay.PILL
    }

    fun toTopPickedUser(user: TmgTopPickedUser): TopPickedUser =
        TopPickedUser(
            userDetails = convertUserDetails(user.profile),
            matchedAnswers = user.questionsMatched,
            hasHadAnswerLiked = user.liked
        )

    /**
     * Either photo is null when its image entry is absent. dateNightUnlocked is false when the
     * message has no date-night block or the flag is null.
     */
    fun TmgNextDateAcceptedDateMessage.toNextDateAcceptedDateMessage() = NextDateAcceptedDateMessage(
        gameId = gameId,
        matchedUserId = matchedUserId,
        images = SnsNextDateAcceptedDateUsers(
            broadcasterPhoto = images.broadcaster?.square,
            participantPhoto = images.participant?.square
        ),
        dateNightUnlocked = dateNight?.isDateNightUnlocked.orFalse()
    )

    /**
     * A null promotion gives the shared empty promotion instead of null. The text color goes
     * through toColor with black as its default. A null background becomes transparent, while a
     * present background string is parsed by androidx toColorInt, which throws
     * IllegalArgumentException if the string is not a valid color.
     */
    fun toProductPromotion(promotion: ProductPromotion?): SnsProductPromotion = promotion?.let { tmgPromotion ->
        SnsProductPromotion(
            type = SnsProductPromotion.TYPE.fromTitle(tmgPromotion.type),
            text = tmgPromotion.text,
            textColor = tmgPromotion.textColor?.toColor(Color.BLACK) ?: Color.BLACK,
            backgroundColor = tmgPromotion.backgroundColor?.toColorInt() ?: Color.TRANSPARENT
        )
    } ?: SnsProductPromotion.empty

    /**
     * A null liked flag counts as not liked.
     */
    fun toTopPicksAnswer(answer: TmgTopPicksAnswer): TopPicksAnswer = TopPicksAnswer(
        questionId = answer.questionId,
        questionText = answer.questionText,
        answerId = answer.answerId,
        answerText = answer.answerText,
        answerDisplay = answer.answerDisplay,
        liked = answer.liked ?: false
    )

    /**
     * currentRound defaults to 1 and datedRound to 0 when absent. Narrowing the client id keeps
     * only its low 32 bits, so a value above Int.MAX_VALUE comes out as a different number.
     */
    fun TmgNextDateContestantEndMessage.toNextDateContestantEndMessage() = NextDateContestantEndMessage(
        gameId = gameId,
        userNetworkId = data.userNetworkId,
        // parsed as a Long, then narrowed to Int
        streamClientId = data.streamClientId.toLong().toInt(),
        reason = NextDateContestantEndReason.fromApiValue(data.reason),
        currentRound = data.currentRound ?: 1,
        datedRound = data.datedRound ?: 0
    )

    fun convertContest(item: TmgContest): SnsContest {
        // Image URLs carry a "{size}" placeholder that is filled with the resolved DPI
        val dpi = dpiResolver.resolvedDpi.toString()
        // Color.parseColor throws IllegalArgumentException on a malformed hex string, so one bad
        // color in the style fails the conversion of the whole contest. The favorite theme is DARK
        // only for "dark" and LIGHT otherwise.
        return SnsContest(
                id = item.id,
                name = item.name,
                networks = item.networks,
                startTimeMs = item.startDateMs,
                endTimeMs = item.endDateMs,
                streamMinStartPosition = item.streamMinStartPosition,
                style = SnsContestStyle(
                        winners = item.style.winners,
                        siteUrl = item.style.siteUrl,
                        bannerImageUrl = item.style.bannerImagePath?.replace("{size}", dpi),
                        logoImageUrl = item.style.logoImagePath?.replace("{size}", dpi),
                        primaryColor = Color.parseColor(item.style.primaryColorHex),
                        secondaryColor = Color.parseColor(item.style.secondaryColorHex),
                        textColor = Color.parseColor(item.style.textColorHex),
                        positionDisplay = toPositionDisplay(item.style.positionDisplay),
                        positionStrokeColor = Color.parseColor(item.style.positionStrokeColorHex),
                        hideInStreamMinPosition = item.style.hideInStreamMinPosition,
                        favoriteTheme = when (item.style.favoriteAsset) {
                            "dark" -> SnsFavoriteTheme.DARK
                            else -> SnsFavoriteTheme.LIGHT
                        }
                ),
                awards = convertContestAwards(item.details.awards),
                state = parseContestState(item.state)
        )
    }

    /**
     * Builds a full Profile and returns it as SnsUserDetails. The shared-chat branch of
     * convertRealtimeMessage relies on this when it casts the result back to Profile. displayName
     * and about are always null here, because a TmgProfile does not supply them.
     */
    fun convertUserDetails(tmgProfile: TmgProfile): SnsUserDetails {
        return Profile(
            networkUserId = UserIds.getNetworkUserId(tmgProfile.userId),
            network = tmgProfile.network,
            firstName = tmgProfile.firstName,
            lastName = tmgProfile.lastName,
            displayName = null,
            age = tmgProfile.age,
            gender = toGender(tmgProfile.gender),
            searchGender = toSearchGender(tmgProfile.searchGender),
            profileImages = tmgProfile.profileImages?.map(::toProfilePhoto),
            location = toSnsLocation(tmgProfile.location),
            about = null,
            relations = convertRelations(tmgProfile.relations),
            userBroadcastDetails = toUserBroadcastDetails(tmgProfile.broadcast),
            verificationBadges = toVerificationBadges(tmgProfile.verificationBadges),
            meetPreference = tmgProfile.meetPreference.toMeetPreference(),
            languages = toLocales(tmgProfile.languages)
        )
    }

    /**
     * Only the "diamonds" type gets a typed award. Every other type is still kept as an unknown
     * award with its value, so the list length always equals the input length.
     */
    fun convertContestAwards(awards: List<TmgContestAward>): List<SnsContestAward> {
        return awards.map { award ->
            when (award.type) {
                "diamonds" -> SnsContestDiamondAward(award.value)
                else -> SnsUnknownAward(award.value)
            }
        }
    }

    /**
     * Null and unrecognized states are treated as CREATED, so only an explicit "FINALIZED" marks a
     * contest as finished.
     */
    fun parseContestState(state: String?): SnsContestState {
        return when (state) {
            "CREATED" -> SnsContestState.CREATED
            "FINALIZED" -> SnsContestState.FINALIZED
            else -> SnsContestState.CREATED
        }
    }

    /**
     * Each answer is given its parent question's id and text, because the API nests answers
     * without repeating them.
     */
    fun convertTopPicksQuestion(question: TmgTopPicksQuestion): TopPicksQuestion {
        return TopPicksQuestion(
                questionId = question.questionId,
                questionText = question.questionText,
                answers = question.answers.map { convertQuestionAnswer(it, question.questionId, question.questionText) }
        )
    }

    /**
     * New answers from the question catalog always start as not liked.
     */
    fun convertQuestionAnswer(answer: TmgTopPicksQuestionAnswer, questionId: String, questionText: String): TopPicksAnswer {
        return TopPicksAnswer(
                questionId = questionId,
                questionText = questionText,
                answerId = answer.answerId,
                answerText = answer.answerText,
                answerDisplay = answer.answerDisplay,
                liked = false
        )
    }

    /**
     * Answers keep their order, and each goes through toTopPicksAnswer, so a null liked flag
     * becomes false.
     */
    fun convertTopPicksAnswers(tmgAnswers: TmgTopPicksAnswers): TopPicksAnswers {
        return TopPicksAnswers(
                tmgAnswers.answers.map { toTopPicksAnswer(it) }
        )
    }

    /**
     * java.util.Date reads the expiration value as epoch milliseconds.
     */
    fun convertTopPicksMatches(matches: TmgTopPicksMatches): TopPicksMatches {
        return TopPicksMatches(
                matches = matches.topPicks.map(::toTopPickedUser),
                expirationDate = Date(matches.expirationDate)
        )
    }

    /**
     * Straight field-by-field copy. The API's streamShowNextTime is exposed as
     * streamerPlacementShowNextTime.
     */
    fun convertContestConfig(config: TmgContestConfig): ContestsConfig {
        return ContestsConfig(
                isEnabled = config.isContestsEnabled,
                isPlacementEnabledForStreamer = config.isStreamerPlacementEnabled,
                isPlacementEnabledForViewer = config.isViewerPlacementEnabled,
                isPlacementEnabledForBattles = config.isBattlesPlacementEnabled,
                streamerPlacementShowNextTime = config.streamShowNextTime,
                isDiamondsToNextPlaceEnabled = config.isDiamondsToNextPlaceEnabled,
                diamondsToNextPlaceTime = config.diamondsToNextPlaceTime,
                isResultsPopupInStreamEnabled = config.isResultsPopupInStreamEnabled,
                leaderboardTtl = config.leaderboardTtl
        )
    }

    /**
     * lastSeen becomes 0 when absent. isOfficial is true only for an explicit true, so null counts
     * as false. birthDate is read by Date as epoch milliseconds. counts is built only when
     * counters are present. The many enumerated fields are parsed by TmgProfileConverter.
     */
    fun convertProfileResponse(response: ProfileResponse): Profile {
        return Profile(
            profileImages = response.profileImages?.map(::toProfilePhoto),
            networkUserId = UserIds.getNetworkUserId(response.userId),
            network = response.network,
            lastSeen = response.lastSeen ?: 0L,
            firstName = response.firstName,
            lastName = response.lastName,
            displayName = response.displayName,
            age = response.age,
            gender = toGender(response.gender),
            searchGender = toSearchGender(response.searchGender),
            location = toSnsLocation(response.location),
            about = response.about,
            interests = TmgProfileConverter.parseInterests(response.interests),
            badges = convertBadges(response.badges),
            counts = response.counters?.let {
                // Only the lifetime diamonds and total followers make it into the profile
                // counters. The weekly diamonds value is used only by toSnsCounters.
                Profile.Counters(
                    it.lifeTimeDiamonds,
                    it.totalFollowers
                )
            },
            relations = convertRelations(response.relations),
            userBroadcastDetails = toUserBroadcastDetails(response.broadcastDetails),
            verificationBadges = toVerificationBadges(response.verificationBadges),
            ethnicity = TmgProfileConverter.parseEthnicities(response.ethnicity),
            bodyTypes = TmgProfileConverter.parseBodyTypes(response.bodyTypes),
            lookingFor = TmgProfileConverter.parseLookingFors(response.lookingFor),
            relationshipStatus = response.relationshipStatus,
            height = response.height,
            religion = TmgProfileConverter.parseReligion(response.religion),
            hasChildren = TmgProfileConverter.parseHasChildren(response.hasChildren),
            education = TmgProfileConverter.parseEducation(response.education),
            smoker = TmgProfileConverter.parseSmoker(response.smoker),
            interestedIn = TmgProfileConverter.parseInterestedIn(response.interestedIn),
            meetPreference = response.meetPreference.toMeetPreference(),
            covidVaccinationStatus = with(TmgProfileConverter) { response.covidVaccinationStatus.parseCovidVaccinationStatus() },
            isOfficial = response.isOfficial == true,
            birthDate = response.birthDate?.let(::Date),
            privateInfo = toProfilePrivateInfo(response),
            languages = toLocales(response.languages)
        )
    }

    /**
     * The contestant payload goes through convertNextDateContestantData, which also supplies the
     * default love-meter rating and the photo fallback.
     */
    fun convertNextDateContestantStartMessage(
        message: TmgNextDateContestantStartMessage
    ): NextDateContestantStartMessage {
        return NextDateContestantStartMessage(
            gameId = message.gameId,
            data = message.data.convertNextDateContestantData()
        )
    }

    /**
     * A missing award gives an amount of 0. The required duration comes only from the first
     * requirement and is 0 when there are none.
     */
    fun convertPromotion(promotion: TmgPromotionInfoResponse): Promotion {
        return Promotion(
            status = toPromotionStatus(promotion.status),
            awardAmount = promotion.award?.amount ?: 0,
            requiredDurationMs = promotion.requirements?.firstOrNull()?.minimumDuration ?: 0L
        )
    }

    /**
     * This overload handles only the live-bonus promotion message. Any other message becomes an
     * UnknownMessage that keeps its application, type and incompatible action.
     */
    fun convertRealtimeMessage(message: RealtimeMessage): RealtimeMessage {
        return when (message) {
            is TmgPromotionsLiveBonusMessage -> {
                // The status string is mapped through toPromotionStatus, so an unknown status
                // reads as NOT_ELIGIBLE. Balances stay null when the message has none.
                PromotionsLiveBonusMessage(
                    status = toPromotionStatus(message.status),
                    rewardAmount = message.reward.amount,
                    balances = convertCurrencyBalances(message.balances)
                )
            }
            else -> {
                UnknownMessage(
                    "Unexpected Levels message: ${message.type}",
                    message.application,
                    message.type,
                    message.incompatibleAction
                )
            }
        }
    }

    fun convertContestAnnouncement(announcement: TmgContestAnnouncement): ContestAnnouncement {
        // The DPI is read at conversion time, so the banner is sized for the density the resolver
        // reports now.
        val dpi = dpiResolver.resolvedDpi.toString()

        return ContestAnnouncement(
            id = announcement.id,
            bannerImageUrl = announcement.details.bannerImageUrlForSize(dpi),
            contestId = announcement.details.contestId,
            webPageUrl = announcement.details.webPageUrl
        )
    }

    /**
     * The currency code and price are copied unchanged. No rounding or unit conversion is applied.
     */
    fun convertProductCost(productCost: TmgProductCost): CurrencyAmount {
        return CurrencyAmount(
            currencyCode = productCost.currency,
            amount = productCost.price
        )
    }

    fun createModularProfileConfig(config: ConfigContainer): ModularProfileConfig {
        return TmgModularProfileConfig(config)
    }

    fun createTopPicksConfig(config: ConfigContainer): TopPicksConfig {
        return TmgTopPicksConfig(config)
    }

    /**
     * Builds a sparse patch. Only fields that the update marks as changed are written, so every
     * other patch field stays at its default and the request leaves it out. Fields without a
     * branch are skipped.
     */
    fun toProfilePatch(profileUpdate: ProfileUpdate): TmgProfilePatch {
        return TmgProfilePatch().apply {
            for (field in ProfileUpdate.Field.values()) {
                if (!profileUpdate.isUpdated(field)) continue

                when (field) {
                    ProfileUpdate.Field.About -> about = profileUpdate.about
                    ProfileUpdate.Field.Age -> age = profileUpdate.age
                    ProfileUpdate.Field.Birthdate -> birthdate = profileUpdate.birthdate?.time
                    ProfileUpdate.Field.FirstName -> firstName = profileUpdate.firstName
                    // A gender marked as updated but set to UNKNOWN is not written, so the stored
                    // gender stays as it was instead of being overwritten with an unknown value.
                    ProfileUpdate.Field.Gender -> if (profileUpdate.gender != Gender.UNKNOWN) {
                        gender = toApiGender(profileUpdate.gender)
                    }
                    ProfileUpdate.Field.SearchGender -> searchGender = searchGenderToApi(profileUpdate.searchGender)
                    ProfileUpdate.Field.InterestedIn -> interestedIn = TmgProfileConverter.interestedInToString(profileUpdate.interestedIn)
                    // Nested location and privacy updates are converted with the same sparse rule.
                    // A null nested update gives a null patch field.
                    ProfileUpdate.Field.Location -> location = profileUpdate.location.toLocationPatch()
                    ProfileUpdate.Field.PrivacySettings -> privacySettings = profileUpdate.privacySettings.toPrivacySettingsPatch()
                    ProfileUpdate.Field.Languages -> languages = profileUpdate.languages
                    else -> Unit
                }
            }
        }
    }

    /**
     * Same sparse scheme as toProfilePatch. A null update gives null, and only the coordinates or
     * address parts flagged as updated are copied.
     */
    fun LocationUpdate?.toLocationPatch(): TmgLocationPatch? {
        if (this == null) return null

        val update = this
        return TmgLocationPatch().apply {
            for (field in LocationUpdate.Field.values()) {
                if (!update.isUpdated(field)) continue

                when (field) {
                    LocationUpdate.Field.City -> city = update.city
                    LocationUpdate.Field.State -> state = update.state
                    LocationUpdate.Field.Country -> country = update.country
                    LocationUpdate.Field.Latitude -> latitude = update.latitude
                    LocationUpdate.Field.Longitude -> longitude = update.longitude
                    else -> Unit
                }
            }
        }
    }

    /**
     * ShowLocation is the only privacy setting this patch carries. Every other flagged field is
     * ignored.
     */
    fun PrivacySettingsUpdate?.toPrivacySettingsPatch(): TmgPrivacySettingsPatch? {
        if (this == null) return null

        val update = this
        return TmgPrivacySettingsPatch().apply {
            for (field in PrivacySettingsUpdate.Field.values()) {
                if (!update.isUpdated(field)) continue

                when (field) {
                    PrivacySettingsUpdate.Field.ShowLocation -> showLocation = update.showLocation
                    else -> Unit
                }
            }
        }
    }
    /**
     * Main realtime dispatcher. Battle status, broadcast and start messages read the server delay
     * manager's average delta once per message and add it to their timestamps, which brings server
     * times into the device's clock. Battle-created messages with a converted tag use that tag,
     * and plain ones wrap their raw tag string. Cancelled battle challenges pass through
     * unchanged.
     */
    fun convertRealtimeMessage(message: TmgRealtimeMessage): RealtimeMessage {
        return when (message) {
            is TmgUnknownMessage -> UnknownMessage(message.message)
            is TmgErrorMessage -> ErrorMessage(message.error, message.type)
            is TmgBattleCreatedMessage -> convertBattleCreatedMessage(message, SnsTag(message.tag))
            is TmgBattleCreatedMessageWithTag -> convertBattleCreatedMessage(message.originalMessage, message.convertedTag)
            is TmgBattleStatusMessage -> toBattleStatusMessage(message, serverDelayManager.calculateAverageDeltaInSeconds())
            is TmgBattleBroadcastMessage -> convertBattleBroadcast(message, serverDelayManager.calculateAverageDeltaInSeconds())
            is TmgBattleStartMessage -> toBattleStartMessage(message, serverDelayManager.calculateAverageDeltaInSeconds())
            is TmgBattleEndMessage -> convertBattleEndMessage(message)
            is TmgBattleTopFansListMessage -> toBattleTopFansListMessage(message)
            is TmgBattlesRematchMessage -> toBattleRematchMessage(message)
            is TmgBattleVoteMessage -> toBattleVoteMessage(message)
            is TmgBattleChallengeCancelledMessage -> message
            is TmgGuestSettingsChangedMessage -> toGuestSettingsChangedMessage(message)
            is TmgVideoCallRealtimeMessage -> toVideoCallRealtimeMessage(message)
            is TmgNextDateRealtimeMessage -> toNextDateRealtimeMessage(message)
            is TmgNextGuestRealtimeMessage -> toNextGuestRealtimeMessage(message)
            is TmgSpecialOfferMessage -> convertSpecialOfferMessage(message)
            is TmgPollUpdateMessage -> toPollUpdateMessage(message)
            is TmgFeatureMessage -> VideoFeatureMessage(
                message.application,
                message.type,
                message.incompatibleAction,
                message.incompatibleActionByNetwork
            )
            is TmgRealtimeSharedChatMessage -> SharedChatRealtimeMessage(
                conversationId = message.conversationId,
                conversationName = message.sharedChatData.conversationName,
                message = toSharedChatMessage(message.message, message.conversationId),
                senderProfile = convertUserDetails(message.sharedChatData.profile) as Profile,
                isRequest = message.sharedChatData.isNewRequest
            )
            is TmgCustomizableGiftMessageResponse -> {
                // Unwraps the response envelope and converts the inner gift message.
                convertCustomizableGiftMessage(message.message)
            }
            else -> {
                // Unhandled types are reported as tracked exceptions but not thrown. The original
                // message is returned, so the stream continues.
                logger.trackException(
                    SnsException("Message was not explicitly converted: ${message.type}, ${message.javaClass.simpleName}")
                )
                message
            }
        }
    }

    /**
     * The answers map is passed through unchanged as the selection.
     */
    fun convertTopPicksQuestions(questions: TmgTopPicksQuestions): TopPicksQuestions {
        return TopPicksQuestions(
            minimumAnswers = questions.minimumAnswers,
            questions = questions.items.map(::convertTopPicksQuestion),
            selection = questions.answersMap
        )
    }

    /**
     * Copies activity and the start and end dates unchanged.
     */
    fun TmgDateNightStatusResponse.convertDateNightStatus(): SnsDateNightEventStatus {
        return SnsDateNightEventStatus(
                isActive = isActive,
                startDate = startDate,
                endDate = endDate
        )
    }

    /**
     * A null list stays null, and each balance is converted by convertCurrencyBalance.
     */
    fun convertCurrencyBalances(balances: List<TmgCurrencyBalance>?): List<CurrencyBalance>? {
        return balances?.map(::convertCurrencyBalance)
    }

    /**
     * A null relations block gives null, not default relations.
     */
    fun convertRelations(relations: TmgRelations?): SnsRelations? {
        return relations?.let {
            SnsRelations(
                following = it.following,
                blocked = it.blocked
            )
        }
    }

    /**
     * A hint exists only when both the pill text and the color are non-empty. That check is what
     * makes the non-null assertion on the pill text hold. The color must be a valid hex string, or
     * Color.parseColor throws.
     */
    fun convertUnlockableHint(details: UnlockablesDetails): UnlockableHint? {
        val unlockHintPillExists = !StringUtils.isEmpty(details.unlockHintPillText) && !StringUtils.isEmpty(details.unlockHintColor)

        return if (unlockHintPillExists) {
            UnlockableHint(
                color = Color.parseColor(details.unlockHintColor),
                pillText = details.unlockHintPillText!!,
                descriptionText = details.unlockHintDescription
            )
        } else {
            null
        }
    }

    /**
     * Only the first image is used, and a missing list or image gives an empty photo. The
     * love-meter rating defaults to 0 and the full name is composed from the first and last names.
     */
    fun TmgNextDateContestantData.convertNextDateContestantData() =
        SnsNextDateContestantData(
                userNetworkId = userNetworkId,
                streamClientId = streamClientId.toLong().toInt(),
                timeLeftSeconds = timeLeftSeconds,
                firstName = firstName,
                fullName = Profiles.fullName(firstName, lastName),
                image = images?.firstOrNull().toProfilePhoto2(),
                dateMatch = dateMatch,
                loveMeterRating = loveMeterRating ?: 0f,
                availableVotes = availableVotes,
                oneVoteInPercents = oneVoteInPercents,
                gameBadges = gameBadges
        )

    /**
     * The balance is converted with toLong(), so a fractional balance type would lose its
     * fraction.
     */
    fun convertCurrencyBalance(value: TmgCurrencyBalance) = CurrencyBalance(
        currencyCode = value.currencyCode,
        balance = value.balance.toLong()
    )

    /**
     * The streamer photo is the square URL of the first profile image. Top-streamer and top-gifter
     * flags come from the talents list and are false when broadcast details are missing. The badge
     * tier is taken from the first top-gifter badge in the talent details, or TIER_NONE. The
     * category is null for anything but "hosted" or "attending".
     */
    fun convertScheduledShow(show: TmgScheduledShow): ScheduledShow {
        return ScheduledShow(
            id = show.id,
            title = show.title,
            description = show.description,
            startTimestamp = show.startTimestamp,
            streamerId = show.owner.userId,
            streamerFirstName = show.owner.firstName,
            streamerLastName = show.owner.lastName,
            streamerProfilePhotoUrl = show.owner.profileImages?.firstOrNull()?.square,
            streamerNetworkId = UserIds.getNetworkUserId(show.owner.userId),
            streamerSocialNetworkName = show.owner.network,
            streamerTmgUserId = UserIds.getTmgUserId(show.owner.userId, show.owner.network),
            broadcastId = show.owner.broadcast?.mostRecentBroadcast?.broadcastId,
            isLive = show.isLive,
            isTopStreamer = show.owner.broadcast?.talents?.contains(TMG_TOP_STREAMER) ?: false,
            isTopGifter = show.owner.broadcast?.talents?.contains(TMG_TOP_GIFTER) ?: false,
            badgeTier = convertBadges(show.owner.broadcast?.talentDetails).firstOrNull { it.type == TMG_TOP_GIFTER }?.tier ?: SnsBadgeTier.TIER_NONE,
            isStreamerFavorite = show.owner.relations?.following ?: false,
            subscribed = show.subscribed,
            category = when (show.category) {
                "hosted" -> Category.HOSTED
                "attending" -> Category.ATTENDING
                else -> null
            }
        )
    }

    /**
     * The blind-date flag defaults to false and the game badges to an empty list. The target
     * gender goes through toGender.
     */
    fun TmgNextDateGameData.convertNextDateGameData() =
        SnsNextDateGameData(
                gameId = gameId,
                lat = lat,
                lon = lon,
                targetGender = toGender(targetGender),
                targetAgeFrom = targetAgeFrom,
                targetAgeTo = targetAgeTo,
                maxDistanceInKm = maxDistanceInKm,
                isBlindDateEnabled = blindDateMode.orFalse(),
                gameBadges = gameBadges ?: emptyList()
        )

    /**
     * Null-tolerant wrapper around convertCurrencyBalance.
     */
    fun convertCurrencyBalanceOrNull(value: TmgCurrencyBalance?): CurrencyBalance? = if (value != null) convertCurrencyBalance(value) else null

    fun createCrossNetworkCompatibilityConfig(config: ConfigContainer): CrossNetworkCompatibilityConfig {
        return TmgCrossNetworkCompatibilityConfig(config)
    }

    fun createSafetyConfig(config: ConfigContainer): SafetyConfig {
        return TmgSafetyConfig(config)
    }

    fun createUnlockablesConfig(config: ConfigContainer): UnlockablesConfig {
        return TmgUnlockablesConfig(config)
    }

    /**
     * Converts each item with the same inventory and working directory. Nothing is filtered,
     * unlike toGestureProducts.
     */
    fun convertUnlockableProducts(
        items: List<UnlockablesResponseItem>,
        userInventory: UserInventory,
        workingDir: String,
    ): List<UnlockableProduct> {
        return items.map {
            toUnlockableProduct(
                it,
                userInventory,
                workingDir
            )
        }
    }

    /**
     * Same mapping as convertNextDateGameData, read from the started message's own fields.
     */
    fun TmgNextDateStartedMessage.convertNextDateStartedMessage() =
        SnsNextDateGameData(
            gameId = gameId,
            lat = lat,
            lon = lon,
            targetGender = toGender(targetGender),
            targetAgeFrom = targetAgeFrom,
            targetAgeTo = targetAgeTo,
            maxDistanceInKm = maxDistanceInKm,
            isBlindDateEnabled = blindDateMode.orFalse(),
            gameBadges = gameBadges ?: emptyList()
        )

    /**
     * Falls back to the current date when the creation time can't be parsed.
     */
    public fun convertCustomizableGiftMessage(response: TmgCustomizableGiftMessage): CustomizableGiftMessage {
        // A missing customization text becomes an empty string, so the metadata always carries a
        // non-null text.
        return CustomizableGiftMessage(
            giftId = response.giftId,
            giftType = response.giftType,
            senderUserId = response.senderUserId,
            participantId = response.participantId,
            recipientUser = response.recipientUser,
            metadata = CustomizableMetadata(
                customization = GiftCustomizationInfo(
                    text = response.metadata.customization?.text ?: ""
                )
            ),
            createdAt = runCatching {
                // A new SimpleDateFormat is built on each call because the class is thread-unsafe
                // and this converter is a shared singleton. The quoted 'Z' is matched as a literal
                // character, not a zone, so the formatter's time zone is set to UTC explicitly. A
                // null or malformed createdAt makes parse throw, and runCatching turns that into
                // the fallback below.
                SimpleDateFormat(SIMPLE_DATE_FORMAT, Locale.getDefault())
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .parse(response.createdAt)
            }.getOrElse { Date() }
        )
    }

    // Pairs each catalog challenge with its progress entry and drops challenges with an unknown status.
    fun toUserChallenges(catalog: List<Challenge>, progress: List<TmgChallengeProgress>) =
        mutableListOf<UserChallenge>().apply {
            // The result follows the catalog order. A challenge with no progress entry is left
            // out, and when several entries share an id, only the first is used.
            catalog.forEach { challenge ->
                progress.find { it.challengeId == challenge.id }?.let { challengeProgress ->
                    add(UserChallenge(challenge, challengeProgress.progressAmount, toChallengeStatus(challengeProgress.status)))
                }
            }
        }
            .filter { it.status != ChallengeStatus.UNKNOWN }

    /**
     * Returns null when the catalog is empty or there is no response. Otherwise both the current
     * and the next level ids must exist in the catalog, or first() throws NoSuchElementException.
     */
    fun toUserLevel(response: TmgUserLevelResponse?, catalogLevels: List<Level>) =
        if (catalogLevels.isEmpty() || response == null) {
            null
        } else {
            val totalPoints = response.totalPoints
            val currentLevel = catalogLevels.first { it.id == response.currentLevelId }
            val nextLevel = catalogLevels.first { it.id == response.nextLevelId }

            val boosts: List<Boost> = toBoosts(response.boosts)

            UserLevel(totalPoints, currentLevel, nextLevel, boosts)
        }

    /**
     * Null details give null. The talent details are converted to badges, and the most recent
     * broadcast is converted when present.
     */
    fun toUserBroadcastDetails(instance: TmgUserBroadcastDetails?) = instance?.run {
        SnsUserBroadcastDetails(viewers, id, talents, convertBadges(talentDetails), toSnsMostRecentBroadcast(mostRecentBroadcast))
    }

    /**
     * Positional copy of the daily limit, weekly limit and weekly count.
     */
    fun toScheduledShowsUserInfo(tmgUserInfo: TmgScheduledShowsUserInfo) =
        ScheduledShowsUserInfo(tmgUserInfo.dailyLimit, tmgUserInfo.weeklyLimit, tmgUserInfo.weeklyScheduledShowsCount)

    /**
     * The when covers every BadRequestEnum value, so adding a new value breaks compilation here.
     * ADVANCED_SCHEDULING requires the weeks count, or the non-null assertion throws.
     */
    fun convertScheduledShowsException(exception: TmgScheduledShowsException): ScheduledShowsException =
        when (exception.type) {
            BadRequestEnum.ADVANCED_SCHEDULING -> AdvancedSchedulingException(exception.weeks!!)
            BadRequestEnum.NOT_ELIGIBLE_TITLE -> NotEligibleTitleException()
            BadRequestEnum.NOT_ELIGIBLE_DESCRIPTION -> NotEligibleDescriptionException()
            BadRequestEnum.START_TIME_INVALID -> InvalidTimeException()
            BadRequestEnum.START_DATE_INVALID -> InvalidDateException()
        }

    /**
     * A bad-request error with exactly one cause becomes that single exception. With any other
     * count, zero included, it becomes a composite of all the causes. For limit errors, only the
     * first entry is read, and a reset timestamp is required for the daily and weekly limits.
     * Every other throwable becomes a plain SnsException.
     */
    fun toSnsException(error: Throwable): SnsException = when (error) {
        is TmgScheduledShowBadRequestException -> {
            if (error.exceptions.size != 1) {
                ScheduledShowsCompositeException(error.exceptions.map { convertScheduledShowsException(it) })
            } else {
                convertScheduledShowsException(error.exceptions[0])
            }
        }
        is TmgScheduledShowsLimitExceptions -> {
            val exception = error.exceptions[0]
            when (exception.type) {
                ScheduledShowsLimitsEnum.DAILY_LIMIT -> DailyShowLimitException(exception.limitResetsTimestamp!!)
                ScheduledShowsLimitsEnum.WEEKLY_LIMIT -> WeeklyShowLimitException(exception.limitResetsTimestamp!!)
                ScheduledShowsLimitsEnum.NOT_ELIGIBLE_RANK -> NotEligibleRankException()
                ScheduledShowsLimitsEnum.ALREADY_SCHEDULED -> AlreadyScheduledException()
            }
        }
        else -> {
            SnsException()
        }
    }

    /**
     * Delegates to the shared API converter extension.
     */
    fun toSearchGender(apiValue: String?): SearchGender? = apiValue.searchGenderFromApi()

    fun searchGenderToApi(searchGender: SearchGender?): String? = searchGender.searchGenderToApi()

    /**
     * Returns null when the details' user id does not parse as a TmgUserId, and toAnnouncements
     * then drops the announcement.
     */
    fun convertUserAnnouncement(announcement: TmgUserAnnouncement) =
        TmgUserId.from(announcement.details.userId)?.let {
            UserAnnouncement(
                announcement.id, announcement.details.bannerImageUrlForSize(dpiResolver.resolvedDpi.toString()), it
            )
        }

    /**
     * A null response gives null. Otherwise the extension converter is applied.
     */
    fun toDateNightEventStatus(dateNightData: TmgDateNightStatusResponse?): SnsDateNightEventStatus? {
        return dateNightData?.let {
            it.convertDateNightStatus()
        }
    }

    /**
     * Like the next-date contestant, only the first image is used, a missing one gives an empty
     * photo, and the client id is narrowed to Int.
     */
    fun TmgNextGuestContestantData.toNextGuestContestantData(): NextGuestContestantData {
        val image = images?.firstOrNull()
        return NextGuestContestantData(
            userNetworkId,
            streamClientId.toLong().toInt(),
            timeLeftSeconds,
            firstName,
            Profiles.fullName(firstName, lastName),
            image.toProfilePhoto2()
        )
    }

    /**
     * Inside with(data), the game id must be qualified with the extension receiver, because data
     * has its own fields. The end reason uses the same NextDate reason parser.
     */
    fun TmgNextGuestContestantEndMessage.toNextGuestContestantEndMessage(): NextGuestContestantEndMessage {
        return with (data) {
            NextGuestContestantEndMessage(
                this@toNextGuestContestantEndMessage.gameId,
                userNetworkId,
                streamClientId.toLong().toInt(),
                NextDateContestantEndReason.fromApiValue(reason)
            )
        }
    }

    /**
     * The leaderboard id must parse as a TmgUserId, or the non-null assertion throws. Its id and
     * network fill the profile's network fields.
     */
    fun toSnsUserDetails(details: TmgLeaderboardsUserDetails): SnsUserDetails {
        val tmgUserId = TmgUserId.from(details.id)
        return Profile(
            networkUserId = tmgUserId!!.id,
            network = tmgUserId.network,
            firstName = details.firstName,
            lastName = details.lastName,
            profileImages = toProfilePhotos(details.images),
            location = toSnsLocation(details.location),
            userBroadcastDetails = toUserBroadcastDetails(details.broadcast),
            relations = convertRelations(details.relations),
            verificationBadges = toVerificationBadges(details.verificationBadges)
        )
    }

    /**
     * The allowRepeats API value is parsed by NextGuestAllowRepeats.fromApiValue.
     */
    fun TmgNextGuestGameData.toNextGuestGameData(): NextGuestGameData =
        NextGuestGameData(gameId, NextGuestAllowRepeats.fromApiValue(allowRepeats))

    fun TmgNextGuestStartedMessage.toNextGuestStartedGameData(): NextGuestGameData =
        NextGuestGameData(gameId, NextGuestAllowRepeats.fromApiValue(getAllowRepeats()))

    /**
     * Positional construction. The argument order must match SnsNextDateGameData, and it mirrors
     * the named version in convertNextDateGameData.
     */
    fun TmgNextDateUpdatedMessage.toNextDateGameData(): SnsNextDateGameData =
        SnsNextDateGameData(
            gameId,
            lat,
            lon,
            toGender(targetGender),
            targetAgeFrom,
            targetAgeTo,
            maxDistanceInKm,
            blindDateMode.orFalse(),
            gameBadges ?: emptyList()
        )

    fun createEconomyConfig(config: ConfigContainer): EconomyConfig = TmgEconomyConfig(config)

    fun createFaceDetectionConfig(config: ConfigContainer): FaceDetectionConfig = TmgFaceDetectionConfig(config)

    /**
     * The FaceUnity config also takes the legacy host-app config.
     */
    fun createFaceUnityConfig(config: ConfigContainer, legacyHostAppConfig: LegacyHostAppConfig): FaceUnityConfig =
        TmgFaceUnityConfig(config, legacyHostAppConfig)

    @Deprecated("""
        All the API responses must be merged inside repositories and not used directly.
        For more details please see how [TmgSnsContestsBroadcastFeature] is implemented.
        """)
    /**
     * Unknown feature subtypes throw IllegalStateException through error(). A battle without a
     * supplied tag gets one built from its raw tag string, used as both the id and the name.
     * Contests features are deliberately exposed as unknown features, and both video features map
     * their per-network incompatible actions.
     */
    fun convertFeature(feature: TmgSnsBroadcastFeature, tag: SnsTag? = null, meanDeltaInSeconds: Long): SnsBroadcastFeature {
        val action = UnsupportedFeatureAction.from(feature.incompatibleAction)
        return when(feature) {
            is TmgSnsBattleFeature -> {
                val tagToUse = tag ?: SnsTag(feature.battle.tag, feature.battle.tag)
                val battle = convertBattle(feature.battle, tagToUse, meanDeltaInSeconds)
                SnsBattlesFeature(battle, "battles", action)
            }
            is TmgSnsNextDateFeature -> SnsNextDateFeature(toNextDateGameData(feature.payload.nextDateGame),
                    toDateNightEventStatus(feature.payload.dateNightEvent), toSnsNextDateContestantData(feature.payload.participantInfo),
                    feature.payload.queueCount, "nextDate", action)
            is TmgSnsNextGuestFeature -> {
                toNextGuestFeature(feature)
            }
            is TmgSnsPollsFeature -> SnsPollsFeature(toPoll(feature.polls), "polls", action)
            is TmgSnsFaceMaskVideoFeature -> SnsVideoFeature("facemask", action, feature.incompatibleActionByNetwork.mapValues { UnsupportedFeatureAction.from(it.value) })
            is TmgSnsBackgroundVideoFeature -> SnsVideoFeature("background", action, feature.incompatibleActionByNetwork.mapValues { UnsupportedFeatureAction.from(it.value) })
            is TmgSnsGuestFeature -> SnsGuestFeature(feature.type, action, toGuestSettings(feature.settings))
            is TmgSnsUnknownFeature -> SnsUnknownFeature(feature.type, action)
            is TmgSnsContestsBroadcastFeature -> SnsUnknownFeature(feature.type, action)
            is TmgSnsGoalsFeature -> {
                SnsGoalsFeature(goal = convertGoal(feature.goal), "goals", unsupportedAction = action)
            }
            is TmgSnsMultiGuestFeature -> SnsMultiGuestFeature("multiGuest", unsupportedAction = action)
            else -> error("Unable to convert feature type ${feature.incompatibleAction}")
        }
    }

    /**
     * Converts a live shared-chat message. The body is first parsed according to the message type,
     * and the typed body then picks the domain message class. Every variant shares the id, sender,
     * conversation id and timestamp.
     */
    fun toSharedChatMessage(
        msg: TmgSharedChatMessage,
        conversationId: String
    ): SharedChatMessage {
        // The API timestamp is in seconds. For example, 90 becomes Date(90000).
        val timeStamp = Date(msg.timeStampInSeconds * 1000L)
        return parseSharedChatBody(msg.type, msg.body).let { body ->
            when(body) {
                is TmgTextSharedChatBody -> {
                    TextSharedChatMessage(msg.id, msg.senderId, conversationId, timeStamp, body.text)
                }
                is TmgPhotoSharedChatBody -> {
                    PhotoSharedChatMessage(msg.id, msg.senderId, conversationId, timeStamp, body.photoUrl)
                }
                is TmgImageLikeSharedChatBody -> {
                    ImageLikeSharedChatMessage(msg.id, msg.senderId, conversationId, timeStamp, body.text, body.url)
                }
                is TmgGiftSharedChatBody -> {
                    GiftSharedChatMessage(msg.id, msg.senderId, conversationId, timeStamp, body.giftId)
                }
                is TmgTopPickSharedChatBody -> {
                    TopPickSharedChatMessage(msg.id, msg.senderId, conversationId, timeStamp, body.text, body.answerText)
                }
                is TmgStickerSharedChatBody -> {
                    StickerSharedChatMessage(msg.id, msg.senderId, conversationId, timeStamp, body.stickerUrl)
                }
                is TmgUnknownSharedChatBody -> {
                    // Unknown bodies keep their string form as text, so the message can still be
                    // shown as unsupported.
                    UnsupportedSharedChatMessage(msg.id, msg.senderId, conversationId, timeStamp, body.toString())
                }
            }
        }
    }

    /**
     * Streamer and viewer levels are resolved against their own halves of the catalog, and each
     * half may be null on its own.
     */
    fun toUserLevelProfile(profileLevelResponse: TmgUserLevelProfileResponse, levelCatalog: LevelCatalog) =
            UserLevelProfile(toUserLevel(profileLevelResponse.streamer, levelCatalog.streamer),
                    toUserLevel(profileLevelResponse.viewer, levelCatalog.viewer))

    /**
     * Game id and allow-repeats come straight from the updated message.
     */
    fun toNextGuestGameData(message: TmgNextGuestUpdatedMessage) = NextGuestGameData(
        gameId = message.gameId,
        allowRepeats = NextGuestAllowRepeats.fromApiValue(message.getAllowRepeats())
    )

    fun toGender(apiValue: String?): Gender? = apiValue.genderFromApi()

    /**
     * DB variant. It reuses the stored millisecond timestamp and the stored conversation id. For
     * unknown bodies it keeps the raw stored body's string, and any body type without a branch
     * throws IllegalArgumentException.
     */
    fun toSharedChatMessageFromDb(msg: TmgDbSharedChatMessage): SharedChatMessage =
        parseSharedChatBody(msg.type, msg.body).let { body ->
            when (body) {
                is TmgTextSharedChatBody -> {
                    TextSharedChatMessage(msg.id, msg.senderId, msg.conversationId, msg.lastMessageTimeStamp, body.text)
                }
                is TmgPhotoSharedChatBody -> {
                    PhotoSharedChatMessage(msg.id, msg.senderId, msg.conversationId, msg.lastMessageTimeStamp, body.photoUrl)
                }
                is TmgImageLikeSharedChatBody -> {
                    ImageLikeSharedChatMessage(msg.id, msg.senderId, msg.conversationId, msg.lastMessageTimeStamp, body.text, body.url)
                }
                is TmgGiftSharedChatBody -> {
                    GiftSharedChatMessage(msg.id, msg.senderId, msg.conversationId, msg.lastMessageTimeStamp, body.giftId)
                }
                is TmgTopPickSharedChatBody -> {
                    TopPickSharedChatMessage(msg.id, msg.senderId, msg.conversationId, msg.lastMessageTimeStamp, body.text, body.answerText)
                }
                is TmgStickerSharedChatBody -> {
                    StickerSharedChatMessage(msg.id, msg.senderId, msg.conversationId, msg.lastMessageTimeStamp, body.stickerUrl)
                }
                is TmgUnknownSharedChatBody -> {
                    UnsupportedSharedChatMessage(msg.id, msg.senderId, msg.conversationId, msg.lastMessageTimeStamp, msg.body.toString())
                }
                else -> throw IllegalArgumentException("Unable to convert shared message type: ${TmgDbSharedChatMessage::class.java.simpleName}")
            }
        }

    /**
     * Null when either input is missing. Otherwise the result comes from toUserLevelProfile.
     */
    fun toUserLevelProfileOrNull(response: TmgUserLevelProfileResponse?, catalog: LevelCatalog?): UserLevelProfile? {
        return if (response != null && catalog != null) {
            toUserLevelProfile(response, catalog)
        } else {
            null
        }
    }

    /**
     * A null photo gives the shared EMPTY instance, not a freshly built one as in toProfilePhoto2.
     */
    fun toProfilePhotoOrEmpty(photo: TmgProfilePhoto?): ProfilePhoto {
        return if (photo == null) {
            ProfilePhoto.EMPTY
        } else {
            toProfilePhoto(photo)
        }
    }

    fun toApiGender(gender: Gender?): String? = gender.genderToApi()

    /**
     * The stored row keeps the raw JSON body, so it can be parsed again on read, and its seconds
     * are converted to milliseconds.
     */
    fun toDbSharedChatMessage(msg: TmgSharedChatMessage, conversationId: String) =
        TmgDbSharedChatMessage(
            id = msg.id,
            conversationId = conversationId,
            senderId = msg.senderId,
            type = msg.type,
            lastMessageTimeStamp = Date(TimeUnit.SECONDS.toMillis(msg.timeStampInSeconds)),
            body = msg.body
        )

    /**
     * Positional copy of the user warning's fields. The order must match the SnsUserWarning
     * constructor.
     */
    fun toSnsUserWarning(message: TmgUserWarningMessage) = SnsUserWarning(
        message.userWarning.warningId,
        message.userWarning.title,
        message.userWarning.body,
        message.userWarning.source,
        message.userWarning.referenceId,
        message.userWarning.type
    )

    /**
     * The purchase cost is converted once and reused for the formatted price label. The local file
     * path is looked up from the MD5 of the product URL in workingDir. The lock state comes from
     * toUnlockableProductState against the given inventory.
     */
    private fun toUnlockableProduct(item: UnlockablesResponseItem, userInventory: UserInventory, workingDir: String): UnlockableProduct {
        val purchase = convertProductCost(item.purchase)
        return UnlockableProductData(
            item.productId,
            purchase,
            convertProductCost(item.exchange),
            item.details.productImageUrl,
            item.productSku,
            item.details.displayName,
            item.details.productUrl,
            item.details.lockedProductImageUrl,
            item.details.liveDate,
            item.details.expirationDate,
            item.details.tags.toSet(),
            item.requiresAny.toSet(),
            convertUnlockableHint(item.details),
            item.sortWeight,
            item.purchasable,
            item.toUnlockableProductState(userInventory),
            findLocalFile(workingDir, item.details.productUrl),
            numberFormat.format(purchase.amount)
        )
    }

    /**
     * Collects only items that have a gesture tag, and keeps their original order.
     */
    fun toGestureProducts(items: List<UnlockablesResponseItem>,
                          userInventory: UserInventory,
                          workingDir: String): List<GestureProduct> {
        return ArrayList<GestureProduct>().apply {
            items.forEach {
                it.toGestureProduct(userInventory, workingDir)?.let { add(it) }
            }
        }
    }

    val digest = MessageDigest.getInstance("MD5")

    /**
     * A conversation row built from a live message. The message time is converted from seconds. A
     * missing top-pick or matched time becomes Date(0), the epoch, rather than null.
     */
    fun toSharedChatConversation(
        realtimeMessage: TmgRealtimeSharedChatMessage,
        messageCount: Int,
        isRead: Boolean
    ): TmgSharedChatConversation {

        val conversation = TmgSharedChatConversation(
            id = realtimeMessage.conversationId,
            name = realtimeMessage.sharedChatData.conversationName,
            lastMessageId = realtimeMessage.message.id,
            timestamp = Date(TimeUnit.SECONDS.toMillis(realtimeMessage.message.timeStampInSeconds)),
            isRequest = realtimeMessage.sharedChatData.isNewRequest,
            isRead = isRead,
            topPick = Date(TimeUnit.SECONDS.toMillis(realtimeMessage.sharedChatData.topPick ?: 0)),
            matched = Date(TimeUnit.SECONDS.toMillis(realtimeMessage.sharedChatData.matched ?: 0)),
            messageCount = messageCount
        )
        return conversation
    }

    /**
     * Maps the API badge types to the short names used by the domain model. Any type not listed
     * becomes "unknown".
     */
    fun getBadgeName(badge: TmgVerificationBadge) = when (badge.type) {
        "face_age" -> "age"
        "face_catphishing" -> "catphishing"
        "face_voluntary" -> "voluntary"
        "face_liveness" -> "liveness"
        "photo_id_age" -> "photo_id"
        else -> "unknown"
    }

    /**
     * Returns a new list with the feedback announcement appended last. The receiver is not
     * modified.
     */
    fun List<Announcement>.addFeedbackAnnouncement(destination: String) =
            toMutableList().apply {
                add(FeedbackAnnouncement(destination))
            }.toList()

    fun toGiftsConfig(config: ConfigContainer): GiftsConfig = TmgGiftsConfig(config)

    fun toShoutout(response: ShoutoutSendResponse) = Shoutout(response.shoutoutId)

    /**
     * A null list gives an empty list. Each badge keeps its grant date and gets a short name from
     * getBadgeName.
     */
    fun toVerificationBadges(verificationBadges: List<TmgVerificationBadge>?): List<SnsVerificationBadge> {
        return verificationBadges?.map {
            SnsVerificationBadge(getBadgeName(it), it.grantDate)
        } ?: listOf()
    }

    /**
     * The goal action comes from the message type, and unrelated types give NONE. The same type is
     * repeated on the wrapper message.
     */
    fun toGoalUpdateMessage(response: TmgGoalUpdateMessage): GoalUpdateMessage {
        val goal = Goal(
            id = response.id,
            title = response.title,
            goalTarget = convertGoalTarget(response.goal),
            amountReached = response.amountReached,
            action = when (response.type) {
                MessageType.GOAL_CANCELED -> GoalAction.CANCEL
                MessageType.GOAL_CREATED -> GoalAction.CREATE
                MessageType.GOAL_SUCCESSFUL -> GoalAction.SUCCESSFUL
                MessageType.GOAL_UPDATED -> GoalAction.UPDATE
                else -> GoalAction.NONE
            }
        )

        return GoalUpdateMessage(response.type, goal)
    }

    /**
     * Only the purchase price and the product id are kept from the shoutout config.
     */
    fun toShoutoutConfig(config: ShoutoutConfigResponse): ShoutoutConfig {
        return ShoutoutConfig(
            price = config.purchase.price,
            productId = config.productId
        )
    }

    fun toVerificationConfig(config: ConfigContainer): VerificationConfig = TmgVerificationConfig(config)

    /**
     * Joins with exactly one slash, whatever the slashes at the edges. For example, "cdn/" and
     * "/img.png" give "cdn/img.png". A null or blank part gives null.
     */
    fun joinUrl(baseUrl: String?, path: String?): String? {
        return if (baseUrl.isNullOrBlank() || path.isNullOrBlank()) {
            null
        } else {
            baseUrl.trimEnd('/') + "/" + path.trimStart('/')
        }
    }

    /**
     * A null settings block still yields settings, with the small layout.
     */
    fun toGuestSettings(settings: TmgGuestSettings?) =
            GuestSettings(Companion.parseLayout(settings?.display))

    /**
     * Null when the details' user id does not parse.
     */
    fun toShowAnnouncement(announcement: TmgShowAnnouncement): ShowAnnouncement? {
        TmgUserId.from(announcement.details.userId)?.let {
            return ShowAnnouncement(
                    id = announcement.id,
                    bannerImageUrl = announcement.details.bannerImageUrlForSize(dpiResolver.resolvedDpi.toString()),
                    showStartTimeMillis = announcement.details.showStartTime,
                    showEndTimeMillis = announcement.details.showEndTime,
                    userId = it,
                    webPageUrl = announcement.details.webPageUrl
            )
        }
        return null
    }

    /**
     * The exchange price and currency become the gift value.
     */
    fun toVideoCallGiftResponse(message: TmgVideoCallGiftResponse) = VideoCallGiftResponse(
        id = message.id,
        exchange = GiftValue(message.exchange.price, message.exchange.currency)
    )

    /**
     * Returns null for subtypes without a branch, and toAnnouncements drops those.
     */
    fun toAnnouncement(announcement: TmgAnnouncement): Announcement? {
        return when (announcement) {
            is TmgWebLinkAnnouncement -> convertWebLinkAnnouncement(announcement)
            is TmgShowAnnouncement -> toShowAnnouncement(announcement)
            is TmgUserAnnouncement -> convertUserAnnouncement(announcement)
            is TmgContestAnnouncement -> convertContestAnnouncement(announcement)
            else -> null
        }
    }

    fun toGuestSettingsChangedMessage(message: TmgGuestSettingsChangedMessage) =
            GuestSettingsChangedMessage(toGuestSettings(message.settings))

    /**
     * Missing counters give zero diamonds and followers, but the battle wins passed in are always
     * kept.
     */
    fun toSnsCounters(counters: TmgCounters?, battleWins: Int): SnsCounters {
        return if (counters != null) {
            SnsCounters(
                counters.lifeTimeDiamonds,
                counters.weekDiamonds,
                counters.totalFollowers,
                battleWins
            )
        } else {
            SnsCounters(0, 0, 0, battleWins)
        }
    }

    /**
     * Picks the domain message by the type field and casts the message to the payload class that
     * type implies. This relies on the type and the subclass agreeing. Leave and end carry no
     * payload. Other types are logged and returned unchanged.
     */
    fun toVideoCallRealtimeMessage(message: TmgVideoCallRealtimeMessage): RealtimeMessage = when (message.type) {
        MessageType.VIDEO_CALL_ACCEPT_CALL -> VideoCallAcceptCallMessage(toVideoCallData((message as TmgVideoCallDataMessage).payload))
        MessageType.VIDEO_CALL_CALL -> VideoCallCallMessage(toVideoCallData((message as TmgVideoCallDataMessage).payload))
        MessageType.VIDEO_CALL_TIMEOUT -> VideoCallTimeoutMessage(toVideoCallData((message as TmgVideoCallDataMessage).payload))
        MessageType.VIDEO_CALL_REJECT -> VideoCallRejectMessage(toVideoCallData((message as TmgVideoCallDataMessage).payload))
        MessageType.VIDEO_CALL_LEAVE -> VideoCallLeaveMessage()
        MessageType.VIDEO_CALL_CANCEL -> VideoCallCancelMessage(toVideoCallData((message as TmgVideoCallDataMessage).payload))
        MessageType.VIDEO_CALL_GIFT -> VideoCallGiftRealtimeMessage(toVideoCallGiftResponse((message as TmgVideoCallGiftMessage).payload))
        MessageType.VIDEO_CALL_END -> VideoCallEndMessage()
        else -> {
            val exception = SnsException("Video Call Message was not explicitly converted: ${message.type}, ${message.javaClass.simpleName}")
            logger.trackException(exception)
            message
        }
    }

    /**
     * Keeps the input order and drops announcements that convert to null. When a feedback
     * destination is defined, the feedback announcement is added at the end.
     */
    fun toAnnouncements(
        announcements: List<TmgAnnouncement>,
        feedbackOption: org.funktionale.option.Option<String>
    ): List<Announcement> {
        val result = arrayListOf<Announcement>()
        announcements.forEach { announcement -> toAnnouncement(announcement)?.let { result.add(it) } }

        return if (feedbackOption.isDefined()) {
            result.addFeedbackAnnouncement(feedbackOption.get())
        } else {
            result
        }
    }

    fun toSocialsConfig(config: ConfigContainer): SocialsConfig = TmgSocialsConfig(config)

    fun toIncentivizedVideoConfig(config: ConfigContainer): IncentivizedVideoConfig = TmgIncentivizedVideoConfig(config)

    /**
     * Maps the API's "canceled" spelling to CANCELLED, and unlisted states to NONE. The encrypted
     * shared secret is wrapped only when present.
     */
    fun toVideoCallData(message: TmgVideoCallData) = VideoCallData(
        channelName = message.channelName,
        callerId = message.callerId,
        calleeId = message.calleeId,
        state = when (message.state) {
            "accepted" -> VideoCallState.ACCEPTED
            "rejected" -> VideoCallState.REJECTED
            "canceled" -> VideoCallState.CANCELLED
            "dialing" -> VideoCallState.DIALING
            else -> VideoCallState.NONE
        },
        remoteUserId = message.streamClientId.remote,
        localUserId = message.streamClientId.local,
        publicKey = message.publicKey,
        sharedSecret = message.encryptedSharedSecret?.let { EncryptedSharedSecret(it) }
    )

    /**
     * Maps gift-order errors to domain exceptions. For a locked account, giftRecipientLocked is
     * true only when the locked user id equals the intended recipient. Unknown errors become a
     * generic SnsException.
     */
    fun toSnsException(error: Throwable, giftRecipient: String): SnsException = when (error) {
        is TmgInvalidGiftException -> GiftInvalidException()
        is TmgInsufficientBalanceException -> InsufficientBalanceException()
        is TmgBattleRoundExpiredException -> BattleRoundExpiredException()
        is TmgAccountLockedException -> AccountLockedException(giftRecipientLocked = error.userId == giftRecipient)
        is TmgLimitExceededException -> LimitExceededException()
        is TmgServiceUnavailableException -> TemporarilyUnavailableException()
        is TmgGuidelineViolationException -> GuidelineViolationException()
        else -> SnsException("Unknown Exception")
    }

    /**
     * Quantities are keyed by SKU, and a repeated SKU keeps its last quantity. Badges are the VIP
     * tiers whose key SKUs appear in the inventory.
     */
    fun toUserInventory(items: List<TmgInventoryResponseItem>): UserInventory {
        val inventoryItems =  items.map { it.productSku to it.quantity }.toMap()
        val badges = items.mapNotNull { badgeTierForKey(it.productSku) }
        return UserInventoryData(inventoryItems, badges)
    }

    /**
     * Copies the title and text of both callouts.
     */
    fun toSpecialOffer(tmgSpecialOffer: TmgSpecialOffer): SpecialOffer {
        return SpecialOffer(
            calloutGift = SpecialOfferCallout(
                title = tmgSpecialOffer.calloutGift.title,
                text = tmgSpecialOffer.calloutGift.text
            ),
            calloutBuy = SpecialOfferCallout(
                title = tmgSpecialOffer.calloutBuy.title,
                text = tmgSpecialOffer.calloutBuy.text
            )
        )
    }

    fun toVideoCallSettingsResponse(message: TmgVideoCallSettingsResponse) =
            VideoCallSettingsResponse(message.acceptVideoCalls)

    /**
     * Tiers 1 to 4 map directly. Anything else, including the 0 that convertBadges substitutes for
     * a missing tier, gives TIER_NONE.
     */
    fun toBadgeTier(tier: Int) = when (tier) {
        1 -> SnsBadgeTier.TIER_1
        2 -> SnsBadgeTier.TIER_2
        3 -> SnsBadgeTier.TIER_3
        4 -> SnsBadgeTier.TIER_4
        else -> SnsBadgeTier.TIER_NONE
    }

    /**
     * Keeps only VIP tier keys that have an expiry, then picks the highest tier and, within that
     * tier, the latest expiry. For example, tier 2 expiring at 500 wins over tier 1 expiring at
     * 900. The result is null when no key qualifies.
     */
    fun convertInventoryStatus(status: TmgVipStatus): VipStatus {
        return VipStatus(
            amount = status.amount,
            thresholds = status.thresholds,
            endDate = status.endDate,
            vipBadgeExpiration = status.keys
                .filter { badgeTierForKey(it.productSku) != null }
                .filter { it.expiresMillis != null }
                .map {
                    VipBadgeExpiration(
                        snsBadgeTier = badgeTierForKey(it.productSku)!!,
                        expirationMillis = it.expiresMillis!!
                    )
                }
                .sortedWith(
                    compareByDescending<VipBadgeExpiration> { it.snsBadgeTier }
                        .thenByDescending { it.expirationMillis }
                )
                .firstOrNull()
        )
    }

    /**
     * Exact string match. Any other SKU is not a VIP badge key and gives null.
     */
    fun badgeTierForKey(key: String): SnsBadgeTier? {
        return when (key) {
            "key:vip:tier:1" -> SnsBadgeTier.TIER_1
            "key:vip:tier:2" -> SnsBadgeTier.TIER_2
            "key:vip:tier:3" -> SnsBadgeTier.TIER_3
            "key:vip:tier:4" -> SnsBadgeTier.TIER_4
            else -> null
        }
    }

    /**
     * Each known type is parsed by Gson into its body class. UNSUPPORTED wraps the raw JSON
     * without parsing, and any other type throws IllegalArgumentException.
     */
    fun convertSharedChatBody(type: TmgSharedMessageType, json: JsonElement): TmgSharedChatBody {
        return when (type) {
            TmgSharedMessageType.TEXT -> gson.fromJson(json, TmgTextSharedChatBody::class.java)
            TmgSharedMessageType.PHOTO -> gson.fromJson(json, TmgPhotoSharedChatBody::class.java)
            TmgSharedMessageType.IMAGE_LIKE -> gson.fromJson(json, TmgImageLikeSharedChatBody::class.java)
            TmgSharedMessageType.GIFT -> gson.fromJson(json, TmgGiftSharedChatBody::class.java)
            TmgSharedMessageType.TOP_PICK -> gson.fromJson(json, TmgTopPickSharedChatBody::class.java)
            TmgSharedMessageType.STICKER -> gson.fromJson(json, TmgStickerSharedChatBody::class.java)
            TmgSharedMessageType.UNSUPPORTED -> TmgUnknownSharedChatBody(json)
            else -> throw IllegalArgumentException("Unable to convert json from message type: ${type.type}")
        }
    }

    /**
     * Null or empty input gives an empty list. A missing tier counts as 0, which maps to
     * TIER_NONE.
     */
    fun convertBadges(badges: List<TmgBadge>?): List<SnsBadge> {
        if (badges.isNullOrEmpty()) {
            return Collections.emptyList()
        }
        return badges.map {
            SnsBadge(
                rank = it.rank,
                type = it.type,
                expiryDate = it.expiryDate,
                tier = toBadgeTier(it.tier ?: 0)
            )
        }
    }

    /**
     * Tags without tag values are dropped, because the SnsTag built here needs them.
     */
    fun convertTags(tagsResponse: TagsResponse): List<SnsTag> {
        return tagsResponse.tags
            .mapNotNull { tag ->
                tag.tagValues?.let { generatorTag ->
                    SnsTag(
                        tag.id,
                        tag.name,
                        tag.streamCount,
                        tag.isTrending,
                        tag.isFeatured,
                        generatorTag
                    )
                }
            }
    }

    /**
     * Round times are shifted by the server delta. For example, a round start of 1000 with a delta
     * of 3 becomes 1003. A missing time becomes 0 and is not shifted.
     */
    fun convertBattle(tmgBattle: TmgSnsBattle, tag: SnsTag, meanDeltaInSeconds: Long): SnsBattle {
        val streamers = toBattleStreamers(tmgBattle.streamers)
        val roundStartTime = tmgBattle.roundStartTime?.plus(meanDeltaInSeconds) ?: 0L
        val roundEndTime = tmgBattle.roundEndTime?.plus(meanDeltaInSeconds) ?: 0L
        return SnsBattle(
            tmgBattle.battleId,
            tag,
            BattleState.fromApiValue(tmgBattle.state),
            tmgBattle.roundDurationSeconds,
            tmgBattle.timeRemainingPillDurationSeconds,
            tmgBattle.cooldownSeconds,
            roundStartTime,
            roundEndTime,
            streamers
        )
    }

    /**
     * The leaderboard user goes through toSnsUserDetails, which requires a parsable user id.
     */
    fun convertLeaderboardViewer(leaderboardItem: TmgLeaderboardItem): SnsTopFansLeaderboardViewer {
        return SnsTopFansLeaderboardViewer(
            leaderboardItem.score,
            toSnsUserDetails(leaderboardItem.user)
        )
    }

    fun createVideoCallingConfig(config: ConfigContainer): VideoCallingConfig {
        return TmgVideoCallingConfig(config)
    }

    fun createVideoConfig(config: ConfigContainer): VideoConfig {
        return TmgVideoConfig(config)
    }

    fun createTiktokConfig(config: ConfigContainer): TiktokConfig {
        return TmgTiktokConfig(config)
    }

    /**
     * The leaderboard config also takes the legacy host-app config, and the argument order is
     * reversed relative to the other factories.
     */
    fun createLeaderboardConfig(
        legacyHostAppConfig: LegacyHostAppConfig,
        config: ConfigContainer
    ): LeaderboardConfig {
        return TmgLeaderboardConfig(legacyHostAppConfig, config)
    }

    fun createStreamerInterfaceConfig(config: ConfigContainer): StreamerInterfaceConfig {
        return TmgStreamerInterfaceConfig(config)
    }

    fun createViewersOverflowConfig(config: ConfigContainer): ViewersOverflowConfig {
        return TmgViewersOverflowConfig(config)
    }

    fun createViralityConfig(config: ConfigContainer): ViralityConfig {
        return TmgViralityConfig(config)
    }

    /**
     * A newly created battle always starts in the CREATED state, with the round times left at the
     * SnsBattle defaults.
     */
    fun convertBattleCreated(message: TmgBattleCreatedMessage, tag: SnsTag): SnsBattle {
        val streamers = toBattleStreamers(message.streamers)
        return SnsBattle(
            message.battleId,
            tag,
            BattleState.CREATED,
            message.roundDurationSeconds,
            message.timeRemainingPillDurationSeconds,
            message.cooldownSeconds,
            streamers = streamers
        )
    }

    /**
     * The round start is always present and always shifted by the delta. The round and battle end
     * times are shifted when present, and 0 otherwise.
     */
    fun convertBattleBroadcast(
        message: TmgBattleBroadcastMessage,
        meanDeltaInSeconds: Long
    ): BattlesBroadcastMessage {
        return BattlesBroadcastMessage(
            message.battleId,
            toBattleStreamerInfos(message.streamIds),
            message.roundStartTimeEpochInSeconds + meanDeltaInSeconds,
            message.roundEndTimeEpochInSeconds?.plus(meanDeltaInSeconds) ?: 0L,
            message.battleEndTimeEpochInSeconds?.plus(meanDeltaInSeconds) ?: 0L,
            message.isRematch
        )
    }

    /**
     * Unlike toGoalUpdateMessage, this sets no action, so the Goal default applies.
     */
    fun convertGoal(response: TmgGoalsResponse): Goal =
        Goal(
            id = response.id,
            title = response.title,
            goalTarget = convertGoalTarget(response.goal),
            amountReached = response.amountReached
        )

    /**
     * Wraps the created battle with the message's incompatible action, so clients that don't
     * support battles can react to it.
     */
    fun convertBattleCreatedMessage(message: TmgBattleCreatedMessage, tag: SnsTag): BattleCreatedMessage {
        val battle = convertBattleCreated(message, tag)
        val incompatibleAction: UnsupportedFeatureAction = message.incompatibleAction
        return BattleCreatedMessage(battle, incompatibleAction)
    }

    /**
     * The reason string is parsed by BattleEndReason.fromApiValue.
     */
    fun convertBattleEndMessage(message: TmgBattleEndMessage): BattleEndMessage {
        return BattleEndMessage(message.battleId, BattleEndReason.fromApiValue(message.reason))
    }

    /**
     * A null target gives null.
     */
    fun convertGoalTarget(response: TmgGoalTarget?): GoalTarget? {
        return response?.let { GoalTarget(it.type, it.amount) }
    }

    /**
     * Unwraps the offer and converts it with toSpecialOffer.
     */
    fun convertSpecialOfferMessage(tmgSpecialOfferMessage: TmgSpecialOfferMessage): SpecialOfferMessage {
        return SpecialOfferMessage(toSpecialOffer(tmgSpecialOfferMessage.specialOffer))
    }

    /**
     * Keeps each user's vote count in order.
     */
    fun convertVoteTotals(voteTotals: List<TmgVoteTotal>): List<VoteTotal> {
        return voteTotals.map { VoteTotal(it.userId, it.votes) }
    }

    /**
     * Keeps only entries whose batch status is 200, so failed lookups are dropped silently rather
     * than failing the whole batch.
     */
    fun convertBatchProfiles(batchProfiles: List<TmgBatchProfile>): List<Profile> {
        return batchProfiles
            .filter { it.status == 200 }
            .map {
                convertProfileResponse(it.body)
            }
    }

    /**
     * The banner URL is built for the current DPI.
     */
    fun convertWebLinkAnnouncement(announcement: TmgWebLinkAnnouncement): WebLinkAnnouncement {
        return WebLinkAnnouncement(
            announcement.id,
            announcement.details.buildBannerImageUrl(dpiResolver.resolvedDpi.toString()),
            announcement.details.getWebPageUrl()
        )
    }

    /**
     * A null baseUrl becomes an empty string before the URLs are built.
     */
    fun convertLevelCatalog(catalogResponse: TmgLevelCatalogResponse, baseUrl: String?): LevelCatalog {
        return LevelCatalog(
            convertLevels(catalogResponse.streamer, baseUrl.orEmpty()),
            convertLevels(catalogResponse.viewer, baseUrl.orEmpty())
        )
    }

    /**
     * The primary hex color is required, or parseColor throws. A missing secondary color becomes
     * 0, the integer value of fully transparent black.
     */
    fun convertLevelGroup(groupResponse: TmgLevelGroupResponse): LevelGroup {
        return LevelGroup(
            groupResponse.id,
            groupResponse.localizedName,
            Color.parseColor(groupResponse.hexColor),
            groupResponse.secondaryHexColor?.let(Color::parseColor) ?: 0,
            convertDecorationType(groupResponse.decoration),
            groupResponse.isHidden,
            groupResponse.displayInChat
        )
    }

    /**
     * Only "vertical_stripes" is special. Everything else, including null, uses the default
     * decoration.
     */
    fun convertDecorationType(decoration: String?) = when (decoration) {
        "vertical_stripes" -> LevelGroup.DecorationType.VERTICAL_STRIPES
        else -> LevelGroup.DecorationType.DEFAULT
    }

    /**
     * A missing platform entry gives an empty user name and null links. The icon URLs come from
     * the config's assets base, and both are null when that base is null.
     */
    fun convertSocialMediaInfo(
        platform: String,
        api: SocialMediaPlatform?,
        config: SocialsConfig
    ): SocialMediaInfo {
        return SocialMediaInfo(
            platform = platform,
            userName = api?.userName ?: "",
            httpLinkUrl = api?.httpLinkUrl,
            deepLinkUrl = api?.deepLinkUrl,
            title = config.getTitleForPlatform(platform),
            coloredImageUrl = buildIconUrl(config.getAssetsBaseUrl(), platform, "logo_square_color.png"),
            monoImageUrl = buildIconUrl(config.getAssetsBaseUrl(), platform, "logo_square_mono.png")
        )
    }

    /*
        Levels
     */

    fun convertLevels(levelListResponse: TmgLevelListResponse, baseUrl: String): List<Level> {
        // Groups are indexed by id, and a repeated id keeps the last group.
        val groups = levelListResponse.groups.associateBy { it.id }
        // The same DPI string is used for every level and reward URL in this list.
        val dpi = dpiResolver.resolvedDpi.toString()
        // A level whose group id is not in the groups list gets LevelGroup.NONE instead of
        // failing.
        return levelListResponse.levels.map { levelResponse ->
            Level(
                levelResponse.id,
                levelResponse.localizedName,
                levelResponse.shortName,
                levelResponse.milestoneText,
                if (groups.containsKey(levelResponse.groupId)) {
                    convertLevelGroup(groups.getValue(levelResponse.groupId))
                } else {
                    LevelGroup.NONE
                },
                levelResponse.pointsRequired,
                levelResponse.getImageUrl(baseUrl, dpi),
                levelResponse.getLevelUpAnimationUrl(baseUrl, dpi),
                levelResponse.getBadgePlacementUrl(baseUrl, dpi),
                buildRewards(levelResponse.lockedRewards, baseUrl, dpi, true),
                buildRewards(levelResponse.unlockedRewards, baseUrl, dpi, false)
            )
        }
    }

    /**
     * Converts each reward with the same base URL and DPI, and with a locked flag set by which
     * reward list it came from.
     */
    private fun buildRewards(
        levelRewards: List<TmgLevelRewardResponse>,
        baseUrl: String,
        dpi: String,
        isLocked: Boolean
    ) = levelRewards.map { it.toLevelRewardItem(isLocked, baseUrl, dpi) }

    /**
     * Strips leading slashes, fills the "{DPI_CLASS}" placeholder and joins with one slash. For
     * example, density 300 selects 320, and density 700 matches no bucket and uses 640.
     */
    fun String.toDpiUrl(baseUrl: String, densityDpi: Int): String {
        val path = trimStart('/')
        // Smallest density bucket that covers the device density, falling back to the largest one
        val dpiClass = intArrayOf(160, 240, 320, 480, 640).firstOrNull { densityDpi <= it }
        val resolvedPath = path.replace("{DPI_CLASS}", (dpiClass ?: 640).toString())
        return baseUrl.trimEnd('/') + "/" + resolvedPath
    }

    /**
     * Hashes the URL's UTF-8 bytes. BigInteger with signum 1 treats the digest as positive, and
     * the hex string is left-padded to 32 characters, because leading zero bytes would otherwise
     * drop digits. findLocalFile uses the result as a file name.
     */
    internal fun md5Hex(url: String): String {
        val messageDigest = MessageDigest.getInstance("MD5").digest(url.toByteArray(Charsets.UTF_8))
        val bigInt = BigInteger(1, messageDigest)
        return bigInt.toString(16).padStart(32, '0')
    }

    /**
     * The round end time is shifted by the server delta, like the other battle times.
     */
    fun toBattleStartMessage(
        message: TmgBattleStartMessage,
        meanDeltaInSeconds: Long
    ) = BattleStartMessage(message.roundEndTime + meanDeltaInSeconds)

    /**
     * Copies each option's id, name and score in order.
     */
    fun toPollOptions(response: List<TmgOption>): List<Option> =
        response.map { Option(it.id, it.name, it.score) }

    /**
     * A null reason and any unrecognized reason both give UNDEFINED.
     */
    fun toBattleSkipResponse(response: TmgBattleSkipResponse): BattleSkipResponse {
        val reason = when (response.unlimitedSkipsReason) {
            null -> BattleSkipResponse.UnlimitedSkipsReason.UNDEFINED
            "topStreamer" -> BattleSkipResponse.UnlimitedSkipsReason.TOP_STREAMER
            "topGifter" -> BattleSkipResponse.UnlimitedSkipsReason.TOP_GIFTER
            else -> BattleSkipResponse.UnlimitedSkipsReason.UNDEFINED
        }
        return BattleSkipResponse(response.numSkips, response.maxSkips, response.unlimitedSkipsEnabled, reason)
    }

    /**
     * The next cursor is set only when the metadata reports more results, so a null token marks
     * the last page. Every search result is treated as an active battle, and its tag is resolved
     * through the given resolver.
     */
    fun toBattleSearchResult(response: TmgBattlesSearchResponse, tagResolver: TagResolver): Page<SnsBattle> {
        val nextToken = response.metadata.takeIf { it.hasMore }?.nextCursor

        return Page(response.battles.map { it ->
            SnsBattle(
                streamers = toBattleStreamers(it.streamers),
                battleId = it.battleId,
                tag = tagResolver.from(it.tag),
                state = BattleState.ACTIVE
            )
        }, nextToken)
    }

    /**
     * Converts levels messages against the level catalog for that audience. Level-changed events
     * require a non-empty catalog, or check() throws IllegalStateException, and the new level must
     * be in it, or first() throws. The previous level may be missing and becomes null.
     */
    fun toRealtimeMessage(message: TmgRealtimeMessage, catalogLevels: List<Level>): RealtimeMessage = when (message) {
        is TmgLevelsStreamerLevelChangedMessage -> {
            check(catalogLevels.isNotEmpty()) { "${message.type} event requires the LevelCatalog.streamer list of levels" }
            val newLevel: Level = catalogLevels.first { it.id == message.newLevelId }
            val prevLevel: Level? = catalogLevels.firstOrNull { it.id == message.previousLevelId }
            LevelsStreamerLevelChangedMessage(
                newLevel,
                prevLevel,
                message.incompatibleAction,
                toMessageReferenceType(message.reference)
            )
        }
        is TmgLevelsStreamerPointsChangedMessage -> {
            // The streamer points are copied as they are.
            LevelsStreamerPointsChangedMessage(
                message.newPoints,
                message.previousPoints,
                message.incompatibleAction,
                toMessageReferenceType(message.reference)
            )
        }
        is TmgLevelsViewerLevelChangedMessage -> {
            check(catalogLevels.isNotEmpty()) { "${message.type} event requires the LevelCatalog.viewer list of levels" }
            val newLevel: Level = catalogLevels.first { it.id == message.newLevelId }
            val prevLevel: Level? = catalogLevels.firstOrNull { it.id == message.previousLevelId }
            LevelsViewerLevelChangedMessage(
                newLevel,
                prevLevel,
                message.incompatibleAction,
                toMessageReferenceType(message.reference)
            )
        }
        is TmgLevelsViewerPointsChangedMessage -> {
            // A missing previous point count becomes 0.
            LevelsViewerPointsChangedMessage(
                message.newPoints,
                message.previousPoints ?: 0L,
                message.incompatibleAction,
                toMessageReferenceType(message.reference)
            )
        }
        is TmgLevelsViewerBoostActivatedMessage -> {
            // Only "flat" gives a flat boost. Any other value, null included, is treated as timed.
            val boostType = when (message.boostType) {
                "flat" -> ConsumablesBoostType.FLAT
                else -> ConsumablesBoostType.TIMED
            }
            LevelsBoostActivatedMessage(
                message.productSku,
                ConsumablesProductCategoryType.VIEWER,
                boostType,
                message.boostAmount,
                message.type
            )
        }
        is TmgLevelsStreamerBoostActivatedMessage -> {
            val boostType = when (message.boostType) {
                "flat" -> ConsumablesBoostType.FLAT
                else -> ConsumablesBoostType.TIMED
            }
            // Only streamer boosts carry a duration, which becomes 0 when absent.
            LevelsBoostActivatedMessage(
                message.productSku,
                ConsumablesProductCategoryType.STREAMER,
                boostType,
                message.boostAmount,
                message.type,
                message.duration ?: 0L
            )
        }
        else -> UnknownMessage(
            message = "Unexpected Levels message: ${message.type}",
            application = message.application,
            type = message.type,
            incompatibleAction = message.incompatibleAction
        )
    }

    /**
     * Positional copy of the raw profile fields. Only gender, search gender and languages are
     * converted here. The order must match the TmgMemberExtPartial constructor.
     */
    fun toMemberExtPartial(profile: ProfileResponse): TmgMemberExtPartial {
        return TmgMemberExtPartial(
            profile.userId,
            profile.network,
            profile.firstName,
            profile.lastName,
            profile.displayName,
            profile.age,
            profile.height,
            profile.birthDate,
            toGender(profile.gender),
            toSearchGender(profile.searchGender),
            profile.about,
            profile.interestedIn,
            profile.location,
            profile.profileImages,
            profile.verificationBadges,
            profile.privacySettings?.showLocation,
            toLocales(profile.languages),
            profile.lastSeen,
            profile.covidVaccinationStatus,
            profile.religion,
            profile.hasChildren,
            profile.smoker,
            profile.education,
            profile.bodyTypes,
            profile.ethnicity,
            profile.lookingFor,
            profile.interests
        )
    }

    /**
     * The rematch status is parsed by BattleRematchStatus.fromApiValue.
     */
    fun toBattleRematchMessage(rematch: TmgBattlesRematchMessage) = BattleRematchMessage(
        BattleRematchStatus.fromApiValue(rematch.status)
    )

    /**
     * The live config also takes the economy config API and the web API.
     */
    fun toLiveConfig(
        legacyHostAppConfig: LegacyHostAppConfig,
        economyConfigApi: io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig,
        webApi: TmgWebApi,
        config: ConfigContainer
    ): LiveConfig = TmgLiveConfig(
        legacyHostAppConfig,
        economyConfigApi,
        webApi,
        config
    )

    /**
     * Null and unknown groups give UNKNOWN.
     */
    fun toChallengeGroup(group: String?) = when (group) {
        "streamer" -> ChallengeGroup.STREAMER
        "viewer" -> ChallengeGroup.VIEWER
        else -> ChallengeGroup.UNKNOWN
    }

    fun toLevelsConfig(config: ConfigContainer): LevelsConfig {
        return TmgLevelsConfig(config)
    }

    /**
     * Returns null when either currency is missing, so a vote product is always priced in both
     * currencies.
     */
    fun toPollVoteProduct(response: TmgPollVoteProduct): PollVoteProduct? {
        val purchaseCurrency = response.purchase.currency
        val exchangeCurrency = response.exchange.currency
        return if (purchaseCurrency != null && exchangeCurrency != null) {
            PollVoteProduct(
                productId = response.productId,
                purchasePrice = response.purchase.price,
                purchaseCurrency = purchaseCurrency,
                exchangePrice = response.exchange.price,
                exchangeCurrency = exchangeCurrency
            )
        } else {
            null
        }
    }

    /**
     * Null and the shared empty location both give null. Otherwise the address parts are copied
     * along with any coordinates.
     */
    fun toTmgLocation(location: SnsLocation?): TmgLocation? = location?.takeIf { it != SnsLocation.empty }?.run {
        TmgLocation(
            country, state, city,
            coordinates?.latitude,
            coordinates?.longitude
        )
    }

    /**
     * Returns the first tag that parseGestureType recognizes, so tag order decides between several
     * gesture tags.
     */
    fun findGestureType(tags: List<String>): GestureType? {
        for (tag in tags) {
            val type = parseGestureType(tag)
            if (type != null) {
                return type
            }
        }
        return null
    }

    /**
     * Only gender, search gender and languages are converted. The location and photos stay in
     * their API form.
     */
    fun toMemberPartial(profile: TmgProfile): TmgMemberPartial =
        TmgMemberPartial(
            userId = profile.userId,
            network = profile.network,
            firstName = profile.firstName,
            lastName = profile.lastName,
            age = profile.age,
            gender = toGender(profile.gender),
            searchGender = toSearchGender(profile.searchGender),
            location = profile.location,
            profilePhotos = profile.profileImages,
            verificationBadges = profile.verificationBadges,
            languages = toLocales(profile.languages),
            lastSeen = profile.lastSeen
        )

    /**
     * Matching ignores case. Locale.ROOT keeps lowercasing independent of the device locale. Any
     * other status gives UNKNOWN, and toUserChallenges drops those.
     */
    fun toChallengeStatus(status: String): ChallengeStatus {
        return when (status.lowercase(Locale.ROOT)) {
            "active" -> ChallengeStatus.ACTIVE
            "completed" -> ChallengeStatus.COMPLETED
            else -> ChallengeStatus.UNKNOWN
        }
    }

    /**
     * Only the battle end time is shifted by the server delta. The time remaining is copied as it
     * is.
     */
    fun toBattleStatusMessage(message: TmgBattleStatusMessage, meanDeltaInSeconds: Long) =
        BattleStatusMessage(
            tag = message.tag,
            battleId = message.battleId,
            timeRemaining = message.timeRemaining,
            battleEndTime = message.battleEndTime + meanDeltaInSeconds,
            battlers = toBattlers(message.streamers),
            winnerId = message.winnerId,
            disqualifiedUserId = message.disqualifiedUserId,
            roundResult = BattlesRoundResult.fromValue(message.roundResult)
        )

    /**
     * Empty strings become null, so a blank country, state or city counts as missing. Coordinates
     * are not carried over.
     */
    fun toSnsLocation(tmgLocation: TmgLocation?): SnsLocation {
        return if (tmgLocation == null) {
            SnsLocation.empty
        } else {
            val country = if (tmgLocation.country.isNullOrEmpty()) null else tmgLocation.country
            val state = if (tmgLocation.state.isNullOrEmpty()) null else tmgLocation.state
            val city = if (tmgLocation.city.isNullOrEmpty()) null else tmgLocation.city
            SnsLocation(country, state, city)
        }
    }

    /**
     * Alias for toProfilePatch.
     */
    fun toTmgProfilePatch(update: ProfileUpdate): TmgProfilePatch = toProfilePatch(update)

    /**
     * Maps missing or unknown boost types to NOT_DEFINED.
     */
    fun toConsumablesBoostType(categories: List<String>?): ConsumablesBoostType =
        when {
            // flat is checked before timed, so a list that contains both gives FLAT.
            categories == null -> ConsumablesBoostType.NOT_DEFINED
            categories.contains("flat") -> ConsumablesBoostType.FLAT
            categories.contains("timed") -> ConsumablesBoostType.TIMED
            else -> ConsumablesBoostType.NOT_DEFINED
        }

    /**
     * Both client ids are converted to Long and then narrowed to Int.
     */
    fun toBattleStreamerInfos(streamers: List<TmgBattleStreamerInfo>): List<BattleStreamerInfo> =
        streamers.map { tmgBattleStreamerInfo ->
            BattleStreamerInfo(
                userId = tmgBattleStreamerInfo.userId,
                battleStreamClientId = NumberUtils.toLong(tmgBattleStreamerInfo.battleStreamClientId).toInt(),
                originalStreamClientId = NumberUtils.toLong(tmgBattleStreamerInfo.originalStreamClientId).toInt(),
                lifetimeDiamondsEarned = tmgBattleStreamerInfo.lifetimeDiamondsEarned
            )
        }

    fun toMagicMenuConfig(config: ConfigContainer): MagicMenuConfig =
        TmgMagicMenuConfig(config)

    /**
     * Exact, case-sensitive match. Any other status gives NOT_ELIGIBLE.
     */
    fun toPromotionStatus(status: String): PromotionStatus = when (status) {
        "COMPLETE" -> PromotionStatus.COMPLETE
        "ELIGIBLE" -> PromotionStatus.ELIGIBLE
        "PENDING_COMPLETE" -> PromotionStatus.PENDING_COMPLETE
        "ACTIVE" -> PromotionStatus.ACTIVE
        else -> PromotionStatus.NOT_ELIGIBLE
    }

    /**
     * Maps missing or unknown categories to NOT_DEFINED.
     */
    fun toConsumablesProductCategoryType(categories: List<String>?): ConsumablesProductCategoryType =
        when {
            // viewer is checked before streamer, so a list that contains both gives VIEWER.
            categories == null -> ConsumablesProductCategoryType.NOT_DEFINED
            categories.contains("viewer") -> ConsumablesProductCategoryType.VIEWER
            categories.contains("streamer") -> ConsumablesProductCategoryType.STREAMER
            else -> ConsumablesProductCategoryType.NOT_DEFINED
        }

    /**
     * A null or empty client id gives null. Otherwise it is parsed as a Long and narrowed to Int,
     * and a non-numeric string throws. Top fans are sorted by descending score, and a missing list
     * becomes an empty one.
     */
    fun toBattleStreamers(streamers: List<TmgBattleStreamer>): List<BattleStreamer> =
        streamers.map { tmgBattleStreamer ->
            BattleStreamer(
                broadcastId = tmgBattleStreamer.broadcastId,
                userId = tmgBattleStreamer.userId,
                streamClientId = if (StringUtils.isEmpty(tmgBattleStreamer.streamClientId)) null
                else tmgBattleStreamer.streamClientId!!.toLong().toInt(),
                winsCount = tmgBattleStreamer.winsCount,
                lifetimeDiamondsEarned = tmgBattleStreamer.lifetimeDiamondsEarned,
                votes = tmgBattleStreamer.votes,
                profile = convertUserDetails(tmgBattleStreamer.profile),
                topFans = tmgBattleStreamer.topFans?.map { topFan -> toSnsTopFan(topFan) }
                    ?.sortedByDescending { it.score }
                    .orEmpty()
            )
        }

    /**
     * Rebuilds a Profile from a member record. Gender, search gender and languages are already
     * converted there and are copied as they are. The birth date is converted to Long and read as
     * epoch milliseconds. lastSeen defaults to 0.
     */
    fun toProfile(member: TmgMember): Profile {
        return Profile(
            networkUserId = UserIds.getNetworkUserId(member.userId),
            network = member.network,
            firstName = member.firstName,
            lastName = member.lastName,
            displayName = member.displayName,
            age = member.age,
            height = member.height,
            gender = member.gender,
            searchGender = member.searchGender,
            profileImages = member.profilePhotos?.map { toProfilePhoto(it) },
            location = toSnsLocation(member.location),
            about = member.about,
            interestedIn = TmgProfileConverter.parseInterestedIn(member.interestedIn),
            verificationBadges = toVerificationBadges(member.verificationBadges),
            ethnicity = TmgProfileConverter.parseEthnicities(member.ethnicity),
            bodyTypes = TmgProfileConverter.parseBodyTypes(member.bodyTypes),
            lookingFor = TmgProfileConverter.parseLookingFors(member.lookingFor),
            religion = TmgProfileConverter.parseReligion(member.religion),
            hasChildren = TmgProfileConverter.parseHasChildren(member.hasChildren),
            education = TmgProfileConverter.parseEducation(member.education),
            smoker = TmgProfileConverter.parseSmoker(member.smoker),
            interests = TmgProfileConverter.parseInterests(member.interests),
            birthDate = member.birthDate?.let { Date(it.toLong()) },
            privateInfo = toMemberPrivateInfo(member),
            languages = member.languages,
            lastSeen = member.lastSeen ?: 0L,
            covidVaccinationStatus = with(TmgProfileConverter) { member.covidVaccinationStatus.parseCovidVaccinationStatus() }
        )
    }

    /**
     * Only the streamer level-up award reference is recognized. Everything else gives UNKNOWN.
     */
    fun toMessageReferenceType(reference: String?): MessageReferenceType {
        return when (reference) {
            "streamerLvlUpAward" -> MessageReferenceType.LEVELS_STREAMER_LEVEL_UP_AWARD
            else -> MessageReferenceType.UNKNOWN
        }
    }

    /**
     * Builds "<base>/<platform>/icons/<dpi>/<postfix>", for example
     * "assets/tiktok/icons/320/logo_square_color.png". A null base gives null.
     */
    fun buildIconUrl(baseUrl: String?, platform: String, postfix: String): String? =
        baseUrl?.let { "$baseUrl/$platform/icons/${dpiResolver.resolvedDpi}/$postfix" }

    /**
     * Copies the product id and vote value.
     */
    fun toBattleVote(vote: TmgBattleVote) = BattleVote(
        productId = vote.productId,
        value = vote.value
    )

    /**
     * Null when there is no most recent broadcast.
     */
    fun toSnsMostRecentBroadcast(tmgMostRecentBroadcast: TmgMostRecentBroadcast?): SnsMostRecentBroadcast? {
        return tmgMostRecentBroadcast?.let {
            SnsMostRecentBroadcast(
                id = it.broadcastId,
                updatedAt = it.updatedAt,
                isActive = tmgMostRecentBroadcast.isActive
            )
        }
    }

    /**
     * Fills a full PUT request. The default first name, gender and interested-in values are used
     * when the profile lacks them. A null or UNKNOWN gender falls back to the default. Each image
     * string must be a well-formed URL, or the URL constructor throws MalformedURLException.
     */
    fun toPutProfileRequest(
        profile: Profile,
        defaultFirstName: String?,
        defaultGender: Gender?,
        defaultInterestedIn: InterestedIn?,
    ): TmgPutProfileRequest {
        val gender = if (profile.gender != null && profile.gender != Gender.UNKNOWN) profile.gender else defaultGender
        return TmgPutProfileRequest().apply {
            setFirstName(profile.firstName ?: defaultFirstName)
            setAge(profile.age)
            setGender(toApiGender(gender))
            setSearchGender(searchGenderToApi(profile.searchGender))
            setInterestedIn(TmgProfileConverter.interestedInToString(profile.interestedIn ?: defaultInterestedIn))
            setAbout(profile.about)
            setDisplayName(profile.displayName)
            // Each photo's large URL, or its medium one when the large one is missing
            setImages(profile.profileImages?.mapNotNull { it.large ?: it.square }?.map { URL(it) })
            setHeightInMm(profile.height)
            setLocation(toTmgLocation(profile.location))

            setEducationLevel(profile.education?.let { TmgProfileConverter.educationToString(it) })
            setHasChildren(profile.hasChildren?.let { TmgProfileConverter.hasChildrenToString(it) })
            setReligion(profile.religion?.let { TmgProfileConverter.religionToString(it) })
            setSmoker(profile.smoker?.let { TmgProfileConverter.smokerToString(it) })
            setBodyTypes(TmgProfileConverter.bodyTypesToStrings(profile.bodyTypes))
            setEthnicities(TmgProfileConverter.ethnicitiesToStrings(profile.ethnicity))
            setInterests(TmgProfileConverter.interestsToStrings(profile.interests))
            setLookingFor(TmgProfileConverter.lookingForsToStrings(profile.lookingFor))
        }
    }

    /**
     * Returns the cached file's absolute path only when it exists and is non-empty, so a
     * zero-length file counts as not downloaded.
     */
    fun findLocalFile(workingDir: String, url: String): String? {
        val localFile = File(workingDir, md5Hex(url))
        return if (localFile.exists() && localFile.length() > 0) localFile.absolutePath
        else null
    }

    /**
     * The vote and its totals are converted, and the ids are copied.
     */
    fun toBattleVoteMessage(message: TmgBattleVoteMessage) = BattleVoteMessage(
        userId = message.userId,
        voterId = message.voterId,
        vote = toBattleVote(message.vote),
        winningId = message.winningId,
        voteTotals = convertVoteTotals(message.voteTotals),
    )

    fun toNextDateConfig(config: ConfigContainer): NextDateConfig = TmgNextDateConfig(config)

    /**
     * Builds an inbox entry. Every participant is converted to a Profile. The last message is
     * parsed from its stored row, so an unhandled stored type throws here.
     */
    fun toSharedChatConversation(inboxRequest: TmgSharedChatWithData): SharedChatConversation {
        val conversation = inboxRequest.convo
        val participants = inboxRequest.participants.map { toProfile(it) }
        val lastMessage = toSharedChatMessageFromDb(inboxRequest.lastMessage)
        return SharedChatConversation(
            id = conversation.id,
            name = conversation.name,
            participants = participants,
            lastMessage = lastMessage,
            inboxRequestData = InboxRequestData(conversation.isRequest, conversation.messageCount),
            topPick = conversation.topPick,
            matched = conversation.matched,
            isRead = conversation.isRead
        )
    }

    /**
     * Precedence: an explicit unlocked flag from the server wins. After that, a non-purchasable
     * item is locked, and an item with no requirements is unlocked. Then an inventory that holds
     * any required SKU unlocks it. Otherwise the item is locked if visible and hidden if not. For
     * example, purchasable, requiresAny ["a"], an inventory without "a" and visible null give
     * HIDDEN.
     */
    fun UnlockablesResponseItem.toUnlockableProductState(userInventory: UserInventory): UnlockableProductState =
    when {
        unlocked != null -> if (unlocked == true) UnlockableProductState.UNLOCKED else UnlockableProductState.LOCKED
        !purchasable -> UnlockableProductState.LOCKED
        requiresAny.isEmpty() -> UnlockableProductState.UNLOCKED
        userInventory.hasAny(requiresAny.toSet()) -> UnlockableProductState.UNLOCKED
        details.visible == true -> UnlockableProductState.LOCKED
        else -> UnlockableProductState.HIDDEN
    }

    /**
     * Unlike toBattleStreamers, a missing or non-numeric client id gives null instead of throwing.
     */
    fun toBattlers(streamers: List<TmgBattler>): List<Battler> = streamers.map { battler ->
        Battler(
            broadcastId = battler.broadcastId,
            userId = battler.userId,
            streamClientId = battler.streamClientId?.toLongOrNull()?.toInt(),
            votes = battler.votes
        )
    }

    /**
     * A null contestant gives null.
     */
    fun toSnsNextDateContestantData(contestantData: TmgNextDateContestantData?): SnsNextDateContestantData? =
        contestantData?.convertNextDateContestantData()

    /**
     * Unknown and null preferences give null rather than a default.
     */
    fun String?.toMeetPreference(): MeetPreference? =
        when (this) {
            "not_concerned" -> MeetPreference.NOT_CONCERNED
            "open_to_discussion" -> MeetPreference.OPEN_TO_DISCUSSION
            "virtual_date" -> MeetPreference.VIRTUAL_DATE
            "social_distancing" -> MeetPreference.SOCIAL_DISTANCING
            "meet_in_person" -> MeetPreference.MEET_IN_PERSON
            else -> null
        }

    /**
     * Private info exists only when the member has a show-location value.
     */
    fun toMemberPrivateInfo(member: TmgMember): ProfilePrivateInfo? =
        member.showLocation
            ?.let(::ProfilePrivacySettings)
            ?.let(::ProfilePrivateInfo)

    /**
     * Dispatches next-date messages. The started message also carries optional date-night data.
     * Types without a branch become UnknownMessage.
     */
    fun toNextDateRealtimeMessage(message: TmgRealtimeMessage): RealtimeMessage = when (message) {
        is TmgNextDateStartedMessage -> NextDateStartedMessage(
            nextDateGameData = message.convertNextDateStartedMessage(),
            dateNightData = message.dateNight?.convertDateNightStatus(),
            incompatibleAction = message.incompatibleAction
        )
        is TmgNextDateUpdatedMessage -> NextDateUpdatedMessage(message.toNextDateGameData())
        is TmgNextDateEndedMessage -> NextDateEndedMessage(message.gameId)
        is TmgNextDateQueueUpdatedMessage -> NextDateQueueUpdatedMessage(message.gameId, message.queueCount)
        is TmgNextDateQueueUpdatePersonalMessage -> NextDateQueueUpdatedPersonalMessage(
            message.numberInQueue,
            toSkipLine(message.skipLine)
        )
        is TmgNextDateContestantStartMessage -> convertNextDateContestantStartMessage(message)
        is TmgNextDateContestantEndMessage -> message.toNextDateContestantEndMessage()
        is TmgNextDateAcceptedDateMessage -> message.toNextDateAcceptedDateMessage()
        is TmgNextDateLoveMeterUpdatedMessage -> NextDateLoveMeterUpdatedMessage(
            gameId = message.gameId,
            participantId = message.participantId,
            oneVoteInPercents = message.oneVoteInPercents,
            loveOmeterRating = message.loveOmeterRating
        )
        else -> UnknownMessage(
            "Unexpected NextDate message: ${message.type}",
            message.application,
            message.type,
            message.incompatibleAction
        )
    }

    /**
     * Walks the platforms in config order. A platform is kept when includeEmptyPlatforms is set or
     * the response has a non-empty user name for it, so platforms missing from the response appear
     * only in the first case.
     */
    fun getSocialMediaInfos(
        apiResponse: SocialMediaResponse,
        socialMediaConfig: SocialsConfig,
        includeEmptyPlatforms: Boolean
    ): List<SocialMediaInfo> {
        val platforms = socialMediaConfig.getPlatforms()
        return platforms
            .filter { key -> apiResponse.platforms[key]?.userName.let { includeEmptyPlatforms || !it.isNullOrEmpty() } }
            .map { platform -> convertSocialMediaInfo(platform, apiResponse.platforms[platform], socialMediaConfig) }
    }

    /**
     * Function-style wrapper around the extension converter, for use outside a with(converter)
     * block.
     */
    fun toNextDateGameData(gameData: TmgNextDateGameData): SnsNextDateGameData = gameData.convertNextDateGameData()

    /**
     * Dispatches next-guest messages, and types without a branch become UnknownMessage. Both
     * personal messages keep the game id.
     */
    fun toNextGuestRealtimeMessage(message: TmgNextGuestRealtimeMessage): RealtimeMessage = when (message) {
        is TmgNextGuestStartedMessage ->
            NextGuestStartedMessage(
                gameId = message.gameId,
                nextGuestGameData = message.toNextGuestStartedGameData(),
                incompatibleAction = message.incompatibleAction
            )
        is TmgNextGuestEndedMessage -> NextGuestEndedMessage(message.gameId)
        is TmgNextGuestUpdatedMessage ->
            NextGuestUpdatedMessage(message.gameId, toNextGuestGameData(message))
        is TmgNextGuestContestantStartMessage ->
            NextGuestContestantStartMessage(message.gameId, message.data.toNextGuestContestantData())
        is TmgNextGuestContestantEndMessage -> message.toNextGuestContestantEndMessage()
        is TmgNextGuestQueueUpdateMessage -> NextGuestQueueUpdatedMessage(message.gameId, message.queueCount)
        is TmgNextGuestQueueUpdatePersonalMessage ->
            NextGuestQueueUpdatedPersonalMessage(message.gameId, message.numberInQueue)
        is TmgNextGuestFavoritesUpdatePersonalMessage ->
            NextGuestFavoriteUpdatedPersonalMessage(message.gameId, message.isFavorite())
        else -> UnknownMessage(
            "Unexpected NextGuest message: ${message.type}",
            message.application,
            message.type,
            message.incompatibleAction
        )
    }

    /**
     * Private info exists only when the response has privacy settings.
     */
    fun toProfilePrivateInfo(response: ProfileResponse): ProfilePrivateInfo? =
        response.privacySettings
            ?.let(::toProfilePrivacySettings)
            ?.let(::ProfilePrivateInfo)

    fun toProfilePrivacySettings(privacySettings: TmgPrivacySettings?): ProfilePrivacySettings? =
        privacySettings?.let { ProfilePrivacySettings(it.showLocation) }

    /**
     * A null skip line gives position 0 and price 0.
     */
    fun toSkipLine(tmgSkipLine: TmgSkipLine?): SnsSkipLine = SnsSkipLine(
        futurePositionInQueue = tmgSkipLine?.futurePositionInQueue ?: 0,
        price = tmgSkipLine?.price ?: 0
    )

    /**
     * Quantity is the inventory count for the product's currency code, integer-divided by the
     * product's purchase amount. For example, 7 held at 3 each gives 2. Products that come out at
     * 0 are dropped.
     */
    fun getAvailableProducts(
        products: List<ConsumablesProduct>,
        inventory: UserInventory
    ): List<ConsumablesProduct> {
        return products
            .map { product ->
                product.copy(quantity = inventory.getQuantity(product.purchaseValue.currencyCode) / product.purchaseValue.amount.toInt())
            }
            .filter { it.quantity > 0 }
    }

    /**
     * Returns null when the status has no game preference, meaning no active game. The contestant
     * is null when no one is on stage.
     */
    fun toNextGuestFeatureStatus(featureData: TmgNextGuestFeatureStatusResponse): SnsNextGuestFeature? =
        featureData.gamePreference?.let() {
            SnsNextGuestFeature(
                gameData = it.toNextGuestGameData(),
                contestantData = featureData.participantInfo?.toNextGuestContestantData(),
                queueCount = featureData.queueCount,
                type = "nextGuest",
                unsupportedAction = UnsupportedFeatureAction.from(featureData.incompatibleAction)
            )
        }

    /**
     * Unlike toNextGuestFeatureStatus, the feature payload is expected to always have a game
     * preference.
     */
    fun toNextGuestFeature(feature: TmgSnsNextGuestFeature) = SnsNextGuestFeature(
        gameData = feature.payload.gamePreference.toNextGuestGameData(),
        contestantData = feature.payload.participantInfo?.toNextGuestContestantData(),
        queueCount = feature.payload.queueCount,
        type = "nextGuest",
        unsupportedAction = UnsupportedFeatureAction.from(feature.incompatibleAction)
    )

    /**
     * A null list gives an empty list. Each boost keeps its SKU, multiplier, server timestamp and
     * end date.
     */
    fun toBoosts(tmgBoosts: List<TmgUserBoost>?) = tmgBoosts
            ?.map {
                Boost(
                    productSku = it.productSku,
                    multiplier = it.multiplier,
                    serverTimestamp = it.serverTimestamp,
                    endDate = it.endDate
                )
            }
            ?: emptyList()

    /**
     * Converts each challenge with the same base URL and keeps the catalog order.
     */
    fun toChallenges(catalog: List<TmgChallenge>, baseUrl: String?): List<Challenge> {
        return catalog.map { challenge ->
            challenge.toChallenge(baseUrl)
        }
    }

    /**
     * Top fans keep the server's order here, unlike toBattleStreamers, which sorts them by score.
     */
    fun toBattleTopFansListMessage(topFansList: TmgBattleTopFansListMessage): SnsBattleTopFansListMessage {
        return SnsBattleTopFansListMessage(
            battleId = topFansList.battleId,
            broadcastId = topFansList.broadcastId,
            fans = topFansList.topFans.map { toSnsTopFan(it) }
        )
    }

    /**
     * Maps language tags to locales, or returns null when no languages are given.
     */
    fun toLocales(languages: List<String>?): List<Locale>? {
        if (languages == null) {
            return null
        }
        // Each language tag is turned into a Locale by the Locales compatibility helper.
        return languages.map { with(Locales) { it.forLanguageTagCompat() } }
    }

    fun toNextGuestConfig(config: ConfigContainer): NextGuestConfig {
        return TmgNextGuestConfig(config)
    }

    fun toBattlesConfig(config: ConfigContainer): BattlesConfig {
        return TmgBattlesConfig(config)
    }

    /**
     * Holds the API constants and the parsers that need no instance state. toGuestSettings and the
     * gesture lookup call them.
     */
    companion object {

        /** Talent / badge types of the top streamer and top gifter. */
        private const val TMG_TOP_STREAMER = "topStreamer"
        /**
         * toScheduledShow matches this against talent names and badge types.
         */
        private const val TMG_TOP_GIFTER = "topGifter"

        /** The backend's creation times: UTC ISO-8601 with milliseconds, "Z" read as a literal. */
        private const val SIMPLE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        /**
         * Matching is case-sensitive.
         */
        fun parseLayout(layout: String?): GuestDisplay {
            return when(layout) {
                "medium" -> GuestDisplay.MEDIUM
                "large"  -> GuestDisplay.LARGE
                // Unknown or missing layouts fall back to small.
                else -> GuestDisplay.SMALL
            }
        }

        /**
         * Exact, case-sensitive match of a product tag to a gesture. findGestureType calls this
         * for each tag in turn.
         */
        fun parseGestureType(value: String): GestureType? {
            return when (value) {
                "closed" -> GestureType.CLOSED
                "meow" ->   GestureType.MEOW
                "palm" ->   GestureType.PALM
                "hang" ->   GestureType.HANG
                "pray" ->   GestureType.PRAY
                "thumbs" ->     GestureType.THUMBS
                "point" ->      GestureType.POINT
                "heart" ->      GestureType.HEART

                // Unknown gesture values map to null.
                else -> null
            }
        }
    }
}
