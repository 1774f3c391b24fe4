/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc), which no registry here serves: no video is captured,
 * encoded or sent. Written from the app's callers; only the members they use.
 */
package io.agora.rtc;

import android.content.Context;

/** What {@link RtcEngine#create} is given. */
public class RtcEngineConfig {
    /** All areas: the engine may use any data center. */
    public static final int AREA_CODE_GLOBAL = 0xFFFFFFFF;

    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public int mAreaCode = AREA_CODE_GLOBAL;
}
