package com.meetme.util.android;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * An {@link androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration} implementation
 * that uses a {@link HeaderCallback HeaderCallback} to draw given headers
 * above their corresponding section.
 * <p>
 * Provide your own {@code LayoutResId} for the header with it's corresponding
 * {@code TextViewResId} if you don't want to use the default layout. Override
 * {@link #inflateHeader(RecyclerView) inflateHeader(RecyclerView)} for
 * further customization.
 * <p>
 * You can set with the {@code sticky} param whether you want your headers to
 * be sticky.
 */
public class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Provides the necessary interface methods in order for this {@link RecyclerView.ItemDecoration} to know
     * when and what header is drawn for each item of the {@link RecyclerView.Adapter}.
     */
    public interface HeaderCallback {

        /**
         * Returns true for positions that get headerHeight of space above them.
         */
        boolean isHeader(int position);

        /**
         * Returns the header label for the section at {@code position}.
         *
         * @param position The position of an item of the section.
         * @return The label of the section.
         */
        CharSequence getSectionHeader(int position);
    }

    /**
     * Space reserved above header items; must be greater than 0.
     */
    public final int headerHeight;
    public final boolean sticky;
    public final HeaderCallback callback;

    public final
    @LayoutRes
    int headerLayout;
    public final
    @IdRes
    int headerTextId;
    public View headerView;
    public TextView headerText;

    public HeaderItemDecoration(int headerHeight, boolean sticky, @NonNull HeaderCallback callback) {
        // Uses the platform single-line list item layout and its text view.
        this(headerHeight, sticky, callback, android.R.layout.simple_list_item_1, android.R.id.text1);
    }

    public HeaderItemDecoration(int headerHeight, boolean sticky, @NonNull HeaderCallback callback,
                                @LayoutRes int layout, @IdRes int textViewId) {

        this.headerHeight = headerHeight;
        if (this.headerHeight <= 0) {
            throw new IllegalArgumentException("headerHeight <= 0");
        }
        this.sticky = sticky;
        this.callback = callback;
        this.headerLayout = layout;
        // -1 is treated as an unset layout or text view id.
        if (this.headerLayout == -1) {
            throw new IllegalArgumentException("layout not defined");
        }
        this.headerTextId = textViewId;
        if (this.headerTextId == -1) {
            throw new IllegalArgumentException("header text view not defined");
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        if (callback.isHeader(position)) {
            // Keep headerHeight equal to the header's measured height: drawing offsets by the
            // measured height, not by this value.
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        // The header view is inflated and measured once, against the parent's size at the first
        // draw.
        if (headerView == null) {
            headerView = inflateHeader(parent);
            headerText = headerView.findViewById(headerTextId);
            measureHeader(headerView, parent);
        }

        // For each label, keeps the visible child with the smallest top. Labels are keys compared
        // by equals, so equal labels from different sections share one header.
        Map<CharSequence, View> bindedViews = new HashMap<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View item = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(item);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }

            CharSequence label = callback.getSectionHeader(position);
            if (!bindedViews.containsKey(label)) {
                bindedViews.put(label, item);
            } else {
                // A lower top means the item sits higher on screen, so it becomes the section's
                // first visible item.
                if (item.getTop() < bindedViews.get(label).getTop()) {
                    bindedViews.put(label, item);
                }
            }
        }

        // One header view is rebound and drawn for every label, in HashMap order.
        for (CharSequence label : bindedViews.keySet()) {
            View firstViewInSection = bindedViews.get(label);

            bindHeader(label, firstViewInSection, headerView, parent);
            drawHeader(canvas, firstViewInSection, headerView);
        }
    }

    /**
     * Default layout inflation, simply uses {@code LayoutInflater.from(parent.getContext())} to obtain
     * the {@link View} from the given {@code LayoutResId}.
     * Override this method for further customization.
     *
     * @see #HeaderItemDecoration(int, boolean, HeaderCallback, int, int)
     */
    @NonNull
    public View inflateHeader(RecyclerView parent) {
        return LayoutInflater.from(parent.getContext()).inflate(headerLayout, parent, false);
    }

    /**
     * Default implementation of drawing headerviews on canvas.
     * <p>Translates {@code canvas} to a situable position and then
     * calls {@link View#draw(Canvas) headerView.draw(canvas)}.
     * <p>Override this method for further cutomization.
     */
    public void drawHeader(Canvas c, View item, View headerView) {
        c.save();
        if (sticky) {
            // Sticky headers stop at the top edge: an item top of 20 with a 48 px header gives 0
            // instead of -28.
            c.translate(0, Math.max(0, item.getTop() - headerView.getHeight()));
        } else {
            c.translate(0, item.getTop() - headerView.getHeight());
        }
        headerView.draw(c);
        c.restore();
    }

    /**
     * Measures and layouts the given {@code headerView} to
     * measured width and height.
     */
    public final void measureHeader(View headerView, ViewGroup parent) {
        // Width is fixed to the parent's width; height is unspecified so the header takes the
        // height it asks for.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                headerView.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                headerView.getLayoutParams().height);

        headerView.measure(childWidthSpec, childHeightSpec);

        // Laid out at the origin; drawHeader moves the canvas to the item instead.
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
    }

    /**
     * Binds the section label to the header view. Override this method to
     * customize header binding.
     */
    public void bindHeader(@NonNull CharSequence label, @NonNull View firstViewInSection,
                           @NonNull View headerView, @NonNull RecyclerView parent) {
        // Sets the label on the text view found by headerTextId in the shared header view.
        headerText.setText(label);
    }
}
