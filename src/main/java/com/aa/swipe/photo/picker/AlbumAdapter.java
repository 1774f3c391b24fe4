/*
 * Adapter that shows one cell per album, with a cover image, a name and a source icon. setAlbums
 * swaps in a list and redraws. onBindViewHolder resets the cell, starts an asynchronous cover
 * load, and shows the name and icon only when that load succeeds. Taps are routed to
 * AlbumClickListener. The icon depends on the runtime type of the Album: a FacebookAlbum gets the
 * Facebook icon and any other album gets the folder icon.
 */
package com.aa.swipe.photo.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.image.ImageLoadCallback;
import com.aa.swipe.image.PicassoImageLoader;
import com.aa.swipe.model.FacebookAlbum;
import com.aa.swipe.ui.ScreenUtils;
import com.aa.swipe.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.res.ViewUtils;
import java.lang.ref.WeakReference;

import timber.log.Timber;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    private Context mContext;

    private List<Album> mAlbums = new ArrayList<>();

    private AlbumClickListener mListener;
    private final PicassoImageLoader imageLoader;

    private int squareSize;

    public AlbumAdapter(Context context,  AlbumClickListener listener, PicassoImageLoader imageLoader) {
        mContext = context;
        mListener = listener;
        this.imageLoader = imageLoader;

        // Cell edge is a fifth of the screen width from ScreenUtils, so 1080 gives 216. Integer
        // division drops any remainder.
        squareSize = ScreenUtils.getScreenWidth(context) / 5;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_picker, viewGroup, false);
        return new AlbumViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AlbumViewHolder holder, int position) {
        final Album album = mAlbums.get(position);

        String imageLocation = album.getImageLocation();

        // A recycled holder may still show the previous album, so its label and icon are cleared
        // and hidden first. They stay hidden when imageLocation is null or the load fails.
        holder.label.setText("");
        ((ViewGroup) holder.label.getParent()).setVisibility(View.INVISIBLE);
        holder.location.setVisibility(View.INVISIBLE);

        if (imageLocation != null) {

            // squareSize is passed twice as the load size. A callback wrapped in a WeakReference
            // reports the outcome of the load.
            imageLoader.loadImage(
                holder.image,
                null,
                "PhotoPickerAlbumImage",
                imageLocation,
                -1,
                -1,
                null,
                false,
                true,
                 false,
                true,
                squareSize,
                squareSize,
                null,
                new WeakReference<>(new ImageLoadCallback() {
                @Override
                public void onSuccess() {
                    // Runs only after a successful load, so the name and icon appear together with
                    // the cover.
                    holder.label.setText(album.getName());
                    ((ViewGroup) holder.label.getParent()).setVisibility(View.VISIBLE);
                    holder.location.setVisibility(View.VISIBLE);

                    holder.location.setText(mContext.getString(album instanceof FacebookAlbum ? R.string.facebook_icon : R.string.folder_icon));
                }

                @Override
                public void onError(Exception e) {
                    Timber.e(e);
                }
            }));
        }

        ViewUtils.setClickListener(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case taps are ignored.
                if (mListener != null) {
                    mListener.onAlbumSelected(album);
                }
            }
        });
    }

    public void setAlbums(List<Album> albums) {
        // Keeps the caller's list object and redraws every row, because no diff is computed.
        mAlbums = albums;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, which setAlbums(null) can set, counts as zero rows.
        return mAlbums != null ? mAlbums.size() : 0;
    }

    public interface AlbumClickListener {
        void onAlbumSelected(Album album);
    }

    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView location;
        private TextView label;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            label = (TextView) itemView.findViewById(R.id.label);
            location = (TextView) itemView.findViewById(R.id.location);
        }
    }

    /**
     * The minimum an entry needs: a display name and an image location, which may be null.
     */
    public interface Album {
        String getName();

        String getImageLocation();
    }
}
