// Stand-in for Bolts (bolts.Task, shipped with the Parse Android SDK), which no registry here serves:
// only the members the live module calls. A finished task holding its result or its error.
package bolts;

public class Task<T> {
    private final T result;
    private final Exception error;

    private Task(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public static <T> Task<T> forResult(T value) {
        return new Task<>(value, null);
    }

    public static <T> Task<T> forError(Exception error) {
        return new Task<>(null, error);
    }

    public T getResult() {
        return result;
    }

    public Exception getError() {
        return error;
    }

    public boolean isFaulted() {
        return error != null;
    }
}
