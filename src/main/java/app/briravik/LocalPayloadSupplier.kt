/*
 * Builds a coreg modal that points at a locally stored web build, but only when every piece is
 * present: a non-blank build id whose directory exists, at least one usable message, a non-blank
 * target route and a resolvable file URI. Any missing piece returns null, so no payload is sent.
 * The modal's messageId is the current user context id rather than a message id.
 */
package app.briravik

import app.model.DomainCoregModal
import app.model.ImpressionTarget
import app.model.DomainMercuryMessage
import app.model.buildFileUri
import app.repository.BriravikStore
import app.repository.CurrentUserContextRepository
import app.repository.VersionStore
import app.ui2.parseUuidOrNull

/**
 * Creates a coreg payload from persisted briravik state and a locally stored build.
 */
internal class LocalPayloadSupplier(
    private val briravikStore: BriravikStore,
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val localBuildRepository: VersionStore
) : PayloadSupplier {

    override fun invoke(): DomainCoregModal? {
        val buildId = briravikStore.campaignsUiAppVersion?.takeIf { it.isNotBlank() } ?: return null
        val buildRoot = localBuildRepository.getVersionDirectory(buildId) ?: return null
        // An empty list becomes null, so at least one impression target is required.
        val inputRefs = briravikStore.messages
            .mapNotNull { it.toInputRef() }
            .takeIf { it.isNotEmpty() }
            ?: return null
        val entrypointPath = briravikStore.briravikTargetRoute?.takeIf { it.isNotBlank() } ?: return null
        val resourceLocation =
            buildFileUri(buildDir = buildRoot, targetRoute = entrypointPath) ?: return null

        return DomainCoregModal(
            messageId = currentUserContextRepository.getContext().contextId.toString(),
            webAppUrl = resourceLocation,
            impressionTargets = inputRefs
        )
    }

    /**
     * Skips messages whose id is not a UUID or whose first display is absent or has no display id.
     */
    private fun DomainMercuryMessage.toInputRef(): ImpressionTarget? {
        val cardId = messageId.parseUuidOrNull() ?: return null
        val display = firstDisplay() ?: return null
        val displayId = display.displayId ?: return null
        return ImpressionTarget(messageId = cardId, displayId = displayId)
    }
}
