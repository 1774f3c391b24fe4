package app.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

import app.ads.rewarded.c_2;

/**
 * The type argument is app.ads.rewarded.c_2, not dagger.internal.Factory.
 */
public abstract class AdRequestBase extends AdLoadCallback<c_2> {
}
