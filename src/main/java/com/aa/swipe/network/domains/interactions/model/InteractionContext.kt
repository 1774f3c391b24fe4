/*
 * Describes the media an interaction refers to, serializable through kotlinx with custom enum
 * serializers and Parcelable for passing between Android components. writeToParcel and
 * ParcelCreator.createFromParcel must stay in step: both handle mediaId, the mediaType name, a
 * presence flag with the optional mediaState name, and then the three nullable strings.
 */
package com.aa.swipe.network.domains.interactions.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class InteractionContext(
    val mediaId: String,
    @Serializable(with = MediaTypeSerializer::class) val mediaType: MediaType,
    @Serializable(with = MediaStateSerializer::class) val mediaState: MediaState?,
    val mediaUri: String?,
    val titleText: String?,
    val contentText: String?,
) : Parcelable {

    class ParcelCreator: Parcelable.Creator<InteractionContext> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them. Enums come back by name
         * through valueOf, so a name that matches no constant throws.
         */
        override fun createFromParcel(source: Parcel): InteractionContext =
            InteractionContext(source.readString()!!,
                MediaType.valueOf(source.readString()!!),
                if(source.readInt() == 0) {
                    null
                } else {
                    MediaState.valueOf(source.readString()!!)
                }
                ,
                mediaUri = source.readString(),
                titleText = source.readString(),
                contentText = source.readString()
                )

        override fun newArray(size: Int): Array<InteractionContext?> {
            return arrayOfNulls(size)
        }

    }
    companion object {

        /**
         * Empty id, MediaType.None and every optional field null.
         */
        fun empty() : InteractionContext {
            return InteractionContext("", MediaType.None, null, null, null, null)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<InteractionContext> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mediaId)
        dest.writeString(mediaType.name)
        // The int flag tells the reader whether a name string follows, because null has no enum
        // name.
        if(mediaState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(mediaState.name)
        }
        dest.writeString(mediaUri)
        dest.writeString(titleText)
        dest.writeString(contentText)
    }
}
