/*
 * Parses each file given to compile and keeps its unit, so getRoot wraps all the files parsed so
 * far in one start node.
 */
package jparser.sable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import com.github.javaparser.StaticJavaParser;

import jparser.nodes.StartNode;

/**
 * Parses Java source files into one tree.
 */
public class SableAdaptor {
	private ArrayList units = new ArrayList();

	public void compile(String fileName) throws IOException {
		// A file that can't be read throws before anything is added.
		units.add(StaticJavaParser.parse(new File(fileName)));
	}

	public StartNode getRoot() {
		return new StartNode(units);
	}
}
