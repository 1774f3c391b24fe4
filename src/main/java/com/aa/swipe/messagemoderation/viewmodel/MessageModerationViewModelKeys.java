package com.aa.swipe.messagemoderation.viewmodel;

public final class MessageModerationViewModelKeys {
    // Referenced so the view model type is kept alongside its lazy class key name.
    static MessageModerationViewModel keepFieldType;

    /**
     * Must equal MessageModerationViewModelRegistry's key string, or the two classes disagree.
     */
    public static String lazyClassKeyName = "com.aa.swipe.messagemoderation.viewmodel" + ".a";
}
