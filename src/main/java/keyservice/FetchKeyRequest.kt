/*
 * Wraps a request bundle as a safe parcelable, and FetchKeyRequestCreator does the writing.
 */
package keyservice

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

class FetchKeyRequest(val requestBundle: Bundle) : AbstractSafeParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = FetchKeyRequestCreator.write(this, dest, flags)

    companion object {
        // @JvmField makes CREATOR a static Java field, which is how Android finds the reader for
        // this parcelable.
        @JvmField
        val CREATOR: Parcelable.Creator<FetchKeyRequest> = FetchKeyRequestCreator()
    }
}
