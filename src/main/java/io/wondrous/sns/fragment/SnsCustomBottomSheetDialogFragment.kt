/*
 * Hosts a fragment, named by class in its arguments, inside a bottom sheet. The Builder merges
 * that fragment's arguments with optional height-percent and expanded flags. onViewCreated applies
 * the height and adds the content fragment once, and onStart expands the sheet when asked.
 */
package io.wondrous.sns.fragment

import com.aa.swipe.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.percentlayout.widget.PercentFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meetme.util.android.FragmentArgs
import com.meetme.util.android.FragmentContainers

class SnsCustomBottomSheetDialogFragment : SnsBottomSheetDialogFragment() {
    override fun onStart() {
        super.onStart()

        // Nothing happens unless setExpanded was called; a false flag leaves the sheet as it is
        // rather than collapsing it.
        if (requireArguments().containsKey(EXTRA_EXPANDED)) {
            val expanded = requireArguments().getBoolean(EXTRA_EXPANDED, false)

            // The !! throws if there is no dialog. A missing sheet view is skipped instead.
            val dialog = this.dialog!!
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                if (expanded) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater
            .inflate(R.layout.sns_bottom_sheet_custom_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt gives 0 when no height was set, and 0 skips the resize; e.g. 60 becomes a
        // heightPercent of 0.6.
        val heightPercent = requireArguments().getInt(EXTRA_HEIGHT_PERCENT)
        if (heightPercent > 0) {
            val contentView =
                view.findViewById<ViewGroup>(R.id.sns_bottom_sheet_content)!!
            val contentLayoutParams = contentView.layoutParams
            // The percent only takes effect when the content's parent is a PercentFrameLayout;
            // other params are left unchanged.
            if (contentLayoutParams is PercentFrameLayout.LayoutParams) {
                contentLayoutParams.percentLayoutInfo.heightPercent =
                    heightPercent / 100f
                contentView.requestLayout()
            }
        }

        val className = FragmentArgs.className(arguments)
        val bundle = FragmentArgs.extras(arguments)
        val fm = childFragmentManager

        // After recreation the child fragment manager already holds the restored content, so
        // instantiating only when the container is empty avoids a duplicate.
        if (fm.findFragmentById(R.id.sns_bottom_sheet_content) == null) {
            val fragment = Fragment.instantiate(requireContext(), className, bundle)
            FragmentContainers.replace(fm, fragment, R.id.sns_bottom_sheet_content)
        }
    }

    class Builder {
        private var content: Bundle? = null
        /**
         * Holds only the height and expanded flags; toArguments lays them over a copy of the
         * content bundle.
         */
        private var arguments = Bundle()

        fun setContent(content: Bundle): Builder {
            this.content = content
            return this
        }

        fun setFragment(fragment: Fragment): Builder = setContent(FragmentArgs.of(fragment))

        fun setHeightPercent(percent: Int): Builder {
            // Clamps into 0..100, e.g. 150 gives 100 and -5 gives 0, which later means no resize.
            val clampedPercent = Math.max(0, Math.min(100, percent))
            arguments.putInt(EXTRA_HEIGHT_PERCENT, clampedPercent)
            return this
        }

        fun setExpanded(expanded: Boolean): Builder {
            arguments.putBoolean(EXTRA_EXPANDED, expanded)
            return this
        }

        fun build(): SnsCustomBottomSheetDialogFragment {
            val fragment =
                SnsCustomBottomSheetDialogFragment()
            // Throws IllegalArgumentException through toArguments when no content was set.
            fragment.arguments = toArguments()
            return fragment
        }

        fun toArguments(): Bundle {
            require(content != null) { "Content is not defined" }

            // The copy leaves the caller's bundle untouched, and putAll makes the builder's keys
            // win over same-named keys from the content.
            val args = Bundle(content)
            args.putAll(arguments)
            return args
        }
    }

    companion object {

        /**
         * Written by Builder and read in onStart and onViewCreated.
         */
        private val EXTRA_HEIGHT_PERCENT = "fragment:arg:height_percent"
        private val EXTRA_EXPANDED = "fragment:arg:expanded"

        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }
}
