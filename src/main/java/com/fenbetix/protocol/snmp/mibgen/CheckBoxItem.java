/*
 * Wraps a check box so that a list of them sorts alphabetically by label text; compareTo casts its
 * argument, so both sides must be CheckBoxItems.
 */
package com.fenbetix.protocol.snmp.mibgen;

import javax.swing.JCheckBox;

class CheckBoxItem implements Comparable
{
	JCheckBox checkBox;

	public CheckBoxItem(JCheckBox checkBox)
	{
		this.checkBox = checkBox;
	}

	public int compareTo(Object o)
	{
		CheckBoxItem j = (CheckBoxItem) o;
		return checkBox.getText().compareTo(j.checkBox.getText());
	}
}
