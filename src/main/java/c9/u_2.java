package c9;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.subscriptions.DeferredScalarSubscription;
import org.reactivestreams.Subscriber;

public final class u_2<T> extends Flowable<T> {

    public final MaybeSource<T> source;

    public u_2(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(new MaybeToFlowableSubscriber<>(subscriber));
    }

    /**
     * Passes the value of a MaybeSource to a Subscriber through complete.
     */
    public static final class MaybeToFlowableSubscriber<T> extends DeferredScalarSubscription<T> implements MaybeObserver<T> {

        public Disposable upstream;

        public MaybeToFlowableSubscriber(Subscriber<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only a d for which validate returns true is kept in upstream, and only then is the
            // subscriber handed this object.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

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
         * cancel() relies on upstream, which is set only in onSubscribe; calling cancel before
         * onSubscribe would call dispose() on null.
         */
        @Override
        public void cancel() {
            super.cancel();
            upstream.dispose();
        }
    }

}
