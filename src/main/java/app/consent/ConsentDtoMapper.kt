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
            consentList = this.categories.map { category ->
                SaveConsentItemDto(
                    consentCatId = category.categoryId,
                    canChange = category.isEditable,
                    defConsentSel = category.isRequired,
                    consentContentList = category.partners.map { partner ->
                        SaveConsentItemContentDto(
                            consentId = partner.id,
                            selectedValue = partner.isUserConsent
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
        if (target.enabled != null || !target.isEditable) return null

        // Update selected flag
        val updatedPartners = targetCategory.partners.map { p ->
            SaveConsentItemContentDto(
                consentId = p.id,
                selectedValue = when {
                    p.id == consentId -> true   // update target
                    else -> p.isUserConsent      // keep existing selection
                }
            )
        }

        // Category-level selection is set only when every partner is selected
        val updatedCategory = SaveConsentItemDto(
            consentCatId = targetCategory.categoryId,
            canChange = targetCategory.isEditable,
            defConsentSel = updatedPartners.all { it.selectedValue },
            consentContentList = updatedPartners
        )

        // wrap the updated category in a list
        return SaveConsentListDto(listOf(updatedCategory))
    }
}
