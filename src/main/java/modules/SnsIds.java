package modules;

import dagger.Module;

/**
 * SnsChatComponent's module. No file shows a binding of its own; the chat input's bindings come
 * from the parent components.
 */
@Module
public final class SnsIds {
    private SnsIds() {
    }
}
