/*
 * Checks that both GUI entry points stop at the evaluation check. The application logs to stderr
 * and shows an error dialog. The applet's init throws with the expiry message.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

/** Needs a display: run under xvfb-run. */
class UIAppTest {

    @Test
    void startingTheGuiLogsAndShowsTheExpiryMessage() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        // main runs on its own thread so that the test can find and close the dialog while main
        // waits on it.
        Thread main = new Thread(() -> UIApp.main(new String[0]));
        try {
            main.start();
            JOptionPane pane = null;
            // Polls every 100 ms, for about 20 s at most, for a showing dialog titled Error. When
            // it finds one, it takes the dialog's option pane and disposes the dialog so that main
            // can finish.
            for (int i = 0; i < 200 && pane == null; i++) {
                Thread.sleep(100);
                for (Window window : Window.getWindows()) {
                    if (window.isShowing() && window instanceof JDialog && "Error".equals(((JDialog) window).getTitle())) {
                        pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                        window.dispose();
                    }
                }
            }
            main.join(5000);
            assertTrue(String.valueOf(pane.getMessage()).startsWith("License expired"));
        } finally {
            System.setErr(err);
        }
        // The log is checked after stderr has been restored, using the captured buffer.
        assertTrue(log.toString().contains("License expired"), log.toString());
    }

    @Test
    void theAppletsInitEndsAtTheEvaluationCheck() {
        MibGenApplet applet = new MibGenApplet();
        RuntimeException e = assertThrows(RuntimeException.class, applet::init);
        assertEquals("License expired. Please contact sales@acme.example for more information.", e.getMessage());
    }
}
