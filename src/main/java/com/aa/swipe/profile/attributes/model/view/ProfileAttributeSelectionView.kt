/*
 * An immutable profile attribute option that kotlinx can serialize and Android can pass between
 * components as a Parcelable.
 */
package com.aa.swipe.profile.attributes.model.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so omitted fields become null, false or an empty icon list.
 */
@Serializable
@Parcelize
data class ProfileAttributeSelectionView(
    val name: String? = null,
    val text: String? = null,
    val value: Int? = null,
    val isMutual: Boolean = false,
    val icons: List<String> = emptyList(),
    val url: String? = null
) : Parcelable
