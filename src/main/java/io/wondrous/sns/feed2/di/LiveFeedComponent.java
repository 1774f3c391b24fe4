/*
 * Dagger subcomponent for member injection into the live feed screens. Each inject overload fills
 * the injectable fields of one concrete type from bindings the parent component supplies. That
 * covers the feed fragments, the For You preview fragment and the favorites factory. A caller
 * obtains this subcomponent from its parent and must call the matching overload before reading any
 * injected field.
 */
package io.wondrous.sns.feed2.di;

import io.wondrous.sns.feed2.LiveFeedBattlesFragment;
import io.wondrous.sns.feed2.LiveFeedDiscoverFragment;
import io.wondrous.sns.feed2.LiveFeedFavoriteFragment;
import io.wondrous.sns.feed2.LiveFeedFavoritesFragmentFactory;
import io.wondrous.sns.feed2.LiveFeedForYouFragment;
import io.wondrous.sns.feed2.LiveFeedFragment;
import io.wondrous.sns.feed2.LiveFeedNearbyFragment;
import io.wondrous.sns.feed2.LiveFeedNextDateFragment;
import io.wondrous.sns.feed2.LiveFeedTrendingFragment;
import io.wondrous.sns.feed2.StreamerSearchFragment;
import io.wondrous.sns.feed2.LiveFeedSubTabFragment;
import io.wondrous.sns.feed2.LiveFeedEmptyStateFragment;
import io.wondrous.sns.feed2.LiveFeedErrorFragment;
import io.wondrous.sns.livepreview.foryou.ForYouPreviewFragment;

import dagger.Subcomponent;

@Subcomponent
public interface LiveFeedComponent {
    void inject(LiveFeedBattlesFragment fragment);

    void inject(LiveFeedDiscoverFragment fragment);

    void inject(LiveFeedFavoriteFragment fragment);

    void inject(LiveFeedForYouFragment fragment);

    void inject(LiveFeedNearbyFragment fragment);

    void inject(LiveFeedNextDateFragment fragment);

    void inject(LiveFeedTrendingFragment fragment);

    void inject(StreamerSearchFragment fragment);

    void inject(LiveFeedSubTabFragment fragment);

    /**
     * The favorites factory takes injection like the fragments, so it receives its dependencies
     * from the same graph.
     */
    void inject(LiveFeedFavoritesFragmentFactory fragment);

    void inject(LiveFeedEmptyStateFragment fragment);

    void inject(LiveFeedErrorFragment fragment);

    void inject(ForYouPreviewFragment fragment);

    /**
     * Dagger chooses the overload by the argument's static type, so a subclass passed here gets
     * only the fields declared in LiveFeedFragment and its supertypes.
     */
    void inject(LiveFeedFragment fragment);
}
