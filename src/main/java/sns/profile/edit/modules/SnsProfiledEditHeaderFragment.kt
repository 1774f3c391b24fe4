/*
 * Base fragment whose onViewCreated reads an Args key from the fragment arguments and asks the
 * subclass for header text for that key. It then fills the header value view, or hides the whole
 * view when the text is null. Arguments must be written by createArguments so that onViewCreated
 * can read them back.
 */
package sns.profile.edit.modules

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.meetme.util.android.os.getParcelableDataExtra
import com.meetme.util.android.os.toParcelableDataArgs
import io.wondrous.sns.theme.material.SnsMaterialFragment
import kotlinx.parcelize.Parcelize
import res.ProfileEditIds

/**
 * Fragment which can show a header value.
 * If a null string is returned from [getHeaderText] then the header is not shown.
 */
abstract class SnsProfiledEditHeaderFragment : SnsMaterialFragment() {

    /**
     * Carries only the key passed to getHeaderText; it is Parcelable so it can travel in the
     * fragment's arguments Bundle.
     */
    @Parcelize
    data class Args(
            val key: String
    ) : Parcelable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val valueView: TextView = view.findViewById(ProfileEditIds.sns_profile_header_value)
        // requireArguments throws if the fragment has no arguments, so every instance needs a
        // Bundle from createArguments.
        val args = requireArguments().getParcelableDataExtra<Args>()

        val headerText = getHeaderText(args.key)
        if (headerText == null) {
            // Hides the root view itself, not just the value TextView, so no empty header space
            // remains.
            view.isVisible = false
        } else {
            valueView.text = headerText
        }
    }

    abstract fun getHeaderText(key: String): CharSequence?

    companion object {
        // Writes Args with toParcelableDataArgs, the counterpart of the getParcelableDataExtra
        // read in onViewCreated.
        fun createArguments(args: Args): Bundle {
            return args.toParcelableDataArgs()
        }
    }
}
