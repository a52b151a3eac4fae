/*
 * Task that shows the main window first and only then hides the splash screen, so one is up before
 * the other goes.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

class ShowMainWindowTask
        implements Runnable {
    final UIApp app;

    ShowMainWindowTask(UIApp app) {

        super();
        this.app = app;
    }

    public void run() {
        app.showUIApp();
        app.hideSplash();
    }
}
