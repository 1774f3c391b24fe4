/*
 * Empty object, used as the receiver that scopes the button composables.
 */
package ui.buttonbox

object Defaults
