package app.activityfeed2

/** Resource ids of the activity feed screen: its icon, titles, item texts and prefixes. */
interface ActivityFeedResources {
    val backIcon: Int
    val activityTitle: Int
    val emptyTitle: Int
    val emptySubtitle: Int
    val errorTitle: Int
    val errorSubtitle: Int
    val refreshCTAText: Int
    val likePrefix: Int
    val manyCommentsPrefix: Int
    val likeItemText: Int
    val commentItemText: Int
    val manyCommentsItemText: Int
    val post: Int
    val comment: Int
    val newCommentsText: Int
}
