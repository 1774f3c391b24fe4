/*
 * A message type whose isHighPriority reports the highPriority flag, which defaults to false, with
 * optional local assets.
 */
package app.mercury2

import java.nio.file.Path

data class MercuryInterstitial(
    override val messageId: String,
    override val webAppUrl: String,
    val localAssetsPath: Path? = null,
    val highPriority: Boolean = false
) : MercuryMessage {
    override val isHighPriority: Boolean
        get() = highPriority
}
