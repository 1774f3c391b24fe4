/*
 * Holds one profile attribute's settings as a kotlinx.serialization type, and each property reads
 * and writes the JSON key named in its SerialName. Three properties, id, hasImageUrls and
 * isShowOnProfileUserEditable, have no default, so decoding fails when their keys are absent. All
 * other properties fall back to null. The class overrides equals and hashCode over the same
 * fourteen properties, so instances with equal values compare equal and hash alike.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.MeasurementSystem
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeCategory
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeEditMode
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeInputType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SelfProfileAttributeConfig @JvmOverloads constructor (

    @SerialName(value = "id")
    val id: kotlin.Int,

    @SerialName(value = "name")
    val name: kotlin.String? = null,

    @SerialName(value = "category")
    val category: ProfileAttributeCategory? = null,

    @SerialName(value = "inputType")
    val inputType: ProfileAttributeInputType? = null,

    @SerialName(value = "measurementSystem")
    val measurementSystem: MeasurementSystem? = null,

    @SerialName(value = "hasImageUrls")
    val hasImageUrls: kotlin.Boolean,

    @SerialName(value = "copy")
    val copy: kotlin.collections.Map<kotlin.String, kotlin.String>? = null,

    @SerialName(value = "options")
    val options: kotlin.collections.List<SelfProfileAttributeConfigOption>? = null,

    @SerialName(value = "isShowOnProfileUserEditable")
    val isShowOnProfileUserEditable: kotlin.Boolean,

    @SerialName(value = "minAllowed")
    val minAllowed: kotlin.Int? = null,

    @SerialName(value = "maxAllowed")
    val maxAllowed: kotlin.Int? = null,

    @SerialName(value = "children")
    val children: kotlin.collections.List<ProfileAttributeConfigChild>? = null,

    @SerialName(value = "editMode")
    val editMode: ProfileAttributeEditMode? = null,

    @SerialName(value = "icons")
    val icons: kotlin.collections.List<kotlin.String>? = null

    ) {

    /**
     * Compares every property with ==, so the lists and maps (copy, options, children, icons)
     * match by their contents, not by identity, and a null property matches only null.
     */
    override fun equals(other: Any?): Boolean {
        // Returns early when both references point to the same object, so no property comparison
        // is needed.
        if (other === this) return true
        // Also returns false for null, because null is not an instance of any type.
        if (other !is SelfProfileAttributeConfig) return false

        if (this.id != other.id) return false
        if (this.name != other.name) return false
        if (this.category != other.category) return false
        if (this.inputType != other.inputType) return false
        if (this.measurementSystem != other.measurementSystem) return false
        if (this.hasImageUrls != other.hasImageUrls) return false
        if (this.copy != other.copy) return false
        if (this.options != other.options) return false
        if (this.isShowOnProfileUserEditable != other.isShowOnProfileUserEditable) return false
        if (this.minAllowed != other.minAllowed) return false
        if (this.maxAllowed != other.maxAllowed) return false
        if (this.children != other.children) return false
        if (this.editMode != other.editMode) return false
        if (this.icons != other.icons) return false

        return true
    }

    /**
     * Folds each property into the hash in the same order that equals checks them, multiplying by
     * 31 each step and letting Int overflow wrap around. hashCode on a null property yields 0. For
     * example, name = null adds 0 to 31 * id.hashCode() before the next multiply.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + inputType.hashCode()
        result = 31 * result + measurementSystem.hashCode()
        result = 31 * result + hasImageUrls.hashCode()
        result = 31 * result + copy.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + isShowOnProfileUserEditable.hashCode()
        result = 31 * result + minAllowed.hashCode()
        result = 31 * result + maxAllowed.hashCode()
        result = 31 * result + children.hashCode()
        result = 31 * result + editMode.hashCode()
        result = 31 * result + icons.hashCode()
        return result
    }

}
