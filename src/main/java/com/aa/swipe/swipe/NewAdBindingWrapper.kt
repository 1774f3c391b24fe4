package com.aa.swipe.swipe

import android.view.View
import com.aa.swipe.ads.AdViewModel
import com.google.android.gms.ads.nativead.AdChoicesView
import com.aa.swipe.databinding.AdBinding

/**
 * Adapts an AdBinding to AdBindingWrapper by forwarding the view model, root view and AdChoices
 * view directly to the binding.
 */
class NewAdBindingWrapper(override val binding: AdBinding) : AdBindingWrapper {

    override var viewModel: AdViewModel?
        get() = binding.viewModel
        set(viewModel) {
            binding.viewModel = viewModel
        }

    override fun getRoot(): View {
        return binding.root
    }

    override fun getAdChoicesView(): AdChoicesView = binding.adChoicesView

    override fun reset() {
        // Only the bound view model is cleared. The binding object itself is kept.
        binding.viewModel = null
    }

    /**
     * Any interactor passed in is discarded, so this wrapper never forwards dismiss requests.
     */
    override fun setInteractor(interactor: DismissAdInteractor?) {
        // NO OP
    }

    override fun update(title: String, subtitle: String?, callToAction: String?, showAdIcon: Boolean) {
        // showAdIcon is ignored here, and with no view model bound the safe call makes the update
        // do nothing.
        viewModel?.update(title, subtitle, callToAction)
    }
}
