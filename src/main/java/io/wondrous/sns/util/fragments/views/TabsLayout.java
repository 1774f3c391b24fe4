/*
 * A StyledTabLayout whose constructor runs initTabs, which is skipped in the layout editor. Each
 * added tab is passed the sns_live_tab layout resource. After the tab is inserted, its title goes
 * through setTabTitle, which also writes it into the tab's view when that view is a TextView. On
 * every measure pass, each tab's container gets an equal share of the width as its minimum, and
 * the strip is centred.
 */
package io.wondrous.sns.util.fragments.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aa.swipe.R;

import com.google.android.material.tabs.TabLayout;
import com.selvetor.widget.StyledTabLayout;

import tabs.TabsLayoutListener;

public class TabsLayout extends StyledTabLayout {

    public TabsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initTabs();
    }

    public final void initTabs() {
        // In the layout editor preview, the constructor skips the TabsLayoutListener setup.
        if (isInEditMode()) {
            return;
        }

        d(new TabsLayoutListener());
    }

    public void setTabTitle(int tab, CharSequence title) {
        // Positions outside 0 to getTabCount() - 1 are ignored silently rather than failing.
        if (tab < 0 || tab >= getTabCount()) {
            return;
        }

        TabLayout.Tab tabAt = getTabAt(tab);
        if (tabAt != null) {
            tabAt.v(title);

            // custom tab layouts may not have an actual textView
            View tabView = tabAt.e();
            // The tab's view is only updated directly when it is a TextView. Other custom views
            // keep whatever text they already have.
            if (tabView instanceof TextView) {
                TextView textView = (TextView) tabView;
                textView.setText(title);
            }
        }
    }

    /**
     * setTabTitle runs after super.addTab because it checks the position against the current tab
     * count. Calling it first with position equal to the old count would return early, and the
     * title would not be applied.
     */
    @Override
    public void addTab(@NonNull TabLayout.Tab tab, int position, boolean setSelected) {
        tab.o(R.layout.sns_live_tab);
        super.addTab(tab, position, setSelected);
        setTabTitle(position, tab.j());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Give each tab's container an equal share of the measured width as its minimum width
        // and center the tab strip horizontally.
        for (int idx = 0; idx < getTabCount(); idx++) {
            TabLayout.Tab tab = getTabAt(idx);
            if (tab != null) {
                View tabView = tab.e();
                if (tabView != null) {
                    View parentContainerView = (View) tabView.getParent();
                    // getTabCount() is at least 1 inside this loop, so the division never divides
                    // by zero. For example, a measured width of 900 with 3 tabs gives each
                    // container a minimum width of 300.
                    parentContainerView.setMinimumWidth(getMeasuredWidth() / getTabCount());
                    ((LinearLayout) parentContainerView.getParent()).setGravity(Gravity.CENTER_HORIZONTAL);
                }
            }
        }
    }

}
