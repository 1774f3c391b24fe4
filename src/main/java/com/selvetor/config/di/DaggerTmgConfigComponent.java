/*
 * Builds the config component's object graph by hand in the shape Dagger generates. The builder
 * takes the required TmgConfigApi and SnsLogger, and the component wires TmgConfigModule's
 * providers into a TmgConfigService. Each provider is wrapped in DoubleCheck, so its object is
 * created on the first get and shared afterwards. service() still returns a new TmgConfigService
 * on each call, built from those shared objects.
 */
package com.selvetor.config.di;

import cache.CacheRef;
import com.selvetor.config.TmgConfigService;
import io.wondrous.sns.api.tmg.config.TmgConfigApi;
import io.wondrous.sns.data.config.ConfigContainer;
import io.wondrous.sns.data.config.TmgConfigConverter;
import io.wondrous.sns.data.config.internal.DebugConfigContainerCallbacks;
import io.wondrous.sns.data.config.internal.SnsLoggerConfigContainerCallbacks;
import io.wondrous.sns.data.experiment.ExperimentInfo;
import io.wondrous.sns.data.tmg.experiment.ExperimentAssignmentManager;
import io.wondrous.sns.data.tmg.experiment.ExperimentAssignmentStore;
import io.wondrous.sns.data.tmg.experiment.ExperimentConfigCallbacks;
import io.wondrous.sns.logger.SnsLogger;
import time.Clock;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * TmgConfigComponent's implementation, written in the shape Dagger generates: TmgConfigModule's
 * singletons (clock, cache factory, config callbacks) and the experiment manager, memoized per
 * component, behind the config service.
 */
@DaggerGenerated
public final class DaggerTmgConfigComponent {
  private DaggerTmgConfigComponent() {
  }

  public static TmgConfigComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements TmgConfigComponent.Builder {
    private TmgConfigApi configApi;
    private SnsLogger logger;

    @Override public Builder configApi(TmgConfigApi value) { this.configApi = Preconditions.checkNotNull(value); return this; }
    @Override public Builder logger(SnsLogger value) { this.logger = Preconditions.checkNotNull(value); return this; }

    @Override
    public TmgConfigComponent build() {
      // Both setters must have been called before build; a missing one fails here with an
      // exception naming the type.
      Preconditions.checkBuilderRequirement(configApi, TmgConfigApi.class);
      Preconditions.checkBuilderRequirement(logger, SnsLogger.class);
      // Each build makes a fresh module and component, so the memoized objects are shared within
      // one component, not across components.
      return new TmgConfigComponentImpl(new TmgConfigModule(), configApi, logger);
    }
  }

  private static final class TmgConfigComponentImpl extends TmgConfigComponent {
    private final TmgConfigApi configApi;
    private final SnsLogger logger;
    private final Provider<Clock> clockProvider;
    private final Provider<CacheRef.Factory> cacheFactoryProvider;
    private final Provider<DebugConfigContainerCallbacks> debugCallbacksProvider;
    private final Provider<ConfigContainer.Callbacks> configCallbacksProvider;
    private final Provider<ExperimentAssignmentManager> experimentAssignmentManagerProvider;

    private TmgConfigComponentImpl(TmgConfigModule module, TmgConfigApi configApi, SnsLogger logger) {
      this.configApi = configApi;
      this.logger = logger;
      this.clockProvider = DoubleCheck.provider(module::provideClock);
      // The cache factory is built from the memoized clock, so it shares the one Clock that
      // clockProvider hands out.
      this.cacheFactoryProvider = DoubleCheck.provider(() -> module.provideCacheFactory(clockProvider.get()));
      this.debugCallbacksProvider = DoubleCheck.provider(module::provideDebugCallbacks);
      // The logger-backed callbacks are created inside the lambda, and so only once, when the
      // config callbacks are first requested; they are combined with the shared debug callbacks.
      this.configCallbacksProvider = DoubleCheck.provider(() -> module.provideConfigCallbacks(
          new SnsLoggerConfigContainerCallbacks(logger), debugCallbacksProvider.get()));
      // The manager gets two separate, empty ExperimentAssignmentStore instances.
      this.experimentAssignmentManagerProvider = DoubleCheck.provider(() -> new ExperimentAssignmentManager(
          configApi, new ExperimentAssignmentStore<ExperimentInfo>(), new ExperimentAssignmentStore<ExperimentInfo>(), logger));
    }

    @Override
    public TmgConfigService service() {
      // Both get calls on the manager provider return the same instance, so the service and its
      // ExperimentConfigCallbacks see one manager; the converter and experiment callbacks are new
      // on every call.
      return new TmgConfigService(experimentAssignmentManagerProvider.get(), configApi, configCallbacksProvider.get(),
          new ExperimentConfigCallbacks(experimentAssignmentManagerProvider.get()), cacheFactoryProvider.get(),
          new TmgConfigConverter(), logger);
    }
  }
}
