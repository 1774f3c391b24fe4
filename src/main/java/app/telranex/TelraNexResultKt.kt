package app.telranex

import app.network2.JsonFormat
import com.aa.swipe.network.affinitynetwork.model.TelraNexRawProfilesDto
import com.e2p.network._openapigen.affinitypresentation._api.SearchTelraNexPostTelraNexResponse
import kotlinx.serialization.decodeFromString
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * Конвертер ответа сервера стэка в композит [TelraNexResult].
 * При неуспешном ответе возвращает ошибку с телом ошибки (или пустым телом),
 * при отсутствии тела — успешный ответ с null.
 *
 * Тело ответа разбирается через kotlinx.serialization.Json из [JsonFormat] дважды:
 * в ответ стэка и в DTO сырых профилей.
 */
fun Response<ResponseBody>.toTelraNexResult(): Response<TelraNexResult> {
    if (!this.isSuccessful) {
        // Response.error needs a non-null body, so a missing error body becomes an empty one.
        // raw() keeps the status code and headers.
        val errBody = this.errorBody() ?: "".toResponseBody()
        return Response.error(errBody, this.raw())
    } else {
        // string() reads the stream once and closes the body, so the text is kept in a local for
        // both decodes.
        val bodyText = this.body()?.let { body -> body.string() }
        return if (bodyText != null) {
            // A malformed body makes decodeFromString throw, and nothing here catches it.
            val restored: SearchTelraNexPostTelraNexResponse = JsonFormat.json().decodeFromString(bodyText)
            val raw = JsonFormat.json().decodeFromString<TelraNexRawProfilesDto>(bodyText)
            val result: TelraNexResult = TelraNexResult(stack = restored, rawProfiles = raw)
            Response.success(result, this.raw())
        } else {
            // A successful response with no body yields a success whose body is null.
            Response.success(null, this.raw())
        }
    }
}
