/*
 * The same shape as MercuryInterstitial but with no defaults, and isHighPriority mirrors
 * highPriority.
 */
package app.mercury2

import java.nio.file.Path

data class MercurySheet(
    override val messageId: String,
    override val webAppUrl: String,
    val localAssetsPath: Path?,
    val highPriority: Boolean,
) : MercuryMessage {
    override val isHighPriority get() = highPriority
}
