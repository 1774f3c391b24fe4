/*
 * Static helpers for quiet resource closing, array widening and byte-prefix tests, plus a nested
 * wrapper that hands a MediaDataSource to MediaMetadataRetriever. None of them keep state.
 */
package app.util2;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;

import java.io.Closeable;

public class IoArrayUtils {


    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                // Checked exceptions from close() are dropped and RuntimeExceptions are rethrown,
                // so only unchecked failures reach the caller. A null argument does nothing.
                closeable.close();
            } catch (RuntimeException runtimeException) {
                throw runtimeException;
            } catch (Exception exception) {
            }
        }
    }

    /**
     * An int[] input returns a new copy, so {1, -2} becomes {1L, -2L}. A long[] input returns the
     * same array object. Any other type, including null, yields null.
     */
    public static long[] toLongArray(Object array) {
        if (array instanceof int[]) {
            int[] ints = (int[]) array;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        }
        if (array instanceof long[]) {
            return (long[]) array;
        }
        return null;
    }

    public static boolean startsWith(byte[] haystack, byte[] needle) {
        if (haystack == null || needle == null) {
            return false;
        }

        // An empty needle always matches. For example, haystack {1,2,3} with needle {1,2} returns
        // true.
        if (haystack.length < needle.length) {
            return false;
        }

        for (int i = 0; i < needle.length; i++) {
            if (haystack[i] != needle[i]) {
                return false;
            }
        }
        return true;
    }

    public static class MediaRetrieverHelper {

        public static void attachDataSource(MediaMetadataRetriever mediaMetadataRetriever, MediaDataSource mediaDataSource) {
            mediaMetadataRetriever.setDataSource(mediaDataSource);
        }
    }
}
