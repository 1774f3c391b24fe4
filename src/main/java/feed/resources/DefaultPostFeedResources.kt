/*
 * Gives the default string resource ids for the feed's error and empty states through
 * PostFeedResources.
 */
package feed.resources

import app.resources.StringResources

data object DefaultPostFeedResources : PostFeedResources {
    /**
     * The error and empty states each have a title, a subtitle and a call-to-action text id. Being
     * a data object, it also has a readable toString.
     */
    override val errorTitle: Int
        get() = StringResources.evvetra_home_error_title
    override val errorSubtitle: Int
        get() = StringResources.evvetra_home_error_subtitle
    override val emptyTitle: Int
        get() = StringResources.evvetra_home_empty_title
    override val emptySubtitle: Int
        get() = StringResources.evvetra_home_empty_subtitle
    override val emptyCtaText: Int
        get() = StringResources.evvetra_home_empty_cta_text
    override val errorCtaText: Int
        get() = StringResources.evvetra_home_error_cta_text
}
