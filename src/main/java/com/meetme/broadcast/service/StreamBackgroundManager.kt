package com.meetme.broadcast.service

import android.app.Notification
import android.content.Context
import com.meetme.broadcast.VideoStreamer

/**
 * Controls how to handle the streams when the app's lifecycle
 * is transitioned to the background.
 */
interface StreamBackgroundManager {
    /**
     * Called when the app's lifecycle is transitioned to the foreground.
     */
    fun onEnteredForeground(videoStreamer: VideoStreamer)

    /**
     * Called when the app's lifecycle is transitioned to the background.
     */
    fun onEnteredBackground(videoStreamer: VideoStreamer)

    /**
     * Called when the StreamBackgroundManager instance will no longer be used.
     */
    fun dispose()

    /**
     * Called to update the notification that is displayed while streaming video
     * to users. Modifying the content of this notification will change what is displayed
     * while streaming video.
     */
    fun createForegroundNotification(context: Context): Notification
}
