/*
 * Free gift record whose payload map carries productId and orderId. Each getter returns null when
 * the payload is missing or the value is not a String.
 */
package io.wondrous.sns.api.parse.model;

import androidx.annotation.Nullable;

import com.parse.ParseClassName;

import java.util.Map;

@ParseClassName("SNSFreeGift")
public class ParseSnsFreeGift extends BaseSnsObject {

    @Nullable
    public Map getPayload() {
        return getOptionalMap("payload");
    }

    @Nullable
    public String getProductId() {
        Map data = getPayload();
        if (data != null) {
            // A non-String productId, such as a number, yields null instead of causing a cast
            // error.
            Object productId = data.get("productId");
            return productId instanceof String ? (String) productId : null;
        }
        return null;
    }

    @Nullable
    public String getOrderId() {
        Map data = getPayload();
        if (data != null) {
            Object orderId = data.get("orderId");
            return orderId instanceof String ? (String) orderId : null;
        }
        return null;
    }

}
