/*
 * Splits unlockable products into pages of rows and columns on top of BaseUnlockablesAdapter and
 * puts an action row in front. Each page is a MergeAdapter holding a ProductRowAdapter for that
 * page's items, and page 0 also gets an UnlockablesActionAdapter ahead of them.
 * getAdjustedPosition and getCount shift the paging so that the action row takes a slot on page 0
 * and one extra page is counted.
 */
package io.wondrous.sns.ui.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meetme.util.androidx.recyclerview.DelegateRecyclerListAdapter;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.UnlockableProduct;
import io.wondrous.sns.util.TooltipHelper;

import java.util.List;

import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter;

public class UnlockablesPagerAdapter extends BaseUnlockablesAdapter<UnlockableProduct> {

    public final OnProductClickListener<UnlockableProduct> clickListener;
    public final OnUnlockableActionClicked actionListener;
    public final TooltipHelper tooltipHelper;

    public UnlockablesPagerAdapter(
            @NonNull OnProductClickListener<UnlockableProduct> clickListener,
            @NonNull OnUnlockableActionClicked actionListener,
            @Nullable List<UnlockableProduct> unlockables,
            SnsImageLoader imageLoader,
            int rows,
            int cols,
            TooltipHelper tooltipHelper) {
        super(unlockables, imageLoader, rows, cols);
        this.clickListener = clickListener;
        this.actionListener = actionListener;
        this.tooltipHelper = tooltipHelper;
    }

    @Override
    public MergeAdapter createPage(List<UnlockableProduct> items, int position) {
        MergeAdapter adapter = new MergeAdapter();
        if (position == 0) {
            // Add an action row on the first page
            adapter.addAdapter(new UnlockablesActionAdapter(this.actionListener));
        }

        // A new row adapter is built for each page; it shares the click listener, loader and
        // tooltip helper and receives that page's items at once.
        DelegateRecyclerListAdapter<UnlockableProduct> rowAdapter = new ProductRowAdapter<>(
                clickListener, imageLoader, tooltipHelper);
        rowAdapter.submitList(items);
        adapter.addListAdapter(rowAdapter);
        return adapter;
    }

    @Override
    public int getAdjustedPosition(int position) {
        int adjustedPosition = super.getAdjustedPosition(position);

        // Subtract one from the adjusted position to make room for the header row
        return position == 0 ? adjustedPosition - 1 : adjustedPosition;
    }

    @Override
    public int getCount() {
        // Add an extra page for header row
        return super.getCount() + 1;
    }

    /**
     * -1 is PagerAdapter.POSITION_NONE, so on each data change the pager discards every page and
     * rebuilds it instead of keeping the old one.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return -1;
    }

    public interface OnUnlockableActionClicked {
        void onUnlockableActionClicked();
    }
}
