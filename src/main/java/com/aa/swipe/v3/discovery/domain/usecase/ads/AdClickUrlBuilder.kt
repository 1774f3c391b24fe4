package com.aa.swipe.v3.discovery.domain.usecase.ads

import com.aa.swipe.api.ApiSecurity2
import com.elvodex.network.id.SessionStore
import com.aa.swipe.v3.discovery.domain.model.AdClickResult
import com.aa.swipe.v3.discovery.domain.model.AdGesture
import com.aa.swipe.v3.discovery.domain.model.GoogleAdItem
import java.net.URI
import java.net.URLEncoder

/**
 * Encapsulates the click handling: reports the click (via [AdClickReporter], which
 * also fires the AD_INTERACTION event) then resolves the click-through URL from the
 * loaded Google ad and classifies it as navigable or not.
 */
class AdClickUrlBuilder(
    private val reportAdClick: AdClickReporter,
    private val userIdProvider: SessionStore,
) {

    private companion object {
        const val UTM_CONTENT = "utmContent"
        const val MATCH_SURVEY_YES = "yes"
    }

    /** Reports the click and resolves where it should navigate. */
    fun resolveClickTarget(
        item: GoogleAdItem,
        assetName: String,
        gesture: AdGesture,
    ): AdClickResult {
        val loadedAd = item.loadedAd
        // The click is reported before the URL is checked, so it counts even when there is no
        // valid target.
        reportAdClick.trackClick(item, gesture)
        // Tap and swipe notify the loaded ad through different calls.
        when (gesture) {
            AdGesture.Tap -> loadedAd.handleAssetClick(assetName)
            AdGesture.Swipe -> loadedAd.onAssetClick(assetName)
        }
        // Blank URLs, URLs that are not http or https, and URLs with no host all yield NoUrl.
        val rawUrl = loadedAd.clickThroughUrl
            ?.trim()
            ?.takeIf { it.isNotEmpty() && isValidUrl(it) }
            ?: return AdClickResult.NoUrl
        // utmContent is added only when matchSurvey equals "yes", ignoring case.
        val url = if (loadedAd.matchSurvey.equals(MATCH_SURVEY_YES, ignoreCase = true)) {
            appendUtmContent(rawUrl)
        } else {
            rawUrl
        }
        return AdClickResult.Url(url)
    }

    /**
     * Any URI parse failure counts as invalid rather than throwing.
     */
    fun isValidUrl(url: String): Boolean = runCatching {
        val uri = URI(url)
        val scheme = uri.scheme
        val authority = uri.authority
        (scheme == "https" || scheme == "http") && !authority.isNullOrEmpty()
    }.getOrDefault(false)

    /**
     * Appends `utmContent` (a hash of the user id and the URL's authority) to the click URL.
     * Only called once the URL has passed validation.
     */
    fun appendUtmContent(url: String): String {
        val uri = URI(url)
        val key = uri.authority.orEmpty()
        // The user id is lowercased, so the hash does not depend on id casing.
        val value = ApiSecurity2.hash(
            userIdProvider.getUserId().lowercase(),
            key,
        )
        // Encoded so the hash value cannot break the query string.
        val encoded = URLEncoder.encode(value, Charsets.UTF_8.name())
        // Joins with & when a '?' is already present, otherwise starts the query.
        return if (url.contains('?')) {
            "$url&$UTM_CONTENT=$encoded"
        } else {
            "$url?$UTM_CONTENT=$encoded"
        }
    }
}
