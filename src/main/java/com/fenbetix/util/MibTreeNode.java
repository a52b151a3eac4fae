package com.fenbetix.util;

/**
 * A tree node of a MIB, marked as a scalar or a table.
 */
public class MibTreeNode extends CTreeNode
{
	private boolean scalarNode;
	private boolean tableNode;

	public MibTreeNode(String name)
	{
		super(name);
	}

	public boolean isScalarNode()
	{
		return scalarNode;
	}

	public void setScalarNode(boolean scalarNode)
	{
		this.scalarNode = scalarNode;
	}

	public boolean isTableNode()
	{
		return tableNode;
	}

	public void setTableNode(boolean tableNode)
	{
		this.tableNode = tableNode;
	}
}
