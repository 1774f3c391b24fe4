package app.messaging3

import com.lorvobex.coe.mercury.android.sdk.data.models.ApiQuery

/**
 * Contract for anything that contributes [ApiQuery]s.
 */
interface QueryProvider {

    /**
     * The queries this provider contributes.
     */
    val queries: List<ApiQuery>
}
