package com.aa.swipe.match.viewmodel;

public final class MatchViewModelKeys {
    // Referenced so the view model type is kept alongside its lazy class key name.
    static MatchViewModel keepFieldType;

    /**
     * Must equal MatchViewModelRegistry's key string, or the two classes disagree on the key.
     */
    public static String lazyClassKeyName = "com.aa.swipe.match.viewmodel" + ".a";
}
