/*
 * Caches the views of one inflated viewer row so that ViewerRowBinder.bind can set their content
 * and visibility on every rebind without searching the layout again.
 * ViewerRowBinder.createViewHolder builds one holder per inflated row and hooks the row click and
 * the checkbox click to the callback.
 */
package io.wondrous.sns.ui.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A viewer row's views (ViewerAdapter), found by the ids of its ViewerConfig.
 */
public class ViewerViewHolder extends RecyclerView.ViewHolder {

    public final ImageView photoView;
    public final TextView nameView;
    public final TextView infoView;
    public final ImageView trophyView;
    public final TextView rankView;
    public final TextView diamondCountView;
    public final ImageView joinButton;
    public final ImageView topStreamerBadgeView;
    public final ImageView topGifterBadgeView;
    public final CheckBox checkbox;

    /**
     * The config supplies each view's id, so different row layouts can share this holder if they
     * carry those ids. findViewById returns null for an id the layout lacks. ViewerRowBinder.bind
     * uses every field without a null check, so a layout passed here needs all ten views.
     */
    public ViewerViewHolder(@NonNull View itemView, @NonNull ViewerAdapter.ViewerConfig config) {
        super(itemView);
        photoView = itemView.findViewById(config.photoId);
        nameView = itemView.findViewById(config.nameId);
        infoView = itemView.findViewById(config.infoId);
        trophyView = itemView.findViewById(config.trophyId);
        rankView = itemView.findViewById(config.rankId);
        diamondCountView = itemView.findViewById(config.diamondCountId);
        joinButton = itemView.findViewById(config.joinButtonId);
        topStreamerBadgeView = itemView.findViewById(config.topStreamerBadgeId);
        topGifterBadgeView = itemView.findViewById(config.topGifterBadgeId);
        checkbox = itemView.findViewById(config.checkboxId);
    }
}
