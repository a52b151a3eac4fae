package fr.alvitec.jmmf.hook;

/**
 * The interface <code>Hook</code> is the generalization of all specialized <code>Hook</code> interfaces, define specific in each family of method invocation strategy. For instance, we have <code>MultiHook</code> for multi method hooks and <code>AdapterHook</code> for adapter hooks.
 *
 */
public interface Hook {

}
