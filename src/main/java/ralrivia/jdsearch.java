/*
 * A Swing applet search box for a documentation frameset that matches typed text against a list of
 * class names. On each key release it points the frame named packageListFrame at the anchor of the
 * best match, and Enter opens that class's own page in classFrame. The name list, the name-to-link
 * map and the base path are filled from classLinks and the code base when the applet starts.
 */
package ralrivia;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class jdsearch extends JApplet implements KeyListener, ActionListener {

    JTextField input;
    /**
     * Candidate names in classLinks order; the first element is the fallback whenever matching
     * fails.
     */
    Vector data = new Vector();
    String path;
    /**
     * Name to page path relative to path; a duplicate name keeps the last link put.
     */
    HashMap dataAndLinks;

    public jdsearch() {
        init();
    }

    public void start() {
        // Both handlers read data, dataAndLinks and path, so these must be set before any key or
        // action event.
        buildList();
        buildPath();
        super.start();
    }

    public void init() {
        input = new JTextField();
        input.requestFocus();
        input.addActionListener(this);
        input.addKeyListener(this);
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(input, BorderLayout.CENTER);
        setContentPane(panel);
    }

    public void keyTyped(KeyEvent arg0) {
    }

    public void keyPressed(KeyEvent arg0) {
    }

    public void keyReleased(KeyEvent arg0) {
        String str = input.getText();
        if (str.length() == 0 || str == null) {
            return;
        }
        String res = find(str, data, 0);
        try {
            // The host is empty, so only the file part counts. For example, "str" matching
            // "String" targets path/taggedclasses-frame.html#String.
            URL targetURL = new URL(getDocumentBase().getProtocol(), "", path + "/taggedclasses-frame.html" + "#" + res );
            System.out.println(targetURL.toString());
            getAppletContext().showDocument(targetURL, "packageListFrame");
        } catch (MalformedURLException mue) {
            System.out.println("MalformedURL Exception: " + mue.getMessage());
        }
    }

    public void actionPerformed(ActionEvent e) {
        String link;
        String str = input.getText();
        if (str.length() == 0 || str == null) {
            // Enter with empty input shows the overview page instead.
            link = "overview-summary.html";
        } else {
            // find always returns an element of data, so the lookup hits a key put by buildList.
            link = (String) dataAndLinks.get(find(str, data, 0));
        }
        try {
            URL targetURL = new URL(getDocumentBase().getProtocol(), "", path + "/" + link );
            System.out.println(targetURL.toString());
            getAppletContext().showDocument(targetURL, "classFrame");
        } catch (MalformedURLException mue) {
            System.out.println("MalformedURL Exception: " + mue.getMessage());
        }
    }

    // Code base location without the scheme and without its last directory.
    public void buildPath() {
        path = getCodeBase().toString();
        int pos = path.lastIndexOf("/");
        int tmp = path.indexOf("/");
        path = path.substring(tmp, pos);
        pos = path.lastIndexOf("/");
        path = path.substring(0, pos);

    }

    private void buildList() {
        data = new Vector();
        dataAndLinks = new HashMap();
        String[] classNames = classLinks.getClassNames();
        String links[] = classLinks.getClassLinks();
        // Names and links are parallel arrays: links[i] must be the page for classNames[i].
        for (int i = 0; i < classNames.length; i++) {
            data.add(classNames[i]);
            dataAndLinks.put(classNames[i], links[i]);
        }
    }

    // Narrows the candidates character by character (case-insensitive) until one is left.
    public String find(String str, Vector data, int ofs) {
        // Every remaining candidate matches the whole query, so the first in list order wins.
        if (ofs >= str.length()) {
            return (String) data.firstElement();
        }
        Vector newData = new Vector();
        Iterator itr = data.iterator();
        while (itr.hasNext()) {
            String temp = (String) itr.next();
            // An empty name ends the scan, so names after it are never considered at this depth.
            if (temp.length() == 0 || temp == null) {
                break;
            }
            // Names too short to have a character at ofs drop out.
            if (ofs < temp.length() && Character.toLowerCase(temp.charAt(ofs)) == Character.toLowerCase(str.charAt(ofs))) {
                newData.add(temp);
            }
        }
        // If nothing matches at ofs, the answer is the first name matching the previous
        // characters. For example, with [Map, Math, Matrix] and "Mab", all three survive to ofs 2,
        // none has 'b', and Map is returned.
        if (newData.isEmpty()) {
            return (String) data.firstElement();
        } else if (newData.size() == 1) {
            return (String) newData.firstElement();
        } else {
            return find(str, newData, ofs + 1);
        }

    }
}
