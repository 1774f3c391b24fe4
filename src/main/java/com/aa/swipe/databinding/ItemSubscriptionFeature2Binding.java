/*
 * Wraps an inflated item_subscription_feature2 LinearLayout and exposes its five child views, each
 * looked up once by id in the constructor. inflate always inflates detached and adds the view
 * itself, so bind receives the item view in both cases. No variables, dirty flags or rebinding are
 * involved; callers write into the views directly.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.aa.swipe.R;

/**
 * Binding of item_subscription_feature2: one page of the subscribe screen's feature pager (the
 * feature's icon, title and subtitle, the member's photo over a highlighted feature, and the
 * cooldown timer).
 */
public class ItemSubscriptionFeature2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView userImage;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView timer;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    private ItemSubscriptionFeature2Binding(@NonNull LinearLayout root) {
        this.rootView = root;
        this.userImage = (ImageView) root.findViewById(R.id.user_image);
        this.icon = (ImageView) root.findViewById(R.id.icon);
        this.timer = (TextView) root.findViewById(R.id.timer);
        this.title = (TextView) root.findViewById(R.id.title);
        this.subtitle = (TextView) root.findViewById(R.id.subtitle);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscriptionFeature2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false makes the inflater return the item view rather than root. root, when
        // given, still supplies the layout params, and attaching is then done by hand just below.
        View view = inflater.inflate(R.layout.item_subscription_feature2, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSubscriptionFeature2Binding bind(@NonNull View view) {
        // The cast requires the layout's root to be a LinearLayout; any other view type throws
        // ClassCastException here.
        return new ItemSubscriptionFeature2Binding((LinearLayout) view);
    }
}
