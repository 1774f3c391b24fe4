// Stand-in for the Play Core task API (com.google.android.play:core, Google Maven only): only the members
// the app calls. Tasks made here are already complete; listeners run at once.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract ResultT getResult();

    public abstract Exception getException();

    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);
}
