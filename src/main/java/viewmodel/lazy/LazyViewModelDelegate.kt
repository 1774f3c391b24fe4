package viewmodel.lazy

import com.aa.swipe.mvi.vm.MviViewModel

/**
 * Lazy delegate for an MVI ViewModel that assigns [tag] to the ViewModel
 * each time its value is read.
 *
 * @param VM The type of MviViewModel this delegate provides
 */
class LazyViewModelDelegate<VM : MviViewModel<*>>(
    /**
     * Tag assigned to the ViewModel
     */
    private val tag: String,
    /**
     * Underlying lazy initialization delegate
     */
    private val lazy: Lazy<VM>
) : Lazy<VM> {

    /**
     * setTag runs on every read, not only on first creation, so the tag is reapplied on each
     * access.
     */
    override val value: VM get() {
        val viewModel = lazy.value
        viewModel.tag = tag
        return viewModel
    }

    /**
     * Delegates to the wrapped lazy, so this check neither creates nor tags.
     */
    override fun isInitialized() = lazy.isInitialized()
}
