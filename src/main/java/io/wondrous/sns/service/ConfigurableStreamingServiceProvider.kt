/*
 * Wraps an Agora streaming provider so that binding first resolves the allowed regions from the
 * video config. Those regions are stored as bits in the service intent under "agoraRegions", and
 * only then is the delegate bound. The start and stop calls forward straight to the delegate.
 * Unbind forwards the call and then cancels any region lookup still pending. The regions value is
 * built lazily once per instance, so the config repository is first read on the first bind.
 */
package io.wondrous.sns.service

import com.meetme.broadcast.util.Region
import com.meetme.broadcast.util.Region.Companion.excluding
import com.meetme.broadcast.util.Region.Companion.toBits
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.broadcast.service.AgoraStreamingServiceProvider
import io.wondrous.sns.broadcast.service.StreamingServiceProvider
import io.wondrous.sns.broadcast.service.StreamingServiceReceiver
import io.wondrous.sns.data.ConfigRepository
import java.util.concurrent.TimeUnit
import javax.inject.Provider

class ConfigurableStreamingServiceProvider constructor(
    configProvider: Provider<ConfigRepository>,
    private val delegate: AgoraStreamingServiceProvider
) : StreamingServiceProvider {

    /**
     * Holds the region subscription from the last bind. It is released and nulled by unbind.
     */
    private var bindDisposable: Disposable? = null

    // Regions from the video config; falls back to a default set when the config
    // fails or does not arrive within 3 seconds
    private val regions by lazy {
        // replay(1).refCount() shares one config subscription among concurrent binds. first()
        // turns the result into a single array of regions.
        configProvider.get()
            .videoConfig
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { config ->
                val includeRegions = config.includeRegions
                    .mapNotNull { regionName ->
                        Region.fromName(regionName)
                    }
                    .toTypedArray()
                // Names that Region.fromName cannot resolve are dropped. With no include regions,
                // GLOBAL is used. For example, include [] and exclude [X] gives GLOBAL excluding
                // X.
                val excludeRegions = config.excludeRegions
                    .mapNotNull { regionName ->
                        Region.fromName(regionName)
                    }
                    .toTypedArray()
                (if (includeRegions.isEmpty()) arrayOf(Region.GLOBAL) else includeRegions)
                    .excluding(*excludeRegions)
            }
            .replay(1)
            .refCount()
            .timeout(3, TimeUnit.SECONDS)
            .onErrorResumeNext { _: Throwable -> Observable.empty<Array<Region>>() }
            .first(Region.excludingFromGlobal(Region.CHINA_MAINLAND))
    }

    override fun bind(receiver: StreamingServiceReceiver): StreamingServiceProvider {
        // delegate.bind runs later on the main thread, once regions emit, not inside this call.
        bindDisposable = regions.subscribe { regions ->
            delegate.serviceIntent.putExtra("agoraRegions", regions.toBits())
            delegate.bind(receiver)
        }
        return this
    }

    override fun start(): StreamingServiceProvider {
        delegate.start()
        return this
    }

    override fun stop(): StreamingServiceProvider {
        delegate.stop()
        return this
    }

    override fun unbind(): StreamingServiceProvider {
        delegate.unbind()
        // Disposing here stops a bind whose regions have not yet arrived from binding the delegate
        // after unbind.
        bindDisposable?.dispose()
        bindDisposable = null
        return this
    }

    companion object

}
