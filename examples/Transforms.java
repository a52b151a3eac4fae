import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jparser.Transform;
import jparser.transformations.TransformFactory;

/**
 * Transform dependencies: Print needs Resolve and Check, which both need Parse. Registering Print
 * gives the transforms it depends on, each after its own dependencies and each once.
 * Run: java -cp <classes and dependencies> examples/Transforms.java
 */
public class Transforms {

    public static class Parse extends Transform {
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

    public static void main(String[] args) {
        Transform.setFactory(new TransformFactory() {
            public Class findTransformClass(String name) {
                try {
                    return Class.forName("Transforms$" + name);
                } catch (ClassNotFoundException e) {
                    return null;
                }
            }
        });
        Transform.registerTransform("Print");
        List order = Transform.resolveDependencies();
        for (Object transform : order) {
            System.out.println(transform.getClass().getSimpleName());
        }
    }
}
