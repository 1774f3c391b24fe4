/*
 * Carries a response bundle across a parcel, and FetchKeyResponseCreator handles the writing.
 */
package keyservice

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

class FetchKeyResponse(val responseBundle: Bundle) : AbstractSafeParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = FetchKeyResponseCreator.write(this, dest, flags)

    companion object {
        // CREATOR must be a static field for Android to rebuild the object, so @JvmField exposes
        // it that way.
        @JvmField
        val CREATOR: Parcelable.Creator<FetchKeyResponse> = FetchKeyResponseCreator()
    }
}
