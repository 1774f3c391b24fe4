package app.network.json

import com.aa.swipe.network.domains.GenericApiError
import kotlinx.serialization.json.Json

/**
 * Unknown keys are ignored so that extra fields in an error body do not fail decoding.
 */
private val genericApiErrorJson = Json {
    ignoreUnknownKeys = true
}

/**
 * Blank input and malformed JSON both yield null instead of throwing.
 */
fun String.parseGenericApiError(): GenericApiError? =
    runCatching {
        if (isBlank()) return null
        return genericApiErrorJson.decodeFromString(GenericApiError.serializer(), this)
    }.getOrNull()

/**
 * The same parse, for callers that go through an object rather than the extension.
 */
object GenericApiErrorParser {
    fun parseGenericApiError(body: String): GenericApiError? = body.parseGenericApiError()
}
