/*
 * Shows the levels info screen for a streamer or a viewer. The choice comes from a theme attribute
 * stored in the arguments. In onAttach that attribute is turned into a themed context, and every
 * inflation then uses this context, so layouts and styled attributes take the chosen theme. The
 * heading follows the view model's level name. The icon-and-label rows are added once, after the
 * first non-null granted-XP value arrives. A layout listener pushes the background image down to
 * follow the root layout's size.
 */
package io.wondrous.sns.levels.info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import com.aa.swipe.R

import com.meetme.util.android.BundleBuilder
import com.meetme.util.android.bindFragmentId
import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.util.ThemeUtils
import io.wondrous.sns.util.extensions.Resources

import javax.inject.Inject

class LevelsInfoFragment : SnsFragment() {

    companion object {
        fun newInstance(@AttrRes levelsInfoStyleAttr: Int): LevelsInfoFragment {
            // Any other attribute throws an IllegalStateException right here, before a fragment is
            // created.
            check(levelsInfoStyleAttr in arrayOf(
                            R.attr.snsStreamerLevelsInfoStyle,
                            R.attr.snsViewerLevelsInfoStyle)) {
                "Expecting levelsInfoStyleAttr to be one of snsStreamerLevelsInfoStyle or snsViewerLevelsInfoStyle"
            }

            return LevelsInfoFragment().apply {
                arguments = BundleBuilder.newBuilder()
                        .putInt("levelsInfoStyleAttr", levelsInfoStyleAttr)
                        .putBoolean("levelsInfoShowToStreamer", levelsInfoStyleAttr == R.attr.snsStreamerLevelsInfoStyle)
                        .build()
            }
        }
    }

    @Inject
    @ViewModel
    lateinit var viewModel: LevelsInfoViewModel

    /**
     * Set in onAttach and cleared in onDetach. Inflation and row creation depend on it.
     */
    private var styledContext: Context? = null

    private val rootLayoutDelegate = bindFragmentId<ViewGroup>(R.id.levels_info_root_layout)
    private val backgroundImageDelegate= bindFragmentId<View>(R.id.levels_info_background_image)

    private val levelsInfoRootLayout by rootLayoutDelegate
    private val levelsInfoBackgroundImage by backgroundImageDelegate

    private val layoutChangeListener = object: View.OnLayoutChangeListener {
        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            if (bottom != oldBottom) {
                // Example: top 0 and bottom 1000 give 750. A background whose top is 600 is then
                // moved down by 150. It is never moved up.
                val bottomAnchorPosition = top + bottom
                val foregroundLayoutTranslation = bottomAnchorPosition * 0.75F
                val backgroundLayoutPosition = levelsInfoBackgroundImage.top.toFloat()
                if (backgroundLayoutPosition < foregroundLayoutTranslation) {
                    levelsInfoBackgroundImage.translationY =  foregroundLayoutTranslation - backgroundLayoutPosition
                }
            }
        }
    }

    override fun onDestroyView() {
        levelsInfoRootLayout.removeOnLayoutChangeListener(layoutChangeListener)
        super.onDestroyView()
    }

    override fun onDetach() {
        styledContext = null
        super.onDetach()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Works because onAttach sets styledContext before the inflater is requested. Inflated
        // views then resolve the chosen style's theme.
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(styledContext)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sns_fragment_levels_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val showToStreamer = requireArguments().getBoolean("levelsInfoShowToStreamer")

        levelsInfoRootLayout.addOnLayoutChangeListener(layoutChangeListener)

        val headingView = view.findViewById<TextView>(R.id.levels_info_heading)!!
        val headingRes = if (showToStreamer) R.string.sns_streamer_levels_info_heading else R.string.sns_viewer_levels_info_heading
        // The heading is formatted again each time the level name changes.
        viewModel.levelName.observe {
            headingView.text = getString(headingRes, it)
        }

        viewModel.grantedXpEnabled.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(isGrantedXPEnabled: Boolean?) {
                // Null values are ignored. On the first real value the observer removes itself, so
                // the rows are added exactly once per view.
                val enabled = viewModel.grantedXpEnabled.value ?: return
                viewModel.grantedXpEnabled.removeObserver(this)

                // If the fragment has already detached, no rows are added.
                styledContext?.let { context ->
                    createRowItems(context)
                            .filter { isRowVisible(it, enabled) }
                            .forEach { addRow(levelsInfoRootLayout, it) }
                }
            }
        })
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the view model is ready for the rest of the
        // lifecycle.
        buildFragmentComponent().levelsInfoComponent().inject(this)
        super.onAttach(context)

        val attr = BundleBuilder.getIntArgument(this, "levelsInfoStyleAttr", 0)
        if (attr == 0) {
            throw IllegalStateException("SNS Levels Info Style attribute could not be resolved.")
        }

        // The attribute resolves to a style resource in the current theme, and that style becomes
        // the theme of the context used for inflation.
        val descriptor = ThemeUtils.resolveAttribute(requireContext(), attr)
        styledContext = ThemeUtils.createThemedContext(requireContext(), descriptor.resourceId)
    }

    private fun isRowVisible(item: RowItemContent, isGrantedXpEnabled: Boolean): Boolean {
        return when (item.text) {
            // Only the viewing rank-up row depends on granted XP; every other row is always shown.
            R.string.sns_viewer_levels_info_row_viewing_rank_up -> isGrantedXpEnabled
            else -> true
        }
    }

    private fun createRowItems(context: Context): Iterable<RowItemContent> {
        // The attributes are read from the themed context, so they come from the style chosen in
        // newInstance.
        val attrs = context.obtainStyledAttributes(R.styleable.SnsLevelsInfoStyle)
        if (parentFragment !is DialogFragment) {
            // If not hosted in a dialog, the host activity displays the title text
            val titleText = attrs.getResourceId(R.styleable.SnsLevelsInfoStyle_snsLevelsInfoTitleText, 0)
            activity?.setTitle(titleText)
        }

        val iconsId = attrs.getResourceId(R.styleable.SnsLevelsInfoStyle_snsLevelsInfoItemIcons, 0)
        // Both array references must be present in the style, or check throws.
        check(iconsId != 0)
        val labelsId = attrs.getResourceId(R.styleable.SnsLevelsInfoStyle_snsLevelsInfoItemLabels, 0)
        check(labelsId != 0)
        // Recycled only after all attribute reads are done.
        attrs.recycle()

        val iconIds: IntArray = Resources.getReferenceArray(context.resources, iconsId)
        val labelIds: IntArray = Resources.getReferenceArray(context.resources, labelsId)

        check(iconIds.size == labelIds.size) { "Icons and Labels should be parallel arrays of equal size!" }

        // Pairs icons with labels by index. For example, the second icon goes with the second
        // label.
        return iconIds.zip(labelIds).map { RowItemContent(it.first, it.second) }
    }

    private fun addRow(group: ViewGroup, content: RowItemContent) {
        // Inflated against the group for layout params only, then added explicitly below.
        val view = layoutInflater.inflate(R.layout.sns_levels_info_text, group, false) as TextView
        view.setText(content.text)
        // Puts the icon at the start side, so it follows the layout direction.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, content.icon, 0, 0, 0)
        group.addView(view)
    }

    private data class RowItemContent(@DrawableRes val icon: Int, @StringRes val text: Int)
}
