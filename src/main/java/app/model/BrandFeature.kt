package app.model

/**
 * Where a tracked event is sent: the events API, the brand's event callback, or both.
 */
enum class BrandFeature {
    API,
    BRAND_CALLBACK,
}
