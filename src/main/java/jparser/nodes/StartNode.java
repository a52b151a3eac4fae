package jparser.nodes;

import java.util.List;

import com.github.javaparser.ast.CompilationUnit;

/**
 * The root of the parsed files: one package node per file.
 */
public class StartNode {
	private PackageNode[] packages;

	public StartNode(List units) {
		packages = new PackageNode[units.size()];
		for (int i = 0; i < packages.length; i++) {
			packages[i] = new PackageNode((CompilationUnit) units.get(i));
		}
	}

	public PackageNode[] getPackages() {
		return packages;
	}
}
