package app.di.core;

import android.content.Context;

import app.remoteconfig.PushOptInBannerParser;

/**
 * This has the same shape as the other Context factories. Only the module method differs:
 * provideLabelFive, which yields the PushOptInBannerParser.
 */
public final class FifthContextFactory implements vt.Factory<PushOptInBannerParser> {
    private final vt.Provider<Context> contextProvider;

    private FifthContextFactory(vt.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PushOptInBannerParser create(Context context) {
        return vt.Preconditions.checkNotNull(LabelModule.INSTANCE.provideLabelFive(context));
    }

    @Override
    public PushOptInBannerParser get() {
        return create(contextProvider.get());
    }
}
