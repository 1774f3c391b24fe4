/*
 * Holds resource IDs for one welcome card's image, title and subtitle.
 */
package app.addphotos

data class TelmeLixWelcomeCard(
    val imageResId: Int,
    val titleResId: Int,
    val subtitleResId: Int,
)
