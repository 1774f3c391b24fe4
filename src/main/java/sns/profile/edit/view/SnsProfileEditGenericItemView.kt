/*
 * Compound list row for profile-edit items. On construction it inflates the generic item layout
 * into itself and looks up the icon, name, value and arrow children once, so callers set content
 * through these fields without repeated lookups.
 */
package sns.profile.edit.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import profileedit.ProfileEditIds
import profileedit.ProfileEditLayouts

class SnsProfileEditGenericItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val iconView: ImageView
    val nameView: TextView
    val valueView: TextView
    val arrowView: ImageView

    init {
        // Must run before the lookups below, because the children exist only after the layout is
        // attached to this view.
        ViewGroup.inflate(context, ProfileEditLayouts.sns_profile_edit_generic_item, this)

        iconView = findViewById<ImageView>(ProfileEditIds.sns_profile_edit_item_icon)
        nameView = findViewById<TextView>(ProfileEditIds.sns_profile_edit_item_name)
        valueView = findViewById<TextView>(ProfileEditIds.sns_profile_edit_item_value)
        arrowView = findViewById<ImageView>(ProfileEditIds.sns_profile_edit_item_arrow)
    }
}
