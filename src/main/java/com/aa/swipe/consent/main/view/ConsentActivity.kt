package com.aa.swipe.consent.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.R
import com.aa.swipe.consent.main.model.ConsentCommand
import com.aa.swipe.consent.main.viewmodel.ConsentViewModel
import com.aa.swipe.consent.settings.view.ConsentSettingsFragment
import com.aa.swipe.databinding.ConsentMainBinding
import com.aa.swipe.util.Constants
import kotlinx.coroutines.launch

/**
 * The privacy center: hosts the consent settings screen, whose fragments share ConsentViewModel
 * (activity-scoped) with the screen's save button. A deep link's consent id travels as the
 * DEEPLINK_CONSENT_ID extra, which the view model reads from its SavedStateHandle.
 */
class ConsentActivity : Hilt_ConsentActivity() {
    override val screenName: String = Constants.CONSENT_ACTIVITY

    private val viewModel: ConsentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ConsentMainBinding>(this, R.layout.activity_consent_settings)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // The view model's close request ends the screen
        lifecycleScope.launch {
            viewModel.command.collect { if (it is ConsentCommand.Close) finish() }
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.contentPanel.id, ConsentSettingsFragment.create())
                .commit()
        }
    }

    companion object {
        const val EXTRA_DEEPLINK_CONSENT_ID = "DEEPLINK_CONSENT_ID"

        fun newIntent(context: Context, consentId: String? = null): Intent =
            Intent(context, ConsentActivity::class.java).putExtra(EXTRA_DEEPLINK_CONSENT_ID, consentId)

        fun createIntent(context: Context): Intent = newIntent(context)
    }
}
