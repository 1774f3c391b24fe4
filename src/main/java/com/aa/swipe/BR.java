package com.aa.swipe;

/**
 * Data-binding field ids of the app's bindings. Id 0 stands for a change of the whole observed
 * object (every property at once), which is the only id the bindings compare against by name.
 */
public class BR {
    public static final int _all = 0;
}
