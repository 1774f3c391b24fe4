/*
 * Builds the Parse API graph from values collected by a builder. buildComponent checks the three
 * required inputs, then the implementation wires providers that create nothing until an accessor
 * is called. Each provider is wrapped in DoubleCheck, so its factory runs on the first get() and
 * later calls return that instance. Creation runs tokenHolder, sessionHandler, ParseSettings,
 * ParseClient, then the requested API, so asking for any API first builds the settings and client.
 */
package io.wondrous.sns.api.parse.di;

import android.content.Context;

import com.parse.ParseSettings;

import common.SessionHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.wondrous.sns.api.parse.BroadcastApi;
import io.wondrous.sns.api.parse.FollowApi;
import io.wondrous.sns.api.parse.LeaderboardApi;
import io.wondrous.sns.api.parse.ParseBouncerApi;
import io.wondrous.sns.api.parse.ParseChatApi;
import io.wondrous.sns.api.parse.ParseClient;
import io.wondrous.sns.api.parse.ProfileApi;
import io.wondrous.sns.api.parse.VideoApi;
import io.wondrous.sns.api.parse.VideoGuestApi;
import io.wondrous.sns.api.parse.auth.RxParseTokenProvider;
import io.wondrous.sns.logger.SnsLogger;
import modules.SnsParseApiModule;
import okhttp3.OkHttpClient;
import token.TokenHolder;

/**
 * SnsParseApiComponent's implementation, written in the shape Dagger generates: the builder's
 * values, SnsParseApiModule's settings, and one instance per component of the client and each API.
 */
@DaggerGenerated
public final class DaggerSnsParseApiComponent {
  /**
   * The component is reached only through builder().
   */
  private DaggerSnsParseApiComponent() {
  }

  public static SnsParseApiComponent.ComponentBuilder builder() {
    return new Builder();
  }

  private static final class Builder extends SnsParseApiComponent.ComponentBuilder {
    private String applicationId;
    private String clientKey;
    private String serverUrl;
    private String liveQueryUrl;
    private Context context;
    private RxParseTokenProvider tokenProvider;
    private OkHttpClient.Builder okHttpClient;
    /**
     * A boxed Boolean, so when never set it reaches SnsParseApiModule.settings as null, not false.
     */
    private Boolean debugging;
    private SnsLogger logger;

    /**
     * The strings and okHttpClient accept null and are passed on as they are; only context,
     * tokenProvider and logger are checked for null.
     */
    @Override public Builder applicationId(String value) { this.applicationId = value; return this; }
    @Override public Builder clientKey(String value) { this.clientKey = value; return this; }
    @Override public Builder serverUrl(String value) { this.serverUrl = value; return this; }
    @Override public Builder liveQueryUrl(String value) { this.liveQueryUrl = value; return this; }
    /**
     * checkNotNull throws a NullPointerException right away when given null.
     */
    @Override public Builder context(Context value) { this.context = Preconditions.checkNotNull(value); return this; }
    @Override public Builder tokenProvider(RxParseTokenProvider value) { this.tokenProvider = Preconditions.checkNotNull(value); return this; }
    @Override public Builder okHttpClient(OkHttpClient.Builder value) { this.okHttpClient = value; return this; }
    @Override public Builder debugging(Boolean value) { this.debugging = value; return this; }
    @Override public Builder logger(SnsLogger value) { this.logger = Preconditions.checkNotNull(value); return this; }

    @Override
    public SnsParseApiComponent buildComponent() {
      // Throws IllegalStateException if context, tokenProvider or logger was never set; the other
      // values are not required.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(tokenProvider, RxParseTokenProvider.class);
      Preconditions.checkBuilderRequirement(logger, SnsLogger.class);
      return new SnsParseApiComponentImpl(this);
    }
  }

  private static final class SnsParseApiComponentImpl implements SnsParseApiComponent {
    private final Provider<TokenHolder> tokenHolderProvider;
    private final Provider<SessionHandler> sessionHandlerProvider;
    private final Provider<ParseSettings> settingsProvider;
    private final Provider<ParseClient> parseClientProvider;
    private final Provider<ProfileApi> profileApiProvider;
    private final Provider<BroadcastApi> broadcastApiProvider;
    private final Provider<VideoApi> videoApiProvider;
    private final Provider<VideoGuestApi> videoGuestApiProvider;
    private final Provider<FollowApi> followApiProvider;
    private final Provider<ParseChatApi> chatApiProvider;
    private final Provider<LeaderboardApi> leaderboardApiProvider;
    private final Provider<ParseBouncerApi> bouncerApiProvider;

    /**
     * The lambdas read b's fields when each provider first runs, not here, so the builder stays
     * referenced by the component.
     */
    private SnsParseApiComponentImpl(Builder b) {
      // tokenHolder needs no inputs; sessionHandler and settings both read it through this
      // provider, so they share one instance.
      this.tokenHolderProvider = DoubleCheck.provider(SnsParseApiModule::tokenHolder);
      this.sessionHandlerProvider = DoubleCheck.provider(() -> SnsParseApiModule.sessionHandler(b.tokenProvider, tokenHolderProvider.get()));
      // The first get() here also builds sessionHandler and tokenHolder; unchecked values such as
      // serverUrl or liveQueryUrl may be null.
      this.settingsProvider = DoubleCheck.provider(() -> SnsParseApiModule.settings(b.context, sessionHandlerProvider.get(), b.debugging,
          b.clientKey, b.okHttpClient, b.applicationId, tokenHolderProvider.get(), b.serverUrl, b.liveQueryUrl));
      // The client keeps these settings, so each of its calls first runs their authenticate step.
      this.parseClientProvider = DoubleCheck.provider(() -> new ParseClient(settingsProvider.get()));
      this.profileApiProvider = DoubleCheck.provider(() -> new ProfileApi(parseClientProvider.get()));
      this.broadcastApiProvider = DoubleCheck.provider(() -> new BroadcastApi(parseClientProvider.get()));
      this.videoApiProvider = DoubleCheck.provider(() -> new VideoApi(parseClientProvider.get()));
      this.videoGuestApiProvider = DoubleCheck.provider(() -> new VideoGuestApi(parseClientProvider.get()));
      this.followApiProvider = DoubleCheck.provider(() -> new FollowApi(parseClientProvider.get()));
      // Besides the shared client, the chat API also receives the context and the logger.
      this.chatApiProvider = DoubleCheck.provider(() -> new ParseChatApi(parseClientProvider.get(), b.context, b.logger));
      this.leaderboardApiProvider = DoubleCheck.provider(() -> new LeaderboardApi(parseClientProvider.get()));
      this.bouncerApiProvider = DoubleCheck.provider(() -> new ParseBouncerApi(parseClientProvider.get()));
    }

    /**
     * The first call builds the whole chain; videoApi() called first creates tokenHolder,
     * sessionHandler, settings, the client and then VideoApi, and later calls return that same
     * VideoApi.
     */
    @Override public ParseClient client() { return parseClientProvider.get(); }
    @Override public ProfileApi profileApi() { return profileApiProvider.get(); }
    @Override public BroadcastApi broadcastApi() { return broadcastApiProvider.get(); }
    @Override public VideoApi videoApi() { return videoApiProvider.get(); }
    @Override public VideoGuestApi videoGuestApi() { return videoGuestApiProvider.get(); }
    @Override public FollowApi followApi() { return followApiProvider.get(); }
    @Override public ParseChatApi chatApi() { return chatApiProvider.get(); }
    @Override public LeaderboardApi leaderboardApi() { return leaderboardApiProvider.get(); }
    @Override public ParseBouncerApi bouncerApi() { return bouncerApiProvider.get(); }
    /**
     * Returns the same ParseSettings instance the client was built with.
     */
    @Override public ParseSettings settings() { return settingsProvider.get(); }
  }
}
