package com.elvodex.events.ui;

// Keeps the class type and names it for the lazy class key lookup.
public final class DKeyHolderA {
    /**
     * Only the declared type matters here; this class never sets a value.
     */
    static d_2 keepFieldType;
    /**
     * Kept as a plain string that names the class used for the lazy key.
     */
    public static String lazyClassKeyName = "com.aa.swipe.events.ui.d";
}
