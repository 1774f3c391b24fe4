package rxtask;

import java.util.concurrent.CancellationException;

import bolts.Task;

import io.reactivex.Single;

/** Bolts tasks as Rx types. */
public final class TaskConverters {
    private TaskConverters() {
    }

    /** Emits the task's result, its error, or a CancellationException when it was cancelled. */
    public static <T> Single<T> toSingle(Task<T> task) {
        return Single.create(emitter -> task.continueWith(t -> {
            if (t.isCancelled()) {
                emitter.onError(new CancellationException());
            } else if (t.isFaulted()) {
                emitter.onError(t.getError());
            } else {
                emitter.onSuccess(t.getResult());
            }
            return null;
        }));
    }
}
