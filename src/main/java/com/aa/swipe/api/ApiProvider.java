package com.aa.swipe.api;

import androidx.annotation.NonNull;

import com.aa.swipe.dynamicurls.api.DynamicUrlApi;

import com.aa.swipe.api.network.NetworkClient;

/**
 * The legacy callers' way to the app's Retrofit APIs: the clients that the legacy network client
 * (NetworkClient, from ApiModule's factories) built for its current config, looked up by interface.
 * SwipeApplication hands it the client at start (initNetwork); before that, or while the client holds
 * no client of a type, the getters throw IllegalStateException.
 */
public final class ApiProvider {
    private static final ApiProvider INSTANCE = new ApiProvider();

    private NetworkClient networkClient;

    private ApiProvider() {
    }

    public static ApiProvider getInstance() {
        return INSTANCE;
    }

    public void setNetworkClient(NetworkClient networkClient) {
        this.networkClient = networkClient;
    }

    @NonNull
    private <T> T service(Class<T> type) {
        if (networkClient == null) {
            throw new IllegalStateException("ApiProvider used before the network client was set");
        }
        Object service = networkClient.getClients().get(type);
        if (service == null) {
            throw new IllegalStateException("No " + type.getSimpleName() + " in the network client");
        }
        return type.cast(service);
    }

    @NonNull
    public SwipeApi getSwipeApi() {
        return service(SwipeApi.class);
    }

    /** The same SwipeApi, under the name older callers use. */
    @NonNull
    public SwipeApi getApi() {
        return getSwipeApi();
    }

    @NonNull
    public AnonymousApi getAnonymousApi() {
        return service(AnonymousApi.class);
    }

    @NonNull
    public DynamicUrlApi getDynamicUrlApi() {
        return service(DynamicUrlApi.class);
    }

    /** True while the client's dispatcher runs any call. */
    public boolean hasPendingRequests() {
        return networkClient != null && networkClient.hasRunningCalls();
    }
}
