/*
 * A fragment with no view that observes the view model's contest results and shows a
 * ContestResultDialog for each result it receives. The dialog targets this fragment with the
 * sns_request_contest_result request code. When a result comes back carrying a contest id, the
 * fragment asks the view model to mark that contest as viewed.
 */
package io.wondrous.sns.broadcast.contest.results

import android.content.Intent
import com.meetme.util.androidx.lifecycle.observeObservable
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import javax.inject.Inject
import com.aa.swipe.R

class ContestResultsFragment : SnsDaggerFragment<ContestResultsFragment>() {

    companion object {

        @JvmStatic
        fun addToManager(
            fragmentManager: FragmentManager,
            fragmentTag: String,
            userId: String,
        ) {
            val fragment = newInstance(userId)
            // Added with a tag but no container, so the fragment has no view. commit is
            // asynchronous.
            fragmentManager.beginTransaction()
                .add(fragment, fragmentTag)
                .commit()
        }

        @JvmStatic
        fun newInstance(userId: String): ContestResultsFragment =
            ContestResultsFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putString("args:userId", userId)
                        }
                }
    }

    @ViewModel
    @Inject
    lateinit var viewModel: ContestResultsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing in onCreate ties the observer to this fragment's lifecycle and registers it
        // once per instance.
        viewModel.contestResultsFlow.observeObservable(this) { showResultsDialog(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results carrying this request code and some data are handled. A missing contest id
        // extra skips markContestViewed.
        if (requestCode == R.id.sns_request_contest_result && data != null) {
            data.getStringExtra("extras:contestId")?.let(viewModel::markContestViewed)
        }
    }

    private fun showResultsDialog(args: ContestResultsArgs) {
        ContestResultDialog.newInstance(args).apply {
            // The request code set here is the same one onActivityResult checks. The dialog is
            // shown on the parent manager because this fragment has no view.
            setTargetFragment(this@ContestResultsFragment, R.id.sns_request_contest_result)
            show(this@ContestResultsFragment.parentFragmentManager, tag)
        }
    }

    override fun createInjector() = object : SnsInjector<ContestResultsFragment> {
        override fun inject(it: ContestResultsFragment) {
            buildFragmentComponent()
                .contestResultsComponent()
                .inject(it)
        }
    }
}
