/*
 * Fragment that, once added to an activity, watches viewer level changes from the activity-scoped
 * view model and draws a full-screen level-up animation over the window. register adds it at most
 * once per fragment manager, found by tag, and unregister removes it by the same tag. Injection in
 * onAttach fills the view model and image loader. The animation controller is built in
 * onActivityCreated before observation starts, so showLevelChange depends on both having run.
 */
package io.wondrous.sns.overlays.viewer

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.meetme.util.android.FragmentContainers
import com.meetme.util.android.Views
import com.meetme.utils.rxjava.addDisposable
import com.selvetor.di.viewmodel.ViewModel
import io.reactivex.functions.Action
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.LevelRewardItem
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.levels.view.LevelChangedView
import io.wondrous.sns.ui.views.lottie.AnimationMediaController
import io.wondrous.sns.ui.views.lottie.DefaultAnimationMediaController
import javax.inject.Inject

class ViewerLevelUpServiceFragment : SnsFragment() {

    companion object {
        @JvmStatic
        fun register(activity: FragmentActivity) {
            val fm = activity.supportFragmentManager
            // The tag lookup keeps repeated register calls from adding a second instance.
            if (fm.findFragmentByTag(TAG) == null) {
                FragmentContainers.addFragment(fm, ViewerLevelUpServiceFragment(), TAG)
            }
        }

        @JvmStatic
        fun unregister(activity: FragmentActivity) {
            FragmentContainers.removeFragment(activity, TAG)
        }

        private const val TAG = "ViewerLevelUpAnimationServiceFragment"
    }

    @Inject
    @field:ViewModel
    lateinit var viewModel: ViewerLevelUpServiceViewModel
    @Inject
    lateinit var imageLoader: SnsImageLoader


    /**
     * Set in onActivityCreated; reading it earlier throws because it is lateinit.
     */
    private lateinit var animationManager: AnimationMediaController

    override fun onAttach(context: Context) {
        // Runs before onActivityCreated, so the injected lateinit fields are ready when the
        // observer is set up.
        buildFragmentComponent().viewerLevelUp().inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        animationManager = DefaultAnimationMediaController(requireActivity())
        // wait for the level change event and then forward the information to show the animation
        viewModel.viewerLevelChanges.observe(this, Observer { event ->
            val levelChange = event?.getContentIfNotHandled()
            // Only a non-null change from getContentIfNotHandled starts an animation; a missing
            // event or a null result is skipped.
            if (levelChange != null) {
                showLevelChange(levelChange.level, levelChange.rewardItems)
            }
        })
    }

    /**
     * Each call adds a new LevelChangedView to the decor view at full size and runs its animation
     * Single. doFinally removes the view whether the Single succeeds, errors or is disposed.
     */
    fun showLevelChange(newLevel: Level, rewardItems: List<LevelRewardItem>) {
        val levelChangedView = LevelChangedView(requireContext(), animationManager, imageLoader)
        val window = requireActivity().window
        (window.decorView as ViewGroup).addView(levelChangedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Keeping the subscription in disposables lets it be disposed along with the fragment's
        // other subscriptions, and disposal also triggers doFinally.
        addDisposable(
            disposables,
            levelChangedView
                .createLevelChangeSingle(newLevel, rewardItems)
                .doFinally(Action { Views.removeFromParent(levelChangedView) })
                .subscribe()
        )
    }
}
