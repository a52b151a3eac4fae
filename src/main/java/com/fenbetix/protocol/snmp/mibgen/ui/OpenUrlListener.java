/*
 * Hands the about dialog's website text to BrowserLauncher when an action fires, reading the field
 * at click time, so later edits to that text are what gets opened.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.bounce.util.BrowserLauncher;

/**
 * Opens the about dialog's website text in a browser. Failures are only printed.
 */
class OpenUrlListener implements java.awt.event.ActionListener 
{
    final AboutDialog aboutDialog;

    OpenUrlListener(AboutDialog aboutDialog)
    {
     
        super();
        this.aboutDialog = aboutDialog;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        try
        {
            // Any exception from the launch is caught below, so none reaches the code that
            // dispatched the action.
            BrowserLauncher.openURL(aboutDialog.website.getText());
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
