package feed.resources

/** String resource ids of the post feed's empty and error states. */
interface PostFeedResources {
    val errorTitle: Int
    val errorSubtitle: Int
    val emptyTitle: Int
    val emptySubtitle: Int
    val emptyCtaText: Int
    val errorCtaText: Int
}
