/*
 * Streamer version of the level progress screen, built on AbsLevelProgressFragment. Dependencies
 * are injected in onAttach before the base class runs. The view then binds the view model's level
 * title to a text view and its badge URL to an image loaded through imageLoader. Each level group
 * gets a tab view showing its badge, with the group name as its content description. Level info
 * opens as a bottom sheet when the fragment sits inside a dialog, and through the base behavior
 * otherwise.
 */
package io.wondrous.sns.levels.progress.streamer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.aa.swipe.R
import com.google.android.material.tabs.TabLayout
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.di.getSnsFragmentComponent
import io.wondrous.sns.levels.info.StreamerLevelInfoBottomSheetDialogFragment
import io.wondrous.sns.levels.progress.UserLevelGroup
import io.wondrous.sns.levels.progress.common.AbsLevelProgressFragment
import io.wondrous.sns.levels.view.LevelBadgeView
import io.wondrous.sns.util.extensions.inflate

class LevelStreamerProgressFragment : AbsLevelProgressFragment() {

    /**
     * The options are built on first use and reused for every badge load, showing a placeholder
     * until the image arrives.
     */
    private val badgeImageOptions by lazy {
        SnsImageLoader.ImageOptions.builder()
            .placeholderRes(R.drawable.sns_levels_badge_placeholder_inset)
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both views must exist in the inflated layout, or the !! assertion throws.
        val titleView = view.findViewById<TextView>(R.id.sns_level_title)!!
        val badgeView = view.findViewById<ImageView>(R.id.sns_level_badge)!!

        // These observers are bound to the view lifecycle, so updates stop when the view is
        // destroyed and start again with a new view.
        viewModel.levelTitle.observe(viewLifecycleOwner) {
            titleView.text = it
        }

        viewModel.levelBadgeUrl.observe(viewLifecycleOwner) {
            imageLoader.loadImage(it, badgeView, badgeImageOptions)
        }
    }

    override fun createGroupTabView(tabLayout: TabLayout, userLevelGroup: UserLevelGroup): View {
        val view = tabLayout.inflate(R.layout.sns_level_streamer_group, false)

        val badgeImageView = view.findViewById<LevelBadgeView>(R.id.sns_level_group_badge)!!
        badgeImageView.contentDescription = userLevelGroup.levelGroup.name
        badgeImageView.loadBadgeImage(imageLoader, userLevelGroup.imageUrlOverride)

        return view
    }

    override fun openLevelInfo() {
        when (parentFragment) { // Inside a dialog, the level info opens as a bottom sheet.
            is DialogFragment -> StreamerLevelInfoBottomSheetDialogFragment.showIn(this)
            else -> super.openLevelInfo()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected members are in place before the
        // base class's attach logic.
        getSnsFragmentComponent()
            .levelStreamerProgressComponent()
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_fragment_level_streamer_progress, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(): LevelStreamerProgressFragment {
            // Passes the literal id "me" on to newInstanceForUser; the dialog builds its child
            // fragment this way.
            return newInstanceForUser("me")
        }

        /**
         * The id is stored under "arg_user_id" in the fragment arguments, so it survives when the
         * fragment is re-created.
         */
        fun newInstanceForUser(userId: String): LevelStreamerProgressFragment {
            return LevelStreamerProgressFragment().apply {
                arguments = Bundle().also { args ->
                    args.putString("arg_user_id", userId)
                }
            }
        }
    }
}
