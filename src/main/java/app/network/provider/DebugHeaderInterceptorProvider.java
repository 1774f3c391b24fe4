package app.network.provider;

import app.interceptors.DebugHeaderInterceptor;

import vt.c_2;
import vt.f_2;

public final class DebugHeaderInterceptorProvider implements c_2<DebugHeaderInterceptor> {
  /**
   * Static and takes no inputs, so it can be called without a provider instance.
   */
  public static DebugHeaderInterceptor provideDebugHeaderInterceptor(){
    return f_2.d(NetworkModule.INSTANCE.provideDebugHeaderInterceptor());
  }
}
