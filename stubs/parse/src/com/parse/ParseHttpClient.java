// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. The REST client: POSTs JSON to <server><path> through OkHttp (the configured
// client builder's, with its interceptors), with the app id, client key and session token headers;
// an "error" answer becomes a ParseException with the server's code.
package com.parse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ParseHttpClient {
    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeNulls()
            .create();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final Parse.Configuration config;
    private final OkHttpClient client;

    ParseHttpClient(Parse.Configuration config) {
        this.config = config;
        this.client = (config.clientBuilder != null ? config.clientBuilder : new OkHttpClient.Builder()).build();
    }

    Map<String, Object> post(String path, Map<String, ?> params, String sessionToken) throws ParseException {
        Request.Builder request = new Request.Builder()
                .url(config.server + path)
                .post(RequestBody.create(GSON.toJson(ParseCloud.encode(params)), JSON));
        if (config.applicationId != null) request.header("X-Parse-Application-Id", config.applicationId);
        if (config.clientKey != null) request.header("X-Parse-Client-Key", config.clientKey);
        if (sessionToken != null) request.header("X-Parse-Session-Token", sessionToken);
        Map<String, Object> answer;
        try (Response response = client.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            answer = body == null ? null : GSON.fromJson(body.charStream(), Map.class);
            if (answer == null) throw new ParseException(ParseException.CONNECTION_FAILED, "HTTP " + response.code() + " from " + path);
        } catch (IOException e) {
            throw new ParseException(e);
        }
        if (answer.containsKey("error")) {
            Object code = answer.get("code");
            throw new ParseException(code instanceof Number ? ((Number) code).intValue() : ParseException.SCRIPT_ERROR,
                    String.valueOf(answer.get("error")));
        }
        return answer;
    }
}
