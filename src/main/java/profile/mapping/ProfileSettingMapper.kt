/*
 * Converts option lists and attribute-selection views into ProfileSettingSelectionDTO lists,
 * copying text, value and name.
 */
package profile.mapping

import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView

object ProfileSettingMapper {

    fun List<ProfileSettingOption>.toSettingSelections(): List<ProfileSettingSelectionDTO> {
        // Options whose name is null are dropped, so the result can be shorter than the input.
        return mapNotNull { option ->
            option.name?.let { name ->
                ProfileSettingSelectionDTO(text = option.text, value = option.value, name = name)
            }
        }
    }

    fun List<ProfileAttributeSelectionView>.toAttributeSelections(): List<ProfileSettingSelectionDTO> {
        // Every element is kept. A null name becomes an empty string, so the output size always
        // equals the input size.
        return map { ProfileSettingSelectionDTO(text = it.text, value = it.value, name = it.name ?: "") }
    }
}
