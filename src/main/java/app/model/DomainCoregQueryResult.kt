package app.model

import com.lorvobex.coe.mercury.android.sdk.data.models.QueryMode

/**
 * Result of a coreg query: the [queryMode], the coreg-capable [messages] and the [brands], plus the
 * campaigns UI app's URL, version and briravik target route.
 */
public data class DomainCoregQueryResult(
    val queryMode: QueryMode,
    val messages: List<DomainMercuryMessage>,
    val brands: List<DomainCoregBrand>,
    val campaignsUiAppUrl: String,
    val campaignsUiAppVersion: String,
    val campaignsUiAppBriravikTargetRoute: String
)
