package jparser.transformations;

/**
 * Supplied by the library's caller: finds the class of a transform by its name.
 */
public interface TransformFactory {
	Class findTransformClass(String transformName);
}
