/*
 * Shows the consent settings screen and forwards what happens on it to the consent flow. The
 * layout binds to two view models: an activity-scoped consent view model shared with the rest of
 * the flow, and a fragment-scoped settings view model. Once the view exists, the fragment tells
 * the shared model that settings are shown, observes the settings state and then calls init. A
 * loaded category list rebuilds three containers: strictly necessary, do-not-sell and other
 * permission categories. An updated list patches the kept bindings in place. Sent, failed and
 * personalize states become actions on the shared model, which drives saving and closing.
 */
package com.aa.swipe.consent.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.consent.main.model.ConsentAction
import com.aa.swipe.consent.main.model.ConsentState
import com.aa.swipe.consent.main.viewmodel.ConsentViewModel
import com.aa.swipe.consent.settings.model.ConsentSettingsState
import com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel
import com.aa.swipe.databinding.ConsentCategoryBase
import com.aa.swipe.databinding.ConsentCategoryBinding2
import com.aa.swipe.databinding.ConsentSettingsBinding2
import com.aa.swipe.databinding.ConsentStrictlyNecessaryBinding
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.consent.category.model.ConsentCategory
import consentpolicy.ConsentCategoryPolicy

/**
 * Fragment that shows the consent settings and lists the consent categories.
 */
class ConsentSettingsFragment : SettingsFragmentBase() {
    override val TAG = "ConsentSettingsFragment"

    /**
     * Scoped to the activity, so this instance is the one other consent screens use; it receives
     * every screen-level action this fragment sends, such as show, enable or disable save, and
     * close.
     */
    private val consentViewModel: ConsentViewModel by activityViewModels()
    /**
     * Scoped to this fragment; its consentSettingsState feeds handleState, and it is handed to
     * every category row binding.
     */
    val viewModel: ConsentSettingsViewModel by viewModels()

    companion object {
        fun create() = ConsentSettingsFragment()
    }

    /**
     * Assigned in onCreateView, so touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ConsentSettingsBinding2
    /**
     * Bindings of the ordinary permission rows, kept so applyUpdatedCategories can find a row by
     * category id; cleared on each full rebind.
     */
    private val categoryBindings: ArrayList<ConsentCategoryBase> = ArrayList()
    /**
     * Null until a do-not-sell row is bound and reset at the start of each rebind, so do-not-sell
     * updates are dropped when the last loaded list had none.
     */
    private var doNotSellCategoryBinding: ConsentCategoryBinding2? = null

    /**
     * Lists only the shared consent view model; the settings view model's state reaches
     * handleState through the observer set up in onViewCreated.
     */
    override val viewModels: List<MviViewModel<*>>
        get() = listOf(consentViewModel)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConsentSettingsBinding2.inflate(inflater, container, false)
        binding.apply {
            // Needed so LiveData referenced in the layout updates the views while this fragment's
            // view is alive.
            lifecycleOwner = viewLifecycleOwner
            consentViewModel = this@ConsentSettingsFragment.consentViewModel
            viewModel = this@ConsentSettingsFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needed for onOptionsItemSelected to be called for the home button.
        this.setHasOptionsMenu(true)
        this.consentViewModel.dispatchAction(ConsentAction.ShowConsentSettings)
        // Registered before init is called, so states produced while initialising reach
        // handleState; tied to the view lifecycle, so it stops when the view is destroyed.
        this.viewModel.consentSettingsState.observe(viewLifecycleOwner) { handleState(it) }
        this.viewModel.init()
    }

    /**
     * Adds each of the categories to the UI.
     *
     * @param categories List of all the categories that need to be shown
     */
    fun bindCategories(categories: List<ConsentCategory>) {
        // Starts from empty, so a repeated LoadedCategories state replaces rows instead of
        // duplicating them and leaves no stale bindings behind.
        doNotSellCategoryBinding = null
        categoryBindings.clear()
        binding.permissionCategoryContainer.removeAllViews()
        binding.strictlyNecessaryContainer.removeAllViews()
        binding.doNotSellContainer.removeAllViews()

        // Categories are routed in order of checks. For example, with the list
        // [strictly_necessary, A, B] where the policy flags B, the screen gets one strictly
        // necessary row, A in the permission container and B in the do-not-sell container.
        categories.forEach { category ->
            when {
                category.id == "strictly_necessary" -> {
                    addStrictlyNecessaryCategory(category)
                }
                // Each do-not-sell category gets its own row, but when there are several, only the
                // last binding is kept for updates.
                ConsentCategoryPolicy.isDoNotSellCategory(category.id) -> {
                    addDoNotSellCategory(category, categories)
                }
                else -> {
                    addPermissionCategory(category, categories)
                }
            }
        }
    }

    /**
     * Adds the strictly necessary category.
     *
     * @param consentCategory The consent category that should be shown
     */
    fun addStrictlyNecessaryCategory(consentCategory: ConsentCategory) {
        // Strictly necessary category layout
        val strictBinding = DataBindingUtil.inflate<ConsentStrictlyNecessaryBinding>(layoutInflater, 2131558780, binding.strictlyNecessaryContainer, false)
        // Uses the fragment as lifecycle owner, unlike the root binding, which uses
        // viewLifecycleOwner.
        strictBinding.lifecycleOwner = this
        strictBinding.viewModel = viewModel
        strictBinding.category = consentCategory
        binding.strictlyNecessaryContainer.addView(strictBinding.root)
    }

    /**
     * Inflates a do-not-sell row into its own container and remembers its binding so later updates
     * can reach it.
     */
    fun addDoNotSellCategory(
        consentCategory: ConsentCategory,
        categories: List<ConsentCategory>
    ) {
        // Do-not-sell category layout
        val doNotSellBinding = DataBindingUtil.inflate<ConsentCategoryBinding2>(layoutInflater, 2131558764, binding.doNotSellContainer, false)
        doNotSellBinding.lifecycleOwner = this
        doNotSellBinding.context = requireContext()
        doNotSellBinding.viewModel = viewModel
        doNotSellBinding.consentViewModel = consentViewModel
        doNotSellBinding.category = consentCategory
        // The full list is given to the row alongside its own category.
        doNotSellBinding.categoryList = categories
        doNotSellCategoryBinding = doNotSellBinding
        binding.doNotSellContainer.addView(doNotSellBinding.root)
    }

    /**
     * Add a privacy/consent category
     *
     * @param consentCategory The consent category that should be shown
     * @param consentCategoryList The list of all consent categories that should be shown
     */
    fun addPermissionCategory(
        consentCategory: ConsentCategory,
        consentCategoryList: List<ConsentCategory>
    ) {
        // Permission category layout
        val categoryBinding = DataBindingUtil.inflate<ConsentCategoryBase>(layoutInflater, 2131558762, binding.permissionCategoryContainer, false)
        categoryBinding.lifecycleOwner = this
        categoryBinding.context = requireContext()
        categoryBinding.viewModel = viewModel
        categoryBinding.consentViewModel = consentViewModel
        categoryBinding.category = consentCategory
        categoryBinding.categoryList = consentCategoryList
        categoryBindings.add(categoryBinding)
        binding.permissionCategoryContainer.addView(categoryBinding.root)
    }

    /**
     * Applies category updates without rebuilding the full view hierarchy.
     *
     * @param categories The updated list of privacy categories
     */
    fun applyUpdatedCategories(categories: List<ConsentCategory>) {
        // Save is enabled on every update, before any row changes.
        consentViewModel.dispatchAction(ConsentAction.EnableSave)

        categories.forEach { updatedCategory ->
            if (ConsentCategoryPolicy.isDoNotSellCategory(updatedCategory.id)) {
                doNotSellCategoryBinding?.category = updatedCategory
            } else {
                // The row is matched by id; an update with no matching row is ignored, and if ids
                // repeat, only the first match is changed.
                categoryBindings.firstOrNull { it.category?.id == updatedCategory.id }?.category = updatedCategory
            }
        }
    }

    /**
     * Handles menu item selection. Selections are ignored while saving; the home
     * button closes with failure.
     *
     * @param item The MenuItem; we can compare the item id to find out which
     * button was pressed
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While the shared model is saving, every menu selection is consumed, so the home button
        // cannot close the flow mid-save.
        if (consentViewModel.state.value == ConsentState.Saving) {
            return true
        }

        if (item.itemId == android.R.id.home) {
            this.consentViewModel.dispatchAction(ConsentAction.CloseWithFailure)
            return true
        }
        // Items other than home fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Display dialog describing failure
     */
    private fun showFailureDialog() {
        // When the fragment has no context, for example after detaching, no dialog is shown.
        context?.let { context ->
            val dialog = AlertDialog.Builder(context).apply {
                setTitle(getString(R.string.consent_error)).setMessage(
                    R.string.consent_error_body
                )
                // A null listener makes OK just dismiss the dialog.
                setPositiveButton(R.string.ok, null)
            }.create()
            dialog.show()
        }
    }

    /**
     * Closes the consent flow with a failure.
     */
    fun closeWithFailure() = consentViewModel.dispatchAction(ConsentAction.CloseWithFailure)

    override fun handleState(state: MviState) {
        // There is no else branch, so states not listed here are ignored.
        when (state) {
            is ConsentSettingsState.LoadedCategories -> {
                bindCategories(state.consentCategories)
                // The shared model learns of the loaded list only after the rows are rebuilt.
                this.consentViewModel.dispatchAction(ConsentAction.CategoriesLoaded(state.consentCategories))
            }
            is ConsentSettingsState.UpdatedCategories ->
                applyUpdatedCategories(state.updatedCategories)
            is ConsentSettingsState.PersonalizeCategory ->
                this.consentViewModel.dispatchAction(
                    ConsentAction.PersonalizeCategory(
                        state.category
                    )
                )
            is ConsentSettingsState.ConsentSettingsSent -> {
                // Save is disabled before the flow closes with success, in that order.
                this@ConsentSettingsFragment.consentViewModel.dispatchAction(ConsentAction.DisableSave)
                this@ConsentSettingsFragment.consentViewModel.dispatchAction(ConsentAction.CloseWithSuccess)
            }
            is ConsentSettingsState.Failed -> showFailureDialog()
        }
    }
}
