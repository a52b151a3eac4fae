/*
 * Checks that each fixed-arity apply overload of Lambda packs its arguments in order into the
 * array passed to apply(Object[]). Also checks that a bare Lambda rejects calls.
 */
package jparser;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class LambdaTest {

    @Test
    void everyFixedArityPacksItsArgumentsInOrder() {
        Lambda packer = new Lambda() {
            public Object apply(Object[] args) {
                // Returning the array lets each assertion see exactly what the overload packed.
                return args;
            }
        };
        assertArrayEquals(new Object[0], (Object[]) packer.apply());
        assertArrayEquals(new Object[] {"a"}, (Object[]) packer.apply("a"));
        assertArrayEquals(new Object[] {"a", "b"}, (Object[]) packer.apply("a", "b"));
        assertArrayEquals(new Object[] {"a", "b", "c"}, (Object[]) packer.apply("a", "b", "c"));
    }

    @Test
    void aLambdaThatOverridesNothingRefusesEveryCall() {
        // Without an override, the call fails with the message Wrong number of arguments.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new Lambda().apply("a", "b"));
        assertEquals("Wrong number of arguments", e.getMessage());
    }
}
