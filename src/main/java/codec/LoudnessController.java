/*
 * Keeps a set of MediaCodecs registered with an Android LoudnessCodecController tied to one
 * session id. recreateController replaces the controller and registers the tracked codecs again,
 * while addCodec and removeCodec keep the set and the controller in step. Loudness parameter
 * updates from the platform pass through the listener, which may return a changed Bundle.
 */
package codec;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Iterator;

import androidx.media3.common.util.Assertions;
import Qp.G_2;

public final class LoudnessController {

    public interface LoudnessUpdateListener {
        Bundle onLoudnessUpdate(Bundle bundle);

        /**
         * Default listener that hands the platform's Bundle back unchanged.
         */
        LoudnessUpdateListener IDENTITY = bundle -> bundle;
    }

    private final LoudnessUpdateListener listener;
    private final HashSet<MediaCodec> codecs = new HashSet<>();
    private LoudnessCodecController controller;

    public LoudnessController() {
        this(LoudnessUpdateListener.IDENTITY);
    }

    public LoudnessController(LoudnessUpdateListener listener) {
        this.listener = listener;
    }

    public static LoudnessUpdateListener getListener(LoudnessController loudnessController) {
        return loudnessController.listener;
    }

    public void addCodec(MediaCodec codec) {
        // Before any controller exists, a codec is only tracked and gets registered at the next
        // recreateController; once a controller exists, a codec is tracked only if the controller
        // accepts it.
        if (controller == null || controller.addMediaCodec(codec)) {
            // Ensures there aren't duplicates.
            Assertions.g(codecs.add(codec));
        }
    }

    public void releaseAll() {
        codecs.clear();
        if (controller != null) {
            controller.close();
        }
    }

    public void removeCodec(MediaCodec codec) {
        // The controller is asked to remove a codec only when that codec was tracked, so unknown
        // codecs are ignored.
        if (codecs.remove(codec) && controller != null) {
            controller.removeMediaCodec(codec);
        }
    }

    public void recreateController(int sessionId) {
        if (controller != null) {
            // The old controller is closed before the new one is created.
            controller.close();
            controller = null;
        }
        controller = LoudnessCodecController.create(sessionId,
                G_2.a(),
                new LoudnessCodecController.OnLoudnessCodecUpdateListener() {
                    public Bundle onLoudnessCodecUpdate(MediaCodec codec,
                                                        Bundle bundle) {
                        return getListener(LoudnessController.this).onLoudnessUpdate(bundle);
                    }
                });
        Iterator<MediaCodec> iterator = codecs.iterator();
        while (iterator.hasNext()) {
            if (!controller.addMediaCodec(iterator.next())) {
                iterator.remove(); // Stop tracking codecs the new controller didn't accept.
            }
        }
    }
}
