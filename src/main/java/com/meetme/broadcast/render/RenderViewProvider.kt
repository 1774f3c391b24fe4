package com.meetme.broadcast.render

import android.view.SurfaceView
import androidx.annotation.UiThread
import com.aa.swipe.R
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Cancellable
import io.reactivex.internal.disposables.CancellableDisposable

/**
 * Provides SurfaceViews for rendering broadcast video.
 *
 * Different providers will implement different schemes for maintaining views
 * (creation, caching, reuse, etc). Be sure to understand the scheme to
 * avoid unintended consequences!
 *
 * Views passed through [withDisposer] carry a disposable in their tags
 * (see [getDisposable]) that releases them back to the provider.
 */
interface RenderViewProvider {
    /**
     * Retrieve a view from the provider.
     */
    @UiThread
    fun getView(key: ViewKey): SurfaceView

    /**
     * Releases the view back to the provider.
     */
    @UiThread
    fun releaseView(view: SurfaceView)

    /**
     * Destroys the view provider, clearing any cached resources.
     */
    @UiThread
    fun destroy()

    /**
     * Attaches a disposable to this [SurfaceView] that releases it back to the provider when disposed.
     */
    fun SurfaceView.withDisposer(): SurfaceView {
        // CancellableDisposable runs the cancellable only on its first dispose, so each disposable
        // releases the view at most once.
        val disposable: Disposable = CancellableDisposable(Cancellable { releaseView(this@withDisposer) })
        // This replaces any earlier disposable tag. A cached view handed out again gets a new
        // disposable, and the old one stays live.
        setTag(R.id.broadcast_renderview_disposable, disposable)

        return this
    }
}
