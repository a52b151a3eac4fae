package ca.mcgill.sable.gagnon.java.node;

/**
 * Marks the visitors a node's apply hands itself to.
 */
public interface Switch
{
}
