package com.aa.swipe.consent.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.R
import com.aa.swipe.consent.category.view.ConsentCategoryFragment
import com.aa.swipe.consent.dialog.view.ConsentChangesConfirmationDialog
import com.aa.swipe.consent.dialog.viewmodel.ConsentChangesConfirmationDialogViewModel
import com.aa.swipe.consent.main.model.ConsentCommand
import com.aa.swipe.consent.main.viewmodel.ConsentViewModel
import com.aa.swipe.consent.partner.view.ConsentPartnerFragment
import com.aa.swipe.consent.settings.view.ConsentSettingsFragment
import com.aa.swipe.databinding.ConsentMainBinding
import com.aa.swipe.util.Constants
import kotlinx.coroutines.launch

/**
 * The privacy center: hosts the consent settings screen, a category's details and a partner's details, whose fragments
 * share ConsentViewModel (activity-scoped) with the screen's save button and up button. A deep link's consent id travels as the
 * DEEPLINK_CONSENT_ID extra, which the view model reads from its SavedStateHandle.
 */
class ConsentActivity : Hilt_ConsentActivity() {
    override val screenName: String = Constants.CONSENT_ACTIVITY

    private val viewModel: ConsentViewModel by viewModels()
    private val dialogViewModel: ConsentChangesConfirmationDialogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ConsentMainBinding>(this, R.layout.activity_consent_settings)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The view model's close request ends the screen; a category's details open over the settings, a partner's over
        // the category's, and each returns to the one below; unsaved changes ask before leaving, a failed save says so
        lifecycleScope.launch {
            viewModel.command.collect {
                when (it) {
                    is ConsentCommand.Close -> finish()
                    is ConsentCommand.GoToCategoryDetails -> supportFragmentManager.beginTransaction()
                        .replace(binding.contentPanel.id, ConsentCategoryFragment.newInstance(it.category.id)).addToBackStack(null).commit()
                    is ConsentCommand.GoToPartnerDetails -> supportFragmentManager.beginTransaction()
                        .replace(binding.contentPanel.id, ConsentPartnerFragment.newInstance(it.partner.categoryId, it.partner.id))
                        .addToBackStack(null).commit()
                    ConsentCommand.ReturnToCategorySettings, is ConsentCommand.ReturnToCategoryDetails -> supportFragmentManager.popBackStack()
                    ConsentCommand.ShowAreYouSureDialog -> ConsentChangesConfirmationDialog.createDialog(this@ConsentActivity, dialogViewModel, viewModel).show()
                    ConsentCommand.ShowErrorDialog -> AlertDialog.Builder(this@ConsentActivity).setTitle(R.string.consent_error)
                        .setMessage(R.string.consent_error_body).setPositiveButton(R.string.ok, null).show()
                    else -> {}
                }
            }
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
