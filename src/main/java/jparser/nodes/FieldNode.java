/*
 * Wraps a parsed field declaration and compares it only by the set of variable names it declares.
 * Type, modifiers and initializers are ignored.
 */
package jparser.nodes;

import java.util.HashSet;
import java.util.List;

import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;

/**
 * A field declaration. Two are equal when they declare the same field names.
 */
public class FieldNode {
	FieldDeclaration declaration;

	FieldNode(FieldDeclaration declaration) {
		this.declaration = declaration;
	}

	private HashSet names() {
		HashSet names = new HashSet();
		List variables = declaration.getVariables();
		for (int i = 0; i < variables.size(); i++) {
			names.add(((VariableDeclarator) variables.get(i)).getNameAsString());
		}
		return names;
	}

	/**
	 * The names compare as sets, so "int count, total" equals "private int total, count" but does
	 * not equal "int count".
	 */
	public boolean equals(Object o) {
		return o instanceof FieldNode && names().equals(((FieldNode) o).names());
	}

	public int hashCode() {
		return names().hashCode();
	}
}
