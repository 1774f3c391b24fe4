package setup;

import com.parse.ParseObject;

import io.wondrous.sns.api.parse.model.ParseSnsSocialNetwork;

/**
 * Process-wide setup of the Parse module: registers its ParseObject subclasses, so objects the
 * server sends come back as those classes. Safe to run more than once.
 */
public final class StaticSetup {
    private StaticSetup() {
    }

    public static void run() {
        ParseObject.registerSubclass(ParseSnsSocialNetwork.class);
    }
}
