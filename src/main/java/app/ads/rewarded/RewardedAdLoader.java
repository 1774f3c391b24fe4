/*
 * Runnable that, when run, builds an Hp_2 from the stored context and ad unit ID and calls its i
 * method with request.a() and the stored callback. All four inputs are fixed at construction, so
 * the same load can be rerun by calling run() again.
 */
package app.ads.rewarded;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.Hp_2;
import com.google.android.gms.internal.ads.oo_2;

import com.google.android.gms.ads.AdRequest;

/**
 * Loads a rewarded ad; an IllegalStateException during loading is reported.
 */
public final class RewardedAdLoader implements Runnable {

  public final Context context;

  @NonNull
  public final String adUnitId;

  @NonNull
  public final AdRequest request;

  @NonNull
  public final AdRequestBase callback;

  public RewardedAdLoader(
      final Context context,
      @NonNull final String adUnitId,
      @NonNull final AdRequest request,
      @NonNull final AdRequestBase callback) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.request = request;
    this.callback = callback;
  }

  @Override
  public final void run() {
    // Fields are copied into locals first; context is needed both inside the try block and in the
    // catch.
    final Context context = this.context;
    final String adUnitId = this.adUnitId;
    final AdRequest request = this.request;
    final AdRequestBase callback = this.callback;
    try {
      final Hp_2 ad = new Hp_2(context, adUnitId);
      ad.i(request.a(), callback);
    } catch (final IllegalStateException e) {

      // Only IllegalStateException is caught; any other exception thrown by Hp_2 escapes run() to
      // the caller.
      oo_2.c(context).b(
          e,
          "RewardedAd.load");
    }
  }
}
