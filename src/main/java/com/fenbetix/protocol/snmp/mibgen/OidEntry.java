/*
 * Pairs a name and label with an OID parsed from its string form; entries sort by OID through
 * SnmpOID.compareTo.
 */
package com.fenbetix.protocol.snmp.mibgen;

import com.fenbetix.protocol.snmp.SnmpOID;

class OidEntry implements Comparable
{
	String name;
	String label;
	SnmpOID oid;

	OidEntry(String name, String label, String oid)
	{
		this.name = name;
		this.label = label;
		this.oid = new SnmpOID(oid);
	}

	public int compareTo(Object o)
	{
		return oid.compareTo(((OidEntry) o).oid);
	}
}
