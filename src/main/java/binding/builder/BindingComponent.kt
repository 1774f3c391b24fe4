package binding.builder

import androidx.databinding.e_2

/**
 * Adds no members; it only names e_2 in this package.
 */
interface BindingComponent : e_2
