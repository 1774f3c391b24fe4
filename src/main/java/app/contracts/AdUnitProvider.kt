/*
 * Exposes an optional map of ad unit strings keyed by string.
 */
package app.contracts

interface AdUnitProvider {
    val adUnits: Map<String, String>?
}
