/*
 * Factory that builds a FolderRepository by passing the ContentResolver from its provider to
 * PhotoPickerModule.INSTANCE.providePhotoPickerRepository. A null result makes
 * checkNotNullFromProvides throw.
 */
package app.photo.factory;

import android.content.ContentResolver;

import com.aa.swipe.photo.picker.repo.FolderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PhotoRepoFactory implements Factory<FolderRepository> {
  private final Provider<ContentResolver> contentResolverProvider;

  /**
   * Private, so instances can only be created inside this class.
   */
  private PhotoRepoFactory(Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public FolderRepository get() {
    // The provider is asked for a ContentResolver on every call, and no repository is cached.
    return providePhotoRepo(contentResolverProvider.get());
  }

  public static FolderRepository providePhotoRepo(ContentResolver contentResolver) {
    return Preconditions.checkNotNullFromProvides(PhotoPickerModule.INSTANCE.providePhotoPickerRepository(contentResolver));
  }
}
