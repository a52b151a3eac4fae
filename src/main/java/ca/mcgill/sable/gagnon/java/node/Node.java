package ca.mcgill.sable.gagnon.java.node;

/**
 * A node of the Java syntax tree.
 */
public abstract class Node
{
    /**
     * Calls the switch's case for this node's kind.
     */
    public abstract void apply(Switch sw);

    public abstract Object clone();
}
