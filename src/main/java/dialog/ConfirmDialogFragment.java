/*
 * Builds and shows a SimpleDialogFragment preset with OK and Cancel buttons. The builder's
 * overridden setters return this subclass so that chains can continue. build() packs the settings
 * into the fragment's arguments through toBundle(). show(Fragment) attaches the caller as the
 * target with the stored request code before showing the dialog.
 */
package dialog;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.meetme.util.android.SimpleDialogFragment;

/**
 * A SimpleDialogFragment asking the user to confirm (OK / Cancel). Shown for a fragment with a
 * request code, so that fragment gets the answer the way SimpleDialogFragment reports it.
 */
public class ConfirmDialogFragment extends SimpleDialogFragment {

    public static final String TAG = ConfirmDialogFragment.class.getSimpleName();

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends SimpleDialogFragment.Builder {

        /**
         * This stays 0 when setRequestCode is never called, and the target then receives the
         * answer under request code 0.
         */
        private int requestCode;

        public Builder() {
            setPositiveButtonResId(android.R.string.ok);
            setNegativeButtonResId(android.R.string.cancel);
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * Overridden only to return this Builder type, so setRequestCode and show remain callable
         * after setTitleResId in a chain.
         */
        @Override
        public Builder setTitleResId(@StringRes int resId) {
            super.setTitleResId(resId);
            return this;
        }

        @Override
        public Builder setMessage(CharSequence message) {
            super.setMessage(message);
            return this;
        }

        @Override
        public ConfirmDialogFragment build() {
            ConfirmDialogFragment f = new ConfirmDialogFragment();
            f.setArguments(toBundle());
            return f;
        }

        public ConfirmDialogFragment show(Fragment fragment) {
            ConfirmDialogFragment f = build();
            // requestCode is read here, so it must be set before show is called. The dialog is
            // then added to the target's parent manager, beside the target.
            f.setTargetFragment(fragment, requestCode);
            f.show(fragment.getParentFragmentManager(), TAG);
            return f;
        }
    }
}
