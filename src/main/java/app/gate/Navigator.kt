package app.gate

import s4.l0_2

interface Navigator {
    /**
     * The lambda's receiver is l0_2, so its members are callable unqualified.
     */
    fun navigate(navigateWith: l0_2.() -> Unit)
}
