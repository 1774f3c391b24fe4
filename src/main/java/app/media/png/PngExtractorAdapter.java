package app.media.png;

import I3.I_2;
import I3.L_2;
import I3.p_2;
import I3.q_2;
import I3.r_2;

import java.io.IOException;

/**
 * Forwards every call to delegate unchanged. release() is left empty, so nothing is freed here
 * beyond what the delegate handles itself.
 */
public final class PngExtractorAdapter implements p_2 {
    // 35152 (0x8950) is the first two bytes of the PNG file signature
    public final L_2 delegate = new L_2(35152, 2, "image/png");

    @Override
    public void a(long position, long timeUs) {
        delegate.a(position, timeUs);
    }

    @Override
    public void b(r_2 output) {
        delegate.b(output);
    }

    @Override
    public int c(q_2 input, I_2 output) throws IOException {
        return delegate.c(input, output);
    }

    @Override
    public boolean j(q_2 input) throws IOException {
        return delegate.j(input);
    }

    @Override
    public void release() {
    }
}
