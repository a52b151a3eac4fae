/*
 * Writes each unit of a start node back to disk as printed source. Each file goes under the base
 * directory, in the folders named by its package declaration. A unit without a package goes
 * straight into the base directory. A file of the same name is overwritten.
 */
package jparser.visitors;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import com.github.javaparser.ast.CompilationUnit;

import jparser.nodes.PackageNode;
import jparser.nodes.StartNode;

/**
 * Prints each parsed file to its package folder under the base directory.
 */
public class FilePrinter {
	private String baseDirectory;

	public FilePrinter(String baseDirectory) {
		this.baseDirectory = baseDirectory;
	}

	public void visit(StartNode root) {
		PackageNode[] packages = root.getPackages();
		for (int i = 0; i < packages.length; i++) {
			CompilationUnit unit = packages[i].getUnit();
			File directory = new File(baseDirectory);
			if (unit.getPackageDeclaration().isPresent()) {
				// For example, package demo.util gives base/demo/util.
				directory = new File(directory, unit.getPackageDeclaration().get().getNameAsString().replace('.', File.separatorChar));
			}
			directory.mkdirs();
			try {
				// The file name comes from the unit's storage, so a unit that wasn't parsed from a
				// file has no name to write under.
				FileWriter out = new FileWriter(new File(directory, unit.getStorage().get().getFileName()));
				out.write(unit.toString());
				out.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
