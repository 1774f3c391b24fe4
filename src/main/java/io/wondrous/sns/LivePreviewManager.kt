/*
 * Decides whether to show the live preview and, when allowed, places a LivePreviewFragment into a
 * container. addLivePreviewFragment chains two checks on the io scheduler: isLivePreviewAvailable
 * compares the stored last-seen time with a configured threshold, then fetchNextDateConfig
 * requires NextDate to be enabled. A failed check returns a Completable that never completes, so
 * the fragment is simply not added and no error is logged. Each check stores its fetched config in
 * a field as a side effect. The disposables container is shared with the load consumer and
 * lifecycle observer.
 */
package io.wondrous.sns

import android.content.Context
import android.util.Log

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.meetme.util.android.PreferenceUtils
import com.selvetor.sns.features.SnsFeatures

import io.reactivex.disposables.Disposable
import io.wondrous.sns.data.config.LivePreviewConfig
import io.wondrous.sns.data.config.NextDateConfig
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.live.filters.preference.LiveFiltersSource
import io.wondrous.sns.livepreview.LivePreviewFragment
import io.wondrous.sns.nextdate.NextDateLivePreviewNueStartTimePreference

import javax.inject.Inject

import io.reactivex.Completable

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.CompositeDisposable

class LivePreviewManager @Inject constructor(
    private val dataComponent: SnsDataComponent,
    private val rxTransformer: RxTransformer,
    val appSpecifics: SnsAppSpecifics,
    val startTimePreference: NextDateLivePreviewNueStartTimePreference,
    private val liveFiltersSource: LiveFiltersSource,
    private val features: SnsFeatures
) {

    private val tag = LivePreviewManager::class.java.simpleName
    /**
     * Receives subscriptions from LivePreviewFragmentLoadConsumer; the lifecycle observer calls
     * b() on it when stopping.
     */
    internal val disposables = CompositeDisposable()
    /**
     * Set by the checks below; stays null until each check receives a config.
     */
    private var livePreviewConfig: LivePreviewConfig? = null
    private var nextDateConfig: NextDateConfig? = null

    /**
     * Returns the subscription; an error from either config source goes to the error callback,
     * which logs it.
     */
    internal fun addLivePreviewFragment(context: Context, fragment: Fragment?, activity: FragmentActivity?, @IdRes containerId: Int): Disposable {
        if (appSpecifics.isDebugging()) Log.d(tag, "addLivePreviewFragment")

        // andThen subscribes to the NextDate fetch only after the availability check completes.
        return isLivePreviewAvailable(context)
            .andThen(fetchNextDateConfig())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread because of observeOn, where fragment transactions must
                // run.
                val livePreviewFragment = LivePreviewFragment.newInstance()
                // Add the preview through whichever owner was given.
                fragment?.childFragmentManager?.beginTransaction()?.replace(containerId, livePreviewFragment, "fragments:livePreview")?.commitAllowingStateLoss()
                // commitAllowingStateLoss does not throw if the owner already saved its state, but
                // the change may then be lost on restore.
                activity?.supportFragmentManager?.beginTransaction()?.replace(containerId, livePreviewFragment, "fragments:livePreview")?.commitAllowingStateLoss()
            }, { Log.e(tag, "Unable to load live preview config", it) })
    }

    /**
     * Completes only when the fetched NextDateConfig is enabled; a disabled config yields never(),
     * leaving the chain pending rather than failing.
     */
    private fun fetchNextDateConfig(): Completable {
        if (appSpecifics.isDebugging()) Log.d(tag, "fetchNextDateConfig...")

        return dataComponent.config().nextDateConfig
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                nextDateConfig = it
                if (appSpecifics.isDebugging()) Log.d(tag, "NextDate enabled: ${it.enabled}")
                if (it.enabled) Completable.complete() else Completable.never()
            }
    }

    /**
     * Completes when the preview has never been seen or was last seen before the cutoff; otherwise
     * stays pending.
     */
    private fun isLivePreviewAvailable(context: Context): Completable {
        if (appSpecifics.isDebugging()) Log.d(tag, "isLivePreviewAvailable...")

        return dataComponent.config().liveConfig
            .subscribeOn(Schedulers.io())
            .map { it.livePreviewConfig }
            .flatMapCompletable {
                livePreviewConfig = it
                if (appSpecifics.isDebugging()) Log.i(tag, "livePreviewConfig: $livePreviewConfig")

                // Stays Completable.never() unless the seen-threshold check below passes.
                var completable = Completable.never()
                livePreviewConfig?.let {
                    // timeSinceSeen is a cutoff instant: with now at 10,000,000 and
                    // timeSinceSeenInMillis at 3,600,000 the cutoff is 6,400,000, so a lastSeen of
                    // 7,000,000 withholds the preview while 5,000,000 allows it.
                    val timeSinceSeen = System.currentTimeMillis() - livePreviewConfig!!.timeSinceSeenInMillis
                    // Defaults to 0 when the key is absent, which the check below treats as never
                    // seen.
                    val lastSeen = PreferenceUtils.getLong(context, "live_preview_last_seen", 0L)
                    if (appSpecifics.isDebugging())
                        Log.d(tag, "Last Seen Threshold: ${lastSeen == 0L || lastSeen <= timeSinceSeen}")
                    // Available when never seen or last seen before the threshold
                    if (lastSeen != 0L && lastSeen > timeSinceSeen) {
                        if (appSpecifics.isDebugging()) Log.i(tag, "Live Preview Video is not enabled")
                    } else {
                        if (appSpecifics.isDebugging()) Log.i(tag, "Live Preview Video is available")
                        completable = Completable.complete()
                    }
                }
                completable
            }
    }

    companion object
}
