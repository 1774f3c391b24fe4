package io.wondrous.sns.data.config;

import androidx.annotation.Nullable;

import io.wondrous.sns.data.model.feed.SnsSearchFilters;

public interface FeedConfig {
    /**
     * If true, the top section in LiveFeedActivity (search bar, filters icon and feed type) will change background
     * colors when scrolling up and down.
     */
    default boolean canChangeTopBarColors() {
        return true;
    }

    /**
     * @return Filters that should be applied in case no user filters chosen
     *
     * @see SnsSearchFilters See this model to get more details of which filters can be applied
     */
    @Nullable
    default SnsSearchFilters getDefaultFilters() {
        return null;
    }

    /**
     * Shows most advanced filters (like location in cities, tags, etc) when user launches search screen on ForYou tab.
     *
     * @return if advanced filters are enabled
     */
    @kotlin.Deprecated(message = "Use {@link LiveConfig.videoFeedConfig} instead")
    default boolean isAdvancedFiltersEnabled() {
        return false;
    }

    /**
     * @return if gender filters availability - video type, streamer gender, guest gender
     */
    @kotlin.Deprecated(message = "No longer valid, all filters will be configured by {@link #isAdvancedFiltersEnabled()}")
    default boolean isGenderFiltersEnabled() {
        return false;
    }

    /**
     * If true, search screen won't show the Interest filter
     */
    @kotlin.Deprecated(message = "See LiveFiltersConfig")
    default boolean hideInterestInAdvancedFilters() {
        return false;
    }

    /**
     * If true, the ForYou tab is shown in LiveFeedActivity. Otherwise it's removed
     */
    default boolean isForYouTabEnabled() {
        return true;
    }
}
