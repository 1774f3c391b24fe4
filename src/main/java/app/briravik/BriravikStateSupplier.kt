package app.briravik

import app.model.CoregInputField
import app.model.CoregState
import app.model.CoregStateBrand
import app.mercury2.MercuryMessage
import app.query.QueryMode
import app.repository.BriravikStore
import app.repository.CurrentUserContextRepository
import app.ui2.parseUuidOrNull

/**
 * Builds [CoregState] from persisted coreg inputs plus current user context.
 */
class BriravikStateSupplier(
    private val briravikStore: BriravikStore,
    private val currentUserContextRepository: CurrentUserContextRepository
) : StateSupplier {

    override fun invoke(): StateSupplier.Outcome {
        val cards = briravikStore.messages
        
        val brands = cards.mapNotNull { it.toPromotedRequest() }
        // Idle when no message yields a usable brand; input fields are then never looked up.
        if (brands.isEmpty()) return StateSupplier.Outcome.Idle

        
        // Fields from all brands are merged and deduplicated by input type, so two brands both
        // asking for one type produce a single field.
        val inputKeys = brands

            .flatMap { briravikStore.inputFieldsFor(it.brandId) }

            .map { it.inputType }
            .distinct()
            .map { CoregInputField(it) }
        // The user context is read only once a request is known to exist.
        val context = currentUserContextRepository.getContext()
        return StateSupplier.Outcome.Success(
            CoregState(
                queryMode = QueryMode.UserQualified.value,
                user = context.userId,
                inputKeys = inputKeys,
                promotedContentRequests = brands
            )
        )
    }

    /**
     * Maps one message into promoted-content request metadata if valid.
     */
    private fun MercuryMessage.toPromotedRequest(): CoregStateBrand? {
        // Messages without a promoted brand id are skipped.
        val brandId = this.offer.metadata["promoted_brand_id"] as String? ?: return null


        val brand = parseUuidOrNull(brandId) ?: return null
        val sup = parseUuidOrNull(this.messageId) ?: return null

        // The asset comes from the first display, else from the first asset; a message with
        // neither is skipped.
        val display = firstDisplay()
        val asset = display?.assetReference?.localAssetPath
            ?: assets.firstOrNull()?.localAssetPath
            ?: return null

        return CoregStateBrand(

            brandId = brand,
            supplierMessageId = sup,
            resourceLocation = asset.toUri().toString(),

        )
    }
}
