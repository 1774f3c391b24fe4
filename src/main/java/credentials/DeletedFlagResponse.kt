/*
 * Parcelable response holding a deleted flag. Writing delegates to ParcelWriter.write, and the
 * CREATOR that Android reads as a static field to rebuild instances is also a ParcelWriter.
 */
package credentials

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

class DeletedFlagResponse(
    val isDeleted: Boolean
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelWriter.write(this, dest, flags)
    }

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<DeletedFlagResponse> = ParcelWriter()
    }
}
