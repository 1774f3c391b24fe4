/*
 * Factory that obtains a ContentResolver from PhotoPickerModule.INSTANCE for the Context its
 * provider supplies. checkNotNullFromProvides throws if the module returns null.
 */
package app.photo.factory;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContentResolverFactory implements Factory<ContentResolver> {
  private final Provider<Context> contextProvider;

  /**
   * Private, so instances can only be created inside this class.
   */
  private ContentResolverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    // A Context is fetched from the provider on each call.
    return provideContentResolver(contextProvider.get());
  }

  public static ContentResolver provideContentResolver(Context context) {
    return Preconditions.checkNotNullFromProvides(PhotoPickerModule.INSTANCE.provideContentResolver(context));
  }
}
