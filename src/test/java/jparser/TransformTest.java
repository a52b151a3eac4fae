/*
 * Defines four transforms in a diamond, with Print depending on Resolve and Check and both of
 * those on Parse, plus one transform with no dependency set. Checks that Transform resolves them
 * in dependency order, with one shared object per class.
 */
package jparser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TransformTest {

    public static class Parse extends Transform {
        /**
         * Dependencies are given as transform names, which are looked up through the factory set
         * before each test.
         */
        public static Set getDependencySet(Class c) { return new HashSet(); }
    }

    public static class Resolve extends Transform {
        public static Set getDependencySet(Class c) { return Set.of("Parse"); }
    }

    public static class Check extends Transform {
        public static Set getDependencySet(Class c) { return Set.of("Parse"); }
    }

    public static class Print extends Transform {
        public static Set getDependencySet(Class c) { return Set.of("Resolve", "Check"); }
    }

    /** Declares no dependency set of its own. */
    public static class Silent extends Transform {
    }

    @BeforeEach
    void factory() {
        // The factory maps a name to the nested test class of that name and returns null for
        // unknown names.
        Transform.setFactory(name -> {
            try {
                return Class.forName(TransformTest.class.getName() + "$" + name);
            } catch (ClassNotFoundException e) {
                return null;
            }
        });
    }

    @Test
    void dependenciesComeFirstEachOnceAsOneObjectPerClass() {
        Transform.registerTransform("Print");
        Transform.registerTransform("Silent");
        List order = Transform.resolveDependencies();
        assertEquals(3, order.size(), order.toString());
        assertTrue(order.get(0) instanceof Parse, order.toString());
        // Resolve and Check may come in either order, so they are compared as a set.
        assertEquals(Set.of(Resolve.class, Check.class), Set.of(order.get(1).getClass(), order.get(2).getClass()));
        // The resolved object is the same one getInstance returns, so each name maps to a single
        // instance.
        assertSame(order.get(0), Transform.getInstance("Parse"));
    }

    @Test
    void aTransformWithoutADependencySetContributesNone() {
        assertEquals(Set.of(), Transform.getDependencies("Silent"));
    }
}
