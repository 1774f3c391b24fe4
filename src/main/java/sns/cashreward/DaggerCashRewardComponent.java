/*
 * Builds the cash reward component from one ConfigRepository. builder() returns a Builder, config
 * must be set before build(), and the resulting component creates CashRewardFragments that all
 * share that config.
 */
package sns.cashreward;

import io.wondrous.sns.data.ConfigRepository;

import com.selvetor.di.viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * CashRewardComponent's implementation, written in the shape Dagger generates: each fragment gets
 * ModuleBinds' factory over a new CashRewardViewModel of the builder's config (unscoped).
 */
@DaggerGenerated
public final class DaggerCashRewardComponent {
  private DaggerCashRewardComponent() {
  }

  public static CashRewardComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements CashRewardComponent.Builder {
    private ConfigRepository config;

    /**
     * A null config throws a NullPointerException right here instead of failing later.
     */
    @Override public Builder config(ConfigRepository value) { this.config = Preconditions.checkNotNull(value); return this; }

    @Override
    public CashRewardComponent build() {
      // Calling build() without an earlier config() throws IllegalStateException naming
      // ConfigRepository.
      Preconditions.checkBuilderRequirement(config, ConfigRepository.class);
      return new CashRewardComponentImpl(config);
    }
  }

  private static final class CashRewardComponentImpl implements CashRewardComponent {
    private final ConfigRepository config;

    private CashRewardComponentImpl(ConfigRepository config) {
      this.config = config;
    }

    @Override
    public CashRewardFragment createCashRewardFragment() {
      // Each call makes a new fragment and factory; the lambda constructs the view model whenever
      // the factory invokes it.
      return new CashRewardFragment(new ViewModelFactory<CashRewardViewModel>(() -> new CashRewardViewModel(config)));
    }
  }
}
