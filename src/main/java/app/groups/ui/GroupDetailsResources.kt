package app.groups.ui

/** Resource ids of the group details screen: its texts, options, tabs and toasts. */
interface GroupDetailsResources {
    val joinCtaText: Int
    val joinedCtaText: Int
    val readMoreText: Int
    val readLessText: Int
    val membersText: Int
    val joinThisGroupOption: Int
    val leaveThisGroupOption: Int
    val cancelOption: Int
    val trendingTab: Int
    val localTab: Int
    val membersTab: Int
    val joinedGroupMessage: Int
    val userBlockedMessage: Int
    val postDeletedMessage: Int
}
