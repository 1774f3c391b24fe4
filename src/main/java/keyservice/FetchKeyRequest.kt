package keyservice

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelableMessage

/**
 * Wraps its Bundle directly, so changes to that Bundle before writing show up in the parcel.
 */
class FetchKeyRequest(val requestBundle: Bundle) : ParcelableMessage() {
    override fun writeToParcel(dest: Parcel, flags: Int) = FetchKeyRequestCreator.write(this, dest, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FetchKeyRequest> = FetchKeyRequestCreator()
    }
}
