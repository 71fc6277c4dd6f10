package c9;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.subscriptions.DeferredScalarSubscription;
import org.reactivestreams.Subscriber;

public final class u_2<T> extends Flowable<T> {

    public final MaybeSource<T> s;

    public u_2(MaybeSource<T> source) {
        this.s = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        s.subscribe(new a_2<>(subscriber));
    }

    /**
     * Passes the value of a MaybeSource to a Subscriber through complete.
     */
    public static final class a_2<T> extends DeferredScalarSubscription<T> implements MaybeObserver<T> {

        public Disposable t;

        public a_2(Subscriber<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only a d for which validate returns true is kept in t, and only then is the subscriber
            // handed this object.
            if (DisposableHelper.validate(t, d)) {
                t = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            complete(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        /**
         * cancel() relies on t, which is set only in onSubscribe; calling cancel before onSubscribe
         * would call dispose() on null.
         */
        @Override
        public void cancel() {
            super.cancel();
            t.dispose();
        }
    }

}
