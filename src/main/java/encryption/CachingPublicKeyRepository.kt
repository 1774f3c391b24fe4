/*
 * Supplies the server's public key and reuses a fetched key for up to one hour before asking the
 * web service again. Each call first requires a configured settings state, then checks the
 * volatile cache against the clock. Only a successful fetch replaces the cache, stamped with the
 * time read before the fetch began.
 */
package encryption

import app.core.Clock2
import app.component.ConsentSettings
import java.time.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import webservice.PublicKeyWebService

internal class CachingPublicKeyRepository(
    private val nowFactory: Clock2,
    private val publicKeyWebService: PublicKeyWebService,
    private val brandConfigContainer: ConsentSettings,
    initialCache: CachedItem?,
) : PublicKeyProvider {

    data class CachedItem(
        val cachedAt: Instant,
        val publicKey: WebPublicKey,
    )

    @Volatile
    private var cache: CachedItem? = synchronized(this) { initialCache }

    override suspend fun getPublicKey(): PublicKeyProvider.PublicKeyResult {
        val config = brandConfigContainer.getConfigState() as? ConsentSettings.ConfigState.Configured
            ?: return PublicKeyProvider.PublicKeyResult.Failure

        val now = nowFactory.now()
        val cache = cache
        // The comparison is strict: a key cached at 12:00 is served until just before 13:00, and
        // at exactly 13:00 a new fetch runs.
        if (cache != null && cache.cachedAt > now.minusSeconds(CACHE_TTL_SECONDS)) {
            return PublicKeyProvider.PublicKeyResult.Success(cache.publicKey)
        }

        return when (val result = publicKeyWebService.getPublicKey(config.config.baseUrl)) {
            is PublicKeyWebService.PublicKeyResult.Success -> {
                // A failed fetch leaves the old entry in place, but an expired entry is never
                // served again.
                this.cache = CachedItem(now, result.key)
                PublicKeyProvider.PublicKeyResult.Success(result.key)
            }
            else -> PublicKeyProvider.PublicKeyResult.Failure
        }
    }

    companion object {
        private val CACHE_TTL_SECONDS = 1.toDuration(DurationUnit.HOURS).inWholeSeconds
    }
}
