package com.aa.swipe.core.ioc;

import library.LibraryInstance;
import vt.c_2;
import vt.f_2;

/**
 * Has no dependencies and holds no state. Every get() calls AppModule directly.
 */
public final class LibraryInstanceFactory implements c_2<LibraryInstance> {
  @Override
  public LibraryInstance get() {
    return provideLibraryInstance();
  }

  public static LibraryInstance provideLibraryInstance() {
    return f_2.d(AppModule.INSTANCE.provideLibraryInstance());
  }
}
