package app.briravik

import app.model.CoregModal
import app.model.ImpressionTarget
import app.mercury2.MercuryMessage
import app.model.buildFileUri
import app.repository.BriravikStore
import app.repository.CurrentUserContextRepository
import app.repository.VersionStore
import app.ui2.parseUuidOrNull

/**
 * Creates a coreg payload from persisted briravik state and a locally stored build.
 */
class LocalPayloadSupplier(
    private val briravikStore: BriravikStore,
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val localBuildRepository: VersionStore
) : PayloadSupplier {

    override fun invoke(): CoregModal? {
        // Any missing or blank prerequisite returns null; a partial payload is never built.
        val buildId = briravikStore.buildId?.takeIf { it.isNotBlank() } ?: return null
        val buildRoot = localBuildRepository.getVersionDirectory(buildId) ?: return null
        // Returns null when no message can be turned into an impression target.
        val inputRefs = briravikStore.messages
            .mapNotNull { it.toInputRef() }
            .takeIf { it.isNotEmpty() }
            ?: return null
        val entrypointPath = briravikStore.entrypointPath?.takeIf { it.isNotBlank() } ?: return null
        val resourceLocation =
            buildFileUri(root = buildRoot, relativePath = entrypointPath) ?: return null

        return CoregModal(
            userId = currentUserContextRepository.getContext().userId.toString(),
            resourceLocation = resourceLocation,
            inputs = inputRefs
        )
    }

    /**
     * A target needs a UUID message id and a first display that has an id.
     */
    private fun MercuryMessage.toInputRef(): ImpressionTarget? {
        val cardId = parseUuidOrNull(messageId) ?: return null
        val display = firstDisplay() ?: return null
        val displayId = display.displayId ?: return null
        return ImpressionTarget(supplierMessageId = cardId, contentDisplayId = displayId)
    }
}
