package app.session

import app.model.Brand
import app.model.ContentType
import app.model.MercuryUserProfile
import app.network.BaseUrl
import java.util.Locale

/**
 * Assemble configuration parameters for the session.
 */
interface ConfigResolver {
    sealed interface ConfigResult {
        /**
         * userProfile is nullable, so a Success result may carry no profile.
         */
        data class Success(
            val brand: Brand,
            val locale: Locale,
            val baseUrl: BaseUrl,
            val platform: String,
            val version: String,
            val uxSignals: Map<String, Boolean>,
            val userProfile: MercuryUserProfile?,
        ) : ConfigResult

        /**
         * ConfigFailure carries no reason, so callers cannot tell which config value was missing.
         */
        object ConfigFailure : ConfigResult
    }

    /**
     * Assemble Mercury config values for the given [contentType], which may be null.
     */
    fun resolve(contentType: ContentType?): ConfigResult
}
