/*
 * Maps realtime message type names from the API to enum constants for battles, challenges, levels,
 * inventory, video calls, dating and guest games, polls, goals and more. Each constant carries its
 * apiValue string, and fromApiValue does the reverse lookup, falling back to UNKNOWN.
 */
package io.wondrous.sns.data.realtime

import kotlin.jvm.JvmStatic

enum class MessageType(val apiValue: String) {

    CONNECTED("connection"),
    PUBLISH("publish"),
    GUEST_SETTINGS_CHANGED("guest.settings-changed"),

    //Battles
    BATTLE_CREATED("created"),
    BATTLE_ENDED("battleEnd"),
    BATTLE_NEW_CHALLENGE("newChallenge"),
    BATTLE_CANCEL_CHALLENGE("cancelChallenge"),
    BATTLE_VOTE("vote"),
    BATTLE_ROUND_START("roundStart"),
    BATTLE_STATUS_UPDATE("statusUpdate"),
    BATTLE_BROADCAST_UPDATE("broadcastUpdate"),
    BATTLE_TOP_FANS("topFans"),
    BATTLE_REMATCH("rematch"),

    //Challenges
    CHALLENGES_PROGRESS_CHANGED("challenge.progressChanged"),
    CHALLENGE_COMPLETED("challenge.completed"),

    //Levels
    LEVELS_STREAMER_LEVEL_CHANGED("streamer.level-changed"),
    LEVELS_STREAMER_SP_CHANGED("streamer.sp-changed"),
    LEVELS_VIEWER_LEVEL_CHANGED("viewer.level-changed"),
    LEVELS_VIEWER_XP_CHANGED("viewer.xp-changed"),
    LEVELS_VIEWER_BOOST_ACTIVATED("viewer.boost-activated"),
    LEVELS_STREAMER_BOOST_ACTIVATED("streamer.boost-activated"),

    //Inventory
    INVENTORY_ITEMS_CHANGED("changed"),

    VIDEO_CALL_CALL("call"),
    VIDEO_CALL_ACCEPT_CALL("accept_call"),
    VIDEO_CALL_LEAVE("leave"),
    VIDEO_CALL_CANCEL("cancel"),
    VIDEO_CALL_REJECT("reject"),
    VIDEO_CALL_TIMEOUT("timeout"),
    VIDEO_CALL_GIFT("gift"),
    VIDEO_CALL_END("end"),

    VIDEO_FEATURE_ENABLED("featureEnabled"),
    VIDEO_FEATURE_DISABLED("featureDisabled"),

    NEXT_DATE_GAME_STARTED("started"),
    NEXT_DATE_GAME_UPDATED("updated"),
    NEXT_DATE_GAME_ENDED("ended"),
    NEXT_DATE_QUEUE_UPDATED("queueUpdate"),
    NEXT_DATE_START_AS_CONTESTANT("startAsContestant"),
    NEXT_DATE_CONTESTANT_TOKEN("startAsContestantWithToken"),
    NEXT_DATE_END_AS_CONTESTANT("endAsContestant"),
    NEXT_DATE_MATCH("dateMatch"),
    NEXT_DATE_QUEUE_UPDATE_PERSONAL("queueUpdatePersonal"),
    NEXT_DATE_LOVE_METER_UPDATED("loveOmeterUpdated"),

    /**
     * These apiValues repeat the NEXT_DATE strings. Because fromApiValue returns the first match,
     * a lookup of "started" yields NEXT_DATE_GAME_STARTED and never NEXT_GUEST_GAME_STARTED.
     */
    NEXT_GUEST_GAME_STARTED("started"),
    NEXT_GUEST_GAME_UPDATED("updated"),
    NEXT_GUEST_GAME_ENDED("ended"),
    NEXT_GUEST_QUEUE_UPDATE("queueUpdate"),
    NEXT_GUEST_START_AS_CONTESTANT("startAsContestant"),
    NEXT_GUEST_CONTESTANT_TOKEN("startAsContestantWithToken"),
    NEXT_GUEST_END_AS_CONTESTANT("endAsContestant"),
    NEXT_GUEST_QUEUE_UPDATE_PERSONAL("queueUpdatePersonal"),
    NEXT_GUEST_FAVORITE_UPDATE_PERSONAL("favoriteUpdatePersonal"),

    PROMOTIONS_LIVE_BONUS("rewardPromotion"),
    POLL_CREATED("pollCreated"),
    POLL_ENDED("pollEnded"),
    POLL_VOTED("pollVoted"),

    /**
     * Also returned for null or unmatched strings, as well as for the literal "unknown".
     */
    UNKNOWN("unknown"),
    SPECIAL_OFFER("specialOffer"),

    CONTESTS_POSITION_CHANGED("leaderboard.position-changed"),

    GOAL_CANCELED("goalCanceled"),
    GOAL_CREATED("goalCreated"),
    GOAL_SUCCESSFUL("goalSuccess"),
    GOAL_UPDATED("goalUpdate"),

    SHARED_CHAT_UPDATE("inbox.update"),
    CUSTOMIZABLE_GIFT("gift.send");

    companion object {
        @JvmStatic
        fun fromApiValue(type: String?): MessageType {
            // Scans every constant in declaration order on each call and returns the first whose
            // apiValue equals type. The match is case-sensitive, so "Started" gives UNKNOWN. A
            // null type matches no apiValue, since none is null, and also gives UNKNOWN.
            return values().find { it.apiValue == type } ?: UNKNOWN
        }
    }
}
