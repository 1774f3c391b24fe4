/*
 * Supplies AffinityNetworkApi to Dagger. get() resolves a Retrofit instance from the injected
 * provider and hands it to create(), which builds the API through AffinityNetworkApiProvider.
 */
package app.di.repos;

import com.aa.swipe.network.affinitynetwork.AffinityNetworkApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AffinityNetworkApiFactory implements Factory<AffinityNetworkApi> {
  private final Provider<Retrofit> retrofitProvider;

  private AffinityNetworkApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static AffinityNetworkApi create(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the builder returns null, so a
    // null API never reaches injection sites.
    return Preconditions.checkNotNullFromProvides(
        AffinityNetworkApiProvider.INSTANCE.createAffinityNetworkApi(retrofit));
  }

  @Override
  public AffinityNetworkApi get() {
    return create(retrofitProvider.get());
  }
}
