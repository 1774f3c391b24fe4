package com.aa.swipe.core.ioc;

import library.LibraryInstance;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no dependencies and holds no state. Every get() calls AppModule directly.
 */
public final class LibraryInstanceFactory implements Factory<LibraryInstance> {
  @Override
  public LibraryInstance get() {
    return provideLibraryInstance();
  }

  public static LibraryInstance provideLibraryInstance() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLibraryInstance());
  }
}
