package app.consent

import com.aa.swipe.consent.repo.ConsentSettings
import com.aa.swipe.network.domains.privacy.dto.SaveConsentItemContentDto
import com.aa.swipe.network.domains.privacy.dto.SaveConsentItemDto
import com.aa.swipe.network.domains.privacy.dto.SaveConsentListDto
import com.aa.swipe.consent.category.model.ConsentCategory

/**
 * Mapper for converting consent models to DTOs.
 */
internal object ConsentDtoMapper {

    /**
     * Converts a full ConsentSettings object to a SaveConsentListDto
     */
    fun ConsentSettings.toDto(): SaveConsentListDto {
        // Every category and partner is kept in order; defConsentSel comes from isRequired, not
        // from the partners' selections.
        return SaveConsentListDto(
            items = this.categories.map { category ->
                SaveConsentItemDto(
                    categoryId = category.id,
                    defaultValue = category.allowNewTrackers,
                    selectedValue = category.required,
                    consents = category.partners.map { partner ->
                        SaveConsentItemContentDto(
                            consentId = partner.id,
                            selectedValue = partner.userConsent
                        )
                    }
                )
            }
        )
    }

    /**
     * Builds a DTO selecting the partner with [consentId] in its category.
     * Returns null if no category contains it, or if the partner is not editable
     * or already has an enabled value.
     */
    fun List<ConsentCategory>.updateConsentSelection(
        consentId: String,
    ): SaveConsentListDto? {
        // Find target category & partner
        val targetCategory = firstOrNull { cat ->
            cat.partners.any { it.id == consentId }
        } ?: return null

        // first cannot throw: targetCategory was chosen because a partner has this id. With
        // repeated ids, the first match in the first matching category wins.
        val target = targetCategory.partners.first { it.id == consentId }
        // A partner that already has an enabled value, or is not editable, produces no DTO.
        if (target.enabled != null || !target.editable) return null

        // Update selected flag
        val updatedPartners = targetCategory.partners.map { p ->
            SaveConsentItemContentDto(
                consentId = p.id,
                selectedValue = when {
                    p.id == consentId -> true   // update target
                    else -> p.userConsent      // keep existing selection
                }
            )
        }

        // Category-level selection is set only when every partner is selected
        val updatedCategory = SaveConsentItemDto(
            categoryId = targetCategory.id,
            defaultValue = targetCategory.allowNewTrackers,
            selectedValue = updatedPartners.all { it.selectedValue },
            consents = updatedPartners
        )

        // wrap the updated category in a list
        return SaveConsentListDto(listOf(updatedCategory))
    }
}
