/*
 * Vertical LinearLayout that inflates an icon-and-label item layout into itself and keeps the icon
 * and label in public fields. Subclasses such as FreeGiftView use them, and reset clears the image
 * and hides the whole view.
 */
package io.wondrous.sns.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.aa.swipe.R;

public class SideMenuView extends LinearLayout {

    public ImageView icon;
    public TextView label;

    /**
     * Calls initViews, so icon and label are set with this constructor.
     */
    public SideMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Both constructors call initViews, so icon and label are set whichever one the inflater
        // uses.
        initViews();
    }

    public SideMenuView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    public void reset() {
        icon.setImageDrawable(null);
        // GONE also frees the item's space in the parent layout, not just its drawing.
        setVisibility(GONE);
    }

    public void initViews() {
        setOrientation(VERTICAL);

        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the inflated children become direct children of this
        // layout.
        inflater.inflate(R.layout.sns_side_menu_item, this, true);

        icon = findViewById(R.id.sns_side_menu_img);
        label = findViewById(R.id.sns_side_menu_tv);
        // The label text shrinks or grows between 4 and 9 sp in 1 sp steps to fit the label's
        // bounds.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(label,
                4, 9, 1, TypedValue.COMPLEX_UNIT_SP);
    }
}
