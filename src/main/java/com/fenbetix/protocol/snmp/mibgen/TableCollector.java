/*
 * Traversal callback that gathers table nodes in visit order; nodes are added only when
 * MibConverter.state is zero, and getTables returns the list itself, not a copy.
 */
package com.fenbetix.protocol.snmp.mibgen;

import com.fenbetix.util.CTreeNode;
import com.fenbetix.util.MibTreeNode;
import com.fenbetix.util.TraverseListener;

import java.util.ArrayList;

/**
 * Collects table nodes.
 */

class TableCollector implements TraverseListener
{
	private ArrayList tables = new ArrayList();

	public TableCollector()
	{
	}

	public void handleNode(CTreeNode node)
	{
		MibTreeNode mib = (MibTreeNode) node;
		if (MibConverter.state == 0
			&& mib.isTableNode())
		{
			tables.add(mib);
		}
	}

	public ArrayList getTables()
	{
		return tables;
	}


}
