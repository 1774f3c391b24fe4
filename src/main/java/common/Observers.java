package common;

import android.util.Log;

import io.reactivex.observers.DisposableCompletableObserver;

/** Observers for fire-and-forget subscriptions: nothing to do on success, an error is logged. */
public final class Observers {
    private Observers() {
    }

    public static DisposableCompletableObserver create() {
        return new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                Log.w("Observers", "Unhandled error", e);
            }
        };
    }
}
