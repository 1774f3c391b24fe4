/*
 * Displays a titleless dialog listing small badge images for streamer levels, with an OK button
 * that dismisses it. After the activity is created, dependencies are injected and the view model's
 * URL list is observed. Each emission rebuilds the badge container from scratch, inflating one
 * LevelBadgeView per URL and loading its image through the injected image loader.
 */
package io.wondrous.sns.levels.info

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import components.ComponentLocator
import com.aa.swipe.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.levels.view.LevelBadgeView
import io.wondrous.sns.util.extensions.inflate
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import app.ui.res.ViewUtils

class StreamerLevelsInfoDialog : SnsDialogFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: SnsImageLoader

    /**
     * The factory is only read on first access. That first access must come after injection in
     * onActivityCreated, or reading the lateinit factory throws.
     */
    private val viewModel: StreamerLevelsInfoViewModel by viewModels { factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setOnClickListener(view.findViewById<View>(R.id.sns_btn_ok)) { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Window features must be requested before the dialog's content is set, so this is
            // done right after the dialog is created.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Injection must come before the viewModel access on the next line, because that access
        // reads factory.
        ComponentLocator.get(requireContext()).inject(this)

        viewModel.previewLevelImageUrls.observe(this, Observer { levelBadgeUrls -> renderBadges(levelBadgeUrls) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.sns_streamer_levels_info_dialog_fragment, container, false)

    private fun addLevelBadge(badgeUrl: String, root: ViewGroup) {
        // The root of the item layout must be a LevelBadgeView, or this cast throws.
        val levelBadge = root.inflate(R.layout.sns_streamer_levels_info_preview_level_item, false) as LevelBadgeView
        levelBadge.loadBadgeImage(imageLoader, badgeUrl)
        root.addView(levelBadge)
    }

    private fun renderBadges(levelBadgeUrls: List<String>) {
        // Clearing first makes each emission replace the badges instead of appending duplicates.
        // If the view is already gone, the update is skipped.
        view?.findViewById<ViewGroup>(R.id.streamer_levels_list_layout)?.let { root ->
            root.removeAllViews()
            levelBadgeUrls
                .onEach { addLevelBadge(it, root) }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): StreamerLevelsInfoDialog {
            return StreamerLevelsInfoDialog()
        }

        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager) {
            StreamerLevelsInfoDialog.newInstance()
                .show(fragmentManager, "StreamerLevelsInfoDialog")
        }
    }
}
