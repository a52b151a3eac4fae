/*
 * Action named after a BuildFlags instance; when fired, it hands that instance to app.setDemo.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class DemoAction extends AbstractAction {
    UIApp app;
    BuildFlags demo;
    final UIApp owner;

    public DemoAction(UIApp _owner, UIApp app, BuildFlags demo) {
        // The action's name comes from demo.getName(), and it has no icon.
        super(demo.getName(), null);
        this.owner = _owner;
        this.app = app;
        this.demo = demo;
    }


    public void actionPerformed(ActionEvent e) {
        app.setDemo(demo);

    }
}
