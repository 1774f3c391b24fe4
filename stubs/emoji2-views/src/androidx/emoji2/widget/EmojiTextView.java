/*
 * Stand-in for androidx.emoji2.widget.EmojiTextView (androidx.emoji2:emoji2-views, not served by
 * the registries this build uses): a plain AppCompatTextView with the view constructors, no emoji
 * processing of its own.
 */
package androidx.emoji2.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiTextView extends AppCompatTextView {
  public EmojiTextView(Context context) {
    super(context);
  }

  public EmojiTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
