// Stand-in for the desugared library's j$.util.function.Consumer, which Android's desugaring tool
// writes into an APK: only what DesugarCollections and the stand-ins beside it use.
package j$.util.function;

public interface Consumer<T> {
    void accept(T t);
}
