/*
 * Image-loading contract. Main-thread methods load URLs or drawables into ImageViews, optionally
 * shaped by ImageOptions, and can cancel a load per view. Worker-thread methods fetch a Bitmap
 * synchronously, and default methods wrap those blocking fetches in RxJava Singles. ImageOptions
 * is an immutable set of flags and drawable ids built through its Builder, and toBuilder lets a
 * preset be copied and changed.
 */
package io.wondrous.sns;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import io.wondrous.sns.util.SnsOnBitmapLoadedCallback;

import java.io.IOException;

import io.reactivex.Single;

public interface SnsImageLoader {

    @Deprecated
    @MainThread
    void loadRoundImage(@Nullable String url, @NonNull ImageView target);

    @MainThread
    void loadImage(@Nullable String url, @NonNull ImageView target);

    @MainThread
    void loadImage(@DrawableRes int resId, @NonNull ImageView target);

    @MainThread
    void loadImage(@Nullable String url,
                   @NonNull ImageView target,
                   @Nullable ImageOptions options);

    /**
     * The default ignores callback, so the callback never runs unless an implementation overrides
     * this method.
     */
    @MainThread
    default void loadImage(@Nullable String url,
                           @NonNull ImageView target,
                           @Nullable ImageOptions options,
                           @Nullable Runnable callback) {
        loadImage(url, target, options);
    }

    @WorkerThread
    Bitmap getImageBlocking(@NonNull String url) throws IOException;

    @WorkerThread
    Bitmap getImageBlocking(@NonNull String url, @Nullable ImageOptions options) throws IOException;

    /**
     * @param url non-null URL to fetch.
     *
     * @return single emitting the resulting Bitmap.
     */
    default Single<Bitmap> getImageSingle(@NonNull String url) {
        // The blocking fetch runs on the subscribing thread, so subscribers should supply a
        // background scheduler to respect the WorkerThread contract.
        return Single.create(emitter -> {
            try {
                final Bitmap bitmapBlocking = getImageBlocking(url);
                emitter.onSuccess(bitmapBlocking);
            } catch (Throwable t) {
                // Once the subscriber has disposed, the error is dropped rather than sent, which
                // avoids RxJava's undeliverable-error handling.
                if (!emitter.isDisposed()) {
                    emitter.onError(t);
                }
            }
        });
    }

    /**
     * @param url non-null URL to fetch.
     *
     * @return single emitting the resulting Bitmap.
     */
    default Single<Bitmap> getImageSingle(@NonNull String url, @Nullable ImageOptions options) {
        // Same flow as the one-argument version, with options passed through to the blocking call.
        return Single.create(emitter -> {
            try {
                final Bitmap bitmapBlocking = getImageBlocking(url, options);
                emitter.onSuccess(bitmapBlocking);
            } catch (Throwable t) {
                if (!emitter.isDisposed()) {
                    emitter.onError(t);
                }
            }
        });
    }

    /**
     * Loads the Bitmap at the given URL and hands it to the callback.
     */
    @MainThread
    void getBitmapAsync(@NonNull String url, @NonNull SnsOnBitmapLoadedCallback callback);

    void loadVideoProfileAvatar(@Nullable String url,
                           @NonNull ImageView target,
                           @Nullable ImageOptions options);

    @MainThread
    void cancel(@NonNull ImageView imageView);

    /**
     * Immutable options value; the two resource ids are 0 unless set on the builder.
     */
    class ImageOptions {
        /**
         * Presets: DEFAULT has every flag false and both ids 0, CIRCLE sets only circular,
         * CIRCLE_CROSS_FADE adds crossFade, and PREVIEW sets only centered.
         */
        public static final ImageOptions DEFAULT = ImageOptions.builder().build();
        public static final ImageOptions CIRCLE = ImageOptions.builder().circular().build();
        public static final ImageOptions CIRCLE_CROSS_FADE = ImageOptions.builder().circular().crossFade().build();
        public static final ImageOptions PREVIEW = ImageOptions.builder().centered().build();
        public final boolean circular;
        public final boolean centered;
        public final boolean crossFade;
        public final boolean blurred;
        @DrawableRes
        public final int placeholderRes;
        @DrawableRes
        public final int errorRes;

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Seeds a new Builder with all six values, so a preset can be altered without changing the
         * shared instance.
         */
        public Builder toBuilder() {
            return new Builder(this);
        }

        /**
         * Snapshots the builder's current values; later builder changes do not affect this object.
         */
        public ImageOptions(Builder builder) {
            circular = Builder.isCircular(builder);
            centered = Builder.isCentered(builder);
            crossFade = Builder.isCrossFade(builder);
            blurred = Builder.isBlurred(builder);
            placeholderRes = Builder.getPlaceholderRes(builder);
            errorRes = Builder.getErrorRes(builder);
        }

        /**
         * Shortcut constructor; blurred is false and both resource ids are 0.
         */
        public ImageOptions(boolean circular, boolean centered, boolean crossFade) {
            this.circular = circular;
            this.centered = centered;
            this.crossFade = crossFade;
            blurred = false;
            placeholderRes = 0;
            errorRes = 0;
        }

        /**
         * Mutable and not synchronized. blurred has no builder method: it changes only by copying
         * from existing options or by assigning the public field.
         */
        public static class Builder {
            public boolean circular;
            public boolean centered;
            public boolean crossFade;
            public boolean blurred;
            @DrawableRes
            public int placeholderRes;
            @DrawableRes
            public int errorRes;

            public Builder() {
            }

            /**
             * Copies all six fields, including blurred.
             */
            public Builder(ImageOptions options) {
                this.circular = options.circular;
                this.centered = options.centered;
                this.crossFade = options.crossFade;
                this.placeholderRes = options.placeholderRes;
                this.errorRes = options.errorRes;
                this.blurred = options.blurred;
            }

            public ImageOptions build() {
                return new ImageOptions(this);
            }

            /**
             * Require image to be circular
             * @return builder
             */
            public Builder circular() {
                this.circular = true;
                return this;
            }

            /**
             * Require image to be centered
             * @return builder
             */
            public Builder centered() {
                this.centered = true;
                return this;
            }

            /**
             * Stores any id as given, including 0.
             */
            public Builder placeholderRes(@DrawableRes int placeholderRes) {
                this.placeholderRes = placeholderRes;
                return this;
            }

            public Builder errorRes(@DrawableRes int errorRes) {
                this.errorRes = errorRes;
                return this;
            }

            /**
             * If available, cross fade image from placeholder
             * @return builder
             */
            public Builder crossFade() {
                this.crossFade = true;
                return this;
            }

            /**
             * Static accessors read by the ImageOptions constructor; each returns the builder
             * field unchanged.
             */
            public static boolean isCircular(Builder builder) {
                return builder.circular;
            }

            public static boolean isCentered(Builder builder) {
                return builder.centered;
            }

            public static boolean isCrossFade(Builder builder) {
                return builder.crossFade;
            }

            public static int getPlaceholderRes(Builder builder) {
                return builder.placeholderRes;
            }

            public static int getErrorRes(Builder builder) {
                return builder.errorRes;
            }

            public static boolean isBlurred(Builder builder) {
                return builder.blurred;
            }
        }

    }
}
