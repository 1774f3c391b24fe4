/*
 * Shows the user's profile details as a vertical list and routes taps on its rows. A tap on the
 * social media row goes to the injected navigator, and a tap on any other row opens a profile
 * roadblock dialog keyed by that row's trigger name. The view model comes from the injected
 * factory. Its item stream is observed for the view's lifetime and passed to the adapter's
 * submitList. The theme comes from the injected feature theme through resolveTheme.
 */
package io.wondrous.sns.profile.edit.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.wondrous.sns.profile.roadblock.ProfileRoadblockArgs
import io.wondrous.sns.profile.roadblock.SnsProfileRoadblockDialogFragment
import io.wondrous.sns.socialmedia.SnsSocialMediaNavigator
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.material.SnsMaterialFragment
import javax.inject.Inject
import com.aa.swipe.R

class ProfileEditMyDetailsFragment @Inject constructor(
    viewModelFactory: ViewModelProvider.Factory,
    internal val featureTheme: SnsTheme
) : SnsMaterialFragment() {

    @Inject
    @JvmField
    internal var socialMediaNavigator: SnsSocialMediaNavigator? = null

    private val viewModel: ProfileEditMyDetailsViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ProfileEditMyDetailsAdapter(object : ProfileEditMyDetailsAdapter.OnItemClickListener {

            override fun onItemClicked(item: Item) {
                if (item is Item.SocialMedia) {
                    socialMediaNavigator?.navigateToSocialMedia(requireContext())
                } else {
                    showRoadblockForItem(item)
                }
            }
        })

        // The layout inflated in onCreateView must contain this id, or the !! throws here.
        view.findViewById<RecyclerView>(R.id.sns_profile_edit_my_details_recycler)!!.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }

        // Observation is bound to viewLifecycleOwner rather than to the fragment, so it follows
        // each created view and not the whole fragment.
        LiveDataUtils.observeObservable(viewModel.items, viewLifecycleOwner, adapter::submitList)
    }

    private fun showRoadblockForItem(item: Item) {
        val args = ProfileRoadblockArgs(item.triggerName, false)
        // The child fragment manager is used, so the dialog belongs to this fragment.
        SnsProfileRoadblockDialogFragment.getOrCreate(childFragmentManager, args)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.sns_profile_edit_details_fragment,
            container,
            false
        )
    }

    override fun resolveTheme(): SnsTheme {
        return featureTheme
    }

    companion object {

        @JvmStatic
        fun add(ft: FragmentTransaction, @IdRes containerId: Int) {
            // The fragment is added by class with null arguments. Its constructor takes a view
            // model factory and a theme and has no no-argument form, so the fragment manager's
            // factory must be able to build it.
            ft.add(containerId, ProfileEditMyDetailsFragment::class.java, null)
        }
    }
}
