/*
 * View binding for the arrow_message layout: a LinearLayout holding a message text between a top
 * and a bottom arrow image. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id and either returns a binding over all three or throws, naming the first id it could
 * not find.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aa.swipe.R;

public final class ArrowMessageBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bottomArrow;

    @NonNull
    public final TextView message;

    @NonNull
    public final ImageView topArrow;

    private ArrowMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomArrow,
            @NonNull TextView message, @NonNull ImageView topArrow) {
        this.rootView = rootView;
        this.bottomArrow = bottomArrow;
        this.message = message;
        this.topArrow = topArrow;
    }

    @NonNull
    public static ArrowMessageBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends any failed lookup to the shared error path below. id always
        // holds the id searched last, so the exception names the view that was missing.
        missingId: {
            id = R.id.bottomArrow;
            ImageView bottomArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomArrow != null) {
                id = R.id.message;
                TextView message = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (message != null) {
                    id = R.id.topArrow;
                    ImageView topArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (topArrow != null) {
                        // rootView is cast to LinearLayout, so passing a root of another type
                        // fails here with a ClassCastException.
                        return new ArrowMessageBinding((LinearLayout) rootView, bottomArrow,
                                message, topArrow);
                    }
                }
                break missingId;
            }
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static ArrowMessageBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the inflater returns the layout's own root rather than the
        // parent, which is what bind must receive; attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.arrow_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
