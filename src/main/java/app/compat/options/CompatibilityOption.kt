/*
 * Holds a compatibility option's numeric id and value, name and optional headline.
 */
package app.compat.options

data class CompatibilityOption(val id: Int, val value:Int,val name: String, val headline: String?)
