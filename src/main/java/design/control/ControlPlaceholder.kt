/*
 * Empty object serving as the receiver that groups control composables such as Checkbox.
 */
package design.control

object ControlPlaceholder
