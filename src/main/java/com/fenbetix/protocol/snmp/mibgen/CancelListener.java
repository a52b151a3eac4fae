/*
 * Closes the owning selection dialog when Cancel is pressed, disposing it without recording any
 * selection.
 */
package com.fenbetix.protocol.snmp.mibgen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener
{
	final SelectionDialog dialog;

	CancelListener(SelectionDialog dialog)
	{
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent actionEvent)
	{
		dialog.dispose();
	}
}
