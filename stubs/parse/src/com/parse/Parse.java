// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. Holds the server the cloud functions go to.
package com.parse;

import android.content.Context;
import android.util.Log;

import okhttp3.OkHttpClient;

public final class Parse {
    public static final int LOG_LEVEL_VERBOSE = Log.VERBOSE;
    public static final int LOG_LEVEL_INFO = Log.INFO;

    private static volatile Configuration configuration;
    private static volatile int logLevel = Log.ERROR;

    private Parse() {
    }

    public static void initialize(Configuration configuration) {
        Parse.configuration = configuration;
        ParsePlugins.reset();
        ParseCorePlugins.getInstance().reset();
    }

    public static void setLogLevel(int logLevel) {
        Parse.logLevel = logLevel;
    }

    static int getLogLevel() {
        return logLevel;
    }

    static Configuration configuration() {
        if (configuration == null) {
            throw new IllegalStateException("Parse.initialize() was not called");
        }
        return configuration;
    }

    public static final class Configuration {
        final String applicationId;
        final String clientKey;
        final String server;
        final OkHttpClient.Builder clientBuilder;
        final int maxRetries;
        final boolean localDataStoreEnabled;

        private Configuration(Builder builder) {
            this.clientBuilder = builder.clientBuilder;
            this.maxRetries = builder.maxRetries;
            this.localDataStoreEnabled = builder.localDataStoreEnabled;
            this.applicationId = builder.applicationId;
            this.clientKey = builder.clientKey;
            // the SDK appends the missing slash the same way
            this.server = builder.server.endsWith("/") ? builder.server : builder.server + "/";
        }

        public static final class Builder {
            private String applicationId;
            private String clientKey;
            private String server;
            private OkHttpClient.Builder clientBuilder;
            private int maxRetries = 4;
            private boolean localDataStoreEnabled;

            public Builder(Context context) {
            }

            public Builder applicationId(String applicationId) {
                this.applicationId = applicationId;
                return this;
            }

            public Builder clientKey(String clientKey) {
                this.clientKey = clientKey;
                return this;
            }

            public Builder server(String server) {
                this.server = server;
                return this;
            }

            /** The stand-in sends each request once whatever the count; kept as set. */
            public Builder maxRetries(int maxRetries) {
                this.maxRetries = maxRetries;
                return this;
            }

            /** Objects pinned with pinAllInBackground are kept (in memory) for fetchFromLocalDatastoreAsync. */
            public Builder enableLocalDataStore() {
                this.localDataStoreEnabled = true;
                return this;
            }

            /** The HTTP client the requests go through (its interceptors included). */
            public Builder clientBuilder(OkHttpClient.Builder clientBuilder) {
                this.clientBuilder = clientBuilder;
                return this;
            }

            public Configuration build() {
                return new Configuration(this);
            }
        }
    }
}
