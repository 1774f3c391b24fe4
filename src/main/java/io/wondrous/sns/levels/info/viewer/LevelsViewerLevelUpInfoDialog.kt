/*
 * Shows a dialog listing a badge image and level id for each viewer level group emitted by the
 * injected view model, with an OK button that dismisses it. onAttach injects the view model and
 * image loader, and onCreateDialog removes the title bar. onCreateView inflates the layout, and
 * onViewCreated subscribes to the groups stream and rebuilds the badge row through addGroupBadge
 * on each emission.
 */
package io.wondrous.sns.levels.info.viewer

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.aa.swipe.R
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.util.extensions.inflate
import javax.inject.Inject
import app.ui.res.ViewUtils

class LevelsViewerLevelUpInfoDialog : SnsDialogFragment() {

    @Inject
    @ViewModel
    lateinit var viewModel: LevelsViewerLevelUpInfoViewModel

    @Inject
    lateinit var imageLoader: SnsImageLoader

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.sns_viewer_levels_info_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val badgesLayout = view.findViewById<ViewGroup>(R.id.sns_viewer_levels_info_groups_list_layout)!!
        viewModel.groups.observe { groupsInfo ->
            badgesLayout.removeAllViews()
            // Clearing first makes every emission replace the badges instead of appending to the
            // previous set; an empty list leaves the row empty.
            groupsInfo.forEach { groupInfo -> addGroupBadge(groupInfo, badgesLayout) }
        }

        ViewUtils.setClickListener(view.findViewById(R.id.sns_btn_ok)) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature must be requested before the dialog's content is installed, which
        // happens after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onAttach(context: Context) {
        // Injection runs first so the lateinit viewModel and imageLoader are set before
        // onViewCreated reads them.
        buildFragmentComponent().viewerLevelUpInfoComponent().inject(this)
        super.onAttach(context)
    }

    private fun addGroupBadge(groupInfo: ViewerLevelsGroupsInfo, badgesLayout: ViewGroup) {
        // Inflated unattached so the item gets its params from the parent, then added exactly once
        // at the end of this method.
        val badgeView = badgesLayout.inflate(R.layout.sns_viewer_levels_info_badge_item, attachToRoot = false)

        val ivBadge = badgeView.findViewById<ImageView>(R.id.sns_viewer_level_group_badge)!!
        imageLoader.loadImage(groupInfo.levelBadgeUrl, ivBadge)

        val tvRank = badgeView.findViewById<TextView>(R.id.sns_viewer_level_group_rank)!!
        tvRank.text = groupInfo.levelId

        badgesLayout.addView(badgeView)
    }

    companion object {
        @JvmStatic
        fun newInstance() = LevelsViewerLevelUpInfoDialog()

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            newInstance().show(fragmentManager, "ViewerLevelsInfoDialog")
        }
    }

}
