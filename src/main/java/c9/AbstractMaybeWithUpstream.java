package c9;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

/**
 * A Maybe built on one upstream Maybe source.
 */
public abstract class AbstractMaybeWithUpstream<T, U> extends Maybe<U> {

    public final MaybeSource<T> source;

    public AbstractMaybeWithUpstream(MaybeSource<T> source) {
        this.source = source;
    }
}
