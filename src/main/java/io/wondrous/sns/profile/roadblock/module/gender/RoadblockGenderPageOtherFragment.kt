/*
 * Shows the "other" gender page inside the gender module. A text view shows the chosen gender and,
 * when tapped, asks the view model for more options. A radio group sets the gender to search for.
 * Each otherState update refreshes both views, so the view model stays the single source of what
 * is selected.
 */
package io.wondrous.sns.profile.roadblock.module.gender

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.toGender
import io.wondrous.sns.data.model.toSearchGender
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent
import io.wondrous.sns.profile.roadblock.RoadblockIds
import io.wondrous.sns.profile.roadblock.RoadblockLayouts
import io.wondrous.sns.profile.roadblock.common.RoadblockRadioGroupView
import io.wondrous.sns.profile.roadblock.theme.RoadblockThemedFragment
import io.wondrous.sns.util.Users
import app.ui.res.ViewUtils

class RoadblockGenderPageOtherFragment : RoadblockThemedFragment() {

    // Shared with the parent module fragment
    private val viewModel: RoadblockGenderViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, using the fragment-level component found from the
        // context.
        with(ProfileRoadblockComponent) { requireFragmentComponent(context) }
            .genderComponent()
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(RoadblockLayouts.sns_profile_roadblock_module_gender_page_other, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selectedView = view.findViewById<TextView>(RoadblockIds.sns_roadblock_gender_selected)!!
        ViewUtils.setOnClickListener(selectedView) { viewModel.showOtherOptions() }
        val searchView = view.findViewById<GenderRadioGroupView>(RoadblockIds.sns_roadblock_gender_search)!!
        searchView.listener = object : RoadblockRadioGroupView.Listener<Gender> {
            override fun onItemChanged(item: Gender) {
                // A gender with no search equivalent is ignored, and the view model is not told
                // about it.
                item.toSearchGender()?.let { viewModel.selectSearchGender(it) }
            }
        }

        // Tied to the view lifecycle, so updates stop when the view is destroyed and start again
        // when it is recreated.
        LiveDataUtils.observeWithLifecycle(viewModel.otherState, viewLifecycleOwner) { state ->
            searchView.setItems(state.searchGenders.map { it.toGender() })
            searchView.setSelectedItem(state.selectedSearchGender?.toGender())
            selectedView.setText(Users.getGenderResId(state.selectedGender))
        }
    }

}
