/*
 * Runs the jdsearch applet inside a fake host that acts as both stub and context and records each
 * targeted showDocument call. The tests drive the applet's input field by key release and by
 * Enter. The document base sits one folder below the documentation root, and the expected links
 * are pages resolved against that root. find picks among candidate names by prefix.
 */
package ralrivia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JdsearchTest {

    /** The host's part: the applet's stub and context, recording each showDocument. */
    static class Host implements AppletStub, AppletContext {
        final List<String> shown = new ArrayList<>();
        final URL base;
        Host(URL base) { this.base = base; }
        public boolean isActive() { return true; }
        public URL getDocumentBase() { return base; }
        public URL getCodeBase() { return base; }
        /**
         * No applet parameters are supplied, so the applet runs on its defaults.
         */
        public String getParameter(String name) { return null; }
        public AppletContext getAppletContext() { return this; }
        public void appletResize(int width, int height) { }
        public AudioClip getAudioClip(URL url) { return null; }
        public Image getImage(URL url) { return null; }
        public Applet getApplet(String name) { return null; }
        public Enumeration<Applet> getApplets() { return null; }
        public void showDocument(URL url) { }
        /**
         * Only the targeted overload records, as "target: url", which is the form the assertions
         * compare.
         */
        public void showDocument(URL url, String target) { shown.add(target + ": " + url); }
        public void showStatus(String status) { }
        public void setStream(String key, InputStream stream) { }
        public InputStream getStream(String key) { return null; }
        public Iterator<String> getStreamKeys() { return null; }
    }

    Host host;
    jdsearch applet;

    @BeforeEach
    void startApplet() throws Exception {
        host = new Host(new URL("http://localhost/api/applet/"));
        applet = new jdsearch();
        applet.setStub(host);
        // init and start run in that order, as a browser would call them, before any test touches
        // the field.
        applet.init();
        applet.start();
    }

    @Test
    void typingAPrefixShowsTheClassInTheTaggedList() {
        applet.input.setText("jim");
        KeyEvent released = new KeyEvent(applet.input, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_M, 'm');
        // The listeners are called directly instead of posting the event, so the handling runs at
        // once on the test thread.
        for (KeyListener listener : applet.input.getKeyListeners()) {
            listener.keyReleased(released);
        }
        assertEquals(List.of("packageListFrame: http://localhost/api/taggedclasses-frame.html#Jimple"), host.shown);
    }

    @Test
    void enterShowsTheClassPage() {
        applet.input.setText("jim");
        // postActionEvent stands in for pressing Enter in the field.
        applet.input.postActionEvent();
        assertEquals(List.of("classFrame: http://localhost/api/soot/jimple/Jimple.html"), host.shown);
    }

    @Test
    void enterOnAnEmptyFieldShowsTheOverview() {
        applet.input.postActionEvent();
        assertEquals(List.of("classFrame: http://localhost/api/overview-summary.html"), host.shown);
    }

    @Test
    void findNarrowsCharacterByCharacter() {
        Vector names = new Vector(Arrays.asList("Alpha", "Beta", "Bravo", "Brick"));
        assertEquals("Alpha", applet.find("xyz", names, 0), "no match keeps the first candidate");
        assertEquals("Beta", applet.find("BE", names, 0), "case is ignored");
        // Tracing "bri": b keeps Beta, Bravo and Brick, r narrows them to Bravo and Brick, and i
        // leaves only Brick.
        assertEquals("Brick", applet.find("bri", names, 0), "ties resolve on the next character");
    }
}
