/*
 * Chat record exposing a privacy flag and a name that must be present, or getName throws.
 */
package io.wondrous.sns.api.parse.model;

import com.parse.ParseClassName;

@ParseClassName("SNSChat")
public class ParseSnsChat extends BaseSnsObject {

    public boolean isPrivate() {
        return getBoolean("isPrivate");
    }

    public String getName() {
        return getRequiredString("name");
    }
}
