package fr.alvitec.jmmf.adapter;

/**
 * Creates adapters.
 */
public interface AdapterFactory {
}
