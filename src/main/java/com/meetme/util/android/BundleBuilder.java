/*
 * Builds Bundles through a chained Builder and reads ints and strings from bundles that may be
 * null. create, newBuilder and the of, string and newBundle shortcuts start from a new empty
 * Bundle, while from starts from a copy of an existing one. Each put writes into the builder's
 * single Bundle and returns the same builder. build returns that Bundle itself, not a copy, so
 * further puts on the same builder change a bundle that was already handed out.
 */
package com.meetme.util.android;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

/**
 * Builds argument/extra Bundles and reads values back with defaults.
 */
public final class BundleBuilder {

    private BundleBuilder() {
    }

    @NonNull
    public static Builder create() {
        return new Builder(new Bundle());
    }

    @NonNull
    public static Builder newBuilder() {
        return create();
    }

    /** A builder that adds to a copy of the given bundle. */
    @NonNull
    public static Builder from(@Nullable Bundle source) {
        // Copies source's mappings, so later puts never reach source; a null source starts empty.
        return new Builder(source == null ? new Bundle() : new Bundle(source));
    }

    @NonNull
    public static Bundle of(@NonNull String key, @Nullable String value) {
        // A null value is still stored under key, so containsKey(key) is true afterwards.
        return create().putString(key, value).build();
    }

    @NonNull
    public static Bundle of(@NonNull String key, int value) {
        return create().putInt(key, value).build();
    }

    @NonNull
    public static Bundle of(@NonNull String key, long value) {
        return create().putLong(key, value).build();
    }

    @NonNull
    public static Bundle of(@NonNull String key, boolean value) {
        return create().putBoolean(key, value).build();
    }

    @NonNull
    public static Bundle string(@NonNull String key, @Nullable String value) {
        return of(key, value);
    }

    @NonNull
    public static Bundle newBundle(@NonNull String key, @Nullable String value) {
        return of(key, value);
    }

    public static int getInt(@Nullable Bundle bundle, @NonNull String key, int defaultValue) {
        // A null bundle and a missing key both give defaultValue. Bundle.getInt also returns the
        // default when the key holds a value that is not an int.
        return bundle == null ? defaultValue : bundle.getInt(key, defaultValue);
    }

    public static int getIntArgument(@NonNull Fragment fragment, @NonNull String key, int defaultValue) {
        // getArguments is null when no arguments were set, and the default is returned then.
        return getInt(fragment.getArguments(), key, defaultValue);
    }

    @Nullable
    public static String getString(@Nullable Bundle bundle, @NonNull String key) {
        // There is no default: a null bundle, a missing key and a stored null all give null.
        return bundle == null ? null : bundle.getString(key);
    }

    public static final class Builder {
        private final Bundle bundle;

        Builder(@NonNull Bundle bundle) {
            this.bundle = bundle;
        }

        @NonNull
        public Builder putString(@NonNull String key, @Nullable String value) {
            bundle.putString(key, value);
            return this;
        }

        @NonNull
        public Builder putInt(@NonNull String key, int value) {
            bundle.putInt(key, value);
            return this;
        }

        @NonNull
        public Builder putLong(@NonNull String key, long value) {
            bundle.putLong(key, value);
            return this;
        }

        @NonNull
        public Builder putBoolean(@NonNull String key, boolean value) {
            bundle.putBoolean(key, value);
            return this;
        }

        @NonNull
        public Builder putSerializable(@NonNull String key, @Nullable Serializable value) {
            bundle.putSerializable(key, value);
            return this;
        }

        @NonNull
        public Builder putParcelable(@NonNull String key, @Nullable Parcelable value) {
            bundle.putParcelable(key, value);
            return this;
        }

        @NonNull
        public Bundle build() {
            return bundle;
        }
    }
}
