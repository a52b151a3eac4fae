/*
 * Builds and runs the main window of a MIB code-generation tool, either in a frame created by main
 * or inside an applet passed to the constructor. The constructor sets the look and feel, loads
 * configuration and sizes the panel. It then prepares a splash screen, creates the shared
 * AppController and builds the menu bar and toolbar. Finally it queues tasks on the Swing event
 * thread for the splash, the first view and the main window. Toolbar buttons and most menu items
 * carry their localized label as action command and forward to the one static controller, so the
 * controller must exist before createMenus runs. Most layout and menu behavior depends on
 * BuildFlags.mode being 0 and on whether an applet is present, and labels come from a lazily
 * loaded, statically shared resource bundle.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import com.fenbetix.util.Logger;
import com.fenbetix.util.OsUtil;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JWindow;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

public class UIApp extends JPanel
{
    /**
     * Declared before the label constants below, so its null initializer runs first; the getString
     * calls in those constants then load the bundle, and the cached copy is kept.
     */
    private static ResourceBundle resourceBundle = null;
    private JPanel contentPanel = null;
    private JTextField statusField = null;
    private JMenuBar menuBar = null;
    /**
     * Static so getFrame and the static helpers can reach it; main assigns it before constructing
     * UIApp, and nothing here assigns it in applet mode.
     */
    private static JFrame frame = null;
    private JWindow splashWindow = null;
    private MibGenApplet applet = null;

    static boolean isWindows = OsUtil.isWindows();
    private boolean debugEnabled = true;
    private JLabel splashLabel = null;

    Container contentPane = null;

    /**
     * Shared listener for the toolbar, most menu items and frame key events; assigned in
     * initializeDemo and later used by persistSettings, so settings can only be saved after a
     * UIApp has been built.
     */
    static AppController controller;

    /**
     * Each constant holds the localized label that is also the action command of the matching menu
     * item and toolbar button, so comparing an event's command with these identifies the action;
     * they are resolved when the class is initialized.
     */
    public static final String NEW_PROJECT = getString("FileMenu.new_label");
    public static final String OPEN_PROJECT = getString("FileMenu.open_label");
    public static final String SAVE_PROJECT = getString("FileMenu.save_label");

    public static final String GEN_CODE = getString("RunMenu.gencode_label");
    public static final String COMPILE = getString("RunMenu.compile_label");
    public static final String RUN_AGENT = getString("RunMenu.execute_label");
    public static final String STOP_AGENT = getString("RunMenu.stopagent_label");

    public static final String WIN_AGENT = getString("ToolMenu.winagent_label");
    public static final String MIB_BROWSER = getString("ToolMenu.mibbrowser_label");

    static int width = 800;
    static int height = 640;

    /**
     * Starts true and is cleared by the reflective probe below when the method lookup fails.
     */
    private static boolean jdk14 = true;

    // JList.getLayoutOrientation is only present from JDK 1.4 on
    static
    {
        try
        {
            JList.class.getMethod("getLayoutOrientation", new Class[]
                   {});
        }
        catch (NoSuchMethodException ex)
        {
            jdk14 = false;
        }

    }

    public static boolean isJDK14()
    {
        return jdk14;
    }

    public UIApp(MibGenApplet mg)
    {
        // A failure to install the platform look and feel is ignored, and the default one stays in
        // effect.
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

        }
        catch (Exception ex)
        {}

        try
        {
            // A missing or unreadable configuration is ignored, leaving getConfigValue to answer
            // for absent keys.
            AppController.loadConfig();
        }
        catch (IOException ex)
        {}

        this.applet = mg;
        setLayout(new BorderLayout());

        if (BuildFlags.mode == 0)
        {
            String ws = getConfigValue("width");
            if (ws != null)
            {
                // Height is read only when a non-empty width exists, and both must parse as
                // integers; for example width "1024" with no height makes parseInt throw
                // NumberFormatException out of the constructor.
                if (ws.length() > 0)
                {
                    width = Integer.parseInt(ws);
                    String hs = getConfigValue("height");
                    height = Integer.parseInt(hs);
                }
            }

            // Without a configured width the 800 by 640 field defaults are used.
            setPreferredSize(new Dimension(width, height));
            // The splash must exist before the queued ShowSplashTask runs; initializeDemo and
            // preloadFirstDemo then run on the calling thread while that task waits on the event
            // thread.
            createSplashScreen();
            SwingUtilities.invokeLater(new ShowSplashTask(this));
            // initializeDemo creates the controller, so it has to precede preloadFirstDemo and the
            // key listener registration below.
            initializeDemo();
            preloadFirstDemo();
            SwingUtilities.invokeLater(new ShowMainWindowTask(this));
            if (!isApplet())
            {
                frame.addKeyListener(controller);
            }
        }

        // Refuse to run more than 35 days after the fixed start time, or before it
        long elapsed = System.currentTimeMillis() - 1743239810889L;
        // This check runs after the UI has been built and its tasks queued, and in every build
        // mode; the exception leaves the constructor, and in the standalone path main catches it
        // and shows the error dialog.
        if (elapsed > 3024000000L || elapsed < 0L)
        {
            throw new RuntimeException(
                "License expired. Please contact sales@vendor.example for more information.");
        }

    }

    public static void main(String args[])
    {
        try
        {
            // The frame is created first because the constructor and initializeDemo read it for
            // the key listener and the window icon.
            frame = createFrame();
            new UIApp(null);

            // Registered only if construction succeeded; any Throwable from the constructor,
            // including the expiry check, skips this and ends in the logged error and dialog.
            Runtime.getRuntime().addShutdownHook(new CleanupThread());
        }
        catch (Throwable ex)
        {
            Logger.error(ex);
            JOptionPane.showMessageDialog(null,
                                          "License expired. Please contact sales@vendor.example for more information.",
                                          "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Resolves the label from key and the tooltip from key plus "Tip"; the label becomes the
     * action command, matching the menu item built from the same key, so the controller handles
     * both alike. Disabling request focus keeps a click from moving keyboard focus onto the
     * button.
     */
    protected JButton createToolbarButton(String path, String key)
    {
        String name = getString(key);
        String desc = getString(key + "Tip");
        JButton selectButton = new AlignedButton(this,
            createImageIcon(path, desc));
        selectButton.setRequestFocusEnabled(false);
        selectButton.setMargin(new Insets(3, 3, 3, 3));
        selectButton.setBorderPainted(false);
        selectButton.setActionCommand(name);
        selectButton.setToolTipText(desc);
        selectButton.addActionListener(controller);
        return selectButton;
    }

    /**
     * Creates the static controller first, since createMenus and createToolbarButton register it
     * as listener. The north area holds the menu bar above the toolbar, and contentPanel fills the
     * center and later receives the view chosen by setDemo.
     */
    public void initializeDemo()
    {
        controller = new AppController(this);

        JPanel toolPanel = new JPanel();
        toolPanel.setLayout(new BorderLayout());
        this.add(toolPanel, BorderLayout.NORTH);
        if (!isApplet())
        {
            getFrame().setIconImage(createImageIcon("mibgen.gif",
                                                    "mibgen").getImage());
        }
        menuBar = createMenus();
        toolPanel.add(menuBar, BorderLayout.NORTH);

        JToolBar tb = new JToolBar();
        tb.setFloatable(false);

        tb.add(createToolbarButton("new.gif", "FileMenu.new_label"));
        tb.add(createToolbarButton("open.gif", "FileMenu.open_label"));
        tb.add(createToolbarButton("save.gif", "FileMenu.save_label"));
        tb.addSeparator();
        tb.add(createToolbarButton("mibgen.gif", "RunMenu.gencode_label"));
        tb.add(createToolbarButton("compile.gif", "RunMenu.compile_label"));
        tb.add(createToolbarButton("run.gif", "RunMenu.execute_label"));
        tb.add(createToolbarButton("stop.gif", "RunMenu.stopagent_label"));

        toolPanel.add(tb, BorderLayout.SOUTH);

        // The status field is created but not placed in the layout here; other classes reach it
        // through getStatusField.
        statusField = new JTextField("");
        statusField.setEditable(false);
        contentPanel = new JPanel();
        contentPanel.setLayout(new BorderLayout());
        contentPanel.setBorder(new EtchedBorder());
        add(contentPanel, "Center");

    }

    private void addToolMenu(JMenuBar menuBar)
    {
        JMenu menu = menuBar.add(new JMenu(getString("ToolMenu.tool_label")));

        menu.setMnemonic(getMnemonic("ToolMenu.tool_mnemonic"));
        menu.getAccessibleContext().setAccessibleDescription(getString(
            "ToolMenu.tool_accessible_description"));

        if (isWindows && BuildFlags.mode == 0)
        {
            menu.setFont(AppController.FONT);
        }

        // The agent item is added only on Windows, while the MIB browser item is always added.
        if (isWindows)
        {
            createMenuItem(menu, "ToolMenu.winagent_label",
                           "ToolMenu.winagent_mnemonic",
                           "ToolMenu.winagent_accessible_description",
                           controller);
        }

        createMenuItem(menu, "ToolMenu.mibbrowser_label",
                       "ToolMenu.mibbrowser_mnemonic",
                       "ToolMenu.mibbrowser_accessible_description",
                       controller);

    }

    /**
     * Outside mode 0 only the File menu's new, open and save items are created, and createMenuItem
     * disables them; the Run and Help menus stay empty, and the Tools menu and accelerators exist
     * only in mode 0.
     */
    public JMenuBar createMenus()
    {
        JMenuBar menuBar = new JMenuBar();
        menuBar.getAccessibleContext().setAccessibleName(getString(
            "MenuBar.accessible_description"));
        JMenu menu;
        JMenuItem mi;

        menu = menuBar.add(new JMenu(getString("FileMenu.file_label")));

        if (BuildFlags.mode == 0)
        {
            if (isWindows)
            {
                menu.setFont(AppController.FONT);
            }
            menu.setMnemonic(getMnemonic("FileMenu.file_mnemonic"));
            menu.getAccessibleContext().setAccessibleDescription(getString(
                "FileMenu.accessible_description"));

        }

        createMenuItem(menu, "FileMenu.new_label", "FileMenu.new_mnemonic",
                       "FileMenu.new_accessible_description", controller);
        createMenuItem(menu, "FileMenu.open_label", "FileMenu.open_mnemonic",
                       "FileMenu.open_accessible_description", controller);
        createMenuItem(menu, "FileMenu.save_label", "FileMenu.save_mnemonic",
                       "FileMenu.save_accessible_description", controller);

        JMenu m = menuBar.add(new JMenu(getString("RunMenu.run_label")));

        if (BuildFlags.mode == 0)
        {
            if (isWindows)
            {
                m.setFont(AppController.FONT);
            }
            m.setMnemonic(getMnemonic("RunMenu.run_mnemonic"));
            m.getAccessibleContext().setAccessibleDescription(getString(
                "RunMenu.run_accessible_description"));

            JMenuItem gen = createMenuItem(m, "RunMenu.gencode_label",
                                           "RunMenu.gencode_mnemonic",
                                           "RunMenu.gencode_accessible_description",
                                           controller);
            gen.setIcon(createImageIcon("mibgen.gif", "mibgen"));
            // F6 to F9 map in order to generate, compile, run and stop.
            gen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0));

            m.addSeparator();
            mi = createMenuItem(m, "RunMenu.compile_label",
                                "RunMenu.compile_mnemonic",
                                "RunMenu.compile_accessible_description",
                                controller);
            mi.setIcon(createImageIcon("compile.gif", "compile"));
            mi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));

            m.addSeparator();
            mi = createMenuItem(m, "RunMenu.execute_label",
                                "RunMenu.execute_mnemonic",
                                "RunMenu.execute_accessible_description",
                                controller);
            mi.setIcon(createImageIcon("run.gif", "run"));
            mi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
            m.addSeparator();
            mi = createMenuItem(m, "RunMenu.stopagent_label",
                                "RunMenu.stopagent_mnemonic",
                                "RunMenu.stopagent_accessible_description",
                                controller);
            mi.setIcon(createImageIcon("stop.gif", "stop"));
            mi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0));
            addToolMenu(menuBar);
        }

        JMenu jmHelp = menuBar.add(new JMenu(getString(
            "HelpMenu.help_label")));

        if (BuildFlags.mode == 0)
        {
            if (isWindows)
            {
                jmHelp.setFont(AppController.FONT);
            }
            jmHelp.setMnemonic(getMnemonic("HelpMenu.help_mnemonic"));
            jmHelp.getAccessibleContext().setAccessibleDescription(
                getString("HelpMenu.accessible_description"));

            // The license entry is added only when Logger.IS_EVAL is false; About is always
            // present in mode 0.
            if (!Logger.IS_EVAL)
            {

                createMenuItem(jmHelp, "HelpMenu.license_label",
                               "HelpMenu.license_mnemonic",
                               "HelpMenu.license_accessible_description",
                               new LicenseAction(this, this));

            }

            createMenuItem(jmHelp, "HelpMenu.about_label",
                           "HelpMenu.about_mnemonic",
                           "HelpMenu.about_accessible_description",
                           new AboutAction(frame));
        }

        String lastProd = null;
        if (BuildFlags.mode == 0)
        {
            // The recent entry uses the stored value both as its text and as its action command,
            // so the controller receives that value itself rather than a resource label; it is
            // added only when the value is non-empty.
            lastProd = getConfigValue("lastProject");
            if (lastProd != null)
            {
                if (lastProd.length() > 0)
                {
                    menu.addSeparator();
                    JMenuItem jmi = new JMenuItem(getConfigValue("lastProject"));
                    menu.add(jmi);
                    jmi.setActionCommand(getConfigValue("lastProject"));
                    // The second overload is used because the item already exists; it adds the
                    // mnemonic, description and controller without needing a label key.
                    JMenuItem ljm = createMenuItem(jmi,
                        "FileMenu.lastProject_mnemonic",
                        "FileMenu.lastProject_accessible_description",
                        controller);
                    ljm.setIcon(createImageIcon("document.gif", "project"));

                }

            }
            // Exit is offered only in a standalone frame, and QuitAction handles it instead of the
            // controller.
            if (!isApplet())
            {
                menu.addSeparator();
                mi = createMenuItem(menu, "FileMenu.exit_label",
                                    "FileMenu.exit_mnemonic",
                                    "FileMenu.exit_accessible_description",
                                    new QuitAction(this, this));
                mi.setIcon(createImageIcon("exit.gif", "exit"));
            }
        }

        return menuBar;
    }

    private static String getConfigValue(String key)
    {
        return AppController.getConfig(key);
    }

    /**
     * Adds an item labeled from labelKey and uses the same localized label as its action command,
     * then delegates to the overload below for mnemonic, accessibility and listener.
     */
    public JMenuItem createMenuItem(JMenu menu, String labelKey,
                                    String mnemonicKey, String accessibleKey,
                                    ActionListener al)
    {
        JMenuItem menuItem = menu.add(new JMenuItem(getString(labelKey)));
        menuItem.setActionCommand(getString(labelKey));
        return createMenuItem(menuItem, mnemonicKey, accessibleKey, al);
    }

    /**
     * In mode 0 the listener is attached and a null listener leaves the item disabled; in any
     * other mode every item is disabled. On Windows items also take AppController.FONT.
     */
    public JMenuItem createMenuItem(JMenuItem menuItem, String mnemonicKey,
                                    String accessibleKey, ActionListener al)
    {
        menuItem.setMnemonic(getMnemonic(mnemonicKey));
        menuItem.getAccessibleContext().setAccessibleDescription(getString(
            accessibleKey));

        if (BuildFlags.mode == 0)
        {
            menuItem.addActionListener(al);
            if (al == null)
            {
                menuItem.setEnabled(false);
            }
        }
        else
        {
            menuItem.setEnabled(false);
        }

        if (isWindows)
        {
            menuItem.setFont(AppController.FONT);
        }

        return menuItem;
    }

    /**
     * The controller is passed as the BuildFlags view: addDemo queues an OpenWindowTask for it,
     * and setDemo puts its panel in the center right away.
     */
    public void preloadFirstDemo()
    {
        BuildFlags demo = addDemo(controller);
        setDemo(demo);
    }

    public BuildFlags addDemo(BuildFlags demo)
    {
        SwingUtilities.invokeLater(new OpenWindowTask(this, this, demo));
        return demo;
    }

    /**
     * Clears whatever contentPanel held, so only one view is shown at a time.
     */
    public void setDemo(BuildFlags demo)
    {
        contentPanel.removeAll();
        contentPanel.add(demo.getPanel(), BorderLayout.CENTER);
    }

    /**
     * Does nothing in applet mode, or in mode 0 when no frame exists. Placement follows pack
     * because the size is known only then; a 1920 by 1080 screen and an 800 by 640 frame give
     * (960-400, 540-320) = (560, 220).
     */
    public void showUIApp()
    {
        if (!isApplet())
        {
            JFrame frame = getFrame();
            if (BuildFlags.mode == 0)
            {
                if (frame == null)
                {
                    return;
                }
                frame = getFrame();
            }
            frame.setTitle(getString("Frame.title"));
            frame.getContentPane().add("Center", this);
            frame.pack();

            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

            this.getFrame().setLocation(screenSize.width / 2 -
                                        (frame.getSize().width / 2),
                                        screenSize.height / 2 -
                                        (frame.getSize().height / 2));

            getFrame().show();
        }
    }

    /**
     * Centers the splash with the same arithmetic as showUIApp; in mode 0 an applet gets only the
     * label, which showSplashScreen later adds to this panel.
     */
    public void createSplashScreen()
    {
        splashLabel = new JLabel(createImageIcon("Splash.gif",
            "Splash.accessible_description"));

        if (BuildFlags.mode == 0)
        {
            if (isApplet())
            {
                return;
            }

            splashWindow = new JWindow();
            splashWindow.getContentPane().add(splashLabel);
        }
        splashWindow.pack();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        splashWindow.setLocation(screenSize.width / 2 -
                                 (splashWindow.getSize().width / 2),
                                 screenSize.height / 2 -
                                 (splashWindow.getSize().height / 2));
    }

    /**
     * Standalone runs show the separate splash window; in an applet the label goes into the panel
     * center, and validate lays it out before the repaint.
     */
    public void showSplashScreen()
    {
        if (BuildFlags.mode == 0)
        {
            if (!isApplet())
            {
                splashWindow.show();
                return;
            }

            add(splashLabel, BorderLayout.CENTER);
            validate();
        }
        repaint();
    }

    /**
     * Drops the window and label references; in applet mode no window was built, so only the label
     * reference is cleared.
     */
    public void hideSplash()
    {
        if (BuildFlags.mode == 0)
        {
            if (isApplet())
            {
                return;
            }

            splashWindow.setVisible(false);
            splashWindow = null;
        }
        splashLabel = null;
    }

    public boolean isApplet()
    {
        return applet != null;
    }

    public MibGenApplet getApplet()
    {
        return applet;
    }

    public static JFrame getFrame()
    {
        return frame;
    }

    public JMenuBar getMenuBar()
    {
        return menuBar;
    }

    /**
     * Lazily caches the frame's content pane, or the applet's when there is no frame, and reuses
     * it once set; outside mode 0 nothing is looked up and the field is returned as is.
     */
    public Container getContentPane()
    {
        if (BuildFlags.mode == 0)
        {
            if (contentPane == null)
            {
                if (getFrame() != null)
                {
                    contentPane = getFrame().getContentPane();
                }
                else if (getApplet() != null)
                {
                    contentPane = getApplet().getContentPane();
                }
            }
        }
        return contentPane;
    }

    /**
     * The attached listener saves settings and exits when the window is closing.
     */
    public static JFrame createFrame()
    {
        JFrame frame = new JFrame();
        frame.addWindowListener(new WindowCloseListener());
        return frame;
    }

    /**
     * The update is handed to SetTextTask through invokeLater, so the caller need not be on the
     * event thread.
     */
    public void setStatus(String s)
    {
        SwingUtilities.invokeLater(new SetTextTask(this, this, s));
    }

    /**
     * Never returns null: a missing key, or a missing bundle since getResourceBundle runs inside
     * the try, is logged and replaced by a placeholder naming the key.
     */
    public static String getString(String key)
    {
        String s = null;
        try
        {
            s = getResourceBundle().getString(key);
        }
        catch (MissingResourceException mre)
        {
            Logger.error(mre);
        }

        if (s == null)
        {
            s = "Could not find resource: " + key + "  ";
        }

        return s;
    }

    /**
     * Loads resources.mibgen from the classpath once and caches it; ResourceBundle.getBundle
     * throws MissingResourceException when the bundle is absent.
     */
    public static ResourceBundle getResourceBundle()
    {
        if (resourceBundle == null)
        {
            resourceBundle = ResourceBundle.getBundle("resources.mibgen");
        }
        if (resourceBundle == null)
        {
            throw new RuntimeException("Cannot find MibGen resources");
        }
        return resourceBundle;
    }

    /**
     * Uses the first character of the resolved text, so an unknown key yields 'C' from getString's
     * placeholder, and an empty value makes charAt throw.
     */
    public char getMnemonic(String key)
    {
        return (getString(key)).charAt(0);
    }

    /**
     * Resolves path against the classpath folder /resources/images, so "new.gif" becomes
     * /resources/images/new.gif.
     */
    public static ImageIcon createImageIcon(String path,
                                            String description)
    {
        String str = "/resources/images/" + path;
        java.net.URL imgURL = UIApp.class.getResource(str);
        ImageIcon icon = new ImageIcon(imgURL);
        icon.setDescription(description);
        return icon;
    }

    public void debug(String str)
    {
        if (debugEnabled)
        {

        }
    }

    /**
     * prepareConfig runs before saveConfig, and controller must already be set by initializeDemo,
     * so this depends on a UIApp having been constructed.
     */
    private static void persistSettings()
    {
        AppController.prepareConfig();

        controller.saveConfig();

    }

    static void shutdown()
    {
        persistSettings();
    }

    /**
     * Static accessor that lets classes in this package reach an instance's private status field.
     */
    static JTextField getStatusField(UIApp app)
    {
        return app.statusField;
    }

    public static int sessionCount = 0;
}
