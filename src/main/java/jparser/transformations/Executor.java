package jparser.transformations;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jparser.Transform;

/**
 * Orders the named transforms so that each comes after the transforms it depends on.
 */
public class Executor {
	private Set names;
	private List resolved = new ArrayList();

	public Executor(Set names) {
		this.names = names;
	}

	/**
	 * The transform objects, each once, each after its dependencies.
	 */
	public List resolveAll() {
		for (Iterator it = names.iterator(); it.hasNext();) {
			resolve((String) it.next());
		}
		return resolved;
	}

	private void resolve(String name) {
		Transform transform = Transform.getInstance(name);
		if (resolved.contains(transform)) {
			return;
		}
		for (Iterator it = Transform.getDependencies(name).iterator(); it.hasNext();) {
			resolve((String) it.next());
		}
		resolved.add(transform);
	}
}
