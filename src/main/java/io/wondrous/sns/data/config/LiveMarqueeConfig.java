/*
 * Optional live marquee gender filter; null unless an implementation overrides it.
 */
package io.wondrous.sns.data.config;

import androidx.annotation.Nullable;

public interface LiveMarqueeConfig {

    @Nullable
    default String getMarqueeGenderFilter() {
        return null;
    }

}
