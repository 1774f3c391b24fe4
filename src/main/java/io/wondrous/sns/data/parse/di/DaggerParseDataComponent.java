/*
 * Builds the Parse data component by hand in the form Dagger generates. The builder gathers a
 * social network name, a token manager and the Parse API, and build() checks that the two required
 * values were set. The component gets the Parse API and wraps every repository in a memoizing
 * provider, so each repository is created on its first request and reused afterwards. All
 * repositories share one ParseConverter, taken from its own memoizing provider. The token producer
 * is the exception: it is built anew on each request.
 */
package io.wondrous.sns.data.parse.di;

import com.meetme.broadcast.data.tokens.ChannelTokenManager;
import com.meetme.broadcast.data.tokens.ChannelTokenProducer;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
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
import io.wondrous.sns.data.parse.ParseChatRepository;
import io.wondrous.sns.data.parse.ParseFollowRepository;
import io.wondrous.sns.data.parse.ParseLeaderboardRepository;
import io.wondrous.sns.data.parse.ParseProfileRepository;
import io.wondrous.sns.data.parse.ParseVideoGuestRepository;
import io.wondrous.sns.data.parse.ParseVideoRepository;
import io.wondrous.sns.data.parse.converters.ParseConverter;

/**
 * ParseDataComponent's implementation, written in the shape Dagger generates: the Parse repositories
 * of ParseDataModule over the APIs of the SnsParseApi it depends on, one instance each per component.
 */
@DaggerGenerated
public final class DaggerParseDataComponent {
  private DaggerParseDataComponent() {
  }

  /**
   * The only way to create the component: the private constructor above blocks instantiation of
   * the outer class.
   */
  public static ParseDataComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ParseDataComponent.Builder {
    private String socialNetwork;
    private ChannelTokenManager tokenManager;
    private SnsParseApi parseApi;

    /**
     * Passing null throws NullPointerException immediately, rather than waiting for build().
     */
    @Override public Builder socialNetwork(String value) { this.socialNetwork = Preconditions.checkNotNull(value); return this; }
    /**
     * Unlike the other two setters, this one accepts null.
     */
    @Override public Builder tokenManager(ChannelTokenManager value) { this.tokenManager = value; return this; }
    @Override public Builder parseApi(SnsParseApi value) { this.parseApi = Preconditions.checkNotNull(value); return this; }

    @Override
    public ParseDataComponent build() {
      // Each check throws IllegalStateException naming the type, when its setter was never called.
      Preconditions.checkBuilderRequirement(socialNetwork, String.class);
      Preconditions.checkBuilderRequirement(parseApi, SnsParseApi.class);
      // Only the Parse API is handed on to the component.
      return new ParseDataComponentImpl(parseApi);
    }
  }

  private static final class ParseDataComponentImpl implements ParseDataComponent {
    private final Provider<ParseConverter> converterProvider;
    private final Provider<ParseChatRepository> chatRepositoryProvider;
    private final Provider<ParseFollowRepository> followRepositoryProvider;
    private final Provider<ParseProfileRepository> profileRepositoryProvider;
    private final Provider<ParseLeaderboardRepository> leaderboardRepositoryProvider;
    private final Provider<ParseVideoRepository> videoRepositoryProvider;
    private final Provider<ParseVideoGuestRepository> videoGuestRepositoryProvider;
    private final Provider<ParseBroadcastRepository> broadcastRepositoryProvider;
    private final Provider<ParseBouncerRepository> bouncerRepositoryProvider;
    private final SnsParseApi parseApi;

    private ParseDataComponentImpl(SnsParseApi parseApi) {
      this.parseApi = parseApi;
      // DoubleCheck runs the lambda on the first get() under a lock and returns that same instance
      // afterwards. Every repository below therefore receives one shared converter.
      this.converterProvider = DoubleCheck.provider(() -> new ParseConverter());
      // The lambdas run lazily, so parseApi.chatApi() and the other API getters are first called
      // when a repository is first requested, not when the component is built.
      this.chatRepositoryProvider = DoubleCheck.provider(() -> new ParseChatRepository(converterProvider.get(), parseApi.chatApi()));
      this.followRepositoryProvider = DoubleCheck.provider(() -> new ParseFollowRepository(parseApi.followApi(), converterProvider.get()));
      this.profileRepositoryProvider = DoubleCheck.provider(() -> new ParseProfileRepository(parseApi.profileApi(), converterProvider.get()));
      this.leaderboardRepositoryProvider = DoubleCheck.provider(() -> new ParseLeaderboardRepository(parseApi.leaderboardApi(), converterProvider.get()));
      this.videoRepositoryProvider = DoubleCheck.provider(() -> new ParseVideoRepository(parseApi.videoApi(), converterProvider.get()));
      this.videoGuestRepositoryProvider = DoubleCheck.provider(() -> new ParseVideoGuestRepository(parseApi.videoGuestApi(), converterProvider.get()));
      // The broadcast repository is the only one built from two APIs, the broadcast API and the
      // bouncer API.
      this.broadcastRepositoryProvider = DoubleCheck.provider(() -> new ParseBroadcastRepository(parseApi.broadcastApi(), parseApi.bouncerApi(), converterProvider.get()));
      this.bouncerRepositoryProvider = DoubleCheck.provider(() -> new ParseBouncerRepository(parseApi.bouncerApi(), converterProvider.get()));
    }

    @Override public ChatRepository chatRepo() { return chatRepositoryProvider.get(); }
    @Override public FollowRepository followRepo() { return followRepositoryProvider.get(); }
    @Override public ProfileRepository parseProfileRepo() { return profileRepositoryProvider.get(); }
    @Override public LeaderboardRepository leaderboardRepo() { return leaderboardRepositoryProvider.get(); }
    @Override public VideoRepository videoRepo() { return videoRepositoryProvider.get(); }
    @Override public VideoGuestRepository videoGuestRepo() { return videoGuestRepositoryProvider.get(); }
    /**
     * Not memoized: every call builds a new ParseChannelTokenProducer through the module's static
     * method.
     */
    @Override public ChannelTokenProducer tokenProducer() { return ParseDataModule.tokenProducer(parseApi); }
    @Override public BroadcastRepository broadcastRepo() { return broadcastRepositoryProvider.get(); }
    @Override public BouncerRepository bouncerRepo() { return bouncerRepositoryProvider.get(); }
  }
}
