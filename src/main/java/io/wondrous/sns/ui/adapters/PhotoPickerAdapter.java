package io.wondrous.sns.ui.adapters;

import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;

import io.wondrous.sns.SnsImageLoader;

import java.io.File;

import util.StringUtils;
import viewhelpers.ViewUtils;
import cursoradapters.CursorRecyclerAdapter;

public class PhotoPickerAdapter extends CursorRecyclerAdapter<PhotoPickerAdapter.PhotoViewHolder> {

    public interface PhotoPickerListener {
        void onPhotoSelected(@NonNull Uri uri);
    }

    public SnsImageLoader imageLoader;
    public PhotoPickerListener listener;

    public PhotoPickerAdapter(@NonNull SnsImageLoader imageLoader, @NonNull PhotoPickerListener listener) {
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, Cursor cursor) {

        final String uriPath = "file://" + cursor.getString(1);
        imageLoader.loadImage(uriPath, holder.imageView, SnsImageLoader.ImageOptions.DEFAULT);
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final PhotoViewHolder holder = new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sns_square_photo_item, parent, false));

        // The listener is set once per holder and looks up the holder's current adapter position
        // at tap time, so it stays correct after the view is recycled for another row.
        ViewUtils.setClickListener(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Cursor cursor = getCursor();
                int position = holder.getAdapterPosition();
                // A position the cursor cannot reach, such as NO_POSITION (-1) for a holder no
                // longer in the adapter, ignores the tap; an empty path is ignored as well.
                if (!cursor.moveToPosition(position)) {
                    return;
                }

                String filePath = cursor.getString(1);
                if (!StringUtils.isEmpty(filePath)) {
                    listener.onPhotoSelected(Uri.fromFile(new File(filePath)));
                }
            }
        });

        return holder;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.sns_image);
        }
    }
}
