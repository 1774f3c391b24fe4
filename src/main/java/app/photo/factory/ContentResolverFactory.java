package app.photo.factory;

import android.content.ContentResolver;
import android.content.Context;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Keeps no cached result: each get() reads contextProvider again and goes back through
 * PhotoPickerModule.
 */
public final class ContentResolverFactory implements c_2<ContentResolver> {
  private final g_2<Context> contextProvider;

  private ContentResolverFactory(g_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(contextProvider.get());
  }

  /**
   * get() delegates here, so static callers and get() share one path.
   */
  public static ContentResolver provideContentResolver(Context context) {
    return f_2.d(PhotoPickerModule.INSTANCE.provideContentResolver(context));
  }
}
