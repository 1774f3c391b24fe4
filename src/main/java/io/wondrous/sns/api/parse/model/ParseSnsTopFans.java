/*
 * Top fans record holding a required userList of video viewers, cast without a check.
 */
package io.wondrous.sns.api.parse.model;

import com.parse.ParseClassName;

import java.util.List;

@ParseClassName("SNSTopFans")
public class ParseSnsTopFans extends BaseSnsObject {

    public List<ParseSnsVideoViewer> getUserList() {
        return getRequiredList("userList");
    }
}
