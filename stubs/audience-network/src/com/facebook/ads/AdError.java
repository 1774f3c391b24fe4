// Stand-in for the Meta Audience Network SDK (com.facebook.android:audience-network-sdk, not served by the registry):
// only the members the app calls; no ads are ever loaded.
package com.facebook.ads;

public class AdError {
    private final int errorCode;
    private final String errorMessage;
    public AdError(int errorCode, String errorMessage) { this.errorCode = errorCode; this.errorMessage = errorMessage; }
    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return errorMessage; }
}
