/*
 * Turns comma-separated MIB files into a tree of OIDTreeNode objects through jsmiparser, then
 * drives MibCodeGenerator to write one class into the package folder. start calls loadTree, which
 * also sets className, so loadTree must run before the generator is built. Table and group
 * collectors walk the tree. With a frame, the selection dialog may update excludedNames or cancel
 * the run, and exclude then unlinks the chosen tables and group scalars. The static options are
 * shared by every converter; the instance fields hold one run's settings.
 */
package com.fenbetix.protocol.snmp.mibgen;

import com.fenbetix.protocol.snmp.OIDTreeNode;
import com.fenbetix.protocol.snmp.SnmpOID;
import com.fenbetix.util.FileUtil;
import com.fenbetix.util.StringParser;

import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.jsmiparser.parser.SmiDefaultParser;
import org.jsmiparser.smi.SmiIndex;
import org.jsmiparser.smi.SmiMib;
import org.jsmiparser.smi.SmiModule;
import org.jsmiparser.smi.SmiOidNode;
import org.jsmiparser.smi.SmiOidValue;
import org.jsmiparser.smi.SmiRow;
import org.jsmiparser.smi.SmiTable;
import org.jsmiparser.smi.SmiVariable;

/**
 * Loads MIB files, builds their OID tree, lets the user pick tables and groups when there is a
 * frame, and hands the tree to MibCodeGenerator.
 */
public class MibConverter
{
	static int state;
	static int flag;

	/**
	 * Process-wide options set through the static setters, so every converter sees the same
	 * values.
	 */
	private static boolean presetNeeded;
	private static boolean addPdu;
	private static String objectNameDomain;
	private static boolean snmpDataType;

	private Frame frame;
	private HashSet excludedNames;
	private int agentType;
	private String memberVarPrefix;
	private String className;

	/**
	 * With a frame, start shows the selection dialog. excludedNames holds the names of the tables
	 * and groups to leave out; the dialog updates it.
	 */
	public MibConverter(Frame frame, HashSet excludedNames)
	{
		// The set is kept by reference, so the dialog's changes to it reach the caller's set.
		this.frame = frame;
		this.excludedNames = excludedNames;
	}

	public static void setPresetNeeded(boolean needed)
	{
		presetNeeded = needed;
	}

	public static void setAddPdu(boolean add)
	{
		addPdu = add;
	}

	public static boolean isAddPdu()
	{
		return addPdu;
	}

	public static void setObjectNameDomain(String domain)
	{
		objectNameDomain = domain;
	}

	public static String getObjectNameDomain()
	{
		return objectNameDomain;
	}

	public static void setSnmpDataType(boolean snmpType)
	{
		snmpDataType = snmpType;
	}

	public void setAgentType(int type)
	{
		agentType = type;
	}

	public void setMemberVarPrefix(String prefix)
	{
		memberVarPrefix = prefix;
	}

	/**
	 * Generates the class for the comma-separated MIB files into the package's folder under
	 * directory.
	 */
	public void start(String mibFiles, String directory, String packageName) throws Exception
	{
		// loadTree sets className as a side effect, and the generator below reads it, so this call
		// must come first.
		OIDTreeNode root = loadTree(mibFiles);
		TableCollector tables = new TableCollector();
		GroupCollector groups = new GroupCollector();
		// Each collector walks the whole tree in preorder before anything is removed, so the
		// dialog is offered every table and group.
		root.traverse(tables);
		root.traverse(groups);
		if (frame != null)
		{
			SelectionDialog dialog = new SelectionDialog(frame, groups.getGroups(), tables.getTables(), excludedNames);
			dialog.setVisible(true);
			// Cancelling ends the run before any node is removed or any file written.
			if (!dialog.isOk())
			{
				return;
			}
		}
		// The keys of the group map are the group nodes themselves, which exclude casts to
		// OIDTreeNode.
		exclude(tables.getTables(), groups.getGroups().keySet());
		String packageDirectory = getPackageDirectory(directory, packageName);
		MibCodeGenerator generator = new MibCodeGenerator(root, directory, packageDirectory, packageName, className);
		// Creates the package folder, and any missing parents, before the generator writes into
		// it.
		new File(packageDirectory).mkdirs();
		generator.startClass(className);
		generator.start();
		generator.close();
	}

	/**
	 * The package's folder under directory, where the generated class is written.
	 */
	public static String getPackageDirectory(String directory, String packageName)
	{
		// For example, directory "out" and package "a.b" give out/a/b with '/' as separator; a
		// null package gives the directory unchanged.
		return packageName == null ? directory : FileUtil.getFullPath(directory, packageName.replace('.', File.separatorChar));
	}

	/**
	 * Parses the comma-separated MIB files and returns their OID tree, rooted at iso (1). A file
	 * that fails to parse throws. The class name is taken from the first file's module.
	 */
	OIDTreeNode loadTree(String mibFiles) throws Exception
	{
		String[] files = StringParser.parse(mibFiles, ',', true);
		List urls = new ArrayList();
		for (int i = 0; i < files.length; i++)
		{
			// Each path is turned into a file URL because the parser's input phase takes URLs.
			urls.add(new File(files[i]).toURI().toURL());
		}
		SmiDefaultParser parser = new SmiDefaultParser();
		parser.setFailOnError(true);
		parser.getFileParserPhase().setInputUrls(urls);
		SmiMib mib = parser.parse();
		Iterator modules = mib.getModules().iterator();
		SmiModule module = (SmiModule) modules.next();
		// The first module can be the parser's internal module, so it is skipped and the next one
		// is taken; with no further module, next throws NoSuchElementException.
		if (module == mib.getInternalModule())
		{
			module = (SmiModule) modules.next();
		}
		// Every character other than letters, digits and underscore becomes an underscore, so
		// "IF-MIB" gives "IF_MIB".
		className = module.getId().replaceAll("[^A-Za-z0-9_]", "_");
		OIDTreeNode root = new OIDTreeNode("1");
		root.setMibNodeName("iso");
		// findChild(1) picks iso under the parser's root, so only the iso subtree is copied under
		// the new root.
		addChildren(root, mib.getRootNode().findChild(1));
		return root;
	}

	private void addChildren(OIDTreeNode node, SmiOidNode smiNode)
	{
		// Mirrors each parser child as a new last child named by its dotted OID, keeping the
		// parser's order, and recurses to the full depth of the MIB tree.
		Iterator children = smiNode.getChildren().iterator();
		while (children.hasNext())
		{
			SmiOidNode smiChild = (SmiOidNode) children.next();
			// The cast holds because addChild builds the child with this node's own class.
			OIDTreeNode child = (OIDTreeNode) node.addChild(smiChild.getOidStr());
			// Arcs without a MIB object keep only their OID name; when several objects share an
			// OID only the first is used.
			if (!smiChild.getValues().isEmpty())
			{
				describe(child, (SmiOidValue) smiChild.getValues().get(0));
			}
			addChildren(child, smiChild);
		}
	}

	/**
	 * Marks the node after the MIB object at its OID.
	 */
	private void describe(OIDTreeNode node, SmiOidValue value)
	{
		node.setMibNodeName(value.getId());
		if (value instanceof SmiTable)
		{
			node.setTableNode(true);
		}
		else if (value instanceof SmiRow)
		{
			// An entry's index labels follow the INDEX order, e.g. INDEX { ifIndex } gives
			// {"ifIndex"}.
			List indexes = ((SmiRow) value).getIndexes();
			String[] indice = new String[indexes.size()];
			for (int i = 0; i < indice.length; i++)
			{
				indice[i] = ((SmiIndex) indexes.get(i)).getColumn().getId();
			}
			node.setIndice(indice);
		}
		else if (value instanceof SmiVariable)
		{
			SmiVariable variable = (SmiVariable) value;
			node.setRealSyntaxType(variable.getPrimitiveType().getVarBindField().getBerTagValue());
			// The stored number is the enum's position, so it follows the order listed on
			// OIDTreeNode's access field.
			node.setAccess(variable.getAccessAll().ordinal());
			if (variable.isScalar())
			{
				// A scalar marks its parent as a group and returns, so the column checks below
				// apply only to table columns.
				node.setScalarNode(true);
				((OIDTreeNode) node.getParent()).setGroupNode(true);
				return;
			}
			node.setTableColumnNode(true);
			SmiRow row = variable.getRow();
			// The column is an index column when any INDEX entry of its row names this same
			// variable object, compared by identity.
			for (int i = 0; i < row.getIndexes().size(); i++)
			{
				if (((SmiIndex) row.getIndexes().get(i)).getColumn() == variable)
				{
					node.setIndexNode(true);
				}
			}
			String convention = variable.getTextualConvention() == null ? null : variable.getTextualConvention().getId();
			if ("RowStatus".equals(convention) || "EntryStatus".equals(convention))
			{
				// A column's parent is the entry and the entry's parent is the table, so the
				// status OID is stored on the table node.
				OIDTreeNode table = (OIDTreeNode) node.getParent().getParent();
				table.setRowStatusOID(new SnmpOID(variable.getOidStr()));
				// True only for the EntryStatus convention; RowStatus leaves it false.
				table.setEntryStatus("EntryStatus".equals(convention));
			}
		}
	}

	/**
	 * Drops each table, and each group's scalars, whose name is excluded.
	 */
	void exclude(List tables, Set groups)
	{
		for (int i = 0; i < tables.size(); i++)
		{
			OIDTreeNode table = (OIDTreeNode) tables.get(i);
			// A node's name is the dotted OID given to addChild, so excludedNames must hold OIDs
			// for a match.
			if (excludedNames.contains(table.getName().toString()))
			{
				// Only the node is unlinked; the list is not changed, so the index loop stays
				// valid.
				table.remove();
			}
		}
		Iterator it = groups.iterator();
		while (it.hasNext())
		{
			OIDTreeNode group = (OIDTreeNode) it.next();
			if (excludedNames.contains(group.getName().toString()))
			{
				OIDTreeNode child = (OIDTreeNode) group.getFirstChild();
				while (child != null)
				{
					// next is read before remove, because remove clears the child's nextSibling
					// and the walk would stop there.
					OIDTreeNode next = (OIDTreeNode) child.getNextSibling();
					// Only scalars are dropped; tables under an excluded group stay.
					if (child.isScalarNode())
					{
						child.remove();
					}
					child = next;
				}
			}
		}
	}
}
