/*
 * Lists a fixed set of built-in icons as singleton objects plus one remote variant named by a
 * string, so a when over IconType can be exhaustive.
 */
package app.interstitial.model

// IconType.kt - Type-safe icon references
sealed class IconType {
    object Heart : IconType()
    object Star : IconType()
    object Check : IconType()
    object Close : IconType()
    object Info : IconType()
    object Bell : IconType()
    object Lock : IconType()
    object Gift : IconType()
    object Flame : IconType()
    object Camera : IconType()
    object Globe : IconType()
    object Pin : IconType()
    object Bolt : IconType()
    object Sparkle : IconType()
    object Crown : IconType()
    /**
     * The id is private, so code outside this class cannot read which remote icon it names.
     */
    class RemoteIcon(private val id: String) : IconType()
}
