/*
 * A plain view binding for one notes package row. bind looks up the six text views by id once and
 * keeps them as fields, and inflate inflates notes_package_item and hands the result to bind. The
 * binding holds nothing beyond those references and sets no text, so callers fill the views.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.aa.swipe.R;

/**
 * Binding of notes_package_item: one notes package with its name, badge, prices and unit price.
 */
public class NotesPackageItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView badge;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView strikethroughPrice;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView priceCentered;
    @NonNull
    public final TextView tvUnitPrice;

    /**
     * Each lookup runs once here. An id missing from the layout leaves its field null despite the
     * annotation, so the layout must define all six.
     */
    private NotesPackageItemBinding(@NonNull View root) {
        this.rootView = root;
        this.badge = (TextView) root.findViewById(R.id.badge);
        this.tvName = (TextView) root.findViewById(R.id.tv_name);
        this.strikethroughPrice = (TextView) root.findViewById(R.id.strikethrough_price);
        this.price = (TextView) root.findViewById(R.id.price);
        this.priceCentered = (TextView) root.findViewById(R.id.price_centered);
        this.tvUnitPrice = (TextView) root.findViewById(R.id.tv_unit_price);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NotesPackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true, the inflated row is added to root.
        return bind(inflater.inflate(R.layout.notes_package_item, root, attachToRoot));
    }

    @NonNull
    public static NotesPackageItemBinding bind(@NonNull View view) {
        return new NotesPackageItemBinding(view);
    }
}
