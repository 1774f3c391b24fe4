/*
 * Hosts LiveFiltersFragment to edit a SnsSearchFilters object passed in the intent and returns the
 * edited filters as the activity result. Callers launch it through startForResult, and the
 * fragment reports back through the FiltersListener callbacks onSave and onCancel.
 */
package io.wondrous.sns.live.filters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meetme.util.android.FragmentTransactionBuilder
import com.meetme.util.android.ToastUtils
import components.ComponentLocator
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.fragment.SnsActivity
import com.aa.swipe.R
import tracking.Tracker
import javax.inject.Inject

class LiveFiltersActivity : SnsActivity(), LiveFiltersFragment.FiltersListener {

    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = ComponentLocator.from(this)
        // Injection has to come first, because the else branch below uses tracker.
        component.inject(this)
        val filters: SnsSearchFilters? = intent.extras?.getParcelable(Const.EXTRA_FILTERS)
        if (filters != null) {
            // The fragment goes into the window's content view, so the activity sets no layout of
            // its own.
            FragmentTransactionBuilder.from(this)
                .activity(this)
                .add(LiveFiltersFragment.newInstance(filters))
                .tag(LiveFiltersFragment.TAG)
                .into(android.R.id.content)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } else {
            // Without filters the screen cannot work, so the problem is tracked, the user sees a
            // toast, and the activity closes without setting a result.
            tracker.trackException(IllegalStateException("No filters."))
            ToastUtils.show(this, R.string.sns_feature_unavailable)
            finish()
        }
    }

    override fun onCancel() {
        onBackPressed()
    }

    override fun onSave(searchFilters: SnsSearchFilters) {
        // The edited filters go back under the same key that carried them in, so the caller reads
        // the result with that key.
        setResult(Activity.RESULT_OK, Intent().putExtra(Const.EXTRA_FILTERS, searchFilters))
        finish()
    }

    private object Const {
        const val EXTRA_FILTERS = "filters"
    }

    companion object {

        fun createIntent(context: Context, searchFilters: SnsSearchFilters): Intent {
            return Intent(context, LiveFiltersActivity::class.java)
                .putExtra(Const.EXTRA_FILTERS, searchFilters)
        }

        @JvmStatic
        fun startForResult(fragment: Fragment, searchFilters: SnsSearchFilters, requestCode: Int) {
            fragment.startActivityForResult(createIntent(fragment.requireContext(), searchFilters), requestCode)
        }
    }
}
