package credentials

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import safeparcel.ParcelableMessage

class PendingIntentResponse(
    val pendingIntent: PendingIntent
) : ParcelableMessage() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PendingIntentResponseCreator.write(this, dest, flags)
    }

    companion object {
        /**
         * Android reads CREATOR as a static field; JvmField emits it without a getter.
         */
        @field:JvmField
        val CREATOR: Parcelable.Creator<PendingIntentResponse> = PendingIntentResponseCreator()
    }
}
