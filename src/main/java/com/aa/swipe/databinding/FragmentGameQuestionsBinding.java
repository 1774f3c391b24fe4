/*
 * Exposes the layout's SwipePager and holds a GameQuestionsViewModel, with setViewModel left
 * abstract for FragmentGameQuestionsBindingImpl. The Impl looks the pager up and passes it to the
 * constructor. inflate and bind create the Impl only when DataBindingUtil has no binding for the
 * view yet.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.game.questions.viewmodel.GameQuestionsViewModel;
import com.aa.swipe.swipe.SwipePager;

/**
 * Binding of fragment_game_questions: the game questions: the card pager, driven by its view model
 */
public abstract class FragmentGameQuestionsBinding extends ViewDataBinding {
    @NonNull
    public final SwipePager swipePager;

    @Nullable
    protected GameQuestionsViewModel mViewModel;

    /**
     * The pager is supplied by the subclass, which finds it by id under the root.
     */
    protected FragmentGameQuestionsBinding(Object bindingComponent, View root, int localFieldCount, SwipePager swipePager) {
        super(bindingComponent, root, localFieldCount);
        this.swipePager = swipePager;
    }

    public abstract void setViewModel(@Nullable GameQuestionsViewModel viewModel);

    @Nullable
    public GameQuestionsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentGameQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fragment_game_questions, root, attachToRoot));
    }

    @NonNull
    public static FragmentGameQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to take layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameQuestionsBinding bind(@NonNull View view) {
        FragmentGameQuestionsBinding binding = DataBindingUtil.getBinding(view);
        // An existing binding is returned as is, so its pager and view model are not replaced.
        return binding != null ? binding : new FragmentGameQuestionsBindingImpl(null, view);
    }
}
