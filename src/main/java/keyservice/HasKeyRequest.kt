/*
 * Wraps a presence check bundle as a safe parcelable and passes its writing to
 * HasKeyRequestCreator.
 */
package keyservice

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

class HasKeyRequest(val requestBundle: Bundle) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) = HasKeyRequestCreator.write(this, dest, flags)

    companion object {
        // @JvmField makes this a static field, which Android needs in order to find the reader.
        @JvmField
        val CREATOR: Parcelable.Creator<HasKeyRequest> = HasKeyRequestCreator()
    }
}
