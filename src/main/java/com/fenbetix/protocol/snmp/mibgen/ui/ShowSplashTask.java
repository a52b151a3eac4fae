/*
 * Task that asks its app to show the splash screen when run.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

class ShowSplashTask
        implements Runnable {
    final UIApp app;

    ShowSplashTask(UIApp app) {

        super();
        this.app = app;
    }

    public void run() {

        app.showSplashScreen();
    }
}
