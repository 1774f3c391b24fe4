/*
 * Declares to Dagger which Parse class backs each repository interface, so any injection site that
 * asks for, say, ChatRepository receives ParseChatRepository. The @Binds methods are abstract
 * aliases with no body, and they create no extra objects. The one concrete provider,
 * tokenProducer, wraps the Parse video API in a ParseChannelTokenProducer.
 * DaggerParseDataComponent calls it directly each time a producer is requested.
 */
package io.wondrous.sns.data.parse.di;

import com.meetme.broadcast.data.tokens.ChannelTokenProducer;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import io.wondrous.sns.api.parse.SnsParseApi;
import io.wondrous.sns.data.BouncerRepository;
import io.wondrous.sns.data.BroadcastRepository;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.LeaderboardRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.VideoGuestRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.parse.ParseBouncerRepository;
import io.wondrous.sns.data.parse.ParseBroadcastRepository;
import io.wondrous.sns.data.parse.ParseChannelTokenProducer;
import io.wondrous.sns.data.parse.ParseChatRepository;
import io.wondrous.sns.data.parse.ParseFollowRepository;
import io.wondrous.sns.data.parse.ParseLeaderboardRepository;
import io.wondrous.sns.data.parse.ParseProfileRepository;
import io.wondrous.sns.data.parse.ParseVideoGuestRepository;
import io.wondrous.sns.data.parse.ParseVideoRepository;

/**
 * The Parse repositories of ParseDataComponent, each bound to the interface the module's code asks
 * for (the component named this module "SnsIds", a name the decompiler gave several unrelated classes).
 */
@Module
public abstract class ParseDataModule {

    @Binds abstract ChatRepository chat(ParseChatRepository repository);

    @Binds abstract FollowRepository follow(ParseFollowRepository repository);

    @Binds abstract ProfileRepository profile(ParseProfileRepository repository);

    @Binds abstract LeaderboardRepository leaderboard(ParseLeaderboardRepository repository);

    @Binds abstract VideoRepository video(ParseVideoRepository repository);

    @Binds abstract VideoGuestRepository videoGuest(ParseVideoGuestRepository repository);

    @Binds abstract BroadcastRepository broadcast(ParseBroadcastRepository repository);

    @Binds abstract BouncerRepository bouncer(ParseBouncerRepository repository);

    /**
     * Unscoped, so every request builds a new producer over the video API.
     */
    @Provides
    static ChannelTokenProducer tokenProducer(SnsParseApi parseApi) {
        return new ParseChannelTokenProducer(parseApi.videoApi());
    }
}
