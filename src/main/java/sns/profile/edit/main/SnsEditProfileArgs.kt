package sns.profile.edit.main

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so these arguments can be put into a Bundle and restored.
 */
@Parcelize
data class SnsEditProfileArgs(

    /**
     * Where user came from to open profile editor
     */
    val source: String? = null,

    /**
     * Optional extras.
     */
    val extras: Bundle = Bundle.EMPTY

) : Parcelable
