package app.photo.factory;

import android.content.ContentResolver;

import com.aa.swipe.photo.picker.repo.FolderRepository;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Keeps no cached result: each get() reads contentResolverProvider again and goes back through
 * PhotoPickerModule.
 */
public final class PhotoRepoFactory implements c_2<FolderRepository> {
  private final g_2<ContentResolver> contentResolverProvider;

  private PhotoRepoFactory(g_2<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public FolderRepository get() {
    return providePhotoRepo(contentResolverProvider.get());
  }

  /**
   * get() delegates here, so static callers and get() follow the same path.
   */
  public static FolderRepository providePhotoRepo(ContentResolver contentResolver) {
    return f_2.d(PhotoPickerModule.INSTANCE.providePhotoPickerRepository(contentResolver));
  }
}
