package io.wondrous.sns.api.parse;

import com.parse.ParseSettings;

import app.api.ApiClient;
import parseapi.BroadcastApi;
import parseapi.FollowApi;
import parseapi.LeaderboardApi;
import parseapi.ProfileApi;
import parseapi.VideoGuestApi;

/**
 * Entry point to the Parse-backed API clients and settings. SnsParseApiComponent provides the
 * implementation.
 */
public interface SnsParseApi {

    ApiClient client();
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
