import java.nio.file.Files;
import java.nio.file.Path;

import jparser.nodes.ClassNode;
import jparser.nodes.NodeFactory;
import jparser.nodes.StartNode;
import jparser.sable.SableAdaptor;
import jparser.visitors.FilePrinter;

/**
 * Merges a field and a method into an existing Java file and prints it back under the base
 * directory.
 * Run: java -cp <classes and dependencies> examples/SourceMerge.java
 */
public class SourceMerge {
    public static void main(String[] args) throws Exception {
        Path base = Files.createTempDirectory("merge");
        Path file = Files.createDirectories(base.resolve("demo")).resolve("Counter.java");
        Files.writeString(file, "package demo;\n\npublic class Counter {\n    int count;\n}\n");

        SableAdaptor parser = new SableAdaptor();
        parser.compile(file.toString());
        StartNode root = parser.getRoot();
        ClassNode counter = root.getPackages()[0].getClasses()[0];
        counter.add(NodeFactory.createField("private int step = 1"));
        counter.add(NodeFactory.createMethod("public void increment() { count += step; }"));
        new FilePrinter(base.toString()).visit(root);

        System.out.print(Files.readString(file));
    }
}
