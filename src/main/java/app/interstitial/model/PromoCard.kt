/*
 * An open card type with a markdown header and subheader, an icon, and an image URL that defaults
 * to empty.
 */
package app.interstitial.model

import app.markdown.MarkdownString

open class PromoCard (
    val header : MarkdownString,
    val subHeader: MarkdownString,
    val icon: IconType,
    val imageUrl: String = ""
)
