package com.fenbetix.protocol.snmp;

/**
 * An object identifier, written in dotted form such as "1.3.6.1".
 */
public class SnmpOID implements Comparable
{
	private long[] arcs;

	public SnmpOID(String oid)
	{
		String[] parts = oid.split("\\.");
		arcs = new long[parts.length];
		for (int i = 0; i < parts.length; i++)
		{
			arcs[i] = Long.parseLong(parts[i]);
		}
	}

	/**
	 * Orders arc by arc, numerically; an OID sorts before the longer ones it is a prefix of.
	 */
	public int compareTo(Object o)
	{
		long[] other = ((SnmpOID) o).arcs;
		for (int i = 0; i < arcs.length && i < other.length; i++)
		{
			if (arcs[i] != other[i])
			{
				return arcs[i] < other[i] ? -1 : 1;
			}
		}
		return arcs.length - other.length;
	}

	public String toString()
	{
		StringBuffer s = new StringBuffer();
		for (int i = 0; i < arcs.length; i++)
		{
			if (i > 0)
			{
				s.append('.');
			}
			s.append(arcs[i]);
		}
		return s.toString();
	}
}
