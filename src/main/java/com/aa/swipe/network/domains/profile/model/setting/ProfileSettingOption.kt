/*
 * Holds one profile setting option that is read from JSON through kotlinx.serialization and passed
 * between Android components as a Parcelable. `writeToParcel` and the nested creator must handle
 * fields in the same order, or reading will shift values into the wrong fields.
 */
package com.aa.swipe.network.domains.profile.model.setting

import android.os.Parcel
import android.os.Parcelable
import com.aa.swipe.model.SelectableDefinition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlin.jvm.JvmField

/**
 * The JSON key "icons" fills `emojiDrawable`. `id` and `canBeSelected` are transient, so decoded
 * objects keep their defaults of -1 and true.
 */
@Serializable
data class ProfileSettingOption(
    @Transient
    override var id: Int? = -1,
    override val name: String? = null,
    val headline: String? = null,
    val text: String? = null,
    val value: Int? = null,
    val url: String? = null,
    @SerialName("icons")
    override val emojiDrawable: List<String> = emptyList(),
    override var drawable: Int? = null,
    @Transient
    override val canBeSelected: Boolean = true,
) : SelectableDefinition,
    Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Copying the `var` properties into locals lets the null checks below smart-cast them to
        // `Int`.
        val id = this.id
        val value = this.value
        val drawable = this.drawable
        dest.apply {
            // Nullable ints are written as a presence flag followed by the value
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(name)
            writeString(headline)
            writeString(text)
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(value)
            }
            writeString(url)
            writeStringList(emojiDrawable)
            if (drawable == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(drawable)
            }
            // The Boolean is stored as 1 or 0.
            writeInt(if (canBeSelected) 1 else 0)
        }
    }

    class ProfileSettingOptionParcelCreator : Parcelable.Creator<ProfileSettingOption> {
        override fun createFromParcel(parcel: Parcel): ProfileSettingOption {
            // Fields are read in write order. For example, an id of 5 is written as 1 then 5, so
            // the flag 1 is followed by reading 5, while a null id is written as a lone 0. The
            // `!!` on the icon list holds because `emojiDrawable` is non-null when written.
            return ProfileSettingOption(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString(),
                headline = parcel.readString(),
                text = parcel.readString(),
                value = if (parcel.readInt() == 0) null else parcel.readInt(),
                url = parcel.readString(),
                emojiDrawable = parcel.createStringArrayList()!!,
                drawable = if (parcel.readInt() != 0) parcel.readInt() else null,
                canBeSelected = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ProfileSettingOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ProfileSettingOptionParcelCreator()
    }
}
