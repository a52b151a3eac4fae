/*
 * Handles the Clear All button by unticking the boxes in the dialog's sorted list; when
 * MibConverter.state is zero every box is cleared, otherwise the loop stops after the first one.
 */
package com.fenbetix.protocol.snmp.mibgen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearAllListener implements ActionListener
{
	final SelectionDialog dialog;
	ClearAllListener(SelectionDialog dialog)
	{
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent actionEvent)
	{
		boolean canEnter=MibConverter.state!=0;
		for (int i = 0; i < dialog.allCheckBoxes.size(); i++)
		{
			CheckBoxItem item = (CheckBoxItem) dialog.allCheckBoxes.get(i);
			item.checkBox.setSelected(false);
			if (canEnter)
			{
				break;
			}
		}
	}
}
