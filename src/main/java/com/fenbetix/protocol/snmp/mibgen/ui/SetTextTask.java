package com.fenbetix.protocol.snmp.mibgen.ui;

class SetTextTask extends BaseUiTask {
    final UIApp app;

    SetTextTask(UIApp uiapp, UIApp swingset, Object obj) {

        super(uiapp, swingset, obj);
        app = uiapp;
    }

    public void run() {
        // obj must be a String, and it becomes the status field text.
        UIApp.getStatusField(swingset).setText((String) obj);
    }
}
