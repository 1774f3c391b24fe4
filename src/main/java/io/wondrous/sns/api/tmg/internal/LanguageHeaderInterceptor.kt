/*
 * Adds an Accept-Language header, built from the device's display locale, to outgoing OkHttp
 * requests that lack one. intercept leaves requests that already carry the header untouched.
 * Otherwise the languageTag getter reads currentLocale, maps the legacy language codes to current
 * ones and appends the country when it is present.
 */
package io.wondrous.sns.api.tmg.internal

import android.os.Build
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
internal class LanguageHeaderInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A header set by the caller wins and is never overwritten.
        if (request.header("Accept-Language") != null) {
            return chain.proceed(request)
        }

        val builder = request.newBuilder()
                .header("Accept-Language", languageTag)
        val acceptedLanguage = builder.build()
        return chain.proceed(acceptedLanguage)
    }

    private val languageTag: String
        get() {
            val rawLanguage = currentLocale.language
            // With no usable language, the header falls back to "en".
            if (rawLanguage == null || rawLanguage.isBlank()) {
                return "en"
            }
            // Codes not in this map pass through unchanged.
            val language = HashMap<String, String>().apply {
                put("iw", "he") // Hebrew (`java.util.Locale` uses the older code "iw")
                put("in", "id") // Indonesian (`java.util.Locale` uses the older code "in")
                put("ji", "yi") // Yiddish (`java.util.Locale` uses the older code "ji")
            }[rawLanguage] ?: rawLanguage
            val country = currentLocale.country
            // E.g. language "iw" with country "IL" gives "he-IL"; a blank country gives just "he".
            return if (country == null || country.isBlank()) language else "$language-$country"
        }

    private val currentLocale: Locale
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale.getDefault(Locale.Category.DISPLAY)
        } else {
            Locale.getDefault()
        }

    companion object
}
