package com.elvodex.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.InputStream;

import io.reactivex.Observable;

@Deprecated
public class LegacyImageUtil {
    private static final String TAG = "com.aa.swipe.util.s";

    /**
     * A single shared 1x1 ARGB_8888 bitmap, created once when the class loads.
     */
    public static final Bitmap DEFAULT_BITMAP =
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

    public static final int MAX_IMAGE_SIZE = 1024;

    /** The application's title (SwipeApplication.getAppTitle()), set by the application in onCreate. */
    public static String appTitle;

    @NonNull
    public static String toAbsoluteUrl(String relativeUrl)
    {
        // Only a string starting with "http" is kept as-is. Otherwise the app title is prefixed:
        // "/a.jpg" becomes title + "/a.jpg".
        if (relativeUrl != null && relativeUrl.indexOf("http") != 0)
        {
            relativeUrl = appTitle + relativeUrl;
        }

        return relativeUrl;
    }

    /** Callers' name for {@link #toAbsoluteUrl}. */
    public static String getFullUrl(String relativeUrl) {
        return toAbsoluteUrl(relativeUrl);
    }

    /**
     * Power-of-two sample size that brings the image at url (a content or file Uri, or a file's path) within maxSize
     * on its longer side; 1 when its bounds can't be read.
     */
    public static int calculateSampleSize(ContentResolver resolver, String url, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(toUri(url))) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return 1;
        }
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > maxSize) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /** Decodes the image at url scaled within maxSize; emits DEFAULT_BITMAP when it can't be decoded. */
    public static Observable<Bitmap> loadBitmap(ContentResolver resolver, String url, int maxSize) {
        return Observable.fromCallable(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = calculateSampleSize(resolver, url, maxSize);
            Bitmap bitmap = null;
            try (InputStream in = resolver.openInputStream(toUri(url))) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (Exception e) {
                bitmap = null;
            }
            return bitmap != null ? bitmap : DEFAULT_BITMAP;
        });
    }

    /** The crop screen hands a copied file by its path, which has no scheme. */
    private static Uri toUri(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() == null ? Uri.fromFile(new File(url)) : uri;
    }
}
