/*
 * Shows photo albums as square thumbnail cells with a name and a source label, and reports taps on
 * them. setAlbums supplies the list. Each bind hides the text, starts a thumbnail load with a
 * callback, and reveals the text only when that load succeeds. Because views are recycled, the
 * holder keeps its current callback, and a finished load whose callback is no longer current is
 * ignored. Albums come in through the Album interface, and FacebookAlbum instances get a different
 * source string.
 */
package com.aa.swipe.photo.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.image.ImageLoadCallback;
import com.aa.swipe.model.FacebookAlbum;
import com.aa.swipe.ui.DisplayUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;

public class PhotoPickerAlbumAdapter extends RecyclerView.Adapter<PhotoPickerAlbumAdapter.AlbumViewHolder> {
    private List<Album> mAlbums = new ArrayList<>();
    private Context mContext;
    private OnAlbumClickListener mListener;
    private final ImageLoader imageLoader;
    private int squareSize;

    public PhotoPickerAlbumAdapter(Context mContext, final OnAlbumClickListener mListener, final ImageLoader il) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.imageLoader = il;
        squareSize = (int) DisplayUtils.getScreenWidth(mContext)/5;
    }

    @Override 
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        final Album album = mAlbums.get(position);
        final String imageLocation = album.getImageLocation();
        // Text is cleared and hidden first so a recycled cell never shows the previous album's
        // name while its new thumbnail loads.
        holder.label.setText("");
        ((ViewGroup)holder.label.getParent()).setVisibility(View.INVISIBLE);
        holder.location.setVisibility(View.INVISIBLE);
        // With no image location, no load runs and the labels stay hidden; only the thumbnail is
        // cleared and the click handler is set.
        holder.callback = null;
        if(imageLocation != null) {
            // The loader gets only a WeakReference; the holder's callback field is what holds the
            // callback strongly while it is current. The assignment inside the argument makes this
            // same object the holder's current callback.
            imageLoader.loadImageWithCallback(holder.image,null,"PhotoPickerAlbumImage",imageLocation,-1,-1,null,false,
                    true,false,true,squareSize,squareSize,null,new WeakReference<>(holder.callback = new ImageLoadCallback() {
                @Override
                public void onSuccess() {
                    // If the holder was rebound (to a newer callback or to null) before this load
                    // finished, holder.callback differs and the result is dropped, so the old
                    // album's name never lands on the new row.
                    if (holder.callback != this) {
                        return;
                    }
                    holder.label.setText(album.getName());
                    ((ViewGroup)holder.label.getParent()).setVisibility(View.VISIBLE);
                    holder.location.setVisibility(View.VISIBLE);
                    // The string resource is picked by the album's runtime type: one ID for
                    // FacebookAlbum, another for every other Album.
                    holder.location.setText(mContext.getString(album instanceof FacebookAlbum ? 2131952733 : 2131952773));
                }

                @Override
                public void onError(Exception e) {
                    // Only logs, so the name and source label stay hidden for an album whose
                    // thumbnail fails to load.
                    AppLogger.logException("SwipeApplication",e,e.getMessage());
                }
            }));
        } else {
            holder.image.setImageDrawable(null);
        }
        // Set on each bind so the tap reports the album now bound to this recycled cell; a null
        // listener makes taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onAlbumClick(album);
                }
            }
        });
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same layout ID as DeviceImageAdapter; AlbumViewHolder then looks up label
        // and location in it, and onBindViewHolder calls setText on both.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558602, parent, false);
        return new AlbumViewHolder(view);
    }

    public static class AlbumViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView location;
        private TextView label;
        /**
         * The load this holder is currently waiting for; null when no load is pending for the
         * bound album.
         */
        private ImageLoadCallback callback;

        public AlbumViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            label = view.findViewById(R.id.label);
            location = view.findViewById(R.id.location);
        }
    }

    public void setAlbums(List<Album> albums) {
        this.mAlbums = albums;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mAlbums != null) {
            return mAlbums.size();
        }
        return 0;
    }

    public interface OnAlbumClickListener {
        void onAlbumClick(PhotoPickerAlbumAdapter.Album album);
    }

    /**
     * getImageLocation may return null, in which case no thumbnail load runs for that album.
     */
    public interface Album {
        String getName();
        String getImageLocation();
    }
}
