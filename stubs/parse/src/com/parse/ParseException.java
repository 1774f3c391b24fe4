// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. An error answered by the Parse server (its code and message) or met on the way.
package com.parse;

public class ParseException extends Exception {
    public static final int CONNECTION_FAILED = 100;
    public static final int OBJECT_NOT_FOUND = 101;
    public static final int SCRIPT_ERROR = 141;
    public static final int CACHE_MISS = 120;
    public static final int INVALID_SESSION_TOKEN = 209;

    private final int code;

    public ParseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ParseException(Throwable cause) {
        super(cause);
        this.code = CONNECTION_FAILED;
    }

    public int getCode() {
        return code;
    }
}
