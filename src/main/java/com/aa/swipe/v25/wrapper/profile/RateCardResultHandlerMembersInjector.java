/*
 * Stores two providers and sets the rate card result handler on a profile wrapper fragment, the
 * fragment-side counterpart of the activity injector.
 */
package com.aa.swipe.v25.wrapper.profile;

import com.aa.swipe.v3.common.util.ActivityResultRouter;

import com.elvodex.network.id.SessionStore;

import dagger.internal.Provider;

public final class RateCardResultHandlerMembersInjector  {

    private final Provider<ActivityResultRouter> rateCardResultHandlerProvider;


    private final Provider<SessionStore> userIdProvider;

    /**
     * Parameter order is the reverse of the field declarations; both arguments are stored as
     * given.
     */
    private RateCardResultHandlerMembersInjector(
            Provider<SessionStore> userIdProvider,
            Provider<ActivityResultRouter> rateCardResultHandlerProvider) {
        this.userIdProvider = userIdProvider;
        this.rateCardResultHandlerProvider = rateCardResultHandlerProvider;
    }



    /**
     * Writes the given handler straight into the fragment's field without reading either provider;
     * null is stored as is.
     */
    public static void setRateCardResultHandler(ProfileWrapperFragment instance,
                                                ActivityResultRouter rateCardResultHandler) {
        instance.rateCardResultHandler = rateCardResultHandler;
    }

}
