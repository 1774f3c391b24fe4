package app.intent.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import Mn.a_2;
import Mn.b_2;

/**
 * Helper class for using {@link android.app.PendingIntent} in {@link android.os.Parcelable}
 * objects.
 */
@Deprecated
public final class PendingIntentParcel extends a_2 {
  @NonNull
  public static final Parcelable.Creator<PendingIntentParcel> CREATOR = new PendingIntentParcelCreator();

  public final PendingIntent pendingIntent;

  /**
   * Wrap the given {@link PendingIntent}.
   *
   * @param pendingIntent the {@link PendingIntent} to wrap.
   */
  public PendingIntentParcel(@NonNull PendingIntent pendingIntent) {
    // The intent passes through Ln.t_2.l once here. The field is final, so it is never reassigned
    // afterwards.
    this.pendingIntent = Ln.t_2.l(pendingIntent);
  }

  /**
   * Get the wrapped {@link PendingIntent}.
   *
   * @return the {@link PendingIntent} originally passed into the constructor.
   */
  @NonNull
  public PendingIntent getPendingIntent() {
    return pendingIntent;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    // The start value from b_2.a must reach b_2.b after the intent is written, so keep every write
    // between these two calls.
    int start = b_2.a(dest);
    b_2.u(dest, 1, getPendingIntent(), flags, false);
    b_2.b(dest, start);
  }
}
