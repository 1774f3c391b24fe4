/*
 * Dialog that tells a viewer how much XP a streamer granted, showing the streamer's avatar, name,
 * level badge and the points amount on a colored band. Callers use show, which builds the argument
 * bundle read by the ViewerGrantedXp module, and onAttach injects the view model and helpers
 * through that subcomponent. onViewCreated then binds each view model stream to one view, while an
 * error is tracked and ends the dialog.
 */
package io.wondrous.sns.levels.grantxp

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.aa.swipe.R

import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.ToastUtils
import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.levels.progress.common.LevelProgressPointsFormatter
import io.wondrous.sns.levels.view.LevelBadgeView

import javax.inject.Inject

import tracking.Tracker

import app.ui.res.ViewUtils

private const val TAG = "ViewerGrantedXpDialogFragment"
/**
 * These keys are internal because the ViewerGrantedXp module reads the same bundle entries.
 */
internal const val ARG_STREAMER_ID = "arg_streamer_id"
internal const val ARG_GRANTED_XP = "arg_granted_xp"
internal const val ARG_STREAMER_LEVEL_BADGE = "arg_streamer_level_badge"
internal const val ARG_GRANTED_XP_BG_COLOR = "arg_granted_xp_bg_color"

class ViewerGrantedXpDialogFragment : SnsDialogFragment() {

    companion object {

        @JvmStatic
        fun newInstance(
            streamerId: String,
            grantedXp: Long,
            streamerLevelBadge: String?,
            grantedPointsBackgroundColor: Int
        ): ViewerGrantedXpDialogFragment {
            return ViewerGrantedXpDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_STREAMER_ID, streamerId)
                    putLong(ARG_GRANTED_XP, grantedXp)
                    putString(ARG_STREAMER_LEVEL_BADGE, streamerLevelBadge)
                    putInt(ARG_GRANTED_XP_BG_COLOR, grantedPointsBackgroundColor)
                }
            }
        }

        /**
         * Any dialog already showing under TAG is removed first, so at most one granted-XP dialog
         * is open at a time.
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, streamerId: String, grantedXp: Long, streamerLevelBadge: String?, grantedPointsBackgroundColor: Int) {
            val fragment = fragmentManager.findFragmentByTag(TAG)
            if (fragment != null) {
                FragmentUtils.remove(fragmentManager, TAG)
            }
            newInstance(streamerId, grantedXp, streamerLevelBadge, grantedPointsBackgroundColor).show(fragmentManager, TAG)
        }
    }

    @Inject
    @ViewModel
    lateinit var viewModel: ViewerGrantedXpViewModel

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var pointsFormatter: LevelProgressPointsFormatter

    @Inject
    lateinit var tracker: Tracker

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before the later
        // callbacks that read them.
        buildFragmentComponent().viewerGrantedXpComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Hiding the title must happen before the dialog gets its content, which
            // onCreateDialog precedes.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window = window
            if (window != null) {
                // The default window background is replaced with transparency so only the inflated
                // layout is drawn.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_viewer_granted_xp_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The badge URL from the view model is loaded into this view.
        val streamerBadgeImageView = view.findViewById<ImageView>(R.id.sns_viewer_granted_xp_confetti_view)!!
        val streamerImageView = view.findViewById<ImageView>(R.id.sns_viewer_granted_xp_avatar_iv)!!
        val streamerNameView = view.findViewById<TextView>(R.id.sns_viewer_granted_xp_name_tv)!!
        val streamerLevelBadgeView = view.findViewById<LevelBadgeView>(R.id.sns_viewer_granted_xp_level_badge)!!
        val grantedAmountOfPointsView = view.findViewById<TextView>(R.id.sns_viewer_granted_xp_points_tv)!!
        val grantedAmountOfPointsLineLeft = view.findViewById<View>(R.id.sns_viewer_granted_xp_points_line_left)!!
        val grantedAmountOfPointsLineRight = view.findViewById<View>(R.id.sns_viewer_granted_xp_points_line_right)!!
        val okButton = view.findViewById<View>(R.id.sns_viewer_granted_xp_ok_btn)!!

        // The OK button and the error observer both call dismiss().
        ViewUtils.setOnClickListener(okButton, View.OnClickListener { dismiss() })
        // Each stream below updates only its own view; the order of subscription does not matter.
        viewModel.badgeUrl.observe {
            imageLoader.loadImage(it, streamerBadgeImageView)
        }
        viewModel.streamerPhoto.observe {
            // The avatar is drawn as a circle with a cross-fade.
            imageLoader.loadVideoProfileAvatar(it, streamerImageView, SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE)
        }
        viewModel.streamerName.observe {
            streamerNameView.text = it
        }
        viewModel.streamerLevelBadge.observe {
            streamerLevelBadgeView.loadBadgeImage(imageLoader, it)
        }
        viewModel.grantedXp.observe { points ->
            grantedAmountOfPointsView.text = pointsFormatter.formatPoints(points)
        }
        viewModel.grantedXpBgColor.observe { color ->
            (grantedAmountOfPointsView.background as GradientDrawable).setColor(color)
            grantedAmountOfPointsLineLeft.setBackgroundColor(color)
            grantedAmountOfPointsLineRight.setBackgroundColor(color)
        }
        // An error is reported to the tracker and shown as a generic toast, then dismiss() is called.
        viewModel.error.observe {
            tracker.trackException(it)
            ToastUtils.showToast(requireContext(), R.string.error_unexpected)
            dismiss()
        }
    }
}
