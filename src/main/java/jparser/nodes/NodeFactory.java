package jparser.nodes;

import com.github.javaparser.StaticJavaParser;

/**
 * Makes nodes from source text.
 */
public class NodeFactory {
	/**
	 * @param declaration a field declaration without its semicolon, e.g. "private int count"
	 */
	public static FieldNode createField(String declaration) {
		return new FieldNode(StaticJavaParser.parseBodyDeclaration(declaration + ";").asFieldDeclaration());
	}

	public static MethodNode createMethod(String source) {
		return new MethodNode(StaticJavaParser.parseMethodDeclaration(source));
	}
}
