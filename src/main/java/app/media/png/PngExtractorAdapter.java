/*
 * Adapts a media3 SingleSampleExtractor configured for PNG into an Extractor. Each shown override
 * except release goes straight to the delegate method of the same name.
 */
package app.media.png;

import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

import java.io.IOException;

/**
 * The delegate is built with a two-byte file signature and the image/png MIME type, so sniffing
 * and reading follow SingleSampleExtractor's rules.
 */
public final class PngExtractorAdapter implements Extractor {
    // 35152 (0x8950) is the first two bytes of the PNG file signature
    public final SingleSampleExtractor delegate = new SingleSampleExtractor(35152, 2, "image/png");

    @Override
    public void a(long position, long timeUs) {
        delegate.a(position, timeUs);
    }

    @Override
    public void b(ExtractorOutput output) {
        delegate.b(output);
    }

    @Override
    public int c(ExtractorInput input, PositionHolder output) throws IOException {
        return delegate.c(input, output);
    }

    @Override
    public boolean j(ExtractorInput input) throws IOException {
        return delegate.j(input);
    }

    @Override
    public void release() {
    }
}
