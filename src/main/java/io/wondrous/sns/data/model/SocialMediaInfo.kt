package io.wondrous.sns.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parceling is generated from these constructor properties, and the nullable URLs may be absent.
 */
@Parcelize
data class SocialMediaInfo constructor(
    val platform: String,
    val userName: String,
    val httpLinkUrl: String?,
    val deepLinkUrl: String?,
    val title: String,
    val coloredImageUrl: String?,
    val monoImageUrl: String?
) : Parcelable {

    /** The link a tap on the platform opens: its universal link, or its deep link when it has none. */
    val url: String?
        get() = httpLinkUrl ?: deepLinkUrl
}
