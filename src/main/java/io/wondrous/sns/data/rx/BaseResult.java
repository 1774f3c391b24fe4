package io.wondrous.sns.data.rx;

/**
 * The value or the error of a finished load; Result fills exactly one of them.
 */
public abstract class BaseResult<T> {
    private final T data;
    private final Throwable error;

    protected BaseResult(T data, Throwable error) {
        this.data = data;
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }
}
