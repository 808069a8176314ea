// Stand-in for the desugared library's j$.util.Collection$_EL, which Android's desugaring tool
// writes into an APK: the forEach and sort that DesugarCollections calls on a java.util collection.
package j$.util;

import j$.util.function.Consumer;

public final class Collection$_EL {
    private Collection$_EL() {
    }

    public static <T> void forEach(java.util.Collection<T> collection, Consumer<? super T> consumer) {
        for (T element : collection) {
            consumer.accept(element);
        }
    }

    public static <T> void sort(java.util.List<T> list, java.util.Comparator<? super T> comparator) {
        java.util.Collections.sort(list, comparator);
    }
}
