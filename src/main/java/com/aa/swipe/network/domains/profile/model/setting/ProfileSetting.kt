/*
 * ProfileSetting describes one profile attribute and its allowed options, decoded from JSON by
 * kotlinx.serialization, plus local editing state that JSON skips. It also travels between Android
 * components as a Parcelable: writeToParcel writes every field in a fixed order and
 * ProfileSettingCreator.createFromParcel reads them back in that same order. Each nullable scalar
 * is preceded by a presence int, 0 for null and 1 followed by the value. Nested options and
 * selections write themselves and are rebuilt through their own CREATORs. The @Transient fields
 * are left out of JSON but are still carried through the parcel.
 */
package com.aa.swipe.network.domains.profile.model.setting

import android.os.Parcel
import android.os.Parcelable
import com.aa.swipe.R
import com.aa.swipe.network.domains.profile.model.MeasurementSystem
import com.aa.swipe.network.domains.profile.model.MeasurementSystemSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ProfileSetting(
    val id: Int,
    val showOnNonMutual: Boolean = false,
    val isSeekable: Boolean = false,

    @Serializable(with = ProfileAttributesEditModeSerializer::class)
    val editMode: ProfileAttributesEditMode,

    @Serializable(with = ProfileSettingInputTypeSerializer::class)
    val inputType: ProfileSettingInputType,
    val minAllowed: Int? = null,
    val maxAllowed: Int? = null,
    val text: String?,
    val category: Int,
    val displayOrder: Int,
    val isPublicVisible: Boolean? = null,
    val isShowOnProfileUserEditable: Boolean = false,
    val supportedAppUseModes: List<Int>? = emptyList(),
    var icons: List<String> = emptyList(),
    val options: List<ProfileSettingOption>,
    @Serializable(with = MeasurementSystemSerializer::class)
    val measurementSystem: MeasurementSystem? = MeasurementSystem.UNDEFINED,
    val canBeDealBreaker: Boolean? = false,
    val isDealbreaker: Boolean? = null,
    // below are local properties that are not serialized
    @Transient
    var showOnMyProfile: Boolean? = null,

    @Transient
    var updated: Boolean = false,

    @Transient
    var selections: List<ProfileSettingSelectionDTO> = emptyList(),

    @Transient
    var editHintTextResId: Int = R.string.edit_body,

    @Transient
    var isAdvanced: Boolean = false,

) : Parcelable {

    companion object {
        const val ADVANCED_CATEGORY_ID = 11

        @JvmField
        val CREATOR: Parcelable.Creator<ProfileSetting> = ProfileSettingCreator()
    }

    class ProfileSettingCreator : Parcelable.Creator<ProfileSetting> {
        /**
         * Kotlin evaluates call arguments in the order they appear, so this named-argument list is
         * also the read order; moving an argument here without moving its write in writeToParcel
         * shifts every later read.
         */
        override fun createFromParcel(source: Parcel): ProfileSetting {
            return ProfileSetting(
                id = source.readInt(),
                showOnNonMutual = source.readInt() != 0,
                isSeekable = source.readInt() != 0,
                editMode = ProfileAttributesEditMode.valueOf(source.readString()!!),
                inputType = ProfileSettingInputType.valueOf(source.readString()!!),
                minAllowed = if (source.readInt() == 0) null else source.readInt(),
                maxAllowed = if (source.readInt() == 0) null else source.readInt(),
                text = source.readString(),
                category = source.readInt(),
                displayOrder = source.readInt(),
                isPublicVisible = if (source.readInt() == 0) null else source.readInt() != 0,
                isShowOnProfileUserEditable = source.readInt() != 0,
                supportedAppUseModes = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    val list = ArrayList<Int>(size)
                    for (i in 0 until size) {
                        list.add(source.readInt())
                    }
                    list
                },
                icons = source.createStringArrayList()!!,
                options = run {
                    val size = source.readInt()
                    val list = ArrayList<ProfileSettingOption>(size)
                    for (i in 0 until size) {
                        // Each option's CREATOR must consume exactly the bytes that
                        // option.writeToParcel produced, or the following fields are read from the
                        // wrong position.
                        list.add(ProfileSettingOption.CREATOR.createFromParcel(source))
                    }
                    list
                },
                measurementSystem = if (source.readInt() == 0) null else MeasurementSystem.valueOf(source.readString()!!),
                canBeDealBreaker = if (source.readInt() == 0) null else source.readInt() != 0,
                isDealbreaker = if (source.readInt() == 0) null else source.readInt() != 0,
                showOnMyProfile = if (source.readInt() == 0) null else source.readInt() != 0,
                updated = source.readInt() != 0,
                selections = run {
                    val size = source.readInt()
                    val list = ArrayList<ProfileSettingSelectionDTO>(size)
                    for (i in 0 until size) {
                        list.add(ProfileSettingSelectionDTO.CREATOR.createFromParcel(source))
                    }
                    list
                },
                editHintTextResId = source.readInt(),
                isAdvanced = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProfileSetting?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(if (showOnNonMutual) 1 else 0)
        dest.writeInt(if (isSeekable) 1 else 0)
        dest.writeString(editMode.name)
        dest.writeString(inputType.name)
        // Presence flag: null writes 0; a value writes 1 and then the value.
        if (minAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minAllowed)
        }
        if (maxAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxAllowed)
        }
        dest.writeString(text)
        dest.writeInt(category)
        dest.writeInt(displayOrder)
        if (isPublicVisible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPublicVisible) 1 else 0)
        }
        dest.writeInt(if (isShowOnProfileUserEditable) 1 else 0)
        // A null list writes just 0, while an empty list writes 1 then a size of 0, which keeps
        // null and empty apart.
        if (supportedAppUseModes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(supportedAppUseModes.size)
            supportedAppUseModes.forEach {
                dest.writeInt(it)
            }
        }

        dest.writeStringList(icons)

        // The count comes first so the reader knows how many options to rebuild.
        dest.writeInt(options.size)
        for (option in options) {
            option.writeToParcel(dest, flags)
        }

        if (measurementSystem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(measurementSystem.name)
        }

        if (canBeDealBreaker == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (canBeDealBreaker) 1 else 0)
        }

        if (isDealbreaker == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDealbreaker) 1 else 0)
        }

        // showOnMyProfile is a var, so it is copied into a local before the null check; the vals
        // above are smart-cast directly.
        val showOnMyProfile = this.showOnMyProfile
        if (showOnMyProfile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showOnMyProfile) 1 else 0)
        }

        dest.writeInt(if (updated) 1 else 0)

        dest.writeInt(selections.size)
        for (selection in selections) {
            selection.writeToParcel(dest, flags)
        }

        dest.writeInt(editHintTextResId)
        // This is the last write; a new field has to be added at the same position in both this
        // method and createFromParcel.
        dest.writeInt(if (isAdvanced) 1 else 0)
    }
}
