/*
 * Parses a one-class source file from a temp package folder, adds a field and a method built by
 * NodeFactory, and prints the tree back. It then checks that declared members match new ones by
 * field names or by method signature. The file sits under base/demo because FilePrinter derives
 * its output folder from the package declaration, so printing overwrites the parsed file in place.
 */
package jparser;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;

import jparser.nodes.ClassNode;
import jparser.nodes.NodeFactory;
import jparser.nodes.StartNode;
import jparser.sable.SableAdaptor;
import jparser.visitors.FilePrinter;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SourceMergeTest {

    @TempDir
    Path base;
    Path file;
    StartNode root;
    ClassNode counter;

    @BeforeEach
    void parse() throws Exception {
        file = Files.createDirectories(base.resolve("demo")).resolve("Counter.java");
        // The field declares two variables and the method has one parameter; these are the cases
        // the equality test relies on.
        Files.writeString(file, "package demo;\n\npublic class Counter {\n    int count, total;\n    void reset(int to) { count = to; }\n}\n");
        SableAdaptor parser = new SableAdaptor();
        parser.compile(file.toString());
        root = parser.getRoot();
        counter = root.getPackages()[0].getClasses()[0];
    }

    @Test
    void anAddedFieldAndMethodArePrintedBackIntoTheFile() throws Exception {
        counter.add(NodeFactory.createField("private int step = 1"));
        counter.add(NodeFactory.createMethod("public void increment() { count += step; }"));
        // The printer writes every parsed unit, and here the only one is the file that was read
        // in.
        new FilePrinter(base.toString()).visit(root);
        String merged = Files.readString(file);
        assertTrue(merged.contains("private int step = 1;"), merged);
        assertTrue(merged.contains("public void increment()"), merged);
        assertTrue(merged.contains("void reset(int to)"), merged);
    }

    @Test
    void declaredFieldsAndMethodsCountAsPresent() {
        HashSet fields = new HashSet(List.of(counter.getDeclaredFields()));
        HashSet methods = new HashSet(List.of(counter.getDeclaredMethods()));
        // A field matches only on its full name set, so count alone misses. A method match ignores
        // parameter names and the body but not parameter types, so reset(long) misses.
        assertTrue(fields.contains(NodeFactory.createField("private int count, total")));
        assertFalse(fields.contains(NodeFactory.createField("int count")));
        assertTrue(methods.contains(NodeFactory.createMethod("public void reset(int other) { }")));
        assertFalse(methods.contains(NodeFactory.createMethod("void reset(long to) { }")));
    }
}
