// Stand-in for the desugared library's j$.util.List$_CC, which Android's desugaring tool writes into
// an APK: the default replaceAll that DesugarCollections calls on a java.util list.
package j$.util;

import j$.util.function.UnaryOperator;

import java.util.ListIterator;

public final class List$_CC {
    private List$_CC() {
    }

    public static <T> void $default$replaceAll(java.util.List<T> list, UnaryOperator<T> operator) {
        for (ListIterator<T> iterator = list.listIterator(); iterator.hasNext(); ) {
            iterator.set(operator.apply(iterator.next()));
        }
    }
}
