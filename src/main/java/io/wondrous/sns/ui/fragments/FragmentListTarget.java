/*
 * Both factories lead to onCreateDialog. The no-argument factory leaves the arguments unset, which
 * yields the general text. The two-string factory stores a message and a reason for the title and
 * body. The OK button has no listener, so it only closes the dialog.
 */
package io.wondrous.sns.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.aa.swipe.R;

/**
 * The dialog shown when the broadcast may not start: the server's message and reason for a
 * rejected name, or the general "not allowed" text when the operation was forbidden.
 */
public class FragmentListTarget extends AppCompatDialogFragment {

    public static final String TAG = FragmentListTarget.class.getSimpleName();

    private static final String ARG_MESSAGE = "message";
    private static final String ARG_REASON = "reason";

    public static FragmentListTarget newInstance() {
        return new FragmentListTarget();
    }

    public static FragmentListTarget newInstance(@Nullable String message, @Nullable String reason) {
        FragmentListTarget f = new FragmentListTarget();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_REASON, reason);
        f.setArguments(args);
        return f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing arguments and a missing message both read as null, so they take the same branch
        // below.
        String message = args == null ? null : args.getString(ARG_MESSAGE);
        String reason = args == null ? null : args.getString(ARG_REASON);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setPositiveButton(android.R.string.ok, null);
        // Only the message decides the layout. newInstance(null, reason) still shows the general
        // text and drops the reason. A message with a null reason gives a title with no body.
        if (message == null) {
            builder.setMessage(R.string.sns_broadcast_forbidden_body);
        } else {
            builder.setTitle(message).setMessage(reason);
        }
        return builder.create();
    }
}
