package app.showcase

/**
 * Fetches the brands qualified for the showcase promotion.
 */
interface QualifiedBrandsFetcher
