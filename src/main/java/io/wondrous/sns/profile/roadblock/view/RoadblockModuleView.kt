/*
 * Card-style frame showing an icon, a title and a description set from resource ids, plus a
 * container into which callers inflate module-specific content. The layout is inflated in init, so
 * the child views exist before any later property assignment. Each setter stores the id and pushes
 * it into its view at once.
 */
package io.wondrous.sns.profile.roadblock.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.aa.swipe.R
import io.wondrous.sns.util.extensions.inflate
import android.view.ViewGroup

open class RoadblockModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val iconView: ImageView
    private val titleView: TextView
    private val descriptionView: TextView
    private val moduleContainer: ViewGroup

    /**
     * The 0 initialiser writes the backing field without running the setter. This matters because
     * iconView is only assigned in init below, so no view call happens at construction.
     */
    @field:DrawableRes
    var iconResId = 0
        set(value) {
            field = value
            iconView.setImageResource(field)
        }

    @field:StringRes
    var titleResId = 0
        set(value) {
            field = value
            titleView.setText(value)
        }

    @field:StringRes
    var descriptionResId = 0
        set(value) {
            field = value
            descriptionView.setText(value)
        }

    init {
        inflate(R.layout.sns_profile_roadblock_module_view, true)

        iconView = findViewById<ImageView>(R.id.sns_roadblock_icon)!!
        titleView = findViewById<TextView>(R.id.sns_roadblock_title)!!
        descriptionView = findViewById<TextView>(R.id.sns_roadblock_description)!!
        moduleContainer = findViewById<ViewGroup>(R.id.sns_roadblock_module_container)!!
    }

    /**
     * Content goes into moduleContainer rather than into the frame itself, so the icon, title and
     * description stay where they are.
     */
    fun inflateContent(@LayoutRes layoutId: Int) {
        moduleContainer.inflate(layoutId, true)
    }

}
