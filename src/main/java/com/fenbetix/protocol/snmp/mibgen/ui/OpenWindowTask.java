/*
 * Task that creates a DemoAction from its app and swingset; obj must be a BuildFlags, or run
 * throws ClassCastException.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

class OpenWindowTask extends BaseUiTask {
    final UIApp app;

    OpenWindowTask(UIApp ui, UIApp swingset, Object o) {

        super(ui, swingset, o);
        app = ui;
    }

    public void run() {
        new DemoAction(app, swingset, (BuildFlags) obj);
    }
}
