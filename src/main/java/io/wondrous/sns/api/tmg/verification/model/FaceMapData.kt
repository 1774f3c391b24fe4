/*
 * A Gson-mapped payload of a face map, audit-trail images and optional ID-scan fields, which
 * default to null.
 */
package io.wondrous.sns.api.tmg.verification.model

import com.google.gson.annotations.SerializedName

/**
 * Because auditTrails is an Array, the generated equals compares it by reference.
 */
data class FaceMapData(
    @SerializedName("faceMap")
    val faceMapHash: String,
    @SerializedName("auditTrailImages")
    val auditTrails: Array<String>,
    @SerializedName("idScan")
    val idScan: String? = null,
    @SerializedName("idPhotoFront")
    val photoIdFront: String? = null,
    @SerializedName("idPhotoBack")
    val photoIdBack: String? = null
)
