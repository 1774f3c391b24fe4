package app.repository

/**
 * Holds the showcase promotion data; cleared when the session is reset.
 */
interface ShowcasePromotionRepository {
    fun clear()
}
