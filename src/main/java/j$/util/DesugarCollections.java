/*
 * Runs forEach, removeIf, replaceAll and sort on the collection held inside a
 * Collections.synchronizedCollection or synchronizedList wrapper, reaching the wrapper's internals
 * by reflection. A static initializer resolves the wrapper class's lock field (mutex) and backing
 * field (c) once and makes them accessible. Every method reads both fields from the wrapper it is
 * given. When the lock field exists, the work runs inside synchronized on that lock, the monitor
 * the wrapper's own methods use. When it is absent, the backing collection is used without
 * locking.
 */
package j$.util;

import j$.util.function.Consumer;
import j$.util.function.Predicate;
import j$.util.function.UnaryOperator;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;

public class DesugarCollections {
    /**
     * The concrete wrapper class is obtained by wrapping a throwaway empty list; its declared
     * fields are the ones looked up below.
     */
    public static final Class SYNCHRONIZED_COLLECTION = Collections.synchronizedCollection(new ArrayList<>()).getClass();
    static final Class SYNCHRONIZED_LIST = Collections.synchronizedList(new LinkedList<>()).getClass();
    /**
     * Null when the wrapper class declares no field named mutex, which sends every method down its
     * unlocked branch.
     */
    private static final Field MUTEX_FIELD;
    private static final Field COLLECTION_FIELD;

    static {
        Field mutexField = null;
        try {
            // getDeclaredField sees only fields declared by this exact class; a missing one is
            // swallowed and leaves the field null rather than failing class initialization.
            mutexField = SYNCHRONIZED_COLLECTION.getDeclaredField("mutex");
        } catch (NoSuchFieldException ignored) {
        }
        MUTEX_FIELD = mutexField;
        if (mutexField != null) {
            // Required before Field.get can read a non-public field; otherwise the reads below
            // throw IllegalAccessException.
            mutexField.setAccessible(true);
        }
        Field collectionField = null;
        try {
            collectionField = SYNCHRONIZED_COLLECTION.getDeclaredField("c");
        } catch (NoSuchFieldException ignored) {
        }
        COLLECTION_FIELD = collectionField;
        if (collectionField != null) {
            collectionField.setAccessible(true);
        }
        // Looks up the synchronized set wrapper's (Set, Object) constructor and marks it
        // accessible if present; a missing one is skipped.
        Class synchronizedSet = Collections.synchronizedSet(new HashSet<>()).getClass();
        Class[] setConstructorParams = {java.util.Set.class, Object.class};
        Constructor constructor = null;
        try {
            constructor = synchronizedSet.getDeclaredConstructor(setConstructorParams);
        } catch (NoSuchMethodException ignored) {
        }
        if (constructor != null) {
            constructor.setAccessible(true);
        }
        Class[] collectionConstructorParams = {java.util.Collection.class, Object.class};
        Constructor collectionConstructor = null;
        try {
            collectionConstructor = SYNCHRONIZED_COLLECTION.getDeclaredConstructor(collectionConstructorParams);
        } catch (NoSuchMethodException ignored) {
        }
        if (collectionConstructor != null) {
            collectionConstructor.setAccessible(true);
        }
    }

    /**
     * The argument is typed Iterable but must be an instance of the synchronized collection
     * wrapper class or a subclass, since Field.get rejects other objects with
     * IllegalArgumentException.
     */
    public static void forEach(Iterable iterable, Consumer consumer) {
        if (MUTEX_FIELD == null) {
            try {
                Collection$_EL.forEach((java.util.Collection) COLLECTION_FIELD.get(iterable), consumer);
                return;
            } catch (IllegalAccessException e) {
                // IllegalAccessException is checked and this method declares none, so it is
                // rethrown as an Error; it arises when a field was not made accessible.
                throw new Error("Runtime illegal access in synchronized collection forEach fall-back.", e);
            }
        } else {
            try {
                Object mutex = MUTEX_FIELD.get(iterable);
                // Locking the wrapper's own mutex keeps other threads' calls through the wrapper
                // out until the whole traversal ends.
                synchronized (mutex) {
                    Collection$_EL.forEach((java.util.Collection) COLLECTION_FIELD.get(iterable), consumer);
                }
                return;
            } catch (IllegalAccessException e) {
                throw new Error("Runtime illegal access in synchronized collection forEach.", e);
            }
        }
    }

    /**
     * Returns whatever the chosen removeIf returns: the backing collection's own removeIf when it
     * implements the j$.util Collection interface, otherwise the default implementation in
     * Collection$_CC.
     */
    static boolean removeIf(java.util.Collection collection, Predicate predicate) {
        if (MUTEX_FIELD == null) {
            try {
                java.util.Collection backing = (java.util.Collection) COLLECTION_FIELD.get(collection);
                if (backing instanceof Collection) {
                    return ((Collection) backing).removeIf(predicate);
                }
                return Collection$_CC.$default$removeIf(backing, predicate);
            } catch (IllegalAccessException e) {
                throw new Error("Runtime illegal access in synchronized collection removeIf fall-back.", e);
            }
        } else {
            try {
                Object mutex = MUTEX_FIELD.get(collection);
                synchronized (mutex) {
                    java.util.Collection backing = (java.util.Collection) COLLECTION_FIELD.get(collection);
                    if (backing instanceof Collection) {
                        return ((Collection) backing).removeIf(predicate);
                    }
                    return Collection$_CC.$default$removeIf(backing, predicate);
                }
            } catch (IllegalAccessException e) {
                throw new Error("Runtime illegal access in synchronized collection removeIf.", e);
            }
        }
    }

    /**
     * Same dispatch as removeIf, but for lists: a backing list implementing the j$.util List
     * interface replaces its own elements, otherwise List$_CC supplies the default replaceAll.
     */
    static void replaceAll(java.util.List list, UnaryOperator unaryOperator) {
        if (MUTEX_FIELD == null) {
            try {
                java.util.List backing = (java.util.List) COLLECTION_FIELD.get(list);
                if (backing instanceof List) {
                    ((List) backing).replaceAll(unaryOperator);
                    return;
                } else {
                    List$_CC.$default$replaceAll(backing, unaryOperator);
                    return;
                }
            } catch (IllegalAccessException e) {
                throw new Error("Runtime illegal access in synchronized list replaceAll fall-back.", e);
            }
        } else {
            try {
                Object mutex = MUTEX_FIELD.get(list);
                synchronized (mutex) {
                    java.util.List backing = (java.util.List) COLLECTION_FIELD.get(list);
                    if (backing instanceof List) {
                        ((List) backing).replaceAll(unaryOperator);
                    } else {
                        List$_CC.$default$replaceAll(backing, unaryOperator);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new Error("Runtime illegal access in synchronized list replaceAll.", e);
            }
        }
    }

    /**
     * Sorts the backing list through Collection$_EL.sort, locking the wrapper's mutex when one was
     * found.
     */
    static void sort(java.util.List list, java.util.Comparator comparator) {
        if (MUTEX_FIELD == null) {
            try {
                Collection$_EL.sort((java.util.List) COLLECTION_FIELD.get(list), comparator);
                return;
            } catch (IllegalAccessException e) {
                throw new Error("Runtime illegal access in synchronized collection sort fall-back.", e);
            }
        } else {
            try {
                Object mutex = MUTEX_FIELD.get(list);
                synchronized (mutex) {
                    Collection$_EL.sort((java.util.List) COLLECTION_FIELD.get(list), comparator);
                }
            } catch (IllegalAccessException e) {
                throw new Error("Runtime illegal access in synchronized list sort.", e);
            }
        }
    }
}
