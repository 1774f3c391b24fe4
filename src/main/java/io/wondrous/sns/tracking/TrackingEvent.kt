/*
 * Lists the analytics events as SnsLoggedEvent values, so they can be passed to a Tracker's track
 * methods. Each constant pairs its Kotlin name, exposed as symbol, with a readable string exposed
 * as eventName. The two identifiers are independent: the string is set per constant and is not
 * derived from the name.
 */
package io.wondrous.sns.tracking

import io.wondrous.sns.logger.SnsLoggedEvent

enum class TrackingEvent(override val eventName: String) : SnsLoggedEvent {
    /**
     * Event names are free-form. ANNOUNCEMENT_ITEM_CLICK logs "Announcement Item Click", but
     * LIVE_VIEW_BROADCAST logs "View Broadcast" without the LIVE wording.
     */
    ANNOUNCEMENT_ITEM_CLICK("Announcement Item Click"),
    LIVE_VIEW_BROADCAST("View Broadcast"),
    LIVE_VIEW_BROADCAST_DETAILED("View Broadcast Detailed"),
    LIVE_VIEW_BROADCAST_DETAILED_END("View Broadcast Detailed End"),
    LIVE_VIDEO_SWITCH("Live Video Switch"),
    LIVE_START_BROADCAST("Start Broadcast"),
    LIVE_BROADCASTER_BROADCASTING("Broadcaster Broadcast"),
    LIVE_BROADCAST_ENDED_FOR_VIEWER("Audience Broadcast Ended"),
    LIVE_BROADCAST_ENDED_FOR_BROADCASTER("Broadcaster Ended"),
    LIVE_BROADCAST_ENDED_FOR_GUEST("Broadcast Ended For Guest"),
    LIVE_BROADCAST_VIEWERS("Broadcast Viewers"),
    CHAT_SENT("Chat Sent"),
    /**
     * These four connection events use all-lowercase names, unlike most entries; this enum applies
     * no case normalization, so each string is reported exactly as written.
     */
    CONNECTION_INTERRUPTED("connection interrupted"),
    CONNECTION_LOST("connection lost"),
    RECONNECTED("reconnected"),
    JOIN_TIMED_OUT("join timed out"),
    EVENT_RIBBON_TAP("Event Ribbon Tap"),
    EVENT_RIBBON_FEEDBACK_TAP("Event Ribbon Feedback Tap"),
    GENERIC("Video TrackingEvent"),
    GIFT_SENT("Gift Sent"),
    HEARTS_SENT("Hearts Sent"),
    UNSUPPORTED_CHAT_MESSAGE_TYPE("Unsupported chat messag type received"),
    DUPLICATE_CHAT_MESSAGE_SENT("Duplicate Chat Message Sent"),
    /**
     * LIVE_FOLLOWING and LIVE_FOLLOWERS log the names of lists, "People I Follow" and "My
     * Followers", rather than actions.
     */
    LIVE_FOLLOWING("People I Follow"),
    LIVE_FOLLOWERS("My Followers"),
    UNFOLLOWED("Unfollows from PIF List"),
    REMOVE_BOUNCER("Remove bouncer from PIF List"),
    ME_RECEIVED_DIAMONDS("Me Received Diamonds"),
    ME_RECEIVED_GIFT("Me Received Gift"),
    LIVE_PHOTO_SENT("Live Photo Sent"),
    VIEWER_OPEN_SHARE_PROMPT("Viewer Open Share Prompt"),
    STREAMER_OPEN_SHARE_PROMPT("Streamer Open Share Prompt"),
    /**
     * This name uses underscores instead of spaces, and it is reported that way because no
     * formatting is applied to eventName.
     */
    CLICK_LINK_STREAMER_OFFLINE("Click_Link_Streamer_Offline"),
    DISPLAY_FAVORITE_PROMPT("Display Favorite Prompt"),
    FAVORITED_AFTER_PROMPT("Favorited After Prompt"),
    MESSAGE_TO_FANS_SENT("Message to fans sent"),
    /**
     * The favorite-blast events use snake_case names that differ from their constants;
     * FAVORITE_BLAST_SENT, for example, logs "streamers_sent_blast".
     */
    FAVORITE_BLAST_SENT("streamers_sent_blast"),
    FAVORITE_BLAST_FAILED("favorite_blast_failed"),
    BROADCAST_CHAT_MESSAGE_SENT("Broadcast Chat Message Sent"),
    BROADCAST_HEARTBEAT("Broadcast Heartbeat"),
    BROADCAST_VIEWER_HEARTBEAT("Broadcast Viewer Heartbeat"),
    BROADCAST_GUEST_HEARTBEAT("Broadcast Guest Heartbeat"),
    BROADCAST_FACESMOOTHING("Broadcast Face Smoothing"),
    BROADCAST_START_ERROR("Broadcast Start Error"),
    BROADCAST_VIEW_ERROR("Broadcast View Error"),
    BROADCAST_USER_LEFT("User Left Before Broadcast Started"),
    BROADCAST_START_SOURCE("Broadcast Start From Source"),
    BROADCAST_VIEW_SOURCE("Broadcast View From Source"),
    BROADCAST_VIEWER_FOLLOWED("Viewer Followed Broadcaster"),
    BROADCAST_GUEST_STARTED("Guest Broadcast Started"),
    BROADCAST_BOUNCER_ADDED("Broadcast Bouncer Added"),
    BROADCAST_BOUNCER_REMOVED("Broadcast Bouncer Removed"),
    BROADCAST_BOUNCER_KICK_USER("Broadcast Bouncer Kicked User"),
    BROADCAST_VIEWER_SHARE("Broadcast Shared By Viewer"),
    BROADCAST_RECORD_START("Broadcast Screen Record Start"),
    BROADCAST_RECORD_END("Broadcast Screen Record End"),
    BROADCAST_DIAMONDS("Broadcast Diamonds Received"),
    FEED_TAB_CLICKED("Live Feed Tab Clicked"),
    OPENED_STREAMER_PROFILE("Opened Streamer Profile"),
    STREAMER_TOOLS_OPENED_MENU("Streamer Tools Menu"),
    STREAMER_TOOLS_OPENED_DIAMONDS("Streamer Tools Menu Diamonds"),
    STREAMER_TOOLS_OPENED_FAVORITES("Streamer Tools Menu Favorites"),
    STREAMER_TOOLS_OPENED_BLOCKED_USERS("Streamer Tools Menu Block List"),
    STREAMER_TOOLS_OPENED_BOUNCERS("Streamer Tools Menu Bouncers"),
    STREAMER_TOOLS_OPENED_TOP_FANS("Streamer Tools Menu Top Fans"),
    /**
     * Unlike its neighbours, this constant drops the "Streamer Tools Menu" prefix and logs "Open
     * Streamer Broadcast History".
     */
    STREAMER_TOOLS_OPENED_STREAM_HISTORY("Open Streamer Broadcast History"),
    STREAMER_TOOLS_OPENED_MONTHLY_BONUS("Streamer Tools Menu Monthly Bonus"),
    STREAMER_TOOLS_OPENED_STREAMER_LEVEL_PROGRESS("Streamer Tools Menu Streamer Level Progress"),
    TOOLS_MENU_OPENED_MENU("Tools Menu"),
    TOOLS_MENU_ITEM_INTERACTION("Tools Menu Item Interaction"),
    MONTHLY_BONUS_PROGRESS_SCREEN_OPENED_BONUS_HISTORY("View Bonus History - Monthly Progress Screen"),
    MONTHLY_BONUS_PAYOUT_DIALOG_OPENED_BONUS_HISTORY("View Bonus History - Payout Alert"),
    MAGIC_MENU_OPENED("Magic Menu Opened"),
    MAGIC_MENU_MASKS_OPENED("Masks Menu Opened"),
    MAGIC_MENU_BACKGROUNDS_OPENED("Backgrounds Menu Opened"),
    MAGIC_MENU_GESTURES_OPENED("Gestures Menu Opened"),
    FACEMASK_SELECTED("Mask Selected"),
    BACKGROUND_SELECTED("Background Selected"),
    GESTURE_SELECTED("Gesture Selected"),
    /**
     * BATTLE_ENDED_BY_CLIENT's name is a full sentence rather than a short label, and it is logged
     * word for word like every other name.
     */
    BATTLE_ENDED_BY_CLIENT("A battle was ended by the Android client, investigate if BattlesEnd stream messages are dropped"),
    FREE_GIFT_DISPLAYED("Free gift displayed"),
    FREE_GIFT_SENT("Free gift sent"),
    EARN_CREDITS_OPENED("Earn Credits displayed"),
    STANDARD_GIFT_DISPLAYED("Standard gift displayed"),
    STANDARD_GIFT_SENT("Standard gift sent"),
    /**
     * Gift-menu openings are split by where the menu was opened, with one constant and one
     * distinct name for each place.
     */
    LIVE_OPENED_GIFT_MENU("Opened gift menu in LIVE"),
    GIFT_MENU_OPENED_FROM_VIDEO_CALL("Opened gift menu in Video Call"),
    GIFT_MENU_OPENED_FROM_BATTLES("Opened gift menu in Battles"),
    GIFT_MENU_OPENED_FROM_CHAT("Opened gift menu in Chat"),
    GIFT_MENU_OPENED_FROM_GUEST("Opened gift menu for Guest"),
    LIVE_OPENED_BUY_CURRENCY_SCREEN("Opened buy currency screen in LIVE"),
    LIVE_MARQUEE_NOT_ENOUGH_ITEMS("Live Marquee - Not Enough Results to Display"),
    NEARBY_MARQUEE_NOT_ENOUGH_ITEMS("Nearby Marquee - Not Enough Results to Display"),
    BOTW_OPENED_LEADERBOARD_SCREEN("Botw opened from leaderboard"),
    BOTW_OPENED_MINIPROFILE_SCREEN("Botw opened from miniprofile"),
    PAYMENT_CONFIG_MISSING_WEBVIEW_URL("Payment config missing webview URL"),
    INBOX_REQUEST_DELETED("Inbox Request was deleted"),
    INBOX_REQUEST_VIEWED("Inbox Request was viewed"),
    INBOX_REQUEST_REPLIED("Inbox Request got replied to"),
    INBOX_REQUEST_READ("Inbox Request was Read"),
    SOCIAL_MEDIA_CLICKS("Social Media Clicks"),
    /**
     * The four settings events log a camelCase setting key followed by "Settings Changed";
     * STREAM_MIRRORING_SETTING_TAPPED, for example, logs "streamMirroring Settings Changed".
     */
    GIFT_AUDIO_SETTING_TAPPED("giftAudio Settings Changed"),
    HEARTS_SETTING_TAPPED("hearts Settings Changed"),
    STREAM_MIRRORING_SETTING_TAPPED("streamMirroring Settings Changed"),
    MERGE_BATTLE_CHAT_TAPPED("mergeBattleChat Settings Changed"),
    MUTE_TAPPED("Mute Tapped"),
    SCHEDULED_SHOWS_TAB_SELECTED("Scheduled Shows tab selected"),
    SCHEDULED_SHOWS_ACTION_CLICKED("Scheduled Shows action clicked"),
    SCHEDULED_SHOWS_LIVE_OPENED("Scheduled Shows live opened"),
    SCHEDULED_SHOWS_BROADCAST_STARTED("Scheduled Shows broadcast started"),
    SCHEDULED_SHOWS_CALENDAR_CLICKED("Scheduled Shows calendar clicked"),
    LIVE_ONBOARDING_STREAMER_STEP_COMPLETED("Streamer Onboarding step completed"),
    LIVE_ONBOARDING_VIEWER_STEP_COMPLETED("Viewer Onboarding step completed"),
    LIVE_ONBOARDING_NUE_STEP_COMPLETED("Nue Onboarding step completed"),
    LIVE_FACE_DETECTION_EVENT("Streamer face detection on/off"),
    /**
     * The semicolon ends the constant list, and the members declared after it apply to every
     * constant.
     */
    CONSUMABLES_ITEM_USED("Consumables item used");
    /**
     * symbol returns the constant's own name, so CHAT_SENT gives "CHAT_SENT" while its eventName
     * is "Chat Sent". Renaming a constant changes symbol but leaves eventName as it was.
     */
    override val symbol: String
        get() = name

    /**
     * Declaring the companion, even empty, lets extension functions and properties be defined on
     * TrackingEvent.Companion and called as TrackingEvent.something.
     */
    companion object
}
