package app.mercury2

/**
 * The SDK lifecycle step a performance event reports: enable, config update, disable or user
 * change. Sealed, so the engine's `when` over it is exhaustive without else.
 */
sealed interface SdkLifecycleEvent {
    object Enabled : SdkLifecycleEvent
    object ConfigUpdated : SdkLifecycleEvent
    object Disabled : SdkLifecycleEvent
    object UserChanged : SdkLifecycleEvent
}
