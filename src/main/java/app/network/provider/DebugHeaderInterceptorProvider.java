/*
 * Gets the DebugHeaderInterceptor straight from NetworkModule, with no flavor map, and throws
 * NullPointerException if the module returns null.
 */
package app.network.provider;

import app.interceptors.DebugHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugHeaderInterceptorProvider implements Factory<DebugHeaderInterceptor> {
  public static DebugHeaderInterceptor provideDebugHeaderInterceptor(){
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDebugHeaderInterceptor());
  }
}
