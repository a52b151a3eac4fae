/*
 * Keeps a static registry of transform names, which are mapped to classes through a factory that
 * setFactory must install first. resolveDependencies merges the dependency sets of all registered
 * classes and hands them to Executor; getInstance returns a cached instance per class. Both reach
 * per-class static methods reflectively, and a failed lookup or call ends the process.
 */
package jparser;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jparser.transformations.Executor;
import jparser.transformations.TransformFactory;

public class Transform {
	private static Map transformInstances = new HashMap();
	private static List transformClasses = new ArrayList();
	private static TransformFactory factory;
	
	public static void setFactory(TransformFactory aFactory) {
		factory = aFactory;
	}
	
	public static void registerTransform(String transformName) {
		// Duplicate names are ignored and registration order is kept.
		if (!transformClasses.contains(transformName)) {
			transformClasses.add(transformName);
		}
	}
		
	private static Class findClass(String transformName) {
		Class transformClass = factory.findTransformClass(transformName);
		// An unknown name stops the JVM with status 1 instead of returning null.
		if (transformClass==null) {
			System.out.println(
				"Could not find class for transform " + transformName);
			System.exit(1);
		}
		return transformClass;
	}

	
	public static List resolveDependencies() {
		// Clears the instance cache, so later getInstance calls build fresh objects.
		transformInstances = new HashMap();
		Set deps = new HashSet();

		for (int i=0; i<transformClasses.size(); i++) {
			deps.addAll(
				getDependencies(findClass((String) transformClasses.get(i))));
		}
		// The set merges shared dependencies: if A and B both need C, C appears once.
		return new Executor(deps).resolveAll();
	}

	public static Transform getInstance(String transformName) {
		return getInstance(findClass(transformName));
	}
	
	public static Set getDependencies(Class atomClass) {
		return (Set) invokePolymorphicStaticMethod(
			atomClass, "getDependencySet");
	}
	
	public static Set getDependencies(String className) {
		return getDependencies(findClass(className));
	}
	
	//	polymorphic code: these methods are overriden by
	//	subclasses in interesting ways...

	protected static Transform getInstance(Class atomClass) {
		return (Transform) invokePolymorphicStaticMethod(
			atomClass, "getInstanceObject");
	}

	protected static Object invokePolymorphicStaticMethod(
		Class aClass, String methodName) {
		try {
			// getMethod also finds public static methods inherited from Transform, so a subclass
			// without its own version uses the base one.
			Method method =
				aClass.getMethod(
					methodName,
					new Class[] { Class.class });
			// For a static method the receiver is ignored; the class is passed as the only
			// argument.
			return method.invoke(aClass, new Object[] { aClass });
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println(e);
			System.exit(1);
			return null;
		}
	}

	public static Transform getInstanceObject(
		Class transformClass) {
		Transform instance;
		// Keeps one instance per class. If construction fails, it throws, and the reflective call
		// that reaches it prints the trace and exits.
		if ((instance =
			(Transform) transformInstances.get(transformClass))
			== null) {
			try {
				instance = (Transform) transformClass.newInstance();
				transformInstances.put(transformClass, instance);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return instance;
	}

	/**
	 * Used as the fallback, it contributes an empty set after logging.
	 */
	public static Set getDependencySet(Class transformClass) {
		System.out.println(
			"no dependencies registered for " + transformClass);
		return new HashSet();
	}
	
	
	
	
}
