/*
 * An account status carrying an upgrade message and a store link.
 */
package app.gate

data class ForceUpgrade(val message: String, val storeUrl: String) : AccountStatus
