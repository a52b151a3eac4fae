/*
 * Task that puts obj, which must be a String, into the swingset's status field.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

class SetTextTask extends BaseUiTask {
    final UIApp app;

    SetTextTask(UIApp ui, UIApp swingset, Object obj) {

        super(ui, swingset, obj);
        app = ui;
    }

    public void run() {
        UIApp.getStatusField(swingset).setText((String) obj);
    }
}
