@file:JvmName("RenderViewProviderKt")

package com.meetme.broadcast.render

import android.view.SurfaceView
import com.aa.swipe.R
import io.reactivex.disposables.Disposable

/**
 * Get the attached disposable object, if it exists.
 */
fun SurfaceView?.getDisposable(): Disposable? = (this?.getTag(R.id.broadcast_renderview_disposable) as? Disposable)
