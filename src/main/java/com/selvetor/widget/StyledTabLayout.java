/*
 * Tab strip that styles tab text with two appearances. The normal one comes from the Material
 * tabTextAppearance attribute, falling back to TextAppearance_Design_Tab. The selected one comes
 * from tabSelectedTextAppearance, where 0 means none. A listener registered in the constructor
 * restyles every tab on selection. Tabs returned by A get the normal appearance, and f applies the
 * appearance picked by its boolean before delegating. Styling goes through findTabTextView; when
 * no text view is found or the resource id is 0, the tab is left as it is.
 */
package com.selvetor.widget;

import material.MaterialStyleables;
import material.MaterialStyles;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.annotation.VisibleForTesting;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.tabs.TabLayout;

import resources.Styleables;

public class StyledTabLayout extends TabLayout {

    /**
     * Normal appearance for unselected tabs, read with the same defaults passed to the base
     * constructor.
     */
    @StyleRes public int tabTextAppearance;
    /**
     * 0 when absent, in which case selected tabs keep the normal appearance.
     */
    @StyleRes public int selectedTabTextAppearance;

    public StyledTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyledTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, MaterialStyles.Widget_Design_TabLayout);
    }

    public StyledTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        this.tabTextAppearance = readTextAppearance(context, attrs, defStyleAttr, defStyleRes);

        TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.StyledTabLayout, defStyleAttr, defStyleRes);
        this.selectedTabTextAppearance = ta.getResourceId(Styleables.StyledTabLayout_tabSelectedTextAppearance, 0);
        ta.recycle();

        c(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // All tabs are restyled, not just the new one, so that the previously selected tab
                // returns to the normal look; onTabUnselected does nothing.
                int selectedPos = getSelectedTabPosition();
                int count = getTabCount();
                for (int i = 0; i < count; i++) {
                    updateTabTextAppearance(y(i), selectedPos == i);
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    @NonNull
    @Override
    public Tab A() {
        final Tab tab = super.A();
        applyTextAppearance(tab, tabTextAppearance);
        return tab;
    }

    public final void applyTextAppearance(Tab tab, @StyleRes int textAppearanceId) {
        // 0 means no style, so nothing is applied.
        if (textAppearanceId != 0) {
            TextView tabView = findTabTextView(tab);
            if (tabView != null) {
                TextViewCompat.s(tabView, textAppearanceId);
            }
        }
    }

    @Nullable
    public Tab getSelectedTab() {
        int selectedPosition = getSelectedTabPosition();
        // -1 means nothing is selected, which yields null.
        return selectedPosition > -1 ? y(selectedPosition) : null;
    }

    public final void updateTabTextAppearance(Tab tab, boolean selected) {
        int textAppearance = tabTextAppearance;
        if (selected && this.selectedTabTextAppearance != 0) {
            textAppearance = this.selectedTabTextAppearance;
        }
        applyTextAppearance(tab, textAppearance);
    }

    @Override
    public void f(@NonNull Tab tab, int position, boolean requestFocus) {
        // The requestFocus flag decides whether the selected or the normal appearance is used.
        updateTabTextAppearance(tab, requestFocus);
        super.f(tab, position, requestFocus);
    }

    @Nullable
    @VisibleForTesting
    public TextView findTabTextView(Tab tab) {
        // Prefer text1 of a custom view, otherwise the first TextView child of the tab's view.
        TextView text;
        if (tab.e() != null) {
            text = tab.e().findViewById(android.R.id.text1);
        } else {
            int childCount = tab.i.getChildCount();
            // Returns the first TextView child that is found, or null when there is none.
            for (int i = 0; i < childCount; i++) {
                View candidateTextView = tab.i.getChildAt(i);
                if (candidateTextView instanceof TextView) {
                    text = (TextView) candidateTextView;
                    return text;
                }
            }
            text = null;
        }
        return text;
    }

    public final int readTextAppearance(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, MaterialStyleables.TabLayout, defStyleAttr, defStyleRes);

        try {
            // The finally block recycles the TypedArray even if reading fails.
            int tabTextAppearance = a.getResourceId(MaterialStyleables.TabLayout_tabTextAppearance, MaterialStyles.TextAppearance_Design_Tab);
            return tabTextAppearance;
        } finally {
            a.recycle();
        }
    }
}
