// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. Waits for a task; its failure comes out as a ParseException.
package com.parse;

import bolts.Task;

class ParseTaskUtils {
    static <T> T wait(Task<T> task) throws ParseException {
        try {
            task.waitForCompletion();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new ParseException(e);
        }
        if (task.isFaulted()) {
            Exception error = task.getError();
            if (error instanceof ParseException) throw (ParseException) error;
            if (error instanceof RuntimeException) throw (RuntimeException) error;
            throw new ParseException(error);
        }
        if (task.isCancelled()) throw new RuntimeException(new java.util.concurrent.CancellationException());
        return task.getResult();
    }
}
