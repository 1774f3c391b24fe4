/*
 * Declares the Factory interface, which creates a MediaSource from its contentType argument.
 */
package app.media;

import h3.t_2;

final public class MediaSource {

    public interface Factory {
        MediaSource createMediaSource(t_2 contentType);
    }
}
