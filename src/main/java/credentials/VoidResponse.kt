/*
 * Parcelable response with no fields. VoidResponseCreator writes it and, as the static CREATOR
 * field, rebuilds it from a parcel.
 */
package credentials

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

class VoidResponse : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        VoidResponseCreator.write(this, dest, flags)
    }

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<VoidResponse> = VoidResponseCreator()
    }
}
