/*
 * Single-method functional interface receiving ViewModelDefaults actions; a lambda can implement
 * it.
 */
package app.telmelix.navigation

import app.base.viewmodel.ViewModelDefaults

fun interface ActionSink {
    fun onAction(action: ViewModelDefaults)
}
