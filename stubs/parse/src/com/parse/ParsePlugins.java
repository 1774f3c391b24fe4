// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. Holds the REST client made from the configuration Parse.initialize received.
package com.parse;

public class ParsePlugins {
    private static ParsePlugins instance;

    private final Parse.Configuration configuration;
    private final ParseHttpClient restClient;

    private ParsePlugins(Parse.Configuration configuration) {
        this.configuration = configuration;
        restClient = new ParseHttpClient(configuration);
    }

    public String applicationId() {
        return configuration.applicationId;
    }

    public static synchronized ParsePlugins get() {
        if (instance == null) instance = new ParsePlugins(Parse.configuration());
        return instance;
    }

    static synchronized void reset() {
        instance = null;
    }

    public ParseHttpClient restClient() {
        return restClient;
    }
}
