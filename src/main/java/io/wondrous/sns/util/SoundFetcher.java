/*
 * Passes a sound URL to the FileFetcher superclass, which calls onPostExecute with the resulting
 * files. This class then reports the absolute path of the first file to its listener. It reports
 * null when the list is null or empty, and it reports nothing when no listener is set.
 */
package io.wondrous.sns.util;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;

@SuppressWarnings("StaticFieldLeak")
@Deprecated
public class SoundFetcher extends FileFetcher {

    public interface SoundFetcherListener {
        void onSoundReceived(@Nullable String path);
    }

    public static final String TAG = SoundFetcher.class.getSimpleName();

    public SoundFetcherListener mListener;

    public SoundFetcher(Context context, String url, SoundFetcherListener listener) {
        super(context, url);
        Log.v(TAG, "Getting sound " + url);
        mListener = listener;
    }

    /**
     * Only the first file is used, so any extra files in the result are ignored.
     */
    @Override
    public void onPostExecute(@Nullable List<File> result) {
        if (mListener != null) {
            String path = null;
            if (result != null && !result.isEmpty()) {
                path = result.get(0).getAbsolutePath();
            }
            mListener.onSoundReceived(path);
        }
    }

    @Override
    public String getDirectoryName() {
        return "SOUNDS";
    }
}
