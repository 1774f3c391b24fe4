package setup;

import com.parse.ParseObject;

import com.parse.ParseUser;

import io.wondrous.sns.api.parse.model.ParseSnsChat;
import io.wondrous.sns.api.parse.model.ParseSnsChatMessage;
import io.wondrous.sns.api.parse.model.ParseSnsChatParticipant;
import io.wondrous.sns.api.parse.model.ParseSnsGiftMessage;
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
        ParseObject.registerSubclass(ParseUser.class);
        ParseObject.registerSubclass(ParseSnsChat.class);
        ParseObject.registerSubclass(ParseSnsChatMessage.class);
        ParseObject.registerSubclass(ParseSnsChatParticipant.class);
        ParseObject.registerSubclass(ParseSnsGiftMessage.class);
    }
}
