/*
 * Lets a keyboard insert GIF content into this text field and forwards each committed item to an
 * optional MediaCallback. When an input connection is created, the field advertises its accepted
 * MIME types to the keyboard and wraps the connection so that content commits are routed to
 * onCommitContent. That method reports every item as consumed, whether or not a callback is set.
 */
package io.wondrous.sns.ui.widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.inputmethod.InputConnectionCompat;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public class MediaEditText extends AppCompatEditText implements InputConnectionCompat.OnCommitContentListener {

    /**
     * The keyboard is only offered content of these types, because onCreateInputConnection
     * declares this array on the EditorInfo.
     */
    public final String[] mimeTypes = new String[]{"image/gif"};

    public MediaCallback mediaCallback;

    public interface MediaCallback {
        void onMediaSent(InputContentInfoCompat content);
    }

    public MediaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called through the wrapper built in onCreateInputConnection whenever the keyboard commits
     * content.
     */
    @Override
    public boolean onCommitContent(InputContentInfoCompat content, int flags, Bundle opt) {

        if (mediaCallback != null) {
            mediaCallback.onMediaSent(content);
        }

        // Returns true even when no callback is set, so the content counts as handled and is
        // dropped.
        return true;

    }

    public void setMediaCallback(MediaCallback mediaCallback) {
        this.mediaCallback = mediaCallback;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // The MIME types must be set on editorInfo before it goes to the wrapper, which also
        // receives this view as the listener for commits.
        final InputConnection ic = super.onCreateInputConnection(editorInfo);
        EditorInfoCompat.setContentMimeTypes(editorInfo, mimeTypes);
        return InputConnectionCompat.createWrapper(ic, editorInfo, this);
    }
}
