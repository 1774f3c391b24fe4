/*
 * Shows one consent category's partner list and turns states from its own view model into either
 * view updates or actions on the activity-scoped ConsentViewModel. onViewCreated subscribes to
 * state and then passes the category id from the arguments to init. A CategoryLoaded state
 * rebuilds one row binding per partner, and CategoryUpdated rebinds matching rows in place by
 * partner id. Back navigation, through navigateBack or the home menu item, calls cacheCategory,
 * and the resulting CategoryCached state tells the activity model to return to category settings.
 */
package com.aa.swipe.consent.category.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.consent.category.model.ConsentCategoryState
import com.aa.swipe.consent.category.viewmodel.ConsentCategoryViewModel
import com.aa.swipe.consent.main.model.ConsentAction
import com.aa.swipe.consent.main.viewmodel.ConsentViewModel
import com.aa.swipe.databinding.ConsentCategoryBinding3
import com.aa.swipe.databinding.PartnerItemBinding
import com.aa.swipe.mvi.vm.MviState
import consent.ConsentPartner

class ConsentCategoryFragment : CategoryFragmentBase() {
    override val TAG = "ConsentCategoryFragment"

    private lateinit var binding: ConsentCategoryBinding3
    /**
     * Holds row bindings in partner order, and updatePartners finds rows here by partner id, so
     * this list must stay in step with the container's views.
     */
    private val partnerBindings = ArrayList<PartnerItemBinding>()

    /**
     * Scoped to the host activity, unlike viewModel, which is scoped to this fragment.
     */
    val consentViewModel by activityViewModels<ConsentViewModel>()
    val viewModel by viewModels<ConsentCategoryViewModel>()

    override fun handleState(state: MviState) {
        // Loading has no branch, so it leaves the views unchanged.
        when (state) {
            is ConsentCategoryState.CategoryLoaded -> {
                showPartners(state.partners)
            }
            is ConsentCategoryState.CategoryUpdated -> {
                updatePartners(state.partners)
            }
            is ConsentCategoryState.CategoryCached -> {
                consentViewModel.dispatchAction(ConsentAction.ReturnToCategorySettings)
            }
            is ConsentCategoryState.PersonalizePartner -> {
                consentViewModel.dispatchAction(ConsentAction.PersonalizePartner(state.partner))
            }
        }
    }

    fun showPartners(partners: List<ConsentPartner>) {
        val container = binding.permissionPartnerContainer
        // Both the list and the views are cleared first, so a second CategoryLoaded replaces the
        // rows rather than duplicating them.
        partnerBindings.clear()
        container.removeAllViews()

        partners.forEach { partner ->
            // 2131558763 is the layout of a single partner row
            val partnerBinding = DataBindingUtil.inflate<PartnerItemBinding>(
                layoutInflater,
                2131558763,
                container,
                false
            ).apply {
                lifecycleOwner = viewLifecycleOwner
                // Each row binds to the same category view model as the screen.
                viewModel = this@ConsentCategoryFragment.viewModel
                this.partner = partner
            }
            partnerBindings.add(partnerBinding)
            container.addView(partnerBinding.root)
        }
    }

    fun navigateBack() {
        viewModel.cacheCategory()
    }

    fun updatePartners(partners: List<ConsentPartner>) {
        // Saving is enabled on every update, even one with an empty partner list.
        consentViewModel.dispatchAction(ConsentAction.EnableSave)

        partners.forEach { partner ->
            val partnerBinding = partnerBindings.find {
                it.partner?.id == partner.id
            }
            partnerBinding?.partner = partner
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ConsentCategoryBinding3.inflate(
            inflater,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Observed with the view lifecycle, so callbacks stop when the view is destroyed and a
        // recreated view subscribes again.
        viewModel.consentCategoryState.observe(viewLifecycleOwner) { handleState(it) }

        arguments?.let {
            // If the argument is missing, init is skipped.
            val categoryId = it.get(CATEGORY_ID) as String?
            categoryId?.let { id -> viewModel.init(id) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The up button does the same as navigateBack and reports the event as handled. The return
        // to settings happens only once CategoryCached arrives.
        android.R.id.home -> {
            viewModel.cacheCategory()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val FRAG_TAG = "ConsentCategoryFragment"

        const val CATEGORY_ID = "CATEGORY_ID"

        /**
         * Stores the id under CATEGORY_ID, the key that onViewCreated reads back.
         */
        fun newInstance(categoryId: String) =
            ConsentCategoryFragment().apply {
                arguments = Bundle().apply {
                    putString(CATEGORY_ID, categoryId)
                }
            }
    }
}
