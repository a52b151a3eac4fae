package com.fenbetix.protocol.snmp.mibgen.ui;

/**
 * Runs the application shutdown routine
 */
class CleanupThread extends Thread {
        /**
         * Only delegates to UIApp.shutdown, whenever this thread is started.
         */
        public void run() {
                UIApp.shutdown();
        }
}
