package com.aa.swipe.wrapper.messages;

/**
 * Holds the class key name under which w0_2 is looked up lazily.
 */
public final class MessagesLazyClassKeepB {
    /**
     * Public and not final, so any code can replace this name at runtime.
     */
    public static String lazyClassKeyName = "com.aa.swipe.v25.wrapper.messages.w0";

    static w0_2 keepFieldType;

}
