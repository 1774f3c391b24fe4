package com.aa.swipe.v25.wrapper.profile;

import com.aa.swipe.v3.common.util.ActivityResultRouter;

import com.elvodex.network.id.SessionStore;

import vt.g_2;

public final class RateCardResultHandlerMembersInjector  {

    private final g_2<ActivityResultRouter> rateCardResultHandlerProvider;


    private final g_2<SessionStore> userIdProvider;

    private RateCardResultHandlerMembersInjector(
            g_2<SessionStore> userIdProvider,
            g_2<ActivityResultRouter> rateCardResultHandlerProvider) {
        this.userIdProvider = userIdProvider;
        this.rateCardResultHandlerProvider = rateCardResultHandlerProvider;
    }



    /**
     * Writes ProfileWrapperFragment's field directly, so that field must stay package-visible; a
     * null argument is stored as null.
     */
    public static void setRateCardResultHandler(ProfileWrapperFragment instance,
                                                ActivityResultRouter rateCardResultHandler) {
        instance.rateCardResultHandler = rateCardResultHandler;
    }

}
