// Stand-in for androidx.lifecycle:lifecycle-reactivestreams (not served by the registry):
// fromPublisher, which the live module calls, with the library's behaviour.
package androidx.lifecycle;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class LiveDataReactiveStreams {

    private LiveDataReactiveStreams() {
    }

    /** A LiveData that subscribes to the publisher while it has active observers. */
    @NonNull
    public static <T> LiveData<T> fromPublisher(@NonNull Publisher<T> publisher) {
        return new PublisherLiveData<>(publisher);
    }

    static final class PublisherLiveData<T> extends LiveData<T> {
        private final Publisher<T> publisher;
        final AtomicReference<LiveDataSubscriber> subscriber = new AtomicReference<>();

        PublisherLiveData(Publisher<T> publisher) {
            this.publisher = publisher;
        }

        @Override
        protected void onActive() {
            LiveDataSubscriber s = new LiveDataSubscriber();
            subscriber.set(s);
            publisher.subscribe(s);
        }

        @Override
        protected void onInactive() {
            LiveDataSubscriber s = subscriber.getAndSet(null);
            if (s != null) {
                s.cancelSubscription();
            }
        }

        final class LiveDataSubscriber extends AtomicReference<Subscription> implements Subscriber<T> {
            @Override
            public void onSubscribe(Subscription s) {
                if (compareAndSet(null, s)) {
                    s.request(Long.MAX_VALUE);
                } else {
                    s.cancel();
                }
            }

            @Override
            public void onNext(T item) {
                postValue(item);
            }

            @Override
            public void onError(Throwable ex) {
                subscriber.compareAndSet(this, null);
                ArchTaskExecutor.getInstance().executeOnMainThread(() -> {
                    throw new RuntimeException("LiveData does not handle errors. Errors from "
                            + "publishers should be handled upstream and propagated as state", ex);
                });
            }

            @Override
            public void onComplete() {
                subscriber.compareAndSet(this, null);
            }

            void cancelSubscription() {
                Subscription s = get();
                if (s != null) {
                    s.cancel();
                }
            }
        }
    }
}
