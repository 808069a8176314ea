// Stand-in for the desugared library's j$.util.Collection, which Android's desugaring tool writes
// into an APK: only the member that DesugarCollections calls.
package j$.util;

import j$.util.function.Predicate;

public interface Collection<E> {
    boolean removeIf(Predicate<? super E> filter);
}
