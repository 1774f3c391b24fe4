/*
 * Bouncer record that counts as not deleted while its deletedAt string is absent or empty.
 */
package io.wondrous.sns.api.parse.model;

import com.parse.ParseClassName;

import util.StringUtils;

@ParseClassName("SNSBouncer")
public class ParseSnsBouncer extends BaseSnsObject {

    public boolean isNotDeleted() {
        return StringUtils.isEmpty(getOptionalString("deletedAt"));
    }
}
