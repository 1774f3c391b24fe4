/*
 * Adapts a swiper data binding to ViewBinder. It sets or clears the SwiperViewModel and exposes
 * the binding's root.
 */
package app.swipe.binding

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.databinding.SwiperBinding
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

/** Binds a SwiperViewModel via a SwiperBinding. */
class ViewModelBinder(private val binding: SwiperBinding) : ViewBinder<SwiperViewModel> {
    override fun bind(viewModel: SwiperViewModel?, lifecycleOwner: LifecycleOwner?) {
        binding.viewModel = viewModel
        // A null owner leaves any owner set earlier on the binding.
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
