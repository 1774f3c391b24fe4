/*
 * Hosts the liveness verification screen for one flow type. Callers build the launch intent with
 * that type, and onCreate injects dependencies, applies the theme, and places a
 * LivenessFlowFragment for it into the content view. Back presses go to that fragment first, and
 * it can swallow them.
 */
package io.wondrous.sns.verification.liveness

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.meetme.util.android.FragmentTransactionBuilder
import com.selvetor.verification.model.VerificationFlowType

import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.util.OnBackPressedListener
import io.wondrous.sns.verification.activityComponent

import javax.inject.Inject

class LivenessFlowActivity : AppCompatActivity() {

    companion object {
        /**
         * The fragment's result intent uses the same key string.
         */
        private const val EXTRA_FLOW_TYPE = "LIVENESS_FLOW_TYPE"

        @JvmStatic
        fun createIntent(context: Context, flowType: VerificationFlowType): Intent {
            return Intent(context, LivenessFlowActivity::class.java).apply {
                putExtra(
                    EXTRA_FLOW_TYPE,
                    flowType
                )
            }
        }
    }

    @Inject
    lateinit var snsTheme: SnsTheme

    override fun onBackPressed() {
        val fragment = FragmentTransactionBuilder.create(this)
            .from(this)
            .findFragmentById(android.R.id.content)

        // The hosted fragment may consume the back press
        if (fragment !is OnBackPressedListener || fragment.onBackPressed()) {
            // Reached when the fragment is not a listener or it returns true.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before snsTheme is read below, because it is lateinit.
        activityComponent()
            .livenessComponent()
            .inject(this)
        snsTheme.apply(this)
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        val flowType = intent.getSerializableExtra(EXTRA_FLOW_TYPE)
        // Without the extra, no fragment is added and the screen stays empty.
        if (flowType != null) {
            FragmentTransactionBuilder.create(this)
                .from(this)
                .fragment(LivenessFlowFragment.newInstance(flowType as VerificationFlowType))
                .tag("LIVENESS_FLOW_FRAGMENT_TAG")
                .into(android.R.id.content)
        }
    }
}
