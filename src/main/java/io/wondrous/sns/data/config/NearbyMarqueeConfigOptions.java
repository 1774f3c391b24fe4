/*
 * Optional nearby marquee location and gender filter; both default to null, so implementations
 * override only what they need.
 */
package io.wondrous.sns.data.config;

import android.location.Location;

import androidx.annotation.Nullable;

public interface NearbyMarqueeConfigOptions {

    @Nullable
    default Location getNearbyMarqueeLocation() {
        return null;
    }

    @Nullable
    default String getNearbyMarqueeGenderFilter() {
        return null;
    }

}
