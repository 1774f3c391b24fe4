/*
 * Stand-in for Snapchat Creative Kit (com.snapchat.kit.sdk:creative, not served by any registry here):
 * only the members SnapchatSharing calls. Sharing is a no-op that answers through the callback: with
 * no Snapchat app to hand the content to, a send fails with SNAPCHAT_NOT_INSTALLED.
 */
package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapSticker;

public abstract class SnapContent {

    private SnapSticker snapSticker;
    private String captionText;
    private String attachmentUrl;

    public SnapSticker getSnapSticker() {
        return snapSticker;
    }

    public void setSnapSticker(SnapSticker snapSticker) {
        this.snapSticker = snapSticker;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }
}
