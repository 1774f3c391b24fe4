package io.wondrous.sns.marquee;

import dagger.Subcomponent;

import vm.LiveMarqueeModule;

/**
 * Injects LiveMarqueeFragment with the bindings from LiveMarqueeModule.
 */
@Subcomponent(modules = {
        LiveMarqueeModule.class
})
public interface LiveMarqueeComponent {
    void inject(LiveMarqueeFragment fragment);
}
