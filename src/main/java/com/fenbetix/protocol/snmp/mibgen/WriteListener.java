package com.fenbetix.protocol.snmp.mibgen;

/**
 * Told the file name of each SourceWriter created.
 */
public interface WriteListener
{
	void update(String fileName);
}
