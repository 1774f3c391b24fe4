/*
 * Downloads sound files by URL into a cache subdirectory, loads them into a SoundPool and plays
 * them. One cached Single is kept per URL and one per file path, so repeated requests share a
 * single download and a single load. Play and prefetch both chain downloadFile into loadSoundFile.
 * A failure removes the cached entry so a later call retries, and the failure is reported to the
 * logger. Load results arrive through one shared listener that maps SoundPool sample ids to
 * waiting emitters, and release disposes held subscriptions before releasing the pool.
 */
package io.wondrous.sns.util

import android.content.Context
import android.media.SoundPool
import androidx.annotation.RawRes
import io.reactivex.SingleEmitter
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.util.loader.FileLoader
import java.io.File
import javax.inject.Inject

class SnsSoundManager @Inject constructor(
    private val context: Context,
    private val fileLoader: FileLoader,
    private val soundPool: SoundPool,
    private val logger: SnsLogger
) {
    /**
     * Downloaded files go into a "SOUNDS" folder under the app cache dir, whose absolute path is
     * passed to the file loader as the target directory.
     */
    private val soundDirPath = context.cacheDir.resolve("SOUNDS").absolutePath
    /**
     * Keyed by sound URL and guarded by locking on the map itself; each value is a cached Single,
     * so every caller for a URL gets the same download result.
     */
    private val downloadUrlTasks = hashMapOf<String, io.reactivex.Single<File>>()
    /**
     * Keyed by absolute file path; each cached Single emits the SoundPool sample id for that file.
     */
    private val loadTasks = hashMapOf<String, io.reactivex.Single<Int>>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    // Routes load-complete callbacks to the emitters of the pending file loads
    private val compositeSoundLoader = object : SoundPool.OnLoadCompleteListener {
        // Maps the sample id returned by soundPool.load to a label for error messages and the
        // emitter still waiting on that load; all access locks this map.
        val pendingLoads = hashMapOf<Int, Pair<String, SingleEmitter<Int>>>()

        fun loadSound(filePath: String, emitter: SingleEmitter<Int>) {
            synchronized(pendingLoads) {
                // The listener is set when the first load is queued and cleared in onLoadComplete
                // once nothing is pending.
                if (pendingLoads.isEmpty()) {
                    soundPool.setOnLoadCompleteListener(this)
                }
                // Loading inside the lock means the callback, which takes the same lock, cannot
                // look up this sample id on another thread before it is stored.
                val loadResult = soundPool.load(filePath, 1)
                pendingLoads[loadResult] = Pair(filePath, emitter)
            }
        }

        fun loadRawSound(@RawRes rawId: Int, emitter: SingleEmitter<Int>) {
            synchronized(pendingLoads) {
                if (pendingLoads.isEmpty()) {
                    soundPool.setOnLoadCompleteListener(this)
                }
                val loadResult = soundPool.load(context, rawId, 1)
                pendingLoads[loadResult] = Pair("raw $rawId", emitter)
            }
        }

        override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
            synchronized(pendingLoads) {
                pendingLoads.remove(sampleId)?.let {
                    // Status 0 completes the emitter with the sample id; any other status, e.g. 1,
                    // fails it with the label and status in the message.
                    if (status == 0) {
                        it.second.onSuccess(sampleId)
                    } else {
                        it.second.onError(SnsException("Could not load sound: ${it.first}; status=$status"))
                    }
                }
                if (pendingLoads.isEmpty()) {
                    soundPool?.setOnLoadCompleteListener(null)
                }
            }
        }
    }

    /**
     * Returned as a lambda so getOrPut builds the download only on a cache miss. The file name is
     * the URL text after the last separator, so ".../a/ding.mp3" becomes "ding.mp3", and cache()
     * makes the download run once and replay its result.
     */
    private fun createDownloadTask(soundUrl: String): () -> io.reactivex.Single<File> {
        return {
            val soundFileName = soundUrl.substringAfterLast(File.separator)
            fileLoader.downloadFileAsSingle(soundUrl, soundDirPath, soundFileName)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .cache()
        }
    }

    private fun createLoadSoundTask(soundUrl: String): () -> io.reactivex.Single<Int> {
        return {
            io.reactivex.Single.create<Int> {
                compositeSoundLoader.loadSound(soundUrl, it)
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .cache()
        }
    }

    fun release() {
        disposables.clear()
        soundPool.release()
    }

    internal fun downloadFile(soundUrl: String): io.reactivex.Single<File> {
        // The lookup runs under the lock so two callers for one URL share one task; doOnError sits
        // outside the cache, so the failed entry is dropped and the next call starts a new
        // download.
        return synchronized(downloadUrlTasks) { downloadUrlTasks.getOrPut(soundUrl, createDownloadTask(soundUrl)) }
            .doOnError {
                synchronized(downloadUrlTasks) { downloadUrlTasks.remove(soundUrl) }
                logger.trackException(SnsException("Unable to download sound file", it))
            }
    }

    private fun loadSoundFile(file: File): io.reactivex.Single<Int> {
        val filePath = file.absolutePath
        // Same sharing pattern as downloadFile, keyed by file path, with a failed load removed so
        // it can be retried.
        return loadTasks.getOrPut(filePath, createLoadSoundTask(filePath))
            .doOnError {
                loadTasks.remove(file.absolutePath)
                logger.trackException(SnsException("Unable to load sound file", it))
            }
    }

    /**
     * Raw resources are not cached: each call loads again, then plays on the main thread once the
     * pool reports the sample id.
     */
    internal fun loadRawSound(@RawRes rawId: Int) {
        io.reactivex.Single.create<Int> { emitter ->
            // The load shares the pool listener with the pending file loads.
            compositeSoundLoader.loadRawSound(rawId, emitter)
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ soundId ->
                playSoundId(soundId)
            }, { throwable ->
                logger.trackException(SnsException("Unable to download raw sound", throwable))
            }).let {
                disposables.add(it)
            }
    }

    private fun playSoundId(soundId: Int) {
        // Full left and right volume, priority 1, loop 0 (play once), normal rate.
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
    }

    fun playSound(soundUrl: String) {
        // Both handlers are empty because errors are already logged in doOnError along the chain.
        playSoundCompletable(soundUrl).subscribe({}, {})
            .let { disposables.add(it) }
    }

    /**
     * Errors from download or load reach the caller; playback itself runs on the main thread.
     */
    fun playSoundCompletable(soundUrl: String): io.reactivex.Completable {
        return downloadFile(soundUrl)
            .flatMap { loadSoundFile(it) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .flatMapCompletable { soundId ->
                playSoundId(soundId)
                io.reactivex.Completable.complete()
            }
    }

    /**
     * Runs the download and load without playing, so a later playSound for the same URL reuses
     * both cached results.
     */
    fun prefetchSound(soundUrl: String) {
        downloadFile(soundUrl)
            .flatMap { loadSoundFile(it) }
            .subscribe({}, {})
            .let { disposables.add(it) }
    }
}
