/*
 * Turns logged app events into repository events. track matches each incoming SnsLoggedEvent
 * against the tracking constants, or against the two pause event types, and hands it to a helper.
 * The helper reads the values it needs from the Bundle and passes one model to EventsRepository.
 * Required strings use ?: return, so a missing key drops the whole event instead of sending
 * partial data; missing numbers and booleans fall back to the Bundle defaults of 0 or false. Gift,
 * settings and ribbon helpers derive their label from the event constant itself. The only state is
 * the injected repository.
 */
package io.wondrous.sns.events

import android.os.Bundle

import io.wondrous.sns.data.events.EventsRepository
import io.wondrous.sns.data.events.model.SnsBroadcastPauseEndEvent
import io.wondrous.sns.data.events.model.SnsBroadcastPauseStartEvent
import io.wondrous.sns.data.events.model.SnsEventConsumablesItemUsed
import io.wondrous.sns.data.events.model.SnsEventEarnCreditsOpened
import io.wondrous.sns.data.events.model.SnsEventFeedTabClicked
import io.wondrous.sns.data.events.model.SnsEventGiftMenuOpened
import io.wondrous.sns.data.events.model.SnsEventInboxRequestAction
import io.wondrous.sns.data.events.model.SnsEventInboxRequestView
import io.wondrous.sns.data.events.model.SnsEventLiveFaceDetection
import io.wondrous.sns.data.events.model.getSnsEventLiveViewBroadcastEnd
import io.wondrous.sns.data.events.model.getSnsEventLiveViewBroadcast
import io.wondrous.sns.data.events.model.SnsEventRechargeMenuOpened
import io.wondrous.sns.data.events.model.SnsEventRibbonTap
import io.wondrous.sns.data.events.model.SnsEventStreamerSettingsMenuItemInteracted
import io.wondrous.sns.data.events.model.SnsListItemSelected
import io.wondrous.sns.data.events.model.SnsLiveOnboardingNueStepCompleted
import io.wondrous.sns.data.events.model.SnsLiveOnboardingStreamerStepCompleted
import io.wondrous.sns.data.events.model.SnsLiveOnboardingViewerStepCompleted
import io.wondrous.sns.data.events.model.SnsScheduledShowsActionClicked
import io.wondrous.sns.data.events.model.SnsScheduledShowsCalendarClicked
import io.wondrous.sns.data.events.model.SnsScheduledShowsLiveOpened
import io.wondrous.sns.data.events.model.SnsScheduledShowsStartBroadcast
import io.wondrous.sns.data.events.model.SnsScheduledShowsTabSelected
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.logger.SnsLoggedEvent
import io.wondrous.sns.tracking.TrackingEvent.*

import javax.inject.Inject
import javax.inject.Singleton

import tracking.Tracker

@Singleton
class TmgEventsTracker @Inject constructor(
    private val eventsRepo: EventsRepository
) : Tracker() {

    /**
     * Constants are matched by equality and the two pause classes by type. An event that matches
     * no branch is silently ignored, because this when is a statement with no else. The helpers
     * are public, so callers may also invoke them directly.
     */
    override fun track(event: SnsLoggedEvent, params: Bundle) {
        when (event) {
            ANNOUNCEMENT_ITEM_CLICK -> trackAnnouncementItemClick(params)
            FEED_TAB_CLICKED -> trackFeedTabClicked(params)
            // All five gift menu events share one helper, which maps the constant back to a source
            // label.
            GIFT_MENU_OPENED_FROM_BATTLES,
            GIFT_MENU_OPENED_FROM_CHAT,
            GIFT_MENU_OPENED_FROM_GUEST,
            GIFT_MENU_OPENED_FROM_VIDEO_CALL, LIVE_OPENED_GIFT_MENU ->
                trackGiftMenuOpened(event)
            EARN_CREDITS_OPENED -> trackEarnCreditsOpened()
            INBOX_REQUEST_REPLIED,
            INBOX_REQUEST_READ,
            INBOX_REQUEST_DELETED -> trackInboxRequestAction(params)
            INBOX_REQUEST_VIEWED -> trackInboxRequestView(params)
            HEARTS_SETTING_TAPPED,
            GIFT_AUDIO_SETTING_TAPPED,
            STREAM_MIRRORING_SETTING_TAPPED,
            MERGE_BATTLE_CHAT_TAPPED -> trackStreamerSettingsMenuItem(event, params)
            EVENT_RIBBON_TAP,
            EVENT_RIBBON_FEEDBACK_TAP -> trackRibbonTap(event, params)
            LIVE_OPENED_BUY_CURRENCY_SCREEN -> trackRechargeMenuOpened(params)
            // Here ?: return exits track itself, so a bundle without a "tab" string sends nothing.
            SCHEDULED_SHOWS_TAB_SELECTED -> eventsRepo.trackEvent(
                that = SnsScheduledShowsTabSelected(tab = params.getString("tab") ?: return)
            )
            SCHEDULED_SHOWS_ACTION_CLICKED -> trackScheduledShowsAction(params)
            SCHEDULED_SHOWS_LIVE_OPENED -> trackScheduledShowsLiveOpened(params)
            SCHEDULED_SHOWS_BROADCAST_STARTED -> trackScheduledShowsBroadcastStarted(params)
            // This event carries no parameters, so the bundle is never read.
            SCHEDULED_SHOWS_CALENDAR_CLICKED -> eventsRepo.trackEvent(
                that = SnsScheduledShowsCalendarClicked()
            )
            LIVE_ONBOARDING_VIEWER_STEP_COMPLETED -> trackLiveOnboardingViewerStep(params)
            LIVE_ONBOARDING_STREAMER_STEP_COMPLETED -> trackLiveOnboardingStreamerStep(params)
            LIVE_ONBOARDING_NUE_STEP_COMPLETED -> trackLiveOnboardingNueStep(params)
            LIVE_VIEW_BROADCAST_DETAILED -> trackLiveViewBroadcast(params)
            LIVE_VIEW_BROADCAST_DETAILED_END -> trackLiveViewBroadcastEnd(params)
            is BroadcastPauseStartedEvent -> trackBroadcastPauseStarted(event)
            is BroadcastPauseEndedEvent -> trackBroadcastPauseEnded(event)
            LIVE_FACE_DETECTION_EVENT -> trackLiveFaceDetection(params)
            CONSUMABLES_ITEM_USED -> trackConsumablesItemUsed(params)
            TOOLS_MENU_ITEM_INTERACTION -> trackToolsMenuItem(params)
        }
    }

    /**
     * Reports an announcement click as a list selection on the "event-ribbon" screen. A missing
     * "item_name" drops the event, while a missing "position" is sent as 0.
     */
    fun trackAnnouncementItemClick(
        eventParams: Bundle
    ) {
        eventsRepo.trackEvent(
            that = SnsListItemSelected(
                screenName = "event-ribbon",
                eventType = "click",
                itemName = eventParams.getString("item_name") ?: return,
                position = eventParams.getInt("position")
            )
        )
    }

    /**
     * All five string keys are required; if any is absent the method returns before trackEvent is
     * reached. A missing "message_timestamp" is sent as 0.
     */
    fun trackInboxRequestAction(
        eventParams: Bundle
    ) {
        eventsRepo.trackEvent(
            that = SnsEventInboxRequestAction(
                inboxType = eventParams.getString("inbox_type") ?: return,
                inboxActionType = eventParams.getString("inbox_action_type") ?: return,
                conversationId = eventParams.getString("conversation_id") ?: return,
                messageTimestamp = eventParams.getLong("message_timestamp"),
                messageId = eventParams.getString("message_id") ?: return,
                requestFromUserId = eventParams.getString("request_from_userid") ?: return
            )
        )
    }

    /**
     * A missing "message_count" is sent as 0, so a view with no count is still tracked as long as
     * "inbox_type" is present.
     */
    fun trackInboxRequestView(
        eventParams: Bundle
    ) {
        eventsRepo.trackEvent(
            that = SnsEventInboxRequestView(
                inboxType = eventParams.getString("inbox_type") ?: return,
                messageCount = eventParams.getLong("message_count")
            )
        )
    }

    /**
     * Maps the constant to a source label; for example, GIFT_MENU_OPENED_FROM_VIDEO_CALL gives
     * "one_on_one". Any other event returns without tracking, which also covers direct calls with
     * an unrelated event.
     */
    fun trackGiftMenuOpened(eventName: SnsLoggedEvent) {
        val source =
            when (eventName) {
                GIFT_MENU_OPENED_FROM_BATTLES -> "battles"
                GIFT_MENU_OPENED_FROM_CHAT -> "chat"
                GIFT_MENU_OPENED_FROM_GUEST -> "guest"
                GIFT_MENU_OPENED_FROM_VIDEO_CALL -> "one_on_one"
                LIVE_OPENED_GIFT_MENU -> "live"
                else -> return
            }
        eventsRepo.trackEvent(
            that = SnsEventGiftMenuOpened(source)
        )
    }

    fun trackEarnCreditsOpened() {
        eventsRepo.trackEvent(
            that = SnsEventEarnCreditsOpened()
        )
    }

    /**
     * Both tabs must resolve. fromTab is read and converted first, and toTab is read only when
     * that result is non-null; a null for either means no event is sent. Each bundle entry must
     * hold a LiveFeedTab or nothing, since any other type fails the cast.
     */
    fun trackFeedTabClicked(eventParams: Bundle) {
        val fromTab = getEventName(
            liveFeedTab = eventParams.readSerializable("fromTab") as LiveFeedTab?
        )
        if (fromTab != null) {
            val toTab = getEventName(
                liveFeedTab = eventParams.readSerializable("toTab") as LiveFeedTab?
            )
            if (toTab != null) {
                eventsRepo.trackEvent(
                    that = SnsEventFeedTabClicked(
                        fromTab = fromTab,
                        toTab = toTab
                    )
                )
            }
        }
    }

    /**
     * Unlike most helpers, the bundle may be null; action and state are then sent as null, but the
     * event is still tracked. For example, HEARTS_SETTING_TAPPED becomes item "hearts". The action
     * field is filled from the "source" key.
     */
    fun trackStreamerSettingsMenuItem(
        eventName: SnsLoggedEvent,
        eventParams: Bundle?
    ) {
        val itemName = when (eventName) {
            HEARTS_SETTING_TAPPED -> "hearts"
            GIFT_AUDIO_SETTING_TAPPED -> "giftAudio"
            STREAM_MIRRORING_SETTING_TAPPED -> "mirror"
            MERGE_BATTLE_CHAT_TAPPED -> "mergeBattleChat"
            else -> return
        }
        eventsRepo.trackEvent(
            that = SnsEventStreamerSettingsMenuItemInteracted(
                itemName = itemName,
                action = eventParams?.getString("source"),
                state = eventParams?.getString("state")
            )
        )
    }

    /**
     * EVENT_RIBBON_TAP is reported as "webLink" and the feedback tap as "feedback". The url is
     * optional and is null when the key or the bundle is missing.
     */
    fun trackRibbonTap(eventName: SnsLoggedEvent, eventParams: Bundle?) {
        val interactionType = when (eventName) {
            EVENT_RIBBON_TAP -> "webLink"
            EVENT_RIBBON_FEEDBACK_TAP -> "feedback"
            else -> return
        }

        eventsRepo.trackEvent(
            that = SnsEventRibbonTap(
                interactionType = interactionType,
                url = eventParams?.getString("url")
            )
        )
    }

    /**
     * Only the two known source strings are tracked; for example, "recharge_menu_battles" becomes
     * "battles". A missing or unrecognised source drops the event.
     */
    fun trackRechargeMenuOpened(
        eventParams: Bundle
    ) {
        val source = when (eventParams.getString("source")) {
            "recharge_menu_live" -> "live"
            "recharge_menu_battles" -> "battles"
            else -> return
        }
        eventsRepo.trackEvent(SnsEventRechargeMenuOpened(source))
    }

    /**
     * Both "tab" and "action" are required.
     */
    fun trackScheduledShowsAction(
        eventParams: Bundle
    ) {
        eventsRepo.trackEvent(
            that = SnsScheduledShowsActionClicked(
                tab = eventParams.getString("tab") ?: return,
                action = eventParams.getString("action") ?: return
            )
        )
    }

    /**
     * A missing "subscribed" flag is sent as false.
     */
    fun trackScheduledShowsLiveOpened(eventParams: Bundle) {
        eventsRepo.trackEvent(
            that = SnsScheduledShowsLiveOpened(
                tab = eventParams.getString("tab") ?: return,
                subscribed = eventParams.getBoolean("subscribed")
            )
        )
    }

    /**
     * Both "tab" and "source" are required.
     */
    fun trackScheduledShowsBroadcastStarted(eventParams: Bundle) {
        eventsRepo.trackEvent(
            that = SnsScheduledShowsStartBroadcast(
                tab = eventParams.getString("tab") ?: return,
                source = eventParams.getString("source") ?: return
            )
        )
    }

    /**
     * Viewer steps carry "step", while the streamer and NUE steps carry "state". Both keys are
     * required in each case.
     */
    fun trackLiveOnboardingViewerStep(eventParams: Bundle) {
        eventsRepo.trackEvent(
            that = SnsLiveOnboardingViewerStepCompleted(
                onboarding = eventParams.getString("onboarding") ?: return,
                step = eventParams.getString("step") ?: return
            )
        )
    }

    fun trackLiveOnboardingStreamerStep(eventParams: Bundle) {
        eventsRepo.trackEvent(
            that = SnsLiveOnboardingStreamerStepCompleted(
                onboarding = eventParams.getString("onboarding") ?: return,
                state = eventParams.getString("state") ?: return
            )
        )
    }

    fun trackLiveOnboardingNueStep(eventParams: Bundle) {
        eventsRepo.trackEvent(
            that = SnsLiveOnboardingNueStepCompleted(
                onboarding = eventParams.getString("onboarding") ?: return,
                state = eventParams.getString("state") ?: return
            )
        )
    }

    /**
     * Reads the start-of-view event from "broadcast_view_event_info", and nothing is tracked if it
     * is absent. Any view duration in its detailed source info is set to null before tracking, so
     * the start event goes out without one. When there is no detailed source info, the assignment
     * is skipped.
     */
    fun trackLiveViewBroadcast(eventParams: Bundle) {
        eventParams.getSnsEventLiveViewBroadcast("broadcast_view_event_info")?.let { event ->
                event.detailedSourceInfo?.viewDurationInSeconds = null
                eventsRepo.trackEvent(event)
            }
    }

    /**
     * Reads the end event from the same key as the start event. An event flagged as ongoing goes
     * to freshenOngoingEvent instead of trackEvent, so the two cases reach the repository through
     * different calls.
     */
    fun trackLiveViewBroadcastEnd(eventParams: Bundle) {
        eventParams.getSnsEventLiveViewBroadcastEnd("broadcast_view_event_info")?.let { event ->
            if (event.isOngoing) {
                eventsRepo.freshenOngoingEvent(event)
            } else {
                eventsRepo.trackEvent(event)
            }
        }
    }


    /**
     * Copies the broadcast id onto the repository's pause start model.
     */
    fun trackBroadcastPauseStarted(event: BroadcastPauseStartedEvent) {
        eventsRepo.trackEvent(
            that = event.let {
                SnsBroadcastPauseStartEvent(
                    broadcastId = it.broadcastId
                )
            }
        )
    }

    /**
     * Copies all three fields unchanged, so duration keeps whatever unit the caller used.
     */
    fun trackBroadcastPauseEnded(event: BroadcastPauseEndedEvent) {
        eventsRepo.trackEvent(
            that = event.let {
                SnsBroadcastPauseEndEvent(
                    broadcastId = it.broadcastId,
                    duration = it.duration,
                    timedOut = it.timedOut
                )
            }
        )
    }

    /**
     * Only "broadcastId" is required. Each missing numeric setting becomes 0 and a missing
     * "no_face" becomes false, so a sparse bundle still produces an event.
     */
    fun trackLiveFaceDetection(eventParams: Bundle) {
        eventsRepo.trackEvent(
            that = SnsEventLiveFaceDetection(
                broadcastId = eventParams.getString("broadcastId") ?: return,
                noFace = eventParams.getBoolean("no_face"),
                minimumFacePercentageInframe = eventParams.getInt(
                    "minimum_face_percentage_inframe"
                ),
                faceFrameSampleRate = eventParams.getInt(
                    "face_frame_sample_rate"
                ),
                consecutiveSampledFramesWithoutFace = eventParams.getInt(
                    "consecutive_sampled_frames_without_face"
                ),
                minSampledFramesWithFaceToResume = eventParams.getInt(
                    "min_sampled_frames_with_face_to_resume"
                ),
                observedFacePercentageInFrame = eventParams.getInt(
                    "observed_face_percentage_in_frame"
                )
            )
        )
    }

    /**
     * Both "source" and "product_sku" must be present.
     */
    fun trackConsumablesItemUsed(eventParams: Bundle) {
        eventsRepo.trackEvent(
            that = SnsEventConsumablesItemUsed(
                source = eventParams.getString("source") ?: return,
                productSku = eventParams.getString("product_sku") ?: return,
            )
        )
    }

    /**
     * Uses the same list selection model as trackAnnouncementItemClick, but with screen "Tools
     * Menu" and event type "opened". Position defaults to 0.
     */
    fun trackToolsMenuItem(eventParams: Bundle) {
        eventsRepo.trackEvent(
            that = SnsListItemSelected(
                screenName = "Tools Menu",
                eventType = "opened",
                itemName = eventParams.getString("item_name") ?: return,
                position = eventParams.getInt("position")
            )
        )
    }
}
