package io.wondrous.sns.chat.input;

import androidx.fragment.app.Fragment;

/**
 * The broadcast's chat input screen, injected through SnsChatComponent. No file holds its body
 * (see ChatInputMvp for its view/presenter contract); only the type is used so far.
 */
public class ChatInputFragment extends Fragment {
}
