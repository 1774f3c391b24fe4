/*
 * Follow record exposing only its optional type string, which is null when absent.
 */
package io.wondrous.sns.api.parse.model;

import androidx.annotation.Nullable;

import com.parse.ParseClassName;

@ParseClassName("SNSFollow")
public class ParseSnsFollow extends BaseSnsObject {

    @Nullable
    public String getType() {
        return getOptionalString("type");
    }
}
