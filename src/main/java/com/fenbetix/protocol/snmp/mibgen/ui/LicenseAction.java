/*
 * Takes the license file from AppController, copies it into the home directory as license.dat and
 * applies the copy, reporting a missing file or success in dialogs.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import com.fenbetix.util.FileUtil;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

class LicenseAction extends AbstractAction
{
  UIApp app;
  final UIApp owner;

  protected LicenseAction(UIApp uiapp, UIApp app)
  {
    super("LicenseAction");
    owner = uiapp;
    this.app = app;
  }

  public void actionPerformed(ActionEvent actionevent)
  {
    try
    {
      File file = AppController.getLicenseFile();
      // With a zero trial flag and no file returned, the action silently does nothing.
      if(BuildFlags.trialFlag != 0)
        file = file;
      else if(file == null)
        return;
      if(!file.exists())
      {
        // Message type 0 is JOptionPane.ERROR_MESSAGE.
        JOptionPane.showMessageDialog(null, "File not found", "Error", 0);
        return;
      }
      // copy the chosen license into the home directory, then apply it
      String s = AppController.getHomeDirectory() + File.separator + "license.dat";
      FileUtil.copy(file.getAbsolutePath(), s);
      // When applyLicense returns false, no success message appears.
      if(AppController.applyLicense(s))
        JOptionPane.showMessageDialog(null, "License file has been successfully applied!", "Info", 1);
    }
    catch(IOException ioexception)
    {
      // An IOException from the copy also shows the "File not found" error.
      JOptionPane.showMessageDialog(null, "File not found", "Error", 0);
    }
  }
}
