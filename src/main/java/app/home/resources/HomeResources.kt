package app.home.resources

/**
 * String resource ids of the community home screen: the feed tab titles and the toasts its view
 * model shows.
 */
interface HomeResources {
    val homePostFeedText: Int
    val localPostFeedText: Int
    val calviMexFeedText: Int
    val joinedGroupMessage: Int
    val userBlockedMessage: Int
    val postDeletedMessage: Int
    val postCreatedMessage: Int
}
