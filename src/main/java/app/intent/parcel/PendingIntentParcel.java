package app.intent.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Helper class for using {@link android.app.PendingIntent} in {@link android.os.Parcelable}
 * objects.
 */
@Deprecated
public final class PendingIntentParcel extends AbstractSafeParcelable {
  @NonNull
  public static final Parcelable.Creator<PendingIntentParcel> CREATOR = new PendingIntentParcelCreator();

  public final PendingIntent pendingIntent;

  /**
   * Wrap the given {@link PendingIntent}.
   *
   * @param pendingIntent the {@link PendingIntent} to wrap.
   */
  public PendingIntentParcel(@NonNull PendingIntent pendingIntent) {
    // The intent passes through com.google.android.gms.common.internal.Preconditions.l once here. The field is final, so it is never reassigned
    // afterwards.
    this.pendingIntent = com.google.android.gms.common.internal.Preconditions.checkNotNull(pendingIntent);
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
    // The start value from SafeParcelWriter.a must reach SafeParcelWriter.b after the intent is written, so keep every write
    // between these two calls.
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeParcelable(dest, 1, getPendingIntent(), flags, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
