/*
 * Parcelable response with no fields. EmptyResponseCreator writes it and, as the static CREATOR
 * field, rebuilds it from a parcel.
 */
package credentials

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

class EmptyResponse : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        EmptyResponseCreator.write(this, dest, flags)
    }

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<EmptyResponse> = EmptyResponseCreator()
    }
}
