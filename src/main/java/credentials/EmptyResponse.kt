package credentials

import android.os.Parcel
import android.os.Parcelable
import safeparcel.ParcelableMessage

class EmptyResponse : ParcelableMessage() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        EmptyResponseCreator.write(this, dest, flags)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, as Parcelable lookup requires.
         */
        @field:JvmField
        val CREATOR: Parcelable.Creator<EmptyResponse> = EmptyResponseCreator()
    }
}
