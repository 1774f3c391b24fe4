/*
 * Header that inflates an info button and a TabLayout, then links the tabs to a ViewPager.
 * setupTabs must run first: it creates one tab per page. When the pager's adapter is a
 * FansPagerAdapter, it also gives each tab a stats view built by that adapter. setTabStatCount
 * then writes a count into one of those views. It does nothing until such views exist.
 */
package io.wondrous.sns.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aa.swipe.R;

import com.google.android.material.tabs.TabLayout;

import io.wondrous.sns.ui.adapters.FansPagerAdapter;
import io.wondrous.sns.ui.views.SnsStreamStatsView;

import app.ui.res.ViewUtils;

/**
 * Includes a collection of tabs that will each contain a stat that explains the diamond breakdown.
 */
public class SnsDiamondInfoViewersHeaderView extends RelativeLayout {
    public View infoButton;
    public TabLayout tabLayout;

    public SnsDiamondInfoViewersHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnsDiamondInfoViewersHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sns_viewers_header_diamond_counts, this, true);
        infoButton = findViewById(R.id.img_broadcast_dmd_info);
        tabLayout = findViewById(R.id.sns_tab_dmd_view);
    }


    public void setupTabs(@Nullable InfoClickListener infoClickListener, @NonNull ViewPager viewPager) {
        // With a null listener, no click handler is set on the info button here.
        if (infoClickListener != null) {
            ViewUtils.setOnClickListener(infoButton, (view) -> infoClickListener.onInfoClicked());
        }

        // setupWithViewPager creates one tab per adapter page, which the loop below relies on when
        // it calls getTabAt(i) without a null check.
        tabLayout.setupWithViewPager(viewPager);

        PagerAdapter adapter = viewPager.getAdapter();
        // With any other adapter the tabs keep their default views, and setTabStatCount then
        // returns without doing anything.
        if (adapter instanceof FansPagerAdapter) {
            FansPagerAdapter diamondsAdapter = (FansPagerAdapter) adapter;

            for (int i = 0; i < adapter.getCount(); i++) {
                tabLayout.getTabAt(i).setCustomView(diamondsAdapter.createStatsView(getContext(), i));
            }
        }
    }

    public void setTabStatCount(int position, long count) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // A position outside the tab range is ignored.
        if (tab == null) {
            return;
        }

        View tabCustomView = tab.getCustomView();
        // Tabs without a stats view, including all tabs before setupTabs has run, are left
        // unchanged.
        if (!(tabCustomView instanceof SnsStreamStatsView)) {
            return;
        }

        ((SnsStreamStatsView) tabCustomView).setStatCount(count);
    }

    public interface InfoClickListener {
        void onInfoClicked();
    }
}
