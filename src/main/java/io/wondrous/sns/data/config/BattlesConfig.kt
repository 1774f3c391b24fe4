/*
 * Read-only contract for battle feature settings: chat gift limits, feed badges, ordered button
 * lists, permission flags and display of streamer-profile wins.
 */
package io.wondrous.sns.data.config

interface BattlesConfig {
        /**
         * Together with staticGiftsAllowedInChat, this describes a count allowed within a time
         * window given in seconds.
         */
        val staticGiftsInChatTimeframeInSeconds: Int
        val staticGiftsAllowedInChat: Int
        val battleTagInFeedEnabled: Boolean
        val vsIconInFeedEnabled: Boolean
        val battlesEnabled: Boolean
        /**
         * These button lists are ordered string identifiers, and their allowed values are not
         * defined here.
         */
        val battlesStreamerOverflowButtons: List<String>
        val battlesStreamerButtons: List<String>
        val battlesViewersOverflowButtons: List<String>
        val battlesStreamerSettingsSortOrder: List<String>
        val canStartBattle: Boolean
        val canRematchBattle: Boolean
        val canSkipBattle: Boolean
        val canShowFavoriteInCooldown: Boolean
        val canShowBattlesEndChatMessage: Boolean
        val canShowBattleWinsInStreamerProfile: Boolean
        val minimumWinsStreamerProfile: Int
        /**
         * Nullable, so an implementer may supply no start sound at all.
         */
        val battleStartSound: String?
        val displayChallengersList: Boolean
        val animatedGiftsIconsEnabled: Boolean
        val battlesNueDialogEnabled: Boolean
        val chatHighlightsEnabled: Boolean
}
