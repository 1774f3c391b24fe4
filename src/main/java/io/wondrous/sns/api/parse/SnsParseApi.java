/*
 * One access point for the Parse client, its settings and each feature API, from profiles and
 * broadcasts to chat.
 */
package io.wondrous.sns.api.parse;

import com.parse.ParseSettings;

public interface SnsParseApi {

    ParseClient client();
    ProfileApi profileApi();
    BroadcastApi broadcastApi();
    VideoApi videoApi();
    VideoGuestApi videoGuestApi();
    FollowApi followApi();
    ParseChatApi chatApi();
    LeaderboardApi leaderboardApi();
    ParseBouncerApi bouncerApi();
    ParseSettings settings();
}
