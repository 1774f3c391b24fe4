package feed.resources

/** Resource ids of a post's like / direct-message action: its texts, icons and toast. */
interface PostUserInteractionResources {
    val postSendDMText: Int
    val postSendDMIcon: Int
    val postDMsUnlockedToast: Int
    val postLikedUserText: Int
    val postLikeUserIcon: Int
    val postLikeUserText: Int
}
