package app.session

/**
 * Fetches the deferred showcase data for the current user context.
 */
interface FetchDeferredShowcaseUseCase {
    suspend fun fetchShowcase(): FetchResult

    sealed interface FetchResult {
        data object Success : FetchResult
        data object TokenUnavailable : FetchResult
        data object FetchFailed : FetchResult
        data object Superseded : FetchResult
    }
}
