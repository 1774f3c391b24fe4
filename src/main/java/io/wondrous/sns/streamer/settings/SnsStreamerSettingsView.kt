/*
 * A settings row that inflates an icon, a label and a switch into itself and fills them from the
 * android:text, android:checked and android:src XML attributes. It reports switch clicks to one
 * optional listener. The icon's selected state follows the switch: setChecked sets both, and each
 * click on the switch flips the icon before the listener is told.
 */
package io.wondrous.sns.streamer.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aa.swipe.R
import app.ui.res.ViewUtils

class SnsStreamerSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * This block must stay above the property declarations. Kotlin runs initializers in source
     * order, and the findViewById calls below need the children that this inflate call adds.
     */
    init {
        inflate(context, R.layout.sns_streamer_settings_view, this)
    }

    /**
     * Each !! makes construction throw if the layout lacks that id.
     */
    val iconView: ImageView = findViewById<ImageView>(R.id.icon)!!
    val textView: TextView = findViewById<TextView>(R.id.text)!!
    val switcher: Switch = findViewById<Switch>(R.id.switcher)!!
    private var switcherClickListener: OnSwitcherClickListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SnsStreamerSettingsView, defStyleAttr, 0)

        textView.text = a.getText(R.styleable.SnsStreamerSettingsView_android_text)
        switcher.isChecked = a.getBoolean(R.styleable.SnsStreamerSettingsView_android_checked, false)
        iconView.setImageDrawable(a.getDrawable(R.styleable.SnsStreamerSettingsView_android_src))

        // The TypedArray must not be read after it is recycled, so every attribute is copied out
        // above first.
        a.recycle()

        ViewUtils.setClickListener(switcher, this)
    }

    override fun onClick(v: View) {
        // The icon is flipped here, not set from the switch. It therefore stays in step only if
        // both matched before the click.
        iconView.isSelected = !iconView.isSelected
        switcherClickListener?.onClick(this)
    }

    fun setChecked(checked: Boolean) {
        switcher.isChecked = checked
        iconView.isSelected = checked
    }

    fun setOnSwitcherClickListener(switcherClickListener: OnSwitcherClickListener?) {
        this.switcherClickListener = switcherClickListener
    }

    fun isChecked(): Boolean {
        return switcher.isChecked
    }

    interface OnSwitcherClickListener {
        fun onClick(v: SnsStreamerSettingsView)
    }
}
