package com.fenbetix.protocol.snmp;

import com.fenbetix.util.MibTreeNode;

/**
 * A node of the OID tree. Its name is its dotted OID; its MIB node name is the MIB label.
 */
public class OIDTreeNode extends MibTreeNode
{
	private String mibNodeName;
	private String objectName;
	private boolean groupNode;
	private boolean tableColumnNode;
	private boolean indexNode;
	private boolean entryStatus;
	/**
	 * The BER tag of the base syntax, e.g. 2 for INTEGER, 4 for OCTET STRING, 0x41 for Counter32.
	 */
	private byte realSyntaxType;
	/**
	 * The MAX-ACCESS, in the order of jsmiparser's AccessAll: read-only 0, read-write 1,
	 * write-only 2, not-accessible 3, accessible-for-notify 4, read-create 5.
	 */
	private int access;
	/**
	 * For a table: the OID of its RowStatus (or EntryStatus) column, or null.
	 */
	private SnmpOID rowStatusOID;
	/**
	 * For an entry: the labels of its INDEX columns.
	 */
	private String[] indice;

	public OIDTreeNode(String name)
	{
		super(name);
	}

	public String getMibNodeName()
	{
		return mibNodeName;
	}

	public void setMibNodeName(String mibNodeName)
	{
		this.mibNodeName = mibNodeName;
	}

	public String getObjectName()
	{
		return objectName;
	}

	public void setObjectName(String objectName)
	{
		this.objectName = objectName;
	}

	public boolean isGroupNode()
	{
		return groupNode;
	}

	public void setGroupNode(boolean groupNode)
	{
		this.groupNode = groupNode;
	}

	public boolean isTableColumnNode()
	{
		return tableColumnNode;
	}

	public void setTableColumnNode(boolean tableColumnNode)
	{
		this.tableColumnNode = tableColumnNode;
	}

	public boolean isIndexNode()
	{
		return indexNode;
	}

	public void setIndexNode(boolean indexNode)
	{
		this.indexNode = indexNode;
	}

	public boolean isEntryStatus()
	{
		return entryStatus;
	}

	public void setEntryStatus(boolean entryStatus)
	{
		this.entryStatus = entryStatus;
	}

	public byte getRealSyntaxType()
	{
		return realSyntaxType;
	}

	public void setRealSyntaxType(byte realSyntaxType)
	{
		this.realSyntaxType = realSyntaxType;
	}

	public int getAccess()
	{
		return access;
	}

	public void setAccess(int access)
	{
		this.access = access;
	}

	public SnmpOID getRowStatusOID()
	{
		return rowStatusOID;
	}

	public void setRowStatusOID(SnmpOID rowStatusOID)
	{
		this.rowStatusOID = rowStatusOID;
	}

	public String[] getIndice()
	{
		return indice;
	}

	public void setIndice(String[] indice)
	{
		this.indice = indice;
	}
}
