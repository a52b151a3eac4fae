package com.fenbetix.util;

/**
 * Called for each node of a CTreeNode.traverse.
 */
public interface TraverseListener
{
	void handleNode(CTreeNode node);
}
