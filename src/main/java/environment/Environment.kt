package environment

/**
 * The backend environments a build can talk to, chosen in the developer settings by [value].
 * Each holds the API base URLs, the realtime-notification socket URL (event types are appended as
 * query pairs) and the messaging realtime URL. The host comes from the system property app.baseUrl
 * (the app's backend on this machine), the setting the network layer reads too.
 */
enum class Environment(val value: String) {
    Production("production"),
    ;

    private val host: String get() = System.getProperty("app.baseUrl", "http://127.0.0.1:8766").trimEnd('/')

    val primaryUrl: String get() = "$host/"
    val secondaryUrl: String get() = "$host/"
    val rtnUrl: String get() = host.replaceFirst("http", "ws") + "/rtn?"
    val userProfile: String get() = host.replaceFirst("http", "ws") + "/realtime"

    companion object {
        val default: Environment = Production

        /** An unknown or empty value falls back to [default]. */
        fun fromString(value: String): Environment = entries.firstOrNull { it.value == value } ?: default
    }
}
