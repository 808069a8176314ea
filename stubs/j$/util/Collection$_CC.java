// Stand-in for the desugared library's j$.util.Collection$_CC, which Android's desugaring tool
// writes into an APK: the default removeIf that DesugarCollections calls on a java.util collection.
package j$.util;

import j$.util.function.Predicate;

import java.util.Iterator;

public final class Collection$_CC {
    private Collection$_CC() {
    }

    public static <T> boolean $default$removeIf(java.util.Collection<T> collection, Predicate<? super T> filter) {
        boolean removed = false;
        for (Iterator<T> iterator = collection.iterator(); iterator.hasNext(); ) {
            if (filter.test(iterator.next())) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }
}
