/*
 * Listener that hands its About dialog to AboutDialog.closeDialog whenever its button fires.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener implements ActionListener 
{
    final AboutDialog aboutDialog;

    SaveListener(AboutDialog aboutDialog)
    {
     
        super();
        this.aboutDialog = aboutDialog;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        AboutDialog.closeDialog(aboutDialog);
    }
}
