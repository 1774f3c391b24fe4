/*
 * Holds one image's URLs and metadata, deserialized with kotlinx.serialization (the JSON key
 * "order" fills displayOrder) and passed between Android components as a Parcelable. writeToParcel
 * and CREATOR must read and write the fields in the same order. Nullable numbers and the Boolean
 * are written with a presence flag. getFacePhotoUrl derives a face-crop URL from url.
 */
package com.aa.swipe.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val id: String = "",
    val url: String = "",
    val facePhotoUrl: String = "",
    val thumbnailUrl: String = "",
    var smallUrl: String ?= null,
    @SerialName(value = "order")
    val displayOrder: Int = 0,
    val width: Int? = null,
    val height: Int? = null,
    val isPrimary: Boolean? = null,
    val contextTrackingId: String? = null,
    val suggestions: List<String>? = null
) : BaseModel(), Parcelable {

    companion object {

        private const val FACE_FORMAT = "cr"

        private const val FACE_FORMAT_VALUE = "2"

        private const val PHOTO_HEIGHT = "h"

        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel): Image {
                // Reads fields in exactly the order writeToParcel writes them. For each nullable
                // Int or Boolean, a flag int comes first, where 0 means null, and the value is
                // read only after that flag. The four !! reads rely on those strings always being
                // written from non-null fields.
                return Image(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.readInt(),
                        if(source.readInt() == 0) null  else source.readInt(),
                        if(source.readInt() == 0) null else source.readInt(),
                        if(source.readInt() == 0) null else source.readInt() != 0,
                        source.readString(),
                        source.createStringArrayList())
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(this.id)
        p.writeString(this.url)
        p.writeString(this.facePhotoUrl)
        p.writeString(this.thumbnailUrl)
        p.writeString(this.smallUrl)
        p.writeInt(this.displayOrder)
        // Writes the presence flag before the value. This order must match createFromParcel.
        if(this.width == null)  p.writeInt(0) else  {p.writeInt(1); p.writeInt(width)}
        if(this.height == null)  p.writeInt(0) else  {p.writeInt(1); p.writeInt(height)}
        // Stores the Boolean as 1 or 0 after its presence flag.
        if(this.isPrimary == null)  p.writeInt(0) else  {p.writeInt(1); p.writeInt(if (isPrimary) 1 else 0)}
        p.writeString(this.contextTrackingId)
        p.writeStringList(this.suggestions)
    }

    /**
     * Builds a face-cropped variant of [url] scaled to the given height.
     */
    fun getFacePhotoUrl(height: Int): String {
        // Returns a blank url unchanged instead of building a URL that holds only query
        // parameters.
        if (url.isBlank()) {
            return url
        }

        val uri = Uri.parse(url)

        return Uri.Builder()
                .scheme(uri.scheme)
                .authority(uri.authority)
                .path(uri.path)
                .appendQueryParameter(FACE_FORMAT, FACE_FORMAT_VALUE)
                .appendQueryParameter(PHOTO_HEIGHT, height.toString())
                .build()
                .toString()
    }
}
