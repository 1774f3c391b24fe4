package app.network.provider;

import Cu.E_2;

import app.config.ApiConfiguration;

import nv.x_2;

import vt.c_2;
import vt.f_2;

public final class ServiceProvider implements c_2<x_2> {
  /**
   * The converter, client and configuration must already be built before this call.
   */
  public static x_2 provideService(nv.h_2.a_2 json, E_2 client, ApiConfiguration configuration){
    return f_2.d(NetworkModule.INSTANCE.provideService(json, client, configuration));
  }
}
