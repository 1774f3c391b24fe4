// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. The controllers in use: the cloud-code controller (replaceable) and the current
// user's controller.
package com.parse;

public class ParseCorePlugins {
    private static final ParseCorePlugins INSTANCE = new ParseCorePlugins();

    private ParseCloudCodeController cloudCodeController;
    private final ParseObjectCurrentController currentUserController = new ParseObjectCurrentController();

    public static ParseCorePlugins getInstance() {
        return INSTANCE;
    }

    synchronized void reset() {
        cloudCodeController = null;
    }

    public synchronized ParseCloudCodeController getCloudCodeController() {
        if (cloudCodeController == null) cloudCodeController = new ParseCloudCodeController(ParsePlugins.get().restClient());
        return cloudCodeController;
    }

    public synchronized void registerCloudCodeController(ParseCloudCodeController controller) {
        cloudCodeController = controller;
    }

    public ParseObjectCurrentController getCurrentUserController() {
        return currentUserController;
    }
}
