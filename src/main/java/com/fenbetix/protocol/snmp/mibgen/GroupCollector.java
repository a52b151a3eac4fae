/*
 * Traversal callback that gathers group nodes, each mapped to a generated group name. When
 * MibConverter.state is zero only scalar nodes count, and a scalar's parent becomes the group.
 * Each group is stored once, so later scalars under the same parent are skipped by the containsKey
 * check.
 */
package com.fenbetix.protocol.snmp.mibgen;

import com.fenbetix.util.CTreeNode;
import com.fenbetix.util.MibTreeNode;
import com.fenbetix.util.TraverseListener;
import com.fenbetix.util.StringHelper;

import java.util.HashMap;

/**
 * Collects the parent nodes of scalar nodes, mapped to their group names.
 */

class GroupCollector implements TraverseListener
{
	private HashMap groups = new HashMap();

	public GroupCollector()
	{
	}

	public void handleNode(CTreeNode node)
	{
		MibTreeNode mibNode = (MibTreeNode) node;
		MibTreeNode groupNode = mibNode;

		//Scalar node
		if (MibConverter.state == 0)
		{
			if (!mibNode.isScalarNode())
			{
				return;
			}
			groupNode = (MibTreeNode) mibNode.getParent();
		}
		if (groups.containsKey(groupNode))
		{
			return;
		}
		// The name is the node name with "Group" appended, passed through capitalizeFirstChar; a
		// parent named system gives the value built from "systemGroup".
		String groupName = StringHelper.capitalizeFirstChar(groupNode.getName() + "Group");
		groups.put(groupNode, groupName);
	}

	public HashMap getGroups()
	{
		return groups;
	}


}
