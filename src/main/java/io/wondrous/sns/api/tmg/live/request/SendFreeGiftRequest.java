/*
 * Gson request body holding one serialized status field, filled from the chosen Status constant's
 * apiValue, so it carries FULFILLED or CANCELLED.
 */
package io.wondrous.sns.api.tmg.live.request;

import com.google.gson.annotations.SerializedName;

public class SendFreeGiftRequest {

    @SerializedName("status")
    public final String status;

    public SendFreeGiftRequest(Status status) {
        this.status = status.apiValue;
    }

    public enum Status {
        FULFILLED("FULFILLED"),
        CANCELLED("CANCELLED");

        public final String apiValue;

        Status(String apiValue) {
            this.apiValue = apiValue;
        }
    }
}
