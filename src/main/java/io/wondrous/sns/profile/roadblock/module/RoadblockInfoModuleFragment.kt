/*
 * Shows an informational roadblock page whose icon, title and description depend on the trigger
 * name in the fragment's arguments. It also advances the roadblock flow when the shared callback's
 * confirm stream emits. newInstance packs ProfileRoadblockArgs into the arguments. onViewCreated
 * reads them back, binds the view and subscribes to confirm. onResume relabels the shared next
 * button and makes it visible.
 */
package io.wondrous.sns.profile.roadblock.module

import android.content.Context
import android.os.Bundle
import android.view.View
import com.meetme.util.android.os.getParcelableDataExtra
import com.meetme.util.android.os.toParcelableDataArgs
import io.wondrous.sns.profile.roadblock.ProfileRoadblockArgs
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent
import com.aa.swipe.R

internal class RoadblockInfoModuleFragment : RoadblockModuleFragment() {

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, which is where the base class obtains the
        // callback.
        ProfileRoadblockComponent.requireComponent(context).fragmentFactory().create(this).inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: ProfileRoadblockArgs = requireArguments().getParcelableDataExtra()
        bindTrigger(args.triggerName)
        val callback = requireCallback()
        // observeWhenResumed binds to the base class's skippable lifecycle owner rather than the
        // plain view lifecycle.
        observeWhenResumed(callback.confirm) { callback.flowContinue() }
    }

    override fun onResume() {
        super.onResume()
        val callback = requireCallback()

        callback.navView.run {
            nextButton.setText(R.string.btn_continue)
        }
        // Posted to the view's message queue, so the button becomes visible only after the work
        // already queued there.
        requireView().post { callback.navView.nextButton.visibility = View.VISIBLE }
    }

    /**
     * Any trigger other than the three known names, including null, falls back to the generic
     * stream icon and texts.
     */
    fun bindTrigger(triggerName: String?) = when(triggerName) {
        "filteredNextDate" -> applyToModuleView {
            iconResId = R.drawable.sns_ic_heart_sparkle_80dp
            titleResId = R.string.sns_roadblock_page_info_nd_title
            descriptionResId = R.string.sns_roadblock_page_info_nd_desc
        }
        "streamInteraction" -> applyToModuleView {
            iconResId = R.drawable.sns_ic_profile_generic_80dp
            titleResId = R.string.sns_roadblock_page_info_stream_title
            descriptionResId = R.string.sns_roadblock_page_info_stream_desc
        }
        "nearbyTab" -> applyToModuleView {
            iconResId = R.drawable.sns_ic_location_80dp
            titleResId = R.string.sns_roadblock_page_info_nearby_title
            descriptionResId = R.string.sns_roadblock_page_info_nearby_desc
        }
        else -> applyToModuleView {
            iconResId = R.drawable.sns_ic_stream_80dp
            titleResId = R.string.sns_roadblock_page_info_title
            descriptionResId = R.string.sns_roadblock_page_info_desc
        }
    }

    companion object {

        fun newInstance(args: ProfileRoadblockArgs) =
            RoadblockInfoModuleFragment()
                .apply { arguments = args.toParcelableDataArgs() }
    }
}
