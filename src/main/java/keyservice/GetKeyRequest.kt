/*
 * Wraps a key request bundle as a safe parcelable and hands its writing to GetKeyRequestCreator.
 */
package keyservice

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

class GetKeyRequest(val requestBundle: Bundle) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) = GetKeyRequestCreator.write(this, dest, flags)

    companion object {
        // Exposed as a static field so Android's Parcelable machinery can locate the reader.
        @JvmField
        val CREATOR: Parcelable.Creator<GetKeyRequest> = GetKeyRequestCreator()
    }
}
