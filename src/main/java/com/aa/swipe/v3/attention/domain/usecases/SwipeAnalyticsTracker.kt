package com.aa.swipe.v3.attention.domain.usecases

import discovery.DiscoverySourceConfig
import com.aa.swipe.rate_card.SourceOrigin
import analytics.events.AnalyticsEvent
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.v3.discovery.domain.model.DecisionAdContext
import com.aa.swipe.v3.discovery.domain.usecase.DeckFilterCheck
import com.aa.swipe.v3.discovery.domain.usecase.ExposureCheck
import com.aa.swipe.v3.discovery.domain.usecase.MessageInDiscoveryEnabledUseCase
import com.aa.swipe.v3.discovery.domain.usecase.PremiumAccessCheck
import com.aa.swipe.v3.discovery.domain.usecase.SwipeEligibilityCheck
import messaging.MessageContentType
import messaging.MessageDrawerType
import app.featureflags.FeatureFlags
import analytics.AnalyticsEventBuilder

/**
 * Tracks like and pass analytics events.
 *
 * ## Properties sent with every swipe event
 *
 * **Core identifiers:**
 *   - `sourceOrigin`: The source the swipe came from.
 *     When the source is part of [DiscoverySourceConfig.discoverySources], a like that is not a
 *     super like is sent as `DISCOVER_SWIPE_REGISTERED_YES` and `sourceOrigin` is overridden with
 *     [analyticEventOrigin].
 *   - `trackingId`: Tracking ID (only sent if non-null).
 *   - `contextTrackingId`: Contextual tracking ID (only sent if non-null).
 *   - `layoutPresented`: The layout that was presented for this swipe (only sent if non-null).
 *   - `layoutSeen`: The layout that was seen (only sent if non-null).
 *   - `willCauseMutual`: Whether this like will result in a mutual match.
 *
 * **Profile interaction (only sent when [sourceOrigin] is a discovery source):**
 *   - `profileElement`: The profile element the interaction came from.
 *   - `profileElementOrder`: The index of that element.
 *   - `isPopularUser`: Whether this user is a popular user.
 *   - `badgeCount`, `badgeTypesDisplayed`: Only when the profile badge strip is enabled.
 *
 * **Message in discovery (only when [isMessageInDiscoveryEnabled] is true):**
 *   - `originVariant`: Super like drawer, message drawer when a message was typed, otherwise
 *     heart direct like. Mutually exclusive.
 *   - `reactionValue`: Always sent empty.
 *   - `messageContentType`: Text if a message was typed, None otherwise.
 *   - `message_character_length`: Length of the typed message (`0` when no message).
 *     Only the length is logged, never the text.
 *
 * **Ad tracking:**
 *   - `adSwipeCount`, `adsEnabled`: Only sent if [adContext] is non-null.
 *
 * **Swipe enablement (only when [FeatureFlags.DiscoverySwipeEnabled] is enabled):**
 *   - `isSwiped`: Whether this card was swiped.
 *   - `isSwiperEnabled`: True if discovery swipe, contextual swipe, or simplified swipe v2 is enabled.
 *
 * **Profile attributes (sent if non-null):**
 *   - `stickerName`, `isNewHere`, `isSelfieVerified`.
 */
class SwipeAnalyticsTracker(
    private val eventTrackingManager: EventTrackingManager,
    private val isDiscoverySwipeEnabled: SwipeEligibilityCheck,
    private val isContextualSwipeEnabled: DeckFilterCheck,
    private val isSimplifiedSwipeV2Enabled: PremiumAccessCheck,
    private val isMessageInDiscoveryEnabled: MessageInDiscoveryEnabledUseCase,
    private val isProfileBadgeStripEnabled: ExposureCheck
) : LikeAnalytic {

    /**
     * These strings are the property names sent on the wire, so renaming one changes the event.
     * Some constant names differ from their values, for example KEY_ITEMS_PRESENTED sends
     * "layoutPresented".
     */
    companion object {
        private const val KEY_SOURCE_ORIGIN = "sourceOrigin"
        private const val KEY_PROFILE_ELEMENT = "profileElement"
        private const val KEY_PROFILE_ELEMENT_ORDER = "profileElementOrder"
        private const val KEY_IS_POPULAR_USER = "isPopularUser"
        private const val KEY_WILL_CAUSE_MUTUAL = "willCauseMutual"
        private const val KEY_TRACKING_ID = "trackingId"
        private const val KEY_CONTEXT_TRACKING_ID = "contextTrackingId"
        private const val KEY_ITEMS_PRESENTED = "layoutPresented"
        private const val KEY_ITEMS_SEEN = "layoutSeen"
        private const val KEY_IS_SWIPED = "isSwiped"
        private const val KEY_IS_SWIPER_ENABLED = "isSwiperEnabled"
        private const val KEY_STICKER_NAME = "stickerName"
        private const val KEY_IS_NEW_HERE = "isNewHere"
        private const val KEY_IS_SELFIE_VERIFIED = "isSelfieVerified"
        private const val KEY_AD_SWIPE_COUNT = "adSwipeCount"
        private const val KEY_ADS_ENABLED = "adsEnabled"
        private const val KEY_BADGE_COUNT = "badgeCount"
        private const val KEY_BADGE_TYPES_DISPLAYED = "badgeTypesDisplayed"
        private const val KEY_ORIGIN_VARIANT = "originVariant"
        private const val KEY_REACTION_VALUE = "reactionValue"
        private const val KEY_MESSAGE_CONTENT_TYPE = "messageContentType"
        private const val KEY_MESSAGE_CHAR_LENGTH = "message_character_length"
        private const val KEY_LIKES_YOU_TAG_DISPLAY = "LikesYouTagDisplay"
        private const val KEY_IS_SUPER_LIKE_REVEAL = "isSuperLikeReveal"
        private const val KEY_HAS_MESSAGE = "hasMessage"
        private const val KEY_HAS_AI_SUGGESTIONS = "hasAISuggestions"
        private const val KEY_PRIMARY_PHOTO_HAS_AI_SUGGESTION = "primaryPhotoHasAISuggestion"
    }

    override suspend fun trackLike(
        sourceOrigin: SourceOrigin,
        isSuperLike: Boolean,
        trackingId: String?,
        contextTrackingId: String?,
        itemsPresented: String?,
        itemsSeen: String?,
        analyticEventOrigin: String,
        analyticEventElement: String,
        analyticEventElementIndex: Int,
        userId: String,
        isPopularUser: Boolean,
        stickerName: String?,
        isNewHere: Boolean?,
        isSelfieVerified: Boolean?,
        willCauseMutual: Boolean,
        isSwiped: Boolean,
        likesYouTagDisplay: Boolean,
        isSuperLikeReveal: Boolean,
        hasMessage: Boolean,
        message: String?,
        hasAiSuggestions: Boolean,
        primaryPhotoHasAiSuggestion: Boolean,
        adContext: DecisionAdContext?,
        isPass: Boolean,
        badgeCount: Int,
        badgeTypesDisplayed: List<String>,
    ) {
        // This one check decides the event name for plain likes and whether any property past the
        // core identifiers is sent.
        val isDiscoverySource = sourceOrigin in DiscoverySourceConfig.discoverySources()

        // The order matters. A pass wins over everything, and a super like uses its own event
        // whatever the source. Only a plain like depends on the source.
        val eventName = if (isPass) {
            AnalyticsEvent.DISCOVER_SWIPE_REGISTERED_NO
        } else if (isSuperLike) {
            AnalyticsEvent.SWIPE_REGISTERED_LIKES_PLUS
        } else if (isDiscoverySource) {
            AnalyticsEvent.DISCOVER_SWIPE_REGISTERED_YES
        } else {
            AnalyticsEvent.SWIPE_REGISTERED_YES
        }

        // Every value is a string, so booleans go out as "true" or "false".
        val props = mutableMapOf<String, String>()
        // For discovery sources this value is overwritten below with analyticEventOrigin. Only
        // other sources keep the numeric origin value.
        props[KEY_SOURCE_ORIGIN] = sourceOrigin.value.toString()
        trackingId?.let { props[KEY_TRACKING_ID] = it }
        contextTrackingId?.let { props[KEY_CONTEXT_TRACKING_ID] = it }
        itemsPresented?.let { props[KEY_ITEMS_PRESENTED] = it }
        itemsSeen?.let { props[KEY_ITEMS_SEEN] = it }
        props[KEY_WILL_CAUSE_MUTUAL] = willCauseMutual.toString()

        // Everything in this block, including ad, sticker, verification and swipe properties, is
        // sent only for discovery sources. Other sources carry only the core identifiers.
        if (isDiscoverySource) {
            props[KEY_SOURCE_ORIGIN] = analyticEventOrigin
            props[KEY_PROFILE_ELEMENT] = analyticEventElement
            props[KEY_PROFILE_ELEMENT_ORDER] = analyticEventElementIndex.toString()
            props[KEY_IS_POPULAR_USER] = isPopularUser.toString()

            if (isProfileBadgeStripEnabled()) {
                props[KEY_BADGE_COUNT] = badgeCount.toString()
                // For example ["a", "b"] becomes "a,b". An empty list sends "" while badgeCount is
                // still sent.
                props[KEY_BADGE_TYPES_DISPLAYED] = badgeTypesDisplayed.joinToString(",")
            }
            if (isMessageInDiscoveryEnabled()) {
                // Only a null or empty message counts as no message. A message of only spaces
                // counts as typed text, giving the message drawer, Text, and its length.
                val isHeart = message.isNullOrEmpty()
                // Super like wins; otherwise a typed message means the message drawer,
                // no message means a direct heart like.
                props[KEY_ORIGIN_VARIANT] =
                    when {
                        isSuperLike -> MessageDrawerType.SuperLikeDrawer
                        isHeart -> MessageDrawerType.HeartDirectLike
                        else -> MessageDrawerType.MessageDrawer
                    }.value

                props[KEY_MESSAGE_CONTENT_TYPE] =
                    (if (isHeart) MessageContentType.None else MessageContentType.Text).value
                // Only the length is sent, for example "hi!" gives "3".
                props[KEY_MESSAGE_CHAR_LENGTH] = (message?.length ?: 0).toString()
                props[KEY_REACTION_VALUE] = ""
            }
            props[KEY_LIKES_YOU_TAG_DISPLAY] =
                likesYouTagDisplay.toString()
            props[KEY_IS_SUPER_LIKE_REVEAL] =
                isSuperLikeReveal.toString()
            // hasMessage is sent as passed and is not derived from message, so it can disagree
            // with messageContentType.
            props[KEY_HAS_MESSAGE] = hasMessage.toString()
            props[KEY_HAS_AI_SUGGESTIONS] =
                hasAiSuggestions.toString()
            props[KEY_PRIMARY_PHOTO_HAS_AI_SUGGESTION] =
                primaryPhotoHasAiSuggestion.toString()
            stickerName?.let { props[KEY_STICKER_NAME] = it }
            isNewHere?.let { props[KEY_IS_NEW_HERE] = it.toString() }
            isSelfieVerified?.let { props[KEY_IS_SELFIE_VERIFIED] = it.toString() }

            // Both ad properties are sent together or not at all.
            adContext?.let {
                props[KEY_AD_SWIPE_COUNT] = it.adSwipeCount.toString()
                props[KEY_ADS_ENABLED] = it.adsEnabled.toString()
            }

            if (FeatureFlags.DiscoverySwipeEnabled.isEnabled()) {
                props[KEY_IS_SWIPED] = isSwiped.toString()
                // The checks short-circuit, so later ones are not invoked once one returns true.
                props[KEY_IS_SWIPER_ENABLED] =
                    (
                        isDiscoverySwipeEnabled() ||
                            isContextualSwipeEnabled() ||
                            isSimplifiedSwipeV2Enabled()
                        ).toString()
            }
        }

        // The event is built only after all properties are set. userId is passed to the builder,
        // not placed in props.
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventName.name)
                .setUserProperties(mapOf("userId" to userId))
                .setParams(props)
                .build()
        )
    }
}
