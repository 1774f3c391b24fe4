/*
 * Turns stored messages into a coreg request state. Each message is mapped to a brand entry, and
 * messages lacking a valid brand id, message id or image are dropped. The input types requested by
 * all kept brands are gathered once each. If no message yields a brand, the supplier reports Idle
 * without reading input fields or the user context.
 */
package app.briravik

import app.model.DomainCoregInputField
import app.model.DomainCoregState
import app.model.DomainCoregStateBrand
import app.model.DomainMercuryMessage
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryMode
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
        if (brands.isEmpty()) return StateSupplier.Outcome.Idle

        
        // Duplicate input types across brands collapse to one field in first-seen order; for
        // example, two brands asking for the same type give a single field.
        val inputKeys = brands

            .flatMap { briravikStore.getInputFields(it.brandId) }

            .map { it.inputType }
            .distinct()
            .map { DomainCoregInputField(it) }
        val context = currentUserContextRepository.getContext()
        return StateSupplier.Outcome.Success(
            DomainCoregState(
                queryMode = QueryMode.UserQualified.name,
                userContextId = context.contextId,
                inputFields = inputKeys,
                brands = brands
            )
        )
    }

    /**
     * Maps one message into promoted-content request metadata if valid.
     */
    private fun DomainMercuryMessage.toPromotedRequest(): DomainCoregStateBrand? {
        // A missing or null promoted_brand_id drops the message.
        val brandId = this.offer.properties["promoted_brand_id"] as String? ?: return null


        val brand = brandId.parseUuidOrNull() ?: return null
        val sup = this.messageId.parseUuidOrNull() ?: return null

        val display = firstDisplay()
        // The image comes from the first display's asset, falling back to the message's first
        // asset; with neither, the message is dropped.
        val asset = display?.assetReference?.localAssetPath
            ?: assets.firstOrNull()?.localAssetPath
            ?: return null

        return DomainCoregStateBrand(

            brandId = brand,
            messageId = sup,
            cardImageUrl = asset.toUri().toString(),

        )
    }
}
