package app.ads2

/**
 * Where the ads SDK's start-up stands (AdsInitializer): NotReady until initialization starts,
 * Loading while it runs, then Ready or Error.
 */
enum class AdStatus {
    NotReady,
    Loading,
    Ready,
    Error,
    ;

    fun isReady(): Boolean = this == Ready
}
