// Stand-in for the Play Core task API (com.google.android.play:core, Google Maven only): tasks that are
// complete when made, with a result or a failure; a listener added to one runs at once.
package com.google.android.play.core.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        return new Completed<>(result, null);
    }

    public static <ResultT> Task<ResultT> forException(Exception e) {
        return new Completed<>(null, e);
    }

    private static final class Completed<ResultT> extends Task<ResultT> {
        private final ResultT result;
        private final Exception exception;

        Completed(ResultT result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null;
        }

        @Override
        public ResultT getResult() {
            if (exception != null) throw new IllegalStateException(exception);
            return result;
        }

        @Override
        public Exception getException() {
            return exception;
        }

        @Override
        public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
            listener.onComplete(this);
            return this;
        }
    }
}
