// Stand-in for room-rxjava2's RxRoom (not served): the Single that the generated DAOs return.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public final class RxRoom {
    private RxRoom() {}

    /** Runs the query on subscription; its exception, if any, goes to onError. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
