/*
 * Parcelable response wrapping a PendingIntent. Writing delegates to
 * PendingIntentResponseCreator.write, and a PendingIntentResponseCreator instance serves as the
 * static CREATOR that Android uses to read it back.
 */
package credentials

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

class PendingIntentResponse(
    val pendingIntent: PendingIntent
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PendingIntentResponseCreator.write(this, dest, flags)
    }

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<PendingIntentResponse> = PendingIntentResponseCreator()
    }
}
