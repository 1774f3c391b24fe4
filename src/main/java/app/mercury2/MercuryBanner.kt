package app.mercury2

import java.nio.file.Path

/**
 * A [MercuryMessage] to represent a Mercury banner.
 */
data class MercuryBanner(
    override val messageId: String,
    override val webAppUrl: String,
    val localAssetsPath: Path?,
    val highPriority: Boolean
) : MercuryMessage {
    override val isHighPriority get() = highPriority
}
