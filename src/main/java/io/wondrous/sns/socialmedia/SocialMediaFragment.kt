/*
 * Shows social media entries in a list with dividers and links that list to the view model. Taps
 * on a row go to publishSocialMediaInfo. The fragment renders the view model's list, loading flag
 * and errors, and opens the input screen each time socialMediaClicks emits. The input screen's
 * result comes back through onActivityResult and goes to publishUserNameUpdate, so an edit is a
 * round trip between this fragment, the input activity and the view model.
 */
package io.wondrous.sns.socialmedia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.R

import com.meetme.util.android.ToastUtils

import androidx.core.content.ContextCompat

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.socialmedia.adapters.SocialMediaAdapter
import io.wondrous.sns.util.extensions.setVisible

import javax.inject.Inject

class SocialMediaFragment : SnsFragment() {

    @Inject
    lateinit var viewModel: SocialMediaViewModel

    @Inject
    lateinit var snsImageLoader: SnsImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel and snsImageLoader are set before
        // onViewCreated reads them.
        buildFragmentComponent().socialMediaComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_fragment_social_media_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must contain this id, because the !! turns a missing view into an immediate
        // crash.
        val recyclerView = view.findViewById<RecyclerView>(R.id.sns_social_media_recycle_view)!!
        recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)

                .apply {
                    setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.sns_divider_default_users_list)!!)
                }
        )

        // The adapter only reports taps, and the callback passes the tapped item to the view model
        // instead of opening anything here.
        val adapter = SocialMediaAdapter(snsImageLoader) { viewModel.publishSocialMediaInfo(it) }
        recyclerView.adapter = adapter

        viewModel.socialMediaList.observe { adapter.submitList(it) }

        val progressBar: View = view.findViewById(R.id.sns_social_media_progress_bar)!!
        viewModel.loading.observe { progressBar.setVisible(it) }

        // Request code 1: user name update
        viewModel.socialMediaClicks.observe {
            // Request code 1 must match the check in onActivityResult.
            startActivityForResult(SocialMediaInputActivity.createIntent(requireContext(), it), 1)
        }

        // Every error shows the same generic message, and the error value itself is ignored.
        viewModel.errors.observe { ToastUtils.show(requireContext(), R.string.sns_something_went_wrong_error) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, other request codes and results without data are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // The extra key must match the one the input screen sets in its result, and a missing
            // extra throws because of the !!.
            viewModel.publishUserNameUpdate(data.getParcelableExtra<UpdateUserNameInfo>("arg_social_media_user_name_result")!!)
        }
    }

    companion object {
        fun newInstance(): SocialMediaFragment {
            return SocialMediaFragment()
        }
    }
}
