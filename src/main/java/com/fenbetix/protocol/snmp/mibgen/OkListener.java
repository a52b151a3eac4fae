/*
 * Confirms the selection dialog when Ok is pressed by forwarding to SelectionDialog.onOkPressed,
 * which records exclusions and closes it.
 */
package com.fenbetix.protocol.snmp.mibgen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkListener implements ActionListener
{
	final SelectionDialog dialog;

	OkListener(SelectionDialog dialog)
	{
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent actionEvent)
	{
		SelectionDialog.onOkPressed(dialog);
	}
}
