// Stand-in for the desugared library's j$.util.function.Predicate, which Android's desugaring tool
// writes into an APK: only what DesugarCollections and the stand-ins beside it use.
package j$.util.function;

public interface Predicate<T> {
    boolean test(T t);
}
