/*
 * Declares a generation-tagged cache: readCached pairs a read's value with a Long generation, and
 * fetchWithGeneration takes a generation and reports through FetchOutcome whether the fetch was
 * superseded.
 */
package app.repository

import app.model.DomainAccessToken

interface GenerationalStore {
    fun <T> readCached(read: () -> T): Pair<T, Long>

    fun bumpGeneration(beforeBump: () -> Unit)

    suspend fun prepareBump()

    suspend fun completeBump()

    data class FetchOutcome(
        val response: ShowcaseFetcher.ShowcaseResult,
        val superseded: Boolean,
    )

    suspend fun fetchWithGeneration(
        accessToken: DomainAccessToken,
        generation: Long,
    ): FetchOutcome

    suspend fun listCachedKeys(): List<String>
}
