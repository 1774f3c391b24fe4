package io.wondrous.sns.ui.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.wondrous.sns.data.model.ParseCollection;

/**
 * A list adapter over the pages (ParseCollection) of a broadcast's viewers: it starts with the page it is
 * given; the first page loaded after it replaces the list (a reload), later ones are appended. Row clicks
 * go to the callback; disposables added end when the adapter leaves its list.
 */
public abstract class BaseViewerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @NonNull
    private ParseCollection<T> items;

    @NonNull
    private final IAdapterCallback callback;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private int pagesLoaded = 0;

    public BaseViewerAdapter(@NonNull ParseCollection<T> page, @NonNull IAdapterCallback callback) {
        this.items = page;
        this.callback = callback;
    }

    @NonNull
    public ParseCollection<T> getItems() {
        return items;
    }

    @NonNull
    public IAdapterCallback getCallback() {
        return callback;
    }

    public T getItem(int position) {
        return items.getItemList().get(position);
    }

    /** Whether the next page handed to onPageLoaded starts the list anew. */
    public boolean isFirstPage() {
        return pagesLoaded == 0;
    }

    public void onPageLoaded(@NonNull ParseCollection<T> page) {
        if (isFirstPage()) {
            items = page;
        } else {
            items.getItemList().addAll(page.getItemList());
        }
        pagesLoaded++;
        notifyDataSetChanged();
    }

    public void addDisposable(@NonNull Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public int getItemCount() {
        return items.getItemList().size();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        disposables.clear();
    }
}
