/*
 * Social network record whose name must be present, or getSocialNetworkName throws.
 */
package io.wondrous.sns.api.parse.model;

import com.parse.ParseClassName;

@ParseClassName("SNSSocialNetwork")
public class ParseSnsSocialNetwork extends BaseSnsObject {

    public String getSocialNetworkName() {
        return getRequiredString("socialNetworkName");
    }
}
