/*
 * Declares Snapchat live sharing settings: an enable flag, sticker URLs and an auto-overlay minute
 * count.
 */
package io.wondrous.sns.data.config

interface ViralityConfig {
    val snapchatSharingLiveEnabled: Boolean
    val snapchatSharingLiveStickerUrls: List<String>
    val snapchatSharingLiveAutoOverlayMinutes: Int

}
