package com.elvodex.util;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.aa.swipe.core.SwipeApplication;

@Deprecated
public class LegacyImageUtil {
    private static final String TAG = "com.aa.swipe.util.s";

    /**
     * A single shared 1x1 ARGB_8888 bitmap, created once when the class loads.
     */
    public static final Bitmap DEFAULT_BITMAP =
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

    public static final int MAX_IMAGE_SIZE = 1024;

    @NonNull
    public static String toAbsoluteUrl(String relativeUrl)
    {
        // Only a string starting with "http" is kept as-is. Otherwise the app title is prefixed:
        // "/a.jpg" becomes title + "/a.jpg".
        if (relativeUrl != null && relativeUrl.indexOf("http") != 0)
        {
            relativeUrl = SwipeApplication.Companion.getInstance().getAppTitle() + relativeUrl;
        }

        return relativeUrl;
    }
}
