package parseinit;

import setup.StaticSetup;

/**
 * What must run before Parse.initialize: the static setup (subclass registration), also when the
 * component was made with buildComponent(), which skips it.
 */
public final class ParseInitHooks {
    private ParseInitHooks() {
    }

    public static void beforeInitialize() {
        StaticSetup.run();
    }
}
