/*
 * Abstract data binding for a confirmation layout. It exposes two buttons, an image and three text
 * views as final fields and keeps an AreYouSureViewModel in mViewModel. The constructor hands the
 * binding component, root and observed-field count to ViewDataBinding, then stores the views it is
 * given. A concrete subclass implements setViewModel and the binding work.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.conversation.areyousure.viewmodel.AreYouSureViewModel;

public abstract class AreYouSureBinding extends ViewDataBinding {

    @NonNull
    public final Button areYouSureDelete;

    @NonNull
    public final Button areYouSureEdit;

    @NonNull
    public final ImageView areYouSureImage;

    @NonNull
    public final TextView areYouSureSend;

    @NonNull
    public final TextView areYouSureSubtitle;

    @NonNull
    public final TextView areYouSureTitle;

    /**
     * Protected so the subclass that implements setViewModel can store and read the model it
     * binds.
     */
    protected AreYouSureViewModel mViewModel;

    public AreYouSureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button areYouSureDelete, Button areYouSureEdit, ImageView areYouSureImage,
            TextView areYouSureSend, TextView areYouSureSubtitle, TextView areYouSureTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areYouSureDelete = areYouSureDelete;
        this.areYouSureEdit = areYouSureEdit;
        this.areYouSureImage = areYouSureImage;
        this.areYouSureSend = areYouSureSend;
        this.areYouSureSubtitle = areYouSureSubtitle;
        this.areYouSureTitle = areYouSureTitle;
    }

    public abstract void setViewModel(AreYouSureViewModel viewModel);
}
