package credentials

import android.os.Parcel
import android.os.Parcelable
import safeparcel.ParcelableMessage

class DeletedFlagResponse(
    val isDeleted: Boolean
) : ParcelableMessage() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelWriter.write(this, dest, flags)
    }

    companion object {
        /**
         * Android finds a Parcelable's CREATOR as a static field, which JvmField generates.
         */
        @field:JvmField
        val CREATOR: Parcelable.Creator<DeletedFlagResponse> = ParcelWriter()
    }
}
