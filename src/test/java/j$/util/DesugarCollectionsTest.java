/*
 * Checks DesugarCollections on synchronized wrappers from java.util.Collections. forEach must
 * visit elements in order while holding the wrapper's lock. removeIf, replaceAll and sort must
 * change the wrapped collection itself, for a List and for a plain Collection.
 */
package j$.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import org.junit.Test;

public class DesugarCollectionsTest {

    @Test
    public void forEachSeesEachElementInOrderUnderTheWrappersLock() {
        java.util.List<String> list = Collections.synchronizedList(new ArrayList<>(Arrays.asList("a", "b", "c")));
        java.util.List<String> seen = new ArrayList<>();

        DesugarCollections.forEach(list, element -> {
            // A synchronized wrapper made without a mutex locks on itself, so holding the list's
            // monitor shows the element is visited under that lock.
            assertTrue(Thread.holdsLock(list));
            seen.add((String) element);
        });

        assertEquals(Arrays.asList("a", "b", "c"), seen);
    }

    @Test
    public void removeIfReplaceAllAndSortChangeTheWrappedCollection() {
        java.util.List<String> list = Collections.synchronizedList(new ArrayList<>(Arrays.asList("pear", "bean", "apple", "banana")));

        // removeIf returns whether anything went: true for bean and banana, then false when no
        // element is empty, leaving pear and apple.
        assertTrue(DesugarCollections.removeIf(list, element -> ((String) element).startsWith("b")));
        assertFalse(DesugarCollections.removeIf(list, element -> ((String) element).isEmpty()));
        assertEquals(Arrays.asList("pear", "apple"), list);

        DesugarCollections.replaceAll(list, element -> ((String) element).toUpperCase());
        assertEquals(Arrays.asList("PEAR", "APPLE"), list);

        // Natural order puts APPLE before PEAR, reversing the stored order.
        DesugarCollections.sort(list, Comparator.naturalOrder());
        assertEquals(Arrays.asList("APPLE", "PEAR"), list);

        java.util.Collection<Integer> numbers = Collections.synchronizedCollection(new ArrayList<>(Arrays.asList(1, 2, 3, 4)));
        // A Collection that is not a List takes the same removeIf path; the even 2 and 4 go,
        // leaving 1 and 3.
        assertTrue(DesugarCollections.removeIf(numbers, number -> (Integer) number % 2 == 0));
        assertEquals(Arrays.asList(1, 3), new ArrayList<>(numbers));
    }
}
