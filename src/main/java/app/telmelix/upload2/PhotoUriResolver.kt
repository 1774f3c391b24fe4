package app.telmelix.upload2

/**
 * Resolves photo URIs.
 */
interface PhotoUriResolver {
    /**
     * Resolve photo URIs for storage
     */
    suspend fun resolveUris(
        photos: List<PreprocessedPhoto>,
        isPrimaryFlags: List<Boolean>
    ): List<String>
}
