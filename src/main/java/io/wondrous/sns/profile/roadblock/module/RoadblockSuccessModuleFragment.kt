/*
 * Shows a success layout, hides the roadblock navigation controls on resume, and continues the
 * flow automatically 1.5 seconds later. The delay runs through a handler whose pending callbacks
 * are dropped when the view is destroyed.
 */
package io.wondrous.sns.profile.roadblock.module

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent
import com.aa.swipe.R

internal class RoadblockSuccessModuleFragment : RoadblockModuleFragment() {

    /**
     * Handler() binds to the looper of the thread that creates the fragment.
     */
    private val handler = Handler()

    override fun onAttach(context: Context) {
        ProfileRoadblockComponent.requireComponent(context).fragmentFactory().create(this).inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // Dropping pending callbacks here keeps the delayed flowContinue from running after the
        // view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sns_profile_roadblock_module_success_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Returns early when isVisible is false, leaving navigation controls untouched.
        if (!isVisible) return

        val callback = requireCallback()
        callback.navView.showBackButton(false)
        callback.navView.nextButton.visibility = View.GONE
        callback.showCloseButton(false)

        // Clearing first means repeated resumes leave only one pending continue.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            requireCallback().flowContinue()
        }, 1500L)
    }

    companion object {

        fun newInstance() = RoadblockSuccessModuleFragment()
    }
}
