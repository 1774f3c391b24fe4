package card

/**
 * The screen a card is drawn for; the card composables hang off each variant (e.g.
 * CardVariant.Swly.Primary). No file held it; written from its callers (SwlyCardKt, SwlyGrid).
 */
sealed interface CardVariant {
    object Swly : CardVariant
}
