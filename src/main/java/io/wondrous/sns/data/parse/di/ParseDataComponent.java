/*
 * A Dagger component that builds the Parse-backed data repositories from a supplied SnsParseApi
 * and the bindings in ParseDataModule, under Singleton scope. Call builder(), set the social
 * network, the token manager and the API, then build(). applyTo copies eight of the component's
 * repositories into an SnsDataComponent builder.
 */
package io.wondrous.sns.data.parse.di;

import androidx.annotation.Nullable;

import com.meetme.broadcast.data.tokens.ChannelTokenManager;
import com.meetme.broadcast.data.tokens.ChannelTokenProducer;

import io.wondrous.sns.api.parse.SnsParseApi;
import io.wondrous.sns.data.BouncerRepository;
import io.wondrous.sns.data.BroadcastRepository;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.LeaderboardRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.VideoGuestRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.di.FromBuilder;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;

@Singleton
@Component(
    dependencies = {
        SnsParseApi.class
    },
    modules = {
        ParseDataModule.class
    }
)
public interface ParseDataComponent {

    // Passes the profile, bouncer, broadcast, chat, follow, leaderboard, video and video guest
    // repositories to the builder in one chain; tokenProducer is not among them.
    static void applyTo(SnsDataComponent.Builder builder, ParseDataComponent component) {
        builder.bouncer(component.bouncerRepo())
                .broadcast(component.broadcastRepo())
                .chat(component.chatRepo())
                .follow(component.followRepo())
                .leaderboard(component.leaderboardRepo())
                .profile(component.parseProfileRepo())
                .video(component.videoRepo())
                .videoGuest(component.videoGuestRepo());
    }

    static Builder builder() {
        // Dagger generates DaggerParseDataComponent from this interface at build time.
        return DaggerParseDataComponent.builder();
    }

    ChatRepository chatRepo();

    FollowRepository followRepo();

    ProfileRepository parseProfileRepo();

    LeaderboardRepository leaderboardRepo();

    VideoRepository videoRepo();

    VideoGuestRepository videoGuestRepo();

    ChannelTokenProducer tokenProducer();

    BroadcastRepository broadcastRepo();

    BouncerRepository bouncerRepo();

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder socialNetwork(@SocialNetwork String socialNetwork);

        @BindsInstance
        Builder tokenManager(@FromBuilder @Nullable ChannelTokenManager tokenManager);

        /**
         * Supplies the component dependency; build() fails if it was never set.
         */
        Builder parseApi(SnsParseApi parseApi);

        ParseDataComponent build();
    }
}
