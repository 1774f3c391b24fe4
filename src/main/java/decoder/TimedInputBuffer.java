/*
 * DecoderInputBuffer subclass that adds a public, mutable offsetUs field.
 */
package decoder;

import androidx.media3.decoder.DecoderInputBuffer;

public final class TimedInputBuffer extends DecoderInputBuffer {
  /**
   * Defaults to 0 until a caller assigns it.
   */
  public long offsetUs;

  public TimedInputBuffer() {
    super(1);
  }
}
