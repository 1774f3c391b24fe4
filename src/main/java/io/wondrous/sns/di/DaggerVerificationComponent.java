/*
 * Builds the verification component from a builder that must be given a data component and app
 * info and may be given a repository, navigator and permission. build() checks the two required
 * values and passes the builder itself to the implementation. The implementation keeps no copies:
 * every accessor reads the builder's field when it is called, so a value set on the same builder
 * after build() is what the component returns. The optional values go through VerificationModule
 * on each lookup, and the required ones are returned exactly as given.
 */
package io.wondrous.sns.di;

import com.selvetor.verification.VerificationRepository;
import com.selvetor.verification.appinfo.VerificationAppInfo;
import com.selvetor.verification.navigation.VerificationNavigator;
import com.selvetor.verification.permission.VerificationPermission;
import io.wondrous.sns.data.di.SnsDataComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * VerificationComponent's implementation, written in the shape Dagger generates: the builder's
 * instances, with VerificationModule's defaults for the repository, navigator and permission that
 * were not given (unscoped: a new default each time).
 */
@DaggerGenerated
public final class DaggerVerificationComponent {
  /**
   * Not instantiable; builder() is the only way in.
   */
  private DaggerVerificationComponent() {
  }

  public static VerificationComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements VerificationComponent.Builder {
    private SnsDataComponent dataComponent;
    private VerificationAppInfo appInfo;
    private VerificationRepository repository;
    private VerificationNavigator navigator;
    private VerificationPermission permission;

    /**
     * The two required values reject null as soon as they are set, with a NullPointerException,
     * rather than waiting for build().
     */
    @Override public Builder dataComponent(SnsDataComponent value) { this.dataComponent = Preconditions.checkNotNull(value); return this; }
    @Override public Builder appInfo(VerificationAppInfo value) { this.appInfo = Preconditions.checkNotNull(value); return this; }
    /**
     * The optional values accept null. Null means VerificationModule picks the value when the
     * component is asked for it.
     */
    @Override public Builder repository(VerificationRepository value) { this.repository = value; return this; }
    @Override public Builder navigator(VerificationNavigator value) { this.navigator = value; return this; }
    @Override public Builder permission(VerificationPermission value) { this.permission = value; return this; }

    @Override
    public VerificationComponent build() {
      // Throws IllegalStateException if dataComponent or appInfo was never set, so appInfo() and
      // dataComponent() below are never null.
      Preconditions.checkBuilderRequirement(dataComponent, SnsDataComponent.class);
      Preconditions.checkBuilderRequirement(appInfo, VerificationAppInfo.class);
      return new VerificationComponentImpl(this);
    }
  }

  private static final class VerificationComponentImpl implements VerificationComponent {
    private final DaggerVerificationComponent.Builder b;

    private VerificationComponentImpl(DaggerVerificationComponent.Builder builder) {
      this.b = builder;
    }

    /**
     * Calls the provider with the builder's value, which may be null, on every call.
     */
    @Override public VerificationRepository repository() { return VerificationModule.provideRepository(b.repository); }
    @Override public VerificationNavigator navigator() { return VerificationModule.provideNavigator(b.navigator); }
    @Override public VerificationAppInfo appInfo() { return b.appInfo; }
    @Override public SnsDataComponent dataComponent() { return b.dataComponent; }
    @Override public VerificationPermission permission() { return VerificationModule.providePermission(b.permission); }
  }
}
