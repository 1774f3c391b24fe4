/*
 * Adapts a rate-limit card data binding to ViewBinder. It sets or clears the view model on the
 * binding and exposes the binding's root view.
 */
package app.swipe.binding

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.databinding.RateLimitCardBinding
import com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel.RateLimitCardViewModel

/** Binds a RateLimitCardViewModel to its layout via RateLimitCardBinding. */
class RateLimitCardBinder(private val binding: RateLimitCardBinding) :
    ViewBinder<RateLimitCardViewModel> {
    override fun bind(viewModel: RateLimitCardViewModel?, lifecycleOwner: LifecycleOwner?) {
        binding.viewModel = viewModel
        // A null owner leaves any owner set earlier in place.
        if (lifecycleOwner != null) {
            binding.lifecycleOwner = lifecycleOwner
        }
    }

    override val root: View
        get() = binding.root

    override fun reset() {
        binding.viewModel = null
    }
}
