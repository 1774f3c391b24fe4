/*
 * Stand-in for Snapchat Creative Kit (com.snapchat.kit.sdk:creative, not served by any registry here):
 * only the members SnapchatSharing calls. Sharing is a no-op that answers through the callback: with
 * no Snapchat app to hand the content to, a send fails with SNAPCHAT_NOT_INSTALLED.
 */
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapSticker {

    private final File file;
    private float width;
    private float height;

    SnapSticker(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
