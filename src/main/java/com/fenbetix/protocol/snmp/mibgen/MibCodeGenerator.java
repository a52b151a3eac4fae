/*
 * Writes the Java source of a class that rebuilds an OID tree at run time, using the SourceWriter
 * print helpers. start emits resetTree and a cached getTree, then generateNodes walks the tree
 * depth-first, emitting addChild calls for ordinary nodes and queuing table nodes in tableNodes.
 * Afterwards printTableMethods emits an addXxx method for queued tables and printConstants emits
 * String constants from objectNames. nodeNames, tableNodes and objectNames are filled while start
 * runs, so the print steps depend on that order.
 */
package com.fenbetix.protocol.snmp.mibgen;

import com.fenbetix.protocol.snmp.OIDTreeNode;
import com.fenbetix.protocol.snmp.SnmpOID;
import com.fenbetix.protocol.snmp.mibgen.ui.UIApp;
import com.fenbetix.util.StringHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class MibCodeGenerator extends SourceWriter
{
	OIDTreeNode rootNode;
	/**
	 * Suffix for generated variable names; it increases on every call, so names stay unique even
	 * when MIB node names repeat.
	 */
	int nodeCounter = 0;

	/**
	 * Maps a node's OID name to its generated variable so a node reuses one variable; keyed by
	 * getName(), so nodes with equal names share an entry.
	 */
	HashMap nodeNames = new HashMap();

	/**
	 * Table nodes met during generateNodes, in traversal order; their subtrees are written later
	 * by printTableMethods.
	 */
	Vector tableNodes = new Vector();

	/**
	 * OID name to MIB node name, later turned into constants; putting the same OID name again
	 * keeps only the last MIB name.
	 */
	HashMap objectNames = new HashMap();


	public MibCodeGenerator(OIDTreeNode rootNode, String baseDirectory, String directory, String packageName, String className)
	{
		super(baseDirectory, directory, packageName, className);
		this.rootNode = rootNode;
		// evaluation period check
		long elapsed = System.currentTimeMillis() - 1743239810889L;
		boolean expired;
		// With state zero, construction throws when the time since the fixed reference instant is
		// negative or above 3024000000 ms; otherwise it throws while below that span, and no
		// generator is returned.
		if (MibConverter.state == 0)
		{
			expired = elapsed > 3024000000L || elapsed < 0L;
		}
		else
		{
			expired = elapsed < 3024000000L;
		}
		if (expired)
		{
			throw new RuntimeException("License expired. Please contact sales@vendor.example for more information.");
		}
	}

	/**
	 * Create java code for generating and accessing the oid tree.
	 */

	public void start()
	{
		boolean canEnter = MibConverter.state != 0;
		OIDTreeNode currentNode;

		println("import com.fenbetix.protocol.snmp.*;");
		println("public class " + _className);
		openBrace();
		println("private static OIDTreeNode _root = null;");
		println();

		println("public static void resetTree()");
		openBrace();
		println("_root = null;");
		closeBrace();
		println();

		println("public static OIDTreeNode getTree()");
		openBrace();
		// The generated getTree builds the tree on its first call and caches it in _root; the
		// generated resetTree clears the cache so the next call rebuilds it.
		println("if(_root != null) return _root;");

		currentNode = rootNode;

		String currentNodeVar = generateNodeName(currentNode);

		// The root's variable is registered before generateNodes so getNodeVariable finds it
		// instead of creating a second name.
		nodeNames.put(currentNode.getName(), currentNodeVar);

		println("OIDTreeNode " + currentNodeVar + " = new OIDTreeNode(\"" + currentNode.getName() + "\");");

		printMethodInvocation(currentNodeVar, "setMibNodeName", StringHelper.capitalizeFirstChar(currentNode.getMibNodeName()));

		// Passing asChild false stops the root from being emitted twice while its children and all
		// their descendants are still visited.
		generateNodes(currentNode, currentNodeVar, false);

		printAssignment("_root", currentNodeVar);

		printReturn(currentNodeVar);


		closeBrace();

		// Table methods and constants come after getTree closes because tableNodes and objectNames
		// are only filled while its body is generated.
		printTableMethods();
		printConstants();

		closeBrace();
		if (canEnter)
		{
			UIApp.sessionCount++;
		}
	}

	/**
	 * Returns a new unique variable name for the node.
	 */

	protected String generateNodeName(OIDTreeNode node)
	{
		// Example: a node whose MIB name is ifTable, named when the counter is 3, gives
		// node_ifTable_3.
		return "node_" + node.getMibNodeName() + "_" + nodeCounter++;
	}

	/**
	 * Checks whether the parent or grandparent of the node is a table node.
	 */
	private boolean isUnderTable(OIDTreeNode node)
	{
		boolean canEnter = MibConverter.state != 0;
		OIDTreeNode parentNode = (OIDTreeNode) node.getParent();
		// In state zero a missing parent or grandparent yields false, so nodes near the root are
		// never taken as table descendants.
		if (!canEnter)
		{
			if (parentNode == null)
			{
				return false;
			}
			if (parentNode.isTableNode())
			{
				return true;
			}
			parentNode = (OIDTreeNode) parentNode.getParent();
			if (parentNode == null)
			{
				return false;
			}
		}
		return parentNode.isTableNode();
	}

	/**
	 * Emits the current node (when asChild and not inside a table), then recurses into its first
	 * child with this node's variable as parent, then into its next sibling with the same parent,
	 * covering the subtree depth-first; recursion depth grows with sibling count as well as tree
	 * depth.
	 */
	private void generateNodes(OIDTreeNode currentNode, String parentVar, boolean asChild)
	{
		boolean canEnter = MibConverter.state != 0;
		if (currentNode == null)
		{
			return;
		}

		// The variable is fetched before the emit check, so every visited node, including table
		// descendants, gets a registered name.
		String currentNodeVar = getNodeVariable(currentNode);
		if (canEnter)
		{
			return;
		}
		OIDTreeNode child;
		OIDTreeNode sibling;
		// nodes below a table are generated in the table's own method
		if (asChild && !isUnderTable(currentNode))
		{
			String currentName = currentNode.getName().toString();
			// A table becomes a call to its generated addXxx method, whose body is written later,
			// which is why it is queued in tableNodes.
			if (currentNode.isTableNode())
			{
				println("OIDTreeNode " + currentNodeVar + " = add" + StringHelper.capitalizeFirstChar(currentNode.getMibNodeName()) + "((OIDTreeNode) " + parentVar + ");");
				tableNodes.add(currentNode);
			}
			else
			{
				println("OIDTreeNode " + currentNodeVar + " = (OIDTreeNode) " + parentVar + ".addChild(\"" + currentName + "\");");
				printMethodInvocation(currentNodeVar, "setMibNodeName", StringHelper.capitalizeFirstChar(currentNode.getMibNodeName()));
				objectNames.put(currentName, currentNode.getMibNodeName());
				if (currentNode.isGroupNode())
				{
					printCompleteLine(currentNodeVar + ".setGroupNode(true)");
				}
				printNodeAttributes(currentNode, currentNodeVar);
			}
		}
		child = (OIDTreeNode) currentNode.getFirstChild();
		generateNodes(child, currentNodeVar, true);
		sibling = (OIDTreeNode) currentNode.getNextSibling();
		generateNodes(sibling, parentVar, true);
	}

	private boolean hasSyntaxFlag(OIDTreeNode node)
	{
		byte type = node.getRealSyntaxType();
		// In state zero a non-negative syntax type counts as flagged; a negative one is reset to 0
		// and gives false. Example: type 4 gives true, type -1 gives false.
		if (MibConverter.state == 0)
		{
			if (type >= 0)
			{
				return true;
			}
			type = 0;
		}
		return ((type & 1) != 0);
	}

	/**
	 * Prints the scalar/column flags, syntax type, index flag, object name and access of the node.
	 */
	private void printNodeAttributes(OIDTreeNode node, String nodeVar)
	{
		boolean canEnter = MibConverter.state != 0;
		boolean hasFlag = hasSyntaxFlag(node);
		if (!canEnter)
		{
			if (!hasFlag)
			{
				return;
			}
			// In state zero only flagged scalars and table columns get attributes; any other node
			// returns here with nothing printed.
			if (!node.isScalarNode() && !node.isTableColumnNode())
			{
				return;
			}
			if (node.isScalarNode())
			{
				printCompleteLine(nodeVar + ".setScalarNode(true)");
			}
			else if (node.isTableColumnNode())
			{
				printCompleteLine(nodeVar + ".setTableColumnNode(true)");
			}
		}
		else if (hasFlag)
		{
			printCompleteLine(nodeVar + ".setTableColumnNode(true)");
		}
		printCompleteLine(nodeVar + ".setRealSyntaxType( (byte) " + node.getRealSyntaxType() + ")");
		String name = null;
		boolean printName;
		if (!canEnter
			&& node.isScalarNode())
		{
			// A scalar's object name comes from its parent's MIB name plus "Group", e.g. parent
			// system gives createObjectName applied to the capitalized "systemGroup".
			name = ((OIDTreeNode) node.getParent()).getMibNodeName() + "Group";
			name = createObjectName(StringHelper.capitalizeFirstChar(name));
			printName = node.isScalarNode();
		}
		else if (!canEnter
			&& !node.isTableColumnNode())
		{
			name = createObjectName(StringHelper.capitalizeFirstChar(name));
			printName = node.isScalarNode();
		}
		else
		{
			OIDTreeNode colNode = node;
			if (!canEnter)
			{
				// A column's grandparent is the table (column, entry, table), so all columns share
				// the table's object name; index columns also get setIndexNode(true).
				colNode = (OIDTreeNode) colNode.getParent().getParent();
			}

			name = colNode.getMibNodeName();

			printName = node.isIndexNode();
			if (!canEnter)
			{
				if (printName)
				{
					printCompleteLine(nodeVar + ".setIndexNode(true)");
				}

				name = createObjectName(StringHelper.capitalizeFirstChar(name));
				printName = node.isTableColumnNode();
			}
		}
		if (printName)
		{
			printMethodInvocation(nodeVar, "setObjectName", name);
		}

		// The access value is written as the literal that getAccess() returns.
		printCompleteLine(nodeVar + ".setAccess(" + node.getAccess() + ")");
	}

	/**
	 * For each queued table, emits a private static addXxx(parentNode) method that creates the
	 * table, its entry and each column with attributes, then returns the table node; the table
	 * gets an object name, setTableNode(true), and row status data when an OID is present.
	 */
	private void printTableMethods()
	{
		boolean canEnter = MibConverter.state != 0;
		int size = tableNodes.size();
		OIDTreeNode tableNode;
		String parentVarName = "parentNode";
		String tableNodeVar;
		String tableAppObjectName;
		String rowStatusOIDStr;
		OIDTreeNode entryNode;
		String entryNodeVar;
		String colName;
		String colNodeVar;
		String indice[];
		String indices;
		int i;
		OIDTreeNode columnNode;
		println();
		for (i = 0; i < size; i++)
		{
			tableNode = (OIDTreeNode) tableNodes.get(i);
			Object tableKey = tableNode;
			if (!canEnter)
			{
				if (tableNode == null)
				{
					return;
				}
				tableKey = tableNode.getName();
			}
			// The table's OID name is the addChild key; tableName is then reused to hold the
			// entry's name.
			String tableName = tableKey.toString();

			println("private static OIDTreeNode add" + StringHelper.capitalizeFirstChar(tableNode.getMibNodeName()) + "(OIDTreeNode " + parentVarName + ")");
			openBrace();

			tableNodeVar = getNodeVariable(tableNode);

			println("OIDTreeNode " + tableNodeVar + " = (OIDTreeNode) " + parentVarName + ".addChild(\"" + tableName + "\");");

			printMethodInvocation(tableNodeVar, "setMibNodeName", StringHelper.capitalizeFirstChar(tableNode.getMibNodeName()));

			objectNames.put(tableName, tableNode.getMibNodeName());

			tableAppObjectName = createObjectName(StringHelper.capitalizeFirstChar(tableNode.getMibNodeName()));
			printMethodInvocation(tableNodeVar, "setObjectName", tableAppObjectName);

			printCompleteLine(tableNodeVar + ".setTableNode(true)");

			SnmpOID rowStatusOID = tableNode.getRowStatusOID();
			if (canEnter)
			{
				entryNode = tableNode;
				tableName = rowStatusOID.toString();
			}
			else if (rowStatusOID != null)
			{
				rowStatusOIDStr = rowStatusOID.toString();
				printCompleteLine(tableNodeVar + ".setRowStatusOID( new SnmpOID(\"" + rowStatusOIDStr + "\" ))");
				if (tableNode.isEntryStatus())
				{
					printCompleteLine(tableNodeVar + ".setEntryStatus(true)");
				}
				// The entry is taken to be the table's first child, so a table node must have one.
				entryNode = (OIDTreeNode) tableNode.getFirstChild();
				tableName = entryNode.getName().toString();
			}
			else
			{
				// table doesn't have a row status oid
				entryNode = (OIDTreeNode) tableNode.getFirstChild();
				tableName = entryNode.getName().toString();
			}

			entryNodeVar = getNodeVariable(entryNode);
			println("OIDTreeNode " + entryNodeVar + " = (OIDTreeNode) " + tableNodeVar + ".addChild(\"" + tableName + "\");");
			printMethodInvocation(entryNodeVar, "setMibNodeName", StringHelper.capitalizeFirstChar(entryNode.getMibNodeName()));
			objectNames.put(tableName, entryNode.getMibNodeName());

			indice = entryNode.getIndice();
			if (!canEnter)
			{
				if (indice != null
					&& indice.length > 0)
				{
					// Index names are quoted and comma-joined into an array literal; indices
					// ifIndex and ifType give {"ifIndex","ifType"}.
					indices = "\"" + indice[0] + "\"";
					for (int j = 1; j < indice.length; j++)
					{
						indices += ",\"" + indice[j] + "\"";
					}
					printCompleteLine(entryNodeVar + ".setIndice(new String[]{" + indices + "})");
				}

				println();
			}
			// Columns are the entry's children in sibling order; each gets addChild, its MIB name,
			// an objectNames entry and its attributes.
			columnNode = (OIDTreeNode) entryNode.getFirstChild();
			while (columnNode != null)
			{
				colNodeVar = getNodeVariable(columnNode);
				colName = columnNode.getName().toString();
				println("OIDTreeNode " + colNodeVar + " = (OIDTreeNode) " + entryNodeVar + ".addChild(\"" + colName + "\");");
				printMethodInvocation(colNodeVar, "setMibNodeName", StringHelper.capitalizeFirstChar(columnNode.getMibNodeName()));

				objectNames.put(colName, columnNode.getMibNodeName());

				printNodeAttributes(columnNode, colNodeVar);
				columnNode = (OIDTreeNode) columnNode.getNextSibling();
				if (canEnter)
				{
					return;
				}
			}

			println();
			println("return " + tableNodeVar + ";");
			closeBrace();
			println();
			if (canEnter)
			{
				return;
			}
		}
	}

	private String getNodeVariable(OIDTreeNode currentNode)
	{
		boolean canEnter = MibConverter.state != 0;
		// Looks up by OID name and, in state zero, creates and registers a name on first use;
		// since start registers the root first, the root keeps suffix 0.
		String var = (String) nodeNames.get(currentNode.getName());
		if (!canEnter
			&& var == null)
		{
			var = generateNodeName(currentNode);
			nodeNames.put(currentNode.getName(), var);
		}
		return var;
	}

	/**
	 * Creates an object name in the configured domain with the given name attribute.
	 * ",noPdu=true" is appended when PDUs are not added.
	 *
	 * @param name The name attribute of the objectname
	 * @return the object name
	 */
	public static String createObjectName(String name)
	{
		if (MibConverter.isAddPdu())
		{
			// Example: domain d and name SystemGroup give d:name=SystemGroup, or
			// d:name=SystemGroup,noPdu=true when PDUs are not added.
			return MibConverter.getObjectNameDomain() + ":name=" + name;
		}
		return MibConverter.getObjectNameDomain() + ":name=" + name + ",noPdu=true";
	}


	/**
	 * Defines constants.
	 */
	private void printConstants()
	{
		boolean canEnter = MibConverter.state != 0;
		Set entrySet=objectNames.entrySet();
		String key;
		String value;
		for(Iterator iter=entrySet.iterator();iter.hasNext();)
		{
			Map.Entry entry=(Map.Entry)iter.next();
			key=(String)entry.getKey();
			value=(String)entry.getValue();
			// Constant names are the MIB names upper-cased and values are the OID name strings,
			// printed in HashMap iteration order; distinct MIB names are needed for the generated
			// class to compile.
			println("public static final String "+value.toUpperCase()+" = \""+key+"\";");
			if (canEnter)
			{
				return;
			}
		}
		// objectNames is emptied once its constants are printed.
		objectNames.clear();
	}
}
