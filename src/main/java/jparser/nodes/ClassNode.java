/*
 * Wraps a parsed class or interface declaration so that its fields and methods can be read out as
 * node wrappers, and new ones can be added in place. getDeclaredFields and getDeclaredMethods
 * build fresh wrappers on each call. add writes into the wrapped declaration itself, so when the
 * unit that owns it is printed later, the added members appear in the output.
 */
package jparser.nodes;

import java.util.List;

import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;

/**
 * A parsed class, to which fields and methods can be added.
 */
public class ClassNode {
	private ClassOrInterfaceDeclaration declaration;

	/**
	 * Package-private: only code in this package, such as PackageNode, creates class nodes.
	 */
	ClassNode(ClassOrInterfaceDeclaration declaration) {
		this.declaration = declaration;
	}

	public String getShortName() {
		return declaration.getNameAsString();
	}

	public FieldNode[] getDeclaredFields() {
		List fields = declaration.getFields();
		FieldNode[] nodes = new FieldNode[fields.size()];
		for (int i = 0; i < nodes.length; i++) {
			nodes[i] = new FieldNode((FieldDeclaration) fields.get(i));
		}
		return nodes;
	}

	public MethodNode[] getDeclaredMethods() {
		List methods = declaration.getMethods();
		MethodNode[] nodes = new MethodNode[methods.size()];
		for (int i = 0; i < nodes.length; i++) {
			nodes[i] = new MethodNode((MethodDeclaration) methods.get(i));
		}
		return nodes;
	}

	public void add(FieldNode field) {
		declaration.addMember(field.declaration);
	}

	public void add(MethodNode method) {
		declaration.addMember(method.declaration);
	}
}
