package app.providers;

import discounts.AlcDiscountsRepository;

import vt.c_2;
import vt.f_2;

public final class StateModuleFactory implements c_2<AlcDiscountsRepository> {
    private final ProviderModule module;

    private StateModuleFactory(ProviderModule module) {
        this.module = module;
    }

    @Override
    public AlcDiscountsRepository get() {
        return provideState(module);
    }

    /**
     * get() calls create() on the module each time, and this factory caches nothing itself.
     */
    public static AlcDiscountsRepository provideState(ProviderModule instance) {
        return f_2.d(instance.create());
    }
}
