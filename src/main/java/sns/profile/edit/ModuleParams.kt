/*
 * A parcelable holder for an extras bundle and an optional source string, which default to an
 * empty bundle and null.
 */
package sns.profile.edit

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModuleParams(
    val extras: Bundle = Bundle.EMPTY,
    val source: String? = null
) : Parcelable
