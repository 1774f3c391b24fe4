/*
 * Pages through a list of image resources several times over so the pager appears to loop.
 * getCount multiplies the list size by the loop count. Each instantiated page is a fresh
 * LinearLayout holding a center-cropped ImageView, whose image comes from getImageResource, which
 * wraps the position back into the list.
 */
package com.aa.swipe.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.aa.swipe.image.ImageLoader;

import java.util.List;

public class LoopingImagePagerAdapter extends PagerAdapter {
    private final ImageLoader imageLoader;
    Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * Set to the position of the page most recently instantiated.
     */
    Integer mLastPosition;
    Integer mLoopCount;
    List<Integer> mResources;

    public LoopingImagePagerAdapter(Context context, List<Integer> resources, Integer loopCount, ImageLoader imageLoader) {
        this.mContext = context;
        this.mResources = resources;
        this.mLoopCount = loopCount;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageLoader = imageLoader;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    /**
     * Example: 3 resources and a loop count of 4 give 12 pages, while an empty list gives none.
     */
    @Override
    public int getCount() {
        return mResources.size() * mLoopCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams layoutParamsll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ll.setLayoutParams(layoutParamsll);

        ImageView dv = new ImageView(mContext);
        dv.setLayoutParams(layoutParamsll);
        dv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ll.addView(dv);


        // The resource for this position is loaded into the ImageView through the supplied
        // ImageLoader.
        imageLoader.loadImage(dv, null, "AutoSwipePagerImage", null, getImageResource(position), -1, null, true, true);

        container.addView(ll);
        mLastPosition = position;
        return ll;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the LinearLayout itself, so an identity comparison matches a view to
        // its page.
        return view == ((LinearLayout) object);
    }

    // Positions wrap around the resource list so the pager can loop.
    public Integer getImageResource(int position) {
        // Example: with 3 resources, position 7 gives 7 % 3 = 1, which is the second resource.
        return mResources.get(position % mResources.size());
    }
}
