/*
 * Pairs a list of promo cards with one layout template, which is private, so only this class can
 * read it.
 */
package app.interstitial.model

class ItemListCard(
    private val template: ItemListTemplate,
    val items: List<PromoCard>
) {
    sealed class ItemListTemplate {
        object GridTemplate : ItemListTemplate()
        object CarouselTemplate : ItemListTemplate()
        object StackTemplate : ItemListTemplate()
        class IdItemTemplate(private val id: String) : ItemListTemplate()
        object PlainTemplate : ItemListTemplate()
    }
}
