/*
 * Supplies an AlcDiscountsRepository by calling create() on the ProviderModule instance it holds.
 */
package app.providers;

import discounts.AlcDiscountsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StateModuleFactory implements Factory<AlcDiscountsRepository> {
    private final ProviderModule module;

    private StateModuleFactory(ProviderModule module) {
        this.module = module;
    }

    @Override
    public AlcDiscountsRepository get() {
        return provideState(module);
    }

    public static AlcDiscountsRepository provideState(ProviderModule instance) {
        // Each call creates again through the module; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.create());
    }
}
