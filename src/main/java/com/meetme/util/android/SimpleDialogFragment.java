/*
 * Shows an AlertDialog described by a parcelable Config and reports which button closed it. A
 * Builder fills the Config and stores it in the fragment arguments; onCreate reads it back and
 * restores the target request code, and onCreateDialog turns it into a dialog. A button click
 * records the button code in requestCode, a cancel resets it to 0, and onDismiss publishes that
 * value as a fragment result keyed by the target request code and also passes it to
 * FragmentUtils.dispatchDismiss. Click and cancel listeners set on Config are not parcelled, so
 * they survive only while the same Config object is in use.
 */
package com.meetme.util.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.wondrous.sns.android.app.SnsAlertDialogBuilder;

/**
 * requestCode holds the button that closed the dialog, while the target request code identifies
 * the caller; the two are separate values.
 */
public class SimpleDialogFragment extends AppCompatDialogFragment {

    /**
     * @deprecated Use result listener instead. Set up listener with the {@code "KEY_RESULT"} result key.
     */
    @Deprecated
    public interface SimpleDismissListener {
        /**
         * result receives the clicked button code, or 0 when the dialog was cancelled.
         */
        void onSimpleDialogFragmentDismissed(int requestCode, int result, Intent data);
    }

    public static class Builder {

        /**
         * Resource fields use -1 to mean "not set"; createDialogFromConfig skips any part whose id
         * is still -1.
         */
        public static class Config implements Parcelable {

            @StringRes
            public int positiveButtonResId = -1;

            /**
             * Not written by writeToParcel, so this is null in a Config restored after the
             * fragment is recreated.
             */
            @Deprecated
            @Nullable
            public DialogInterface.OnClickListener positiveClickListener;

            @StringRes
            public int neutralButtonResId = -1;

            @Deprecated
            @Nullable
            public DialogInterface.OnClickListener neutralClickListener;

            @StringRes
            public int negativeButtonResId = -1;

            @Deprecated
            @Nullable
            public DialogInterface.OnClickListener negativeClickListener;

            @StringRes
            public int titleResId = -1;

            @StringRes
            public int messageResId = -1;

            @DrawableRes
            public int iconResId = -1;

            /**
             * 0 is passed straight to SnsAlertDialogBuilder.createBuilder as the theme.
             */
            @StyleRes
            public int themeResId = 0;

            public boolean cancelable = true;

            @Nullable
            public String title;

            @Nullable
            public CharSequence message;

            /**
             * Also left out of the parcel, so it is lost on recreation like the click listeners.
             */
            @Deprecated
            public DialogInterface.OnCancelListener onCancelListener;

            public boolean titleHtml = false;
            public boolean messageHtml = false;

            public Config() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                // TextUtils keeps the spans of the CharSequence, which writeString would drop.
                TextUtils.writeToParcel(message, dest, 0);
                dest.writeInt(titleResId);
                dest.writeInt(messageResId);
                dest.writeInt(positiveButtonResId);
                dest.writeInt(neutralButtonResId);
                dest.writeInt(negativeButtonResId);
                dest.writeInt(iconResId);
                dest.writeInt(themeResId);
                dest.writeByte((byte) (cancelable ? 1 : 0));
                dest.writeByte((byte) (titleHtml ? 1 : 0));
                dest.writeByte((byte) (messageHtml ? 1 : 0));
            }

            public static final Creator<Config> CREATOR = new Creator<Config>() {
                @Override
                public Config createFromParcel(Parcel in) {
                    return new Config(in);
                }

                @Override
                public Config[] newArray(int size) {
                    return new Config[size];
                }
            };

            public Config(Parcel in) {
                title = in.readString();
                // Read with the matching TextUtils creator so a styled message comes back with its
                // spans.
                message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
                titleResId = in.readInt();
                messageResId = in.readInt();
                positiveButtonResId = in.readInt();
                neutralButtonResId = in.readInt();
                negativeButtonResId = in.readInt();
                iconResId = in.readInt();
                themeResId = in.readInt();
                cancelable = in.readByte() != 0;
                titleHtml = in.readByte() != 0;
                messageHtml = in.readByte() != 0;
            }
        }
        public Config config;

        public Builder() {
            this.config = new Config();
        }

        /**
         * The "config" key must match the key onCreate reads from the arguments.
         */
        public Bundle toBundle() {
            Bundle b = new Bundle();
            b.putParcelable("config", config);
            return b;
        }

        /**
         * Arguments are set before the fragment is shown, so the Config survives recreation
         * through the saved arguments.
         */
        public SimpleDialogFragment build() {
            SimpleDialogFragment f = new SimpleDialogFragment();
            f.setArguments(toBundle());
            return f;
        }

        public Builder setCancelable(boolean cancelable) {
            config.cancelable = cancelable;
            return this;
        }

        /*
         * Dialog Buttons
         */

        public Builder setPositiveButtonResId(@StringRes int resId) {
            config.positiveButtonResId = resId;
            return this;
        }

        public Builder setNeutralButtonResId(@StringRes int resId) {
            config.neutralButtonResId = resId;
            return this;
        }

        public Builder setNegativeButtonResId(@StringRes int resId) {
            config.negativeButtonResId = resId;
            return this;
        }


        /*
         * Title attributes
         */

        public Builder setTitle(String title) {
            return setTitleWithHtml(title, false);
        }

        /**
         * When both a title string and a title resource are set, the resource wins in
         * createDialogFromConfig, and this html flag applies to whichever is used.
         */
        public Builder setTitleWithHtml(String title, boolean html) {
            config.title = title;
            config.titleHtml = html;
            return this;
        }

        public Builder setTitleResId(@StringRes int resId) {
            return setTitleResIdWithHtml(resId, false);
        }

        public Builder setTitleResIdWithHtml(@StringRes int resId, boolean html) {
            config.titleResId = resId;
            config.titleHtml = html;
            return this;
        }

        /*
         * Message attributes
         */

        public Builder setMessage(CharSequence message) {
            return setMessageWithHtml(message, false);
        }

        public Builder setMessageWithHtml(CharSequence message, boolean html) {
            // HTML is honoured only for a plain String; for example a SpannableString passed with
            // html true is stored with messageHtml false and shown with its spans.
            boolean isHtml = html && message instanceof String;
            config.message = message;
            config.messageHtml = isHtml;
            return this;
        }

        public Builder setMessageResId(@StringRes int resId) {
            return setMessageResIdWithHtml(resId, false);
        }

        /**
         * Unlike the CharSequence setter, the flag is stored as given because a string resource is
         * always read back as a String.
         */
        public Builder setMessageResIdWithHtml(@StringRes int resId, boolean html) {
            config.messageResId = resId;
            config.messageHtml = html;
            return this;
        }

        public Builder setThemeResId(@StyleRes int resId) {
            config.themeResId = resId;
            return this;
        }

        /*
         * Dialog actions
         */

        public SimpleDialogFragment show(FragmentManager fm, String tag) {
            SimpleDialogFragment f = build();
            f.show(fm, tag);

            return f;
        }

        public SimpleDialogFragment showWithRequestCode(FragmentManager fm, String tag, int requestCode) {
            SimpleDialogFragment f = build();
            f.setTargetRequestCode(requestCode);
            f.show(fm, tag);

            return f;
        }

        /**
         * showNow commits at once, so an immediate second call with the same tag finds this
         * fragment instead of adding another.
         */
        public SimpleDialogFragment showIfAbsent(FragmentManager fm, String tag, int requestCode) {

            final Fragment existingFragment = fm.findFragmentByTag(tag);

            if (existingFragment == null) {
                SimpleDialogFragment f = build();
                f.setTargetRequestCode(requestCode);
                f.showNow(fm, tag);

                return f;
            }

            // The cast throws ClassCastException if a fragment of another type already holds the
            // tag.
            return (SimpleDialogFragment) existingFragment;
        }
    }

    public static final String TAG = SimpleDialogFragment.class.getSimpleName();

    /**
     * Bundle key for the target request code, saved in onSaveInstanceState and read back in
     * onCreate.
     */
    public static final String STATE_REQUEST_CODE = TAG + ".state.requestCode";

    /**
     * Set to the clicked button's code (BUTTON_POSITIVE is -1, BUTTON_NEGATIVE -2, BUTTON_NEUTRAL
     * -3); 0 when no button was pressed or after a cancel.
     */
    public int requestCode = 0;
    public Intent resultIntent;

    public DialogInterface.OnClickListener buttonClickListener;
    @Nullable
    public Builder.Config config;

    public void showWithRequestCode(FragmentManager fm, String tag, int requestCode) {
        setTargetRequestCode(requestCode);
        this.show(fm, tag);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The target request code is saved separately so onCreate can reapply it after recreation.
        outState.putInt(STATE_REQUEST_CODE, getTargetRequestCode());
    }

    @Override
    @SuppressLint("InlinedApi")
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The returned Bundle is not used; config was already read from the arguments in onCreate.
        getArguments();
        Dialog d;
        // config is null when the fragment was created without arguments, and then the base
        // class's default dialog is used.
        if (config != null) {
            d = createDialogFromConfig(config);
        } else {
            d = super.onCreateDialog(savedInstanceState);
        }

        // requireActivity throws if the fragment is not attached to an activity at this point.
        d.setOwnerActivity(requireActivity());
        return d;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Cancel runs before dismiss, so a cancelled dialog reports 0 rather than a button code.
        requestCode = 0;
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {

        // The result key is the target request code as text; for example shown with request code 7
        // and closed with the positive button, the key is "7" and KEY_RESULT holds -1.
        getParentFragmentManager().setFragmentResult(String.valueOf(getTargetRequestCode()), BundleBuilder.of("KEY_RESULT", requestCode));

        // The same button code and result intent also go to FragmentUtils.dispatchDismiss for the
        // deprecated listener path.
        FragmentUtils.dispatchDismiss(this, requestCode, resultIntent);
        super.onDismiss(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read on every creation, including recreation, so config always reflects the
            // Builder's arguments.
            config = bundle.getParcelable("config");
        }

        if (savedInstanceState != null) {
            // Reapplies the request code saved in onSaveInstanceState, keeping the current target
            // fragment.
            setTargetRequestCode(savedInstanceState.getInt(STATE_REQUEST_CODE));
        }
    }

    public final Dialog createDialogFromConfig(Builder.Config config) {
        // Each part below is added only when set, so an empty Config gives a dialog with no icon,
        // title, message or buttons.
        AlertDialog.Builder b = SnsAlertDialogBuilder.createBuilder(requireContext(), config.themeResId);
        if (config.iconResId != -1) {
            b.setIcon(config.iconResId);
        }

        // A title resource takes priority over a literal title string.
        if (config.titleResId != -1) {
            String title = getString(config.titleResId);
            b.setTitle(config.titleHtml ? Html.fromHtml(title): title);
        } else if (config.title != null) {
            b.setTitle(config.titleHtml ? Html.fromHtml(config.title) : config.title);
        }

        if (config.messageResId != -1) {
            String message = getString(config.messageResId);
            b.setMessage(config.messageHtml ? Html.fromHtml(message) : message);
        } else if (config.message != null) {
            // toString drops any spans before the text is parsed as HTML.
            b.setMessage(config.messageHtml ? Html.fromHtml(config.message.toString()) : config.message);
        }

        // One listener serves all three buttons; recording which before calling the Config
        // listener means onDismiss reports the button even when no Config listener is set.
        buttonClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestCode = which;
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (config.positiveClickListener != null) {
                            config.positiveClickListener.onClick(dialog, which);
                        }
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        if (config.neutralClickListener != null) {
                            config.neutralClickListener.onClick(dialog, which);
                        }
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        if (config.negativeClickListener != null) {
                            config.negativeClickListener.onClick(dialog, which);
                        }
                        break;
                }
            }
        };
        // A button appears only when its label resource is set; setting a Config click listener
        // alone adds no button.
        if (config.positiveButtonResId != -1) {
            b.setPositiveButton(config.positiveButtonResId, buttonClickListener);
        }

        if (config.neutralButtonResId != -1) {
            b.setNeutralButton(config.neutralButtonResId, buttonClickListener);
        }

        if (config.negativeButtonResId != -1) {
            b.setNegativeButton(config.negativeButtonResId, buttonClickListener);
        }

        // Both are needed: the fragment's flag governs back-press cancelling of the fragment's
        // dialog, and the builder's flag is applied to the created dialog.
        setCancelable(config.cancelable);
        b.setCancelable(config.cancelable);

        if (config.onCancelListener != null) {
            b.setOnCancelListener(config.onCancelListener);
        }

        Dialog d = b.create();
        // Touching outside cancels only when the dialog is cancelable, keeping all cancel paths
        // consistent.
        d.setCanceledOnTouchOutside(config.cancelable);
        return d;
    }

    /**
     * Created lazily so callers can fill extras before dismissal; until this is called, onDismiss
     * passes null.
     */
    public Intent getResultIntent() {
        if (resultIntent == null) {
            resultIntent = new Intent();
        }
        return resultIntent;
    }

    /**
     * Reuses the target fragment and changes only the request code.
     */
    public void setTargetRequestCode(int requestCode) {
        Fragment target = getTargetFragment();
        setTargetFragment(target, requestCode);
    }

    public static Builder builder() {
        return new Builder();
    }

}
