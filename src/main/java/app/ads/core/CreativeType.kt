package app.ads.core

/**
 * The format of a loaded ad's creative: a native ad, a custom-format native ad, or a placeholder
 * that holds no creative yet.
 */
enum class CreativeType {
    Native,
    CustomFormat,
    Placeholder,
}
