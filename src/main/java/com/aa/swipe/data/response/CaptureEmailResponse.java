package com.aa.swipe.data.response;

import java.util.List;

/**
 * Error body of the email update, read by CaptureEmailViewModel through Moshi: the server's error
 * messages, first one shown. Missing "errors" leaves the list null.
 */
public class CaptureEmailResponse {
    public List<String> errors;
}
