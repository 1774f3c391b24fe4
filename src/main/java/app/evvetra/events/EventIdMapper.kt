package app.evvetra.events

import analytics.events.AnalyticsEvent

/**
 * Matching is exact and case-sensitive, so IDs such as "evvetra.postViewed" and
 * "evvetra.postdetail.ellipsetapped.deleteCommenttapped" must keep their casing to match.
 */
internal object EventIdMapper {

    // Maps a evvetra.* string event ID to the canonical AnalyticsEvent.
    // Returns null for unknown IDs.
    fun toEventType(id: String): AnalyticsEvent? = when (id) {
        "evvetra.homefeed.viewed"                                           -> AnalyticsEvent.HOME_FEED_DISPLAYED
        "evvetra.homefeed.post.tapped"                                      -> AnalyticsEvent.POST_TAPPED
        "evvetra.homefeed.post.like.tapped"                                 -> AnalyticsEvent.POST_LIKE_TAPPED
        "evvetra.homefeed.post.comment.tapped"                              -> AnalyticsEvent.HOME_POST_COMMENT_TAPPED
        "evvetra.homefeed.profile.tapped"                                   -> AnalyticsEvent.USER_TAPPED_FROM_HOME_FEED
        "evvetra.localfeed.likes.tapped"                                    -> AnalyticsEvent.LOCAL_FEED_LIKES_TAPPED
        "evvetra.localfeed.senddm.tapped"                                   -> AnalyticsEvent.LOCAL_FEED_SEND_DMS_TAPPED
        "evvetra.homefeed.localfeed.post.tapped"                            -> AnalyticsEvent.SP_HOME_LOCAL_FEED_POST_TAPPED
        "evvetra.homefeed.localfeed.post.like.tapped"                       -> AnalyticsEvent.SP_HOME_LOCAL_FEED_POST_LIKE_TAPPED
        "evvetra.homefeed.localfeed.post.comment.tapped"                    -> AnalyticsEvent.SP_HOME_LOCAL_FEED_POST_COMMENT_TAPPED
        "evvetra.homefeed.localfeed.ellipse.tapped"                         -> AnalyticsEvent.LOCAL_FEED_OPTIONS_TAPPED
        "evvetra.homefeed.localfeed.ellipsetapped.deleteposttapped"         -> AnalyticsEvent.LOCAL_FEED_OPTIONS_DELETE_POST_TAPPED
        "evvetra.homefeed.localfeed.ellipsetapped.blocktapped"              -> AnalyticsEvent.LOCAL_FEED_OPTIONS_BLOCK_TAPPED
        "evvetra.homefeed.localfeed.networkerror.viewed"                    -> AnalyticsEvent.SP_HOME_LOCAL_FEED_ERROR_STATE_VIEWED
        "evvetra.homefeed.localfeed.networkerror.refreshcta.tapped"         -> AnalyticsEvent.SP_HOME_LOCAL_FEED_REFRESH_CTA_TAPPED
        "evvetra.homefeed.createpostfab.tapped"                             -> AnalyticsEvent.CREATE_FAB_TAPPED
        "evvetra.homefeed.createpostemptystatecta.tapped"                   -> AnalyticsEvent.CREATE_BUTTON_NO_DATA_TAPPED
        "evvetra.homefeed.ellipse.tapped"                                   -> AnalyticsEvent.HOME_FEED_OPTIONS_TAPPED
        "evvetra.homefeed.ellipsetapped.deleteposttapped"                   -> AnalyticsEvent.HOME_FEED_OPTIONS_DELETE_POST_TAPPED
        "evvetra.homefeed.ellipsetapped.blocktapped"                        -> AnalyticsEvent.HOME_FEED_OPTIONS_BLOCK_TAPPED
        "evvetra.homefeed.likes.tapped"                                     -> AnalyticsEvent.POST_FEED_LIKES_TAPPED
        "evvetra.homefeed.senddm.tapped"                                    -> AnalyticsEvent.POST_FEED_SEND_DMS_TAPPED
        "evvetra.homefeed.networkerror.viewed"                              -> AnalyticsEvent.HOME_FEED_ERROR_DISPLAYED
        "evvetra.homefeed.networkerror.refreshcta.tapped"                   -> AnalyticsEvent.HOME_FEED_ERROR_REFRESH_TAPPED

        "evvetra.homefeed.activitybell.tapped"                              -> AnalyticsEvent.HOME_ACTIVITY_TAPPED
        "evvetra.homefeed.activitybell.notificationcleared"                 -> AnalyticsEvent.ACTIVITY_NOTIFICATION_CLEARED
        "evvetra.homefeed.foryou.tapped"                                    -> AnalyticsEvent.HOME_FOR_YOU_TAPPED
        "evvetra.homefeed.groups.tapped"                                    -> AnalyticsEvent.HOME_DISCOVER_TAPPED
        "evvetra.homefeed.local.tapped"                                     -> AnalyticsEvent.HOME_LOCAL_TAPPED
        "evvetra.homefeed.reportcomment.submitted.reasonId:%s"              -> AnalyticsEvent.SP_REPORT_COMMENT_TAPPED
        "evvetra.homefeed.reportpost.submitted.reasonId:%s"                 -> AnalyticsEvent.SP_REPORT_POST_TAPPED
        "evvetra.homefeed.communityguidelines.viewed"                       -> AnalyticsEvent.GUIDELINES_VIEWED
        "evvetra.tab.selected"                                              -> AnalyticsEvent.HOME_TAB_SELECTED
        "evvetra.postdetail.nocomments.viewed"                              -> AnalyticsEvent.FEED_POST_NO_COMMENTS_DISPLAYED
        "evvetra.postdetail.hascomments.viewed"                             -> AnalyticsEvent.FEED_POST_COMMENTS_DISPLAYED
        "evvetra.postdetail.post.like.tapped"                               -> AnalyticsEvent.FEED_POST_LIKE_TAPPED
        "evvetra.postdetail.comment.like.tapped"                            -> AnalyticsEvent.FEED_POST_LIKE_COMMENT_TAPPED
        "evvetra.postdetail.ellipse.tapped"                                 -> AnalyticsEvent.FEED_POST_OPTIONS_TAPPED
        "evvetra.postdetail.ellipsetapped.deleteCommenttapped"              -> AnalyticsEvent.FEED_POST_DELETE_COMMENT_TAPPED
        "evvetra.postdetail.ellipsetapped.deletetapped"                     -> AnalyticsEvent.FEED_POST_DELETE_TAPPED
        "evvetra.postdetail.ellipsetapped.blocktapped"                      -> AnalyticsEvent.FEED_POST_BLOCKED_TAPPED
        "evvetra.postdetail.commenttextfield.tapped"                        -> AnalyticsEvent.FEED_POST_COMMENT_FIELD_FOCUSED
        "evvetra.postdetail.commentadded.keyboarddismissed"                 -> AnalyticsEvent.FEED_POST_KEYBOARD_DISMISSED
        "evvetra.postdetail.sendcomment.tapped"                             -> AnalyticsEvent.FEED_POST_COMMENT_SEND_TAPPED
        "evvetra.postdetail.view.dismissed"                                 -> AnalyticsEvent.FEED_POST_DISMISSED
        "evvetra.postdetail.back.tapped"                                    -> AnalyticsEvent.FEED_POST_BACK_TAPPED
        "evvetra.postdetail.post.comment.tapped"                            -> AnalyticsEvent.FEED_POST_COMMENT_BUTTON_TAPPED
        "evvetra.postViewed.threshold"                                      -> AnalyticsEvent.POST_LONG_VIEWED
        "evvetra.postViewed"                                                -> AnalyticsEvent.POST_VIEWED
        "evvetra.createpost.viewed"                                         -> AnalyticsEvent.CREATE_POST_SCREEN_DISPLAYED
        "evvetra.createpost.close.tapped"                                   -> AnalyticsEvent.CREATE_POST_CLOSE_TAPPED
        "evvetra.createpost.uploadpost.tapped"                              -> AnalyticsEvent.CREATE_POST_POST_BUTTON_TAPPED
        "evvetra.createpost.addphotobutton.tapped"                          -> AnalyticsEvent.CREATE_POST_ADD_PHOTO_TAPPED
        "evvetra.createpost.posttextfield.tapped"                           -> AnalyticsEvent.CREATE_POST_TEXT_FIELD_TAPPED
        "evvetra.createpost.posttextfieldtext.changed"                      -> AnalyticsEvent.CREATE_POST_TEXT_FIELD_CHANGED
        "evvetra.photopicker.viewed"                                        -> AnalyticsEvent.SP_CREATE_POST_PHOTO_PICKER_DISPLAYED
        "evvetra.photopicker.image.selected"                                -> AnalyticsEvent.CREATE_POST_PHOTO_SELECTED
        "evvetra.photopicker.cancel.tapped"                                 -> AnalyticsEvent.CREATE_POST_CANCEL_PHOTO_CROP
        "evvetra.photopicker.image.cropped"                                 -> AnalyticsEvent.CREATE_POST_PHOTO_CROPPED
        "evvetra.communitydetails.members.tapped"                           -> AnalyticsEvent.SP_MEMBERS_TAB_TAPPED
        "evvetra.communitydetails.trending.tapped"                          -> AnalyticsEvent.SP_TRENDING_TAB_TAPPED
        "evvetra.communitydetails.local.tapped"                             -> AnalyticsEvent.SP_LOCAL_TAB_TAPPED
        "evvetra.communitydetails.join.tapped"                              -> AnalyticsEvent.SP_PAGE_JOIN_GROUP_TAPPED
        "evvetra.communitydetails.ellipsetapped.jointapped"                 -> AnalyticsEvent.SP_MENU_JOIN_GROUP_TAPPED
        "evvetra.communitydetails.ellipsetapped.leavetapped"                -> AnalyticsEvent.SP_MENU_LEAVE_GROUP_TAPPED
        "evvetra.communitydetails.ellipsetapped.canceltapped"               -> AnalyticsEvent.SP_MENU_CANCEL_TAPPED
        "evvetra.communitydetails.ellipsetapped.deleteposttapped"           -> AnalyticsEvent.GROUP_DETAILS_FEED_OPTIONS_DELETE_POST_TAPPED
        "evvetra.communitydetails.ellipsetapped.blocktapped"                -> AnalyticsEvent.GROUP_DETAILS_FEED_OPTIONS_BLOCK_TAPPED
        "evvetra.communitydetails.ellipse.tapped"                           -> AnalyticsEvent.GROUP_DETAILS_FEED_OPTIONS_TAPPED
        "evvetra.communitydetails.post.tapped"                              -> AnalyticsEvent.GROUP_POST_TAPPED
        "evvetra.communitydetails.post.like.tapped"                         -> AnalyticsEvent.GROUP_POST_LIKE_TAPPED
        "evvetra.communitydetails.post.comment.tapped"                      -> AnalyticsEvent.GROUP_POST_COMMENT_TAPPED
        "evvetra.communitydetails.local.post.tapped"                        -> AnalyticsEvent.GROUP_LOCAL_POST_TAPPED
        "evvetra.communitydetails.local.post.like.tapped"                   -> AnalyticsEvent.GROUP_LOCAL_POST_LIKE_TAPPED
        "evvetra.communitydetails.local.post.comment.tapped"                -> AnalyticsEvent.GROUP_LOCAL_POST_COMMENT_TAPPED
        "evvetra.communitydetails.local.ellipse.tapped"                     -> AnalyticsEvent.GROUP_DETAILS_LOCAL_FEED_OPTIONS_TAPPED
        "evvetra.communitydetails.local.ellipsetapped.deleteposttapped"     -> AnalyticsEvent.GROUP_DETAILS_LOCAL_FEED_OPTIONS_DELETE_POST_TAPPED
        "evvetra.communitydetails.local.ellipsetapped.blocktapped"          -> AnalyticsEvent.GROUP_DETAILS_LOCAL_FEED_OPTIONS_BLOCK_TAPPED
        "evvetra.communitydetailsfeed.likes.tapped"                         -> AnalyticsEvent.GROUP_FEED_LIKES_TAPPED
        "evvetra.communitydetailsfeed.senddm.tapped"                        -> AnalyticsEvent.GROUP_FEED_SEND_DMS_TAPPED
        "evvetra.communitydetailslocalfeed.likes.tapped"                    -> AnalyticsEvent.GROUP_LOCAL_FEED_LIKES_TAPPED
        "evvetra.communitydetailslocalfeed.senddm.tapped"                   -> AnalyticsEvent.GROUP_LOCAL_FEED_SEND_DMS_TAPPED
        "evvetra.communitydetailsmembers.viewed"                            -> AnalyticsEvent.GROUP_MEMBERS_VIEWED
        "evvetra.communityfeaturemodal.viewed"                              -> AnalyticsEvent.INTRO_MODAL_VIEWED
        "evvetra.communityfeaturemodal.primarycta.pressed"                  -> AnalyticsEvent.PRIMARY_CTA_PRESSED
        "evvetra.communityfeaturemodal.secondarycta.pressed"                -> AnalyticsEvent.SECONDARY_CTA_PRESSED
        "evvetra.activityupdates.data.viewed"                               -> AnalyticsEvent.ACTIVITY_UPDATES_DISPLAYED
        "evvetra.activityupdates.nodata.viewed"                             -> AnalyticsEvent.EMPTY_ACTIVITY_DISPLAYED
        "evvetra.activityupdates.view.dismissed"                            -> AnalyticsEvent.ACTIVITY_UPDATES_CLOSED
        "evvetra.activityupdates.profile.tapped"                            -> AnalyticsEvent.USER_TAPPED_FROM_ACTIVITY
        "evvetra.activityupdates.postliked.tapped"                          -> AnalyticsEvent.POST_LIKED_TAPPED
        "evvetra.activityupdates.postcomment.tapped"                        -> AnalyticsEvent.POST_COMMENT_TAPPED
        "evvetra.activityupdates.commentliked.tapped"                       -> AnalyticsEvent.COMMENT_LIKED_TAPPED
        "evvetra.activityupdates.followupcomment.tapped"                    -> AnalyticsEvent.FOLLOWUP_COMMENT_TAPPED
        "evvetra.activityupdates.nodatarefresh.tapped"                      -> AnalyticsEvent.REFRESH_ACTIVITY_TAPPED
        "evvetra.activityupdates.pulltorefresh"                             -> AnalyticsEvent.REFRESH_ACTIVITY_PULLDOWN
        "evvetra.discovercommunities.viewed"                                -> AnalyticsEvent.JOIN_COMMUNITIES_VIEWED
        "evvetra.discovercommunities.view.dismissed"                        -> AnalyticsEvent.JOIN_COMMUNITIES_DISMISSED
        "evvetra.discovercommunities.community.tapped"                      -> AnalyticsEvent.COMMUNITY_TAPPED
        "evvetra.discovercommunities.skip.tapped"                           -> AnalyticsEvent.JOIN_COMMUNITIES_SKIP_TAPPED
        "evvetra.discovercommunities.communityjoin.tapped"                  -> AnalyticsEvent.JOIN_COMMUNITY_TAPPED
        "evvetra.discovercommunities.communitysheetjoin.tapped"             -> AnalyticsEvent.SP_SHEET_JOIN_GROUP_TAPPED
        "evvetra.discovercommunities.continue.tapped"                       -> AnalyticsEvent.JOIN_COMMUNITIES_CTA_TAPPED
        "evvetra.onboardingsplash.viewed"                                   -> AnalyticsEvent.WELCOME_VIEWED
        "evvetra.onboardingsplash.continue.tapped"                          -> AnalyticsEvent.WELCOME_CTA_PRESSED
        "evvetra.integration.profilenavigation"                             -> AnalyticsEvent.SP_PROFILE_TAPPED

        else -> null
    }
}
