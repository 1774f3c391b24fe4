package app.work.runtime;

/**
 * The result of an operation.
 */

public interface Operation {

    /** The state of an {@link Operation}. */
    abstract class State {

        /** The status of an {@link Operation} that is in progress. */
        public static final class InProgress extends State {
            @Override
            public String toString() {
                return "IN_PROGRESS";
            }
        }

        /** The status of an {@link Operation} that completed successfully. */
        public static final class Success extends State {
            @Override
            public String toString() {
                return "SUCCESS";
            }
        }

        /** The status of an {@link Operation} that failed. */
        public static final class Failure extends State {

            /**
             * Must not be null, because toString calls getMessage on it. A throwable with no
             * message prints as "FAILURE (null)".
             */
            public final Throwable mThrowable;

            /**
             * IN_PROGRESS and SUCCESS are shared constants, but a new Failure is made for each
             * error so it can carry its cause.
             */
            public Failure(Throwable throwable) {
                mThrowable = throwable;
            }

            @Override
            public String toString() {
                return "FAILURE (" + mThrowable.getMessage() + ")";
            }
        }
    }
    /** The status of an {@link Operation} that is in progress. */
    State.InProgress IN_PROGRESS = new State.InProgress();

    /** The status of an {@link Operation} that completed successfully. */
    State.Success SUCCESS = new State.Success();
}
