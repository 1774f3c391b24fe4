package com.aa.swipe.profile.attributes.model.util

import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView
import com.aa.swipe.profile.setting.model.ProfileSettingOption
import com.aa.swipe.profile.setting.model.dto.ProfileSettingSelectionDTO

/**
 * Util to map view and model classes used in the display and configuration of the various profile
 * settings to DTOs.
 */
object DTOMapper {

    /**
     * Maps a list of [ProfileSettingOption] to a list of [ProfileSettingSelectionDTO]. Options
     * without a name are skipped.
     *
     * @return a list of [ProfileSettingSelectionDTO]
     */
    fun List<ProfileSettingOption>.mapOptionsToDTOs(): List<ProfileSettingSelectionDTO> {
        val selectionDTOs = mutableListOf<ProfileSettingSelectionDTO>()

        // Options whose name is null produce no DTO, so the result may be shorter than
        // the input. Input order is kept.
        forEach { option ->
            val name = option.name ?: return@forEach
            selectionDTOs.add(
                ProfileSettingSelectionDTO(
                    option.text,
                    option.value,
                    name
                )
            )
        }

        return selectionDTOs
    }

    /**
     * Maps a list of [ProfileAttributeSelectionView] to a list of [ProfileSettingSelectionDTO].
     *
     * @return a list of [ProfileSettingSelectionDTO]
     */
    fun List<ProfileAttributeSelectionView>.mapViewsToDTOs(): List<ProfileSettingSelectionDTO> {
        val selectionDTOs = mutableListOf<ProfileSettingSelectionDTO>()

        // Every view yields exactly one DTO in input order, and no entries are skipped here.
        forEach { view ->
            selectionDTOs.add(
                ProfileSettingSelectionDTO(
                    view.text,
                    view.value,
                    view.name.orEmpty()
                )
            )
        }

        return selectionDTOs
    }
}
