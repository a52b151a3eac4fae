package com.fenbetix.protocol.snmp.mibgen.ui;

class ShowSplashTask
        implements Runnable {
    final UIApp app;

    ShowSplashTask(UIApp swingset1) {

        super();
        app = swingset1;
    }

    public void run() {

        // Shows the app's splash screen whenever this runnable is run.
        app.showSplashScreen();
    }
}
