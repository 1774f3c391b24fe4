/*
 * Shows a list of strings as bordered labels inside a FlexboxLayout that is added as the frame's
 * only child when it is constructed. Assigning labelList is the entry point: a changed list clears
 * that container and inflates one AboutMeBinding view per string.
 */
package com.aa.swipe.user.view

import androidx.core.content.ContextCompat
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.aa.swipe.R
import com.aa.swipe.databinding.AboutMeBinding
import com.google.android.flexbox.FlexboxLayout

class LabelFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    var labelList: List<String>? = null
        set(value) {
            // The comparison uses equals, so assigning a new list with the same contents does not
            // rebuild, while assigning null clears every label and adds none.
            if (field != value) {
                field = value
                refreshLabels()
            }
        }

    private var labelViewGroup: FlexboxLayout? = null

    /**
     * The initializer of labelList does not call its setter, so no refresh runs before the
     * container exists.
     */
    init {
        setUpLabelViewGroup()
    }

    fun addLabels() {
        labelList?.let {
            for (labelName: String in it) {
                // Inflating with attach set to true already adds the root to labelViewGroup, so
                // the parent check below removes it and addView puts it back, leaving each label
                // in the group once, in list order.
                val binding =
                    AboutMeBinding.inflate(LayoutInflater.from(context), labelViewGroup, true)
                val labelView = binding.root
                bindLabel(binding, labelName)
                if (labelView.parent != null) {
                    (labelView.getParent() as ViewGroup).removeView(labelView)
                }
                labelViewGroup?.addView(labelView)
            }
        }
    }

    fun clearLabels() {
        labelViewGroup?.removeAllViews()
    }

    fun bindLabel(binding: AboutMeBinding, labelName: String?) {
        binding.setLabel(labelName)
        binding.root.background =
            ContextCompat.getDrawable(context, R.drawable.about_me_label_background_border)
    }

    /**
     * Clearing first keeps labels from piling up, because addLabels only appends.
     */
    fun refreshLabels() {
        clearLabels()
        addLabels()
    }

    fun setUpLabelViewGroup() {
        labelViewGroup = FlexboxLayout(context)
        labelViewGroup?.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(labelViewGroup)
    }

    override fun onClick(v: View?) {
    }
}
