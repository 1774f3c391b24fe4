/*
 * Carries a response bundle as a safe parcelable, and GetKeyResponseCreator writes it.
 */
package keyservice

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

class GetKeyResponse(responseBundle: Bundle) : AbstractSafeParcelable() {

    /**
     * Assigned from the constructor parameter, so it behaves like a constructor val property.
     */
    val responseBundle = responseBundle

    override fun writeToParcel(dest: Parcel, flags: Int) = GetKeyResponseCreator.write(this, dest, flags)

    companion object {
        // Static via @JvmField so Android can find this parcelable's reader.
        @JvmField
        val CREATOR: Parcelable.Creator<GetKeyResponse> = GetKeyResponseCreator()
    }
}
