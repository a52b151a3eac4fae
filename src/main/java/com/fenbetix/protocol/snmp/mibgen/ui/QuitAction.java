/*
 * Action that runs UIApp.shutdown on the calling thread and then exits the JVM with status 0; the
 * stored UIApp references are not used when it fires.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class QuitAction extends AbstractAction {
        UIApp swingset;
        final UIApp owner;

        protected QuitAction(UIApp ui, UIApp swingset) {
                super("ExitAction");
                owner=ui;
                this.swingset=swingset;
        }

        public void actionPerformed(ActionEvent ae) {
                UIApp.shutdown();
                System.exit(0);
        }
}
