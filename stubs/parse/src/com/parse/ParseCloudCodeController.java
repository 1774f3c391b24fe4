// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. Runs a cloud function in the background: POST <server>functions/<name> with the
// session token; the decoded "result" completes the task, a failure faults it.
package com.parse;

import java.util.Map;

import bolts.Task;

public class ParseCloudCodeController {
    protected final ParseHttpClient restClient;

    public ParseCloudCodeController(ParseHttpClient restClient) {
        this.restClient = restClient;
    }

    @SuppressWarnings("unchecked")
    public <T> Task<T> callFunctionInBackground(final String name, final Map<String, ?> params, final String sessionToken) {
        return Task.callInBackground(() -> (T) ParseCloud.decode(restClient.post("functions/" + name, params, sessionToken).get("result")));
    }
}
