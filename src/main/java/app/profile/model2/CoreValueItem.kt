/*
 * One core value entry: numeric id, name and optional image URL.
 */
package app.profile.model2

data class CoreValueItem(
    val id: Int,
    val name: String,
    val imgUrl: String? = null
)
