/*
 * Base for video card labels. The three-argument constructor reads a background and a leading icon
 * from the SnsVideoCardLabelView styleable, applies them and keeps both ids so subclasses can
 * restore them later. An id of 0 means unset: setBackground then keeps the current background and
 * setIcon keeps the current icon, while applyIcon with removeWhenZero clears it. The one- and
 * two-argument constructors read no attributes, so both ids stay 0.
 */
package io.wondrous.sns.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.aa.swipe.R;


public abstract class SnsVideoCardLabelView extends AppCompatTextView {

    @DrawableRes
    public int backgroundRes;

    @DrawableRes
    public int iconRes;

    public SnsVideoCardLabelView(Context context) {
        super(context);
    }

    public SnsVideoCardLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnsVideoCardLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SnsVideoCardLabelView, defStyleAttr,
                0);
        // 0 is the default for both attributes and marks them unset.
        backgroundRes = ta.getResourceId(R.styleable.SnsVideoCardLabelView_snsVideoCardLabelBackground, 0);
        iconRes = ta.getResourceId(R.styleable.SnsVideoCardLabelView_snsVideoCardLabelIcon, 0);

        setBackground(backgroundRes);
        setIcon(iconRes);
        ta.recycle();
    }

    public void applyIcon(@DrawableRes int iconResId, boolean removeWhenZero) {
        // Icon
        if (iconResId != 0) {
            // AppCompatResources also resolves vector drawables on older platforms.
            setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(getContext(), iconResId), null, null, null);
        } else if (removeWhenZero) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * An int overload next to View.setBackground(Drawable); a 0 id is ignored rather than clearing
     * the background.
     */
    public void setBackground(@DrawableRes int backgroundResId) {
        if (backgroundResId != 0) {
            setBackgroundResource(backgroundResId);
        }
    }

    public void setIcon(@DrawableRes int iconResId) {
        applyIcon(iconResId, false);
    }

}
