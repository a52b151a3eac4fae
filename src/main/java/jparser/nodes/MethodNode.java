package jparser.nodes;

import com.github.javaparser.ast.body.MethodDeclaration;

/**
 * A method declaration. Two are equal when they have the same name and parameter types.
 */
public class MethodNode {
	MethodDeclaration declaration;

	MethodNode(MethodDeclaration declaration) {
		this.declaration = declaration;
	}

	public boolean equals(Object o) {
		return o instanceof MethodNode
			&& declaration.getSignature().equals(((MethodNode) o).declaration.getSignature());
	}

	public int hashCode() {
		return declaration.getSignature().hashCode();
	}
}
