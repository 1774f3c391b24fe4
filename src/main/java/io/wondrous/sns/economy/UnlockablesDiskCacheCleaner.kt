/*
 * Tracks when each downloaded unlockable was last used and deletes cached bundle files left unused
 * longer than a configured number of days. markRecentlyUsed and the cleanup both read, change and
 * rewrite one preference holding a JSON map from id to a pair of bundle URL and last-use millis,
 * and are synchronized on the instance so their rewrites don't interleave.
 * clearOldBundlesCompletable fetches the lifetime from config on the io scheduler and runs the
 * cleanup over files under cacheDir/unlockables, named by the MD5 hex of each bundle URL.
 */
package io.wondrous.sns.economy

import android.content.Context
import androidx.annotation.WorkerThread
import com.meetme.util.android.PreferenceUtils
import com.google.gson.Gson
import io.wondrous.sns.data.ConfigRepository
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import time.Clock

/**
 * Handles caching strategy for the disk cache where downloaded unlockables are stored.
 */
@Singleton
class UnlockablesDiskCacheCleaner @Inject constructor(
    private val configRepository: ConfigRepository,
    private val appContext: Context,
    private val clock: Clock,
    private val gesturesPreferenceHelper: GesturesPreferenceHelper
) {
    companion object {
        private const val PREFS_KEY_RECENTLY_USED = "unlockables.recently_used"
    }

    private val gson = Gson()
    private val md5Digest = lazy { MessageDigest.getInstance("MD5") }

    /**
     * Names a bundle's cache file: the MD5 of the URL's UTF-8 bytes read as a positive BigInteger
     * and formatted as 32 lowercase hex digits, zero-padded so leading zero bytes still show.
     */
    fun md5Hex(url: String): String {
        val digest = messageDigest.digest(url.toByteArray(Charsets.UTF_8))
        val biInt = BigInteger(1, digest)
        return "%032x".format(biInt)
    }

    /**
     * Returns an empty map when nothing has been stored yet, since Gson yields null for a null
     * string.
     */
    fun getRecentlyUsedUnlockables(): HashMap<String, Pair<String, Long>> {
        val prefs = PreferenceUtils.getString(appContext, PREFS_KEY_RECENTLY_USED, null)
        return gson.fromJson<HashMap<String, Pair<String, Long>>>(prefs,
            object : TypeToken<HashMap<String, Pair<String, Long>>>() {}.type
        ) ?: hashMapOf()
    }

    fun clearOldBundlesCompletable(): Completable {
        return configRepository.faceUnityConfig
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .flatMapCompletable { config ->
                Completable.fromAction {
                    removeUnusedBundles(config.bundlesLocalStorageLifeTimeInDays)
                }
            }
    }

    @WorkerThread
    @Synchronized
    private fun removeUnusedBundles(maxNotUsedPeriodInDays: Int) {
        val lockablesStorageLifeTimeMillis = TimeUnit.DAYS.toMillis(maxNotUsedPeriodInDays.toLong())
        val now = clock.millis()
        val bundleDiskStorageLocation = "${appContext.cacheDir.absolutePath}/unlockables"

        val recentlyUsedUnlockables =  getRecentlyUsedUnlockables()
        val currentlySelectedUnlockables = gesturesPreferenceHelper.getSelectedGestureIds()
        // An entry expires only if its id is not a currently selected gesture and its last use is
        // at least the lifetime ago; with 7 days, or 604,800,000 ms, an entry last used 8 days ago
        // is picked.
        val unlockablesToDelete = recentlyUsedUnlockables.filter { (id, recentlyUsedUnlockable) ->
            if (currentlySelectedUnlockables.contains(id)) false
            else {
                now - recentlyUsedUnlockable.second >= lockablesStorageLifeTimeMillis
            }
        }

        unlockablesToDelete.forEach { (_, recentlyUsedUnlockable) ->
            File(bundleDiskStorageLocation, md5Hex(recentlyUsedUnlockable.first)).run {
                // Missing or empty files are left alone, but their map entries are still dropped
                // below.
                if (exists() && length() > 0) {
                    delete()
                }
            }
        }
        // Applies the same expiry test to the stored map, so the entries removed match the files
        // just considered.
        recentlyUsedUnlockables.entries.removeAll { (id, recentlyUsedUnlockable) ->
            !currentlySelectedUnlockables.contains(id) &&
                now - recentlyUsedUnlockable.second >= lockablesStorageLifeTimeMillis
        }
        // update new unlockables list in storage.
        PreferenceUtils.putString(appContext, PREFS_KEY_RECENTLY_USED, gson.toJson(recentlyUsedUnlockables))
    }

    @Synchronized
    fun markRecentlyUsed(id: String, productUrl: String) {
        val recentlyUsedUnlockables =  getRecentlyUsedUnlockables()
        recentlyUsedUnlockables[id] = Pair(productUrl, clock.millis())
        PreferenceUtils.putString(appContext, PREFS_KEY_RECENTLY_USED, gson.toJson(recentlyUsedUnlockables))
    }

    private val messageDigest: MessageDigest
        get() = md5Digest.value
}
