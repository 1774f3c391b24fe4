/*
 * Asks a list of ImageHeaderParser objects, in list order, for an int result or an ImageType from
 * one source: a ParcelFileDescriptorRewinder, an InputStream or a ByteBuffer. Methods a, b and c
 * wrap the source in a g_2 callback for the loop in d; e, f and g do the same with h_2 and h. The
 * first answer other than -1 or ImageType.UNKNOWN wins. Each callback's finally block runs after
 * every parser, even one that throws, so the reset, is.c(), rewinder.a() or If.a_2.d step happens
 * before the next parser is tried.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a_2 {
    /**
     * Each parser gets its own stream: a FileInputStream on the descriptor from rewinder.a(),
     * buffered through byteArrayPool and passed to parser.b.
     */
    public static int a(@NonNull List<ImageHeaderParser> imageHeaderParsers,
            @NonNull final ParcelFileDescriptorRewinder rewinder, @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        return d(imageHeaderParsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                // Declared outside the try so the finally can skip is.c() when building the stream
                // threw and is is still null.
                RecyclableBufferedInputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(rewinder.a().getFileDescriptor()),
                            byteArrayPool);
                    return parser.b(is, byteArrayPool);
                } finally {
                    if (is != null) {
                        is.c();
                    }
                    // Runs after each parser whatever the outcome, so each parser call involves
                    // rewinder.a() twice: once to get the descriptor and once here.
                    rewinder.a();
                }
            }
        });
    }

    public static int b(@NonNull List<ImageHeaderParser> imageHeaderParsers,
            InputStream is, @NonNull final ArrayPool byteArrayPool) throws IOException {
        // A null stream returns -1 without asking any parser.
        if (is == null) {
            return -1;
        }

        // mark and reset need mark support; a stream without it is wrapped in a
        // RecyclableBufferedInputStream first, and the wrapper is what gets marked.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // 5 MiB read limit so the stream can be reset after each parser.
        is.mark(5242880);

        // Effectively final copy, since the anonymous callback cannot capture is after it may have
        // been reassigned.
        final InputStream markedIs = is;

        return d(imageHeaderParsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.b(markedIs, byteArrayPool);
                } finally {
                    // Each parser starts from the marked position; if reset throws, for example
                    // after a parser read past the mark limit, that exception replaces the
                    // parser's result.
                    markedIs.reset();
                }
            }
        });
    }

    public static int c(@NonNull List<ImageHeaderParser> imageHeaderParsers,
            final ByteBuffer byteBuffer, @NonNull final ArrayPool byteArrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }

        return d(imageHeaderParsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.a(byteBuffer, byteArrayPool);
                } finally {
                    // Runs whether parser.a returned or threw, before the loop moves on.
                    If.a_2.d(byteBuffer);
                }
            }
        });
    }

    /**
     * Example: parsers answering -1, 6 and 3 give 6, and the third is never called; an empty list
     * or all -1 answers give -1.
     */
    public static int d(@NonNull List<ImageHeaderParser> imageHeaderParsers,
            g_2 callback) throws IOException {
        for (int i = 0, size = imageHeaderParsers.size(); i < size; i++) {
            int orientation = callback.a(imageHeaderParsers.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    @NonNull
    public static ImageHeaderParser.ImageType e(@NonNull List<ImageHeaderParser> imageHeaderParsers,
            @NonNull final ParcelFileDescriptorRewinder rewinder, @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        return h(imageHeaderParsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(rewinder.a().getFileDescriptor()),
                            byteArrayPool);
                    return parser.d(is);
                } finally {
                    if (is != null) {
                        is.c();
                    }
                    rewinder.a();
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType f(@NonNull List<ImageHeaderParser> imageHeaderParsers,
            InputStream is, @NonNull final ArrayPool byteArrayPool) throws IOException {
        // A null stream returns UNKNOWN without asking any parser.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // 5 MiB read limit so the stream can be reset after each parser.
        is.mark(5242880);

        final InputStream markedIs = is;

        return h(imageHeaderParsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.d(markedIs);
                } finally {
                    markedIs.reset();
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType g(@NonNull List<ImageHeaderParser> imageHeaderParsers,
            final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        return h(imageHeaderParsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.c(byteBuffer);
                } finally {
                    If.a_2.d(byteBuffer);
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType h(
            @NonNull List<ImageHeaderParser> imageHeaderParsers, h_2 callback) throws IOException {
        // Same loop as d, with UNKNOWN as the skip value: with answers UNKNOWN and then a known
        // type, the second is returned; an empty list yields UNKNOWN.
        for (int i = 0, size = imageHeaderParsers.size(); i < size; i++) {
            ImageHeaderParser.ImageType type = callback.a(imageHeaderParsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * One-parser step for d; returning -1 lets the loop try the next parser.
     */
    public interface g_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * One-parser step for h; returning UNKNOWN passes control to the next parser.
     */
    public interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }
}
