/*
 * Declares the provider through which Android data binding reaches instance binding adapters and
 * helpers. Each getter returns one adapter or helper object, so binding classes can call that
 * object's non-static methods instead of static ones. An implementation must supply every getter
 * listed here. The interface holds no state and needs no call order, and the return types come
 * from several packages, so it depends on all of them.
 */
package androidx.databinding;

public interface DataBindingComponent {

    public com.aa.swipe.conversation.MediaBindingAdapter getMediaBindingAdapter();

    public com.aa.swipe.editprofile.photo.adapter.PhotoEditBindingAdapter getPhotoEditBindingAdapter();

    public com.aa.swipe.util.bindingadapters.TextViewBindingAdapter getTextViewBindingAdapter();

    public com.aa.swipe.util.bindingadapters.AddSpannableTextBindingAdapter getAddSpannableTextBindingAdapter();

    public com.aa.swipe.user.bindingadapters.UserThumbnailBindingAdapter getUserThumbnailBindingAdapter();

    public com.aa.swipe.user.bindingadapters.UserPhotosBindingAdapter getUserPhotosBindingAdapter();

    public com.aa.swipe.user.bindingadapters.ImageBindingAdapter getImageBindingAdapter();

    public com.aa.swipe.user.EditTextBindingAdapter getEditTextBindingAdapter();

    public app.view.ViewStyler getViewStyler();

    public cardbinding.CardBindingAdapter getCardBindingAdapter();

    public com.aa.swipe.user.bindingadapters.UserBindingAdapters getUserBindingAdapters();

    public bindingadapter.ViewBindingAdapter getViewBindingAdapter();

    public bindings.BindingAdapters getBindingAdapters();

    public app.ui3.ListBackgroundStyler getListBackgroundStyler();

    public app.di6.OnboardingHelper getOnboardingHelper();

    public com.aa.swipe.user.EditTextHelper getEditTextHelper();
}
