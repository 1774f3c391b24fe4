/*
 * Shows the names of the chosen denomination options as a sorted, comma-separated list, or a
 * placeholder in another colour when the list is empty.
 */
package app.ui.denomination

import android.widget.TextView
import com.aa.swipe.R
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

fun TextView.setDenominationText(denominations: List<ProfileSettingOption>) {
    if (denominations.isEmpty()) {
        setText(R.string.no_denomination_selected)
        setTextColor(resources.getColor(R.color.black_BE))
        return
    }
    // Options with a null name are dropped and sorting is plain string order, e.g. names b, null,
    // a show "a, b"; options that are all unnamed give empty text.
    text = denominations.mapNotNull { it.name }.sorted().joinToString(separator = ", ")
    setTextColor(resources.getColor(R.color.black_72))
}
