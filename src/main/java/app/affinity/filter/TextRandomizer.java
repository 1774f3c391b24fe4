/*
 * Sets a TextView to one entry of a string array picked uniformly at random, leaving the text
 * unchanged when the array is null or empty.
 */
package app.affinity.filter;

import android.widget.TextView;

import java.util.concurrent.ThreadLocalRandom;

public class TextRandomizer {

    public static void setRandomText(TextView textView, String[] texts) {
        if (texts == null || texts.length == 0) return;
        // The upper bound of nextInt is exclusive, so with 3 texts the index is 0, 1 or 2.
        textView.setText(texts[ThreadLocalRandom.current().nextInt(0, texts.length)]);
    }
}
