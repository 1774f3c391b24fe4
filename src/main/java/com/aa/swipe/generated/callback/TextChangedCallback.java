/*
 * Forwards EditTextHelper's text-changed value to a shared listener, tagged with the source id
 * fixed at construction so one handler can serve several fields.
 */
package com.aa.swipe.generated.callback;

import com.aa.swipe.user.EditTextHelper;

public final class TextChangedCallback implements EditTextHelper.OnTextChangedListener {

    final TextChangedListener mListener;
    final int mSourceId;

    public TextChangedCallback(TextChangedListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onChanged(String text) {
        mListener.onTextValue(mSourceId, text);
    }
    public interface TextChangedListener {
        void onTextValue(int sourceId , String text);
    }
}
