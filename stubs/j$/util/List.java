// Stand-in for the desugared library's j$.util.List, which Android's desugaring tool writes into an
// APK: only the member that DesugarCollections calls.
package j$.util;

import j$.util.function.UnaryOperator;

public interface List<E> {
    void replaceAll(UnaryOperator<E> operator);
}
