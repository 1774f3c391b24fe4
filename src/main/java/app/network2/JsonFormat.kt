package app.network2

import kotlinx.serialization.json.Json

/**
 * The JSON the app's API speaks (Retrofit's converter and the mappers that decode raw profile
 * objects): keys the models don't hold are skipped, a null or unknown value for a field with a
 * default takes the default, and nulls are not written.
 */
object JsonFormat {
    private val json: Json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        explicitNulls = false
    }

    fun json(): Json = json
}
