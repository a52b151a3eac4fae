package com.fenbetix.util;

/**
 * A tree node with a name, linked to its parent, its first child and its next sibling.
 */
public class CTreeNode
{
	private Object name;
	private CTreeNode parent;
	private CTreeNode firstChild;
	private CTreeNode nextSibling;

	public CTreeNode(String name)
	{
		this.name = name;
	}

	public Object getName()
	{
		return name;
	}

	public CTreeNode getParent()
	{
		return parent;
	}

	public CTreeNode getFirstChild()
	{
		return firstChild;
	}

	public CTreeNode getNextSibling()
	{
		return nextSibling;
	}

	/**
	 * Appends a new last child of this node's own class, made by its (String) constructor.
	 */
	public CTreeNode addChild(String childName)
	{
		CTreeNode child;
		try
		{
			child = (CTreeNode) getClass().getConstructor(new Class[] {String.class}).newInstance(new Object[] {childName});
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		child.parent = this;
		if (firstChild == null)
		{
			firstChild = child;
		}
		else
		{
			CTreeNode last = firstChild;
			while (last.nextSibling != null)
			{
				last = last.nextSibling;
			}
			last.nextSibling = child;
		}
		return child;
	}

	/**
	 * Unlinks this node, with its subtree, from its parent.
	 */
	public void remove()
	{
		if (parent == null)
		{
			return;
		}
		if (parent.firstChild == this)
		{
			parent.firstChild = nextSibling;
		}
		else
		{
			CTreeNode previous = parent.firstChild;
			while (previous.nextSibling != this)
			{
				previous = previous.nextSibling;
			}
			previous.nextSibling = nextSibling;
		}
		parent = null;
		nextSibling = null;
	}

	/**
	 * Calls the listener on this node, then on each subtree below it in child order.
	 */
	public void traverse(TraverseListener listener)
	{
		listener.handleNode(this);
		for (CTreeNode child = firstChild; child != null; child = child.nextSibling)
		{
			child.traverse(listener);
		}
	}
}
