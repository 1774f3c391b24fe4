/*
 * Stand-in for Snapchat Creative Kit (com.snapchat.kit.sdk:creative, not served by any registry here):
 * only the members SnapchatSharing calls. Sharing is a no-op that answers through the callback: with
 * no Snapchat app to hand the content to, a send fails with SNAPCHAT_NOT_INSTALLED.
 */
package com.snapchat.kit.sdk.creative.models;

public class SnapLiveCameraContent extends SnapContent {
}
