/*
 * Contract for creating nullable SurfaceViews: one local view, and one remote view for each stream
 * uid.
 */
package io.wondrous.sns.broadcast

import android.view.SurfaceView

interface StreamSurfaceViewProvider {
    fun createViewerLocalSurfaceView(): SurfaceView?
    fun createViewerRemoteSurfaceView(streamUid: Int): SurfaceView?
}
