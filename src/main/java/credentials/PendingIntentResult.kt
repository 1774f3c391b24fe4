/*
 * Parcelable wrapper for the PendingIntent that CredentialProvider's Task yields. Writing
 * delegates to PendingIntentResultCreator.write, and an instance of that creator is the static
 * CREATOR used to read it back.
 */
package credentials

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

class PendingIntentResult(
    val pendingIntent: PendingIntent
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PendingIntentResultCreator.write(this, dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PendingIntentResult> =
            PendingIntentResultCreator()
    }
}
