package fr.alvitec.jmmf.reflect;

/**
 * A method chosen at run time by the types of all its arguments.
 */
public interface MultiMethod {
}
