// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. Holds the server the cloud functions go to.
package com.parse;

import android.content.Context;

public final class Parse {
    private static volatile Configuration configuration;

    private Parse() {
    }

    public static void initialize(Configuration configuration) {
        Parse.configuration = configuration;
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

        private Configuration(Builder builder) {
            this.applicationId = builder.applicationId;
            this.clientKey = builder.clientKey;
            // the SDK appends the missing slash the same way
            this.server = builder.server.endsWith("/") ? builder.server : builder.server + "/";
        }

        public static final class Builder {
            private String applicationId;
            private String clientKey;
            private String server;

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

            public Configuration build() {
                return new Configuration(this);
            }
        }
    }
}
