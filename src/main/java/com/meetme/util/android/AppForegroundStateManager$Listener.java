package com.meetme.util.android;

/**
 * Implemented by parties notified when the app moves between foreground and background.
 */
public interface AppForegroundStateManager$Listener {

    /**
     * Callback for when the foreground state is changed (foreground to background or vice versa)
     * @param isForeground boolean - <b>true</b> if the application on the device is in foreground
     */
    void onAppForegroundStateChange(boolean isForeground);
}
