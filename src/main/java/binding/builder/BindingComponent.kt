package binding.builder

import androidx.databinding.DataBindingComponent

/**
 * Adds no members; it only names DataBindingComponent in this package.
 */
interface BindingComponent : DataBindingComponent
