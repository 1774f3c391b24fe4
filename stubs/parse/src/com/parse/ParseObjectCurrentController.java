// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. Keeps the current user (the SDK also writes it to disk; this stand-in keeps it in memory).
package com.parse;

public class ParseObjectCurrentController {
    private volatile ParseUser current;

    ParseUser get() {
        return current;
    }

    void set(ParseUser user) {
        current = user;
    }

    public void clearFromDisk() {
        current = null;
    }
}
