package utils;

import androidx.annotation.Nullable;

/**
 * Null checks and null-safe equality for the live module.
 */
public final class AnimationUtils2 {

    private AnimationUtils2() {
    }

    /** Returns the value, or throws NullPointerException when it is null. */
    public static <T> T nonNull(@Nullable T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Same as nonNull. */
    public static <T> T checkNotNull(@Nullable T value) {
        return nonNull(value);
    }

    /** Same as nonNull. */
    public static <T> T ensureNonNull(@Nullable T value) {
        return nonNull(value);
    }

    /** Returns the value, or throws NullPointerException with the message when it is null. */
    public static <T> T requireNonNull(@Nullable T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** True when both are null or a.equals(b). */
    public static boolean nullSafeEquals(@Nullable Object a, @Nullable Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
