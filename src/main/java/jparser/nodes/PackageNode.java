/*
 * Wraps one parsed compilation unit and exposes its top-level class and interface declarations as
 * class nodes.
 */
package jparser.nodes;

import java.util.List;

import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;

/**
 * A parsed file and the classes declared at its top level.
 */
public class PackageNode {
	private CompilationUnit unit;

	PackageNode(CompilationUnit unit) {
		this.unit = unit;
	}

	public CompilationUnit getUnit() {
		return unit;
	}

	public ClassNode[] getClasses() {
		List types = unit.getTypes();
		List classes = new java.util.ArrayList();
		for (int i = 0; i < types.size(); i++) {
			// Other top-level types, such as enums, are skipped, so the result can be shorter than
			// the unit's type list. A unit with no types gives an empty array.
			if (types.get(i) instanceof ClassOrInterfaceDeclaration) {
				classes.add(new ClassNode((ClassOrInterfaceDeclaration) types.get(i)));
			}
		}
		return (ClassNode[]) classes.toArray(new ClassNode[classes.size()]);
	}
}
