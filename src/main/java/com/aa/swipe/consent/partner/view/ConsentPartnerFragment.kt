/*
 * Shows one partner's consent details inside a consent category. onViewCreated reads the category
 * and partner ids from the arguments, asks ConsentPartnerViewModel to load them, and then
 * subscribes to its state and command streams. A PartnerItem state inflates one row per metadata
 * entry. PartnerSummaryItem and CategoryItem states are passed on as actions to the
 * activity-scoped ConsentViewModel. Commands either open a confirmation dialog for a consent
 * switch or open a URL in a browser. Back navigation and the home menu item both call
 * saveAndRefresh, whose CategoryItem result sends the user back to the category.
 */
package com.aa.swipe.consent.partner.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.consent.main.model.ConsentAction
import com.aa.swipe.consent.main.viewmodel.ConsentViewModel
import com.aa.swipe.consent.partner.viewmodel.ConsentPartnerViewModel
import com.aa.swipe.databinding.PartnerConsentBinding
import com.aa.swipe.databinding.PartnerConsentItemBinding
import dialog.ConfirmDialog
import consent.ConsentAction2
import consent.ConsentListItem

class ConsentPartnerFragment : PartnerFragmentBase() {
    override val TAG = "ConsentPartnerFragment"
    /**
     * Scoped to the activity, so EnableSave and ReturnToCategoryDetails reach the ConsentViewModel
     * that the host activity shares, not one owned by this fragment.
     */
    private val consentViewModel by activityViewModels<ConsentViewModel>()
    val viewModel by viewModels<ConsentPartnerViewModel>()
    private lateinit var binding: PartnerConsentBinding

    fun observeCommands() {
        viewModel.consentPartnerCommand.observe(viewLifecycleOwner) { command ->
            when (command) {
                is ConsentAction2.ShowConfirmConsentDialog -> showConsentDialog(
                    command.button,
                    command.userConsent
                )
                is ConsentAction2.LaunchBrowser -> startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(command.url))
                )
                else -> {
                }
            }
        }
    }

    fun observeState() {
        viewModel.consentPartnerState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ConsentListItem.PartnerItem -> {
                    // Partner details were already inflated
                    if (binding.partnerDetailsRoot.childCount > INITIAL_PARTNER_DETAIL_ROOT_SIZE) {
                        // With 3 metadata entries, the root holds 2 + 3 = 5 children, so a
                        // repeated PartnerItem sees 5 > 2 and stops here instead of adding the
                        // rows a second time.
                        return@observe
                    }
                    val inflater = LayoutInflater.from(context)
                    state.metadata.forEach {
                        // Inflated without attaching, because the row is added exactly once by the
                        // explicit addView below.
                        val b = PartnerConsentItemBinding.inflate(
                            inflater,
                            binding.partnerDetailsRoot,
                            false
                        ).apply {
                            lifecycleOwner = viewLifecycleOwner
                            // Every row is bound to this fragment's own partner view model, so all
                            // rows share one view model.
                            viewModel = this@ConsentPartnerFragment.viewModel
                            item = it
                        }
                        binding.partnerDetailsRoot.addView(b.root)
                    }
                }

                is ConsentListItem.PartnerSummaryItem -> consentViewModel.dispatchAction(
                    ConsentAction.EnableSave
                )

                is ConsentListItem.CategoryItem -> consentViewModel.dispatchAction(
                    ConsentAction.ReturnToCategoryDetails(
                        state.category
                    )
                )

                else -> {
                }
            }
        }
    }

    fun onBackNavigation() {
        viewModel.saveAndRefresh()
    }

    /**
     * The switch and the intended value come from the ShowConfirmConsentDialog command. In the
     * lambda given to ConfirmDialog.create, the switch is set back to userConsent and the consent
     * is recorded. That emits PartnerSummaryItem, which in turn enables saving.
     */
    fun showConsentDialog(switch: CompoundButton, userConsent: Boolean) {
        ConfirmDialog.create(requireActivity()) {
            switch.isChecked = userConsent
            viewModel.setConsented(userConsent)
        }.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the binding is created here. Loading and observing wait until onViewCreated has
        // checked the arguments.
        binding = PartnerConsentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ConsentPartnerFragment.viewModel
        }
        return binding.root
    }

    /**
     * The home (up) button saves the same way back navigation does, and returns true so the event
     * counts as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            viewModel.saveAndRefresh()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so that onOptionsItemSelected receives the home item.
        setHasOptionsMenu(true)

        arguments?.apply {
            // If either id is missing, the method returns before loading or observing, and the
            // screen never receives a state.
            val categoryId: String? = this.get(CATEGORY_ID) as String?
            val partnerId: String? = this.get(PARTNER_ID) as String?
            if (categoryId == null || partnerId == null) return
            viewModel.loadPartner(categoryId, partnerId)
            observeState()
            observeCommands()
        }
    }

    companion object {
        const val FRAG_TAG = "ConsentPartnerFragment"
        const val CATEGORY_ID = "CATEGORY_ID"
        const val PARTNER_ID = "PARTNER_ID"
        /**
         * The child count of partnerDetailsRoot before any metadata rows are added; any larger
         * count means the rows are already present.
         */
        private const val INITIAL_PARTNER_DETAIL_ROOT_SIZE = 2

        /**
         * Stores both ids as strings under the keys that onViewCreated reads back.
         */
        fun newInstance(categoryId: String, partnerId: String): ConsentPartnerFragment{
            return ConsentPartnerFragment().apply {
                arguments = Bundle().apply {
                    putString(CATEGORY_ID, categoryId)
                    putString(PARTNER_ID, partnerId)
                }
            }
        }
    }
}
