package app.work.runtime;

public final class ResourceIds {
    /**
     * Set once in the static initializer and final, so it never changes.
     */
    public static final int resourceId;

    static {
        // Android resource id of the app
        resourceId = 2131034121;
    }
}
