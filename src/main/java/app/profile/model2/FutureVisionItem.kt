/*
 * One future vision entry: id, name, answer text and optional icon number.
 */
package app.profile.model2

data class FutureVisionItem(
    val id: Int,
    val name: String,
    val answer: String,
    val icon: Int? = null
)
