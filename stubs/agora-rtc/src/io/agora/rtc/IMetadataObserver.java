/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc), which no registry here serves: no video is captured,
 * encoded or sent. Written from the app's callers; only the members they use.
 */
package io.agora.rtc;

/** Media metadata observer (the app only names the type). */
public interface IMetadataObserver {
}
