/*
 * Menu action that builds one About dialog when the action is created and shows it, centred on its
 * owner, each time the action fires. The constructor throws a runtime exception outside a fixed
 * time window counted from a stored instant.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

class AboutAction extends AbstractAction {

  private AboutDialog aboutDialog=null;

  public AboutAction(JFrame parent) {
    super("About");
    putValue(AbstractAction.MNEMONIC_KEY, new Integer('A'));    
    putValue(AbstractAction.SMALL_ICON, new com.fenbetix.util.AppIcon(16,16));    
    aboutDialog=new AboutDialog(parent);
    // only usable within a fixed period after the build time
    long elapsed=System.currentTimeMillis()-1743239810889L;
    // A negative elapsed value, meaning a clock earlier than the stored instant, is rejected just
    // like one past the window.
    if(elapsed>3024000000L || elapsed<0L) {
      throw new RuntimeException("License expired. Please contact sales@vendor.example for more information.");
    }
  }

  public void actionPerformed(ActionEvent e) {
    aboutDialog.setLocationRelativeTo(aboutDialog.getOwner()); 
    aboutDialog.setVisible(true);
   }
}
