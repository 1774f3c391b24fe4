package app.verification

import app.facecheck.FaceCheck
import app.network.NetworkClientFactory

/**
 * Entry point of the verification SDK.
 *
 * The host supplies the base URL via [Builder.baseUrl] and the networking
 * engine via [Builder.networkClient]; the SDK version is handed to the engine
 * when it is built.
 *
 * ```
 * VerificationSdk.Builder()
 *     .baseUrl("https://host.example")        // required before build
 *     .networkClient(OkHttpNetworkClient())   // required engine
 *     .build()
 * ```
 */
object VerificationSdk {

    /** SDK version, passed to the engine when building. */
    val version: String = "0.39.1"

    /**
     * Assembles the verification engine. [baseUrl] and [networkClient] must be
     * set before [build]; building without them throws a precondition failure.
     */
    class Builder {
        /**
         * baseUrl and networkClient start as null so build() can tell an omitted value from a
         * supplied one. No method here changes debug, so build() always passes false.
         */
        private var baseUrl: String? = null
        private var debug: Boolean = false
        private var networkClient: NetworkClientFactory? = null

        /**
         * The base URL the engine is created for. Required —
         * [build] fails fast if it's omitted.
         */
        fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

        /**
         * The factory that creates the networking engine for the base URL.
         * Required — pass another [NetworkClientFactory] here to swap transports.
         */
        fun networkClient(factory: NetworkClientFactory) = apply { this.networkClient = factory }

        /**
         * Builds the engine for `(baseUrl, debug, version)`.
         *
         * @throws IllegalArgumentException if [baseUrl] or [networkClient] was not supplied.
         */
        fun build() {
            // Both checks run before engine.create(url). A missing value therefore throws
            // IllegalArgumentException before any engine exists. The baseUrl check runs first.
            val url = requireNotNull(baseUrl) {
                "VerificationSdk.Builder requires a baseUrl. Call baseUrl(...)."
            }
            val engine = requireNotNull(networkClient) {
                "VerificationSdk.Builder requires a network engine. Call networkClient(OkHttpNetworkClient(...))."
            }
            // The client version always comes from VerificationSdk.version, not from the caller.
            FaceCheck.build(engine.create(url), debug = debug, clientVersion = version)
        }
    }
}
