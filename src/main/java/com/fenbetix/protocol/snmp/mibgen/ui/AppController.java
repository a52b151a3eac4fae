/*
 * Backs the tool's main window: a split pane with the editable project text above a read-only
 * output area, and one actionPerformed that dispatches commands by their action command string.
 * Generating saves the project, parses its text as properties and runs MibConverter; meanwhile
 * SourceWriter reports each file it creates to update, which fills generatedFiles for compile to
 * pass to javac through ProcessRunner. Settings live in a static Properties read from and written
 * to mibgen.config in the working directory. The open project file and the running process are
 * static too, shared by all instances.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import com.fenbetix.protocol.snmp.mibgen.MibConverter;
import com.fenbetix.protocol.snmp.mibgen.SourceWriter;
import com.fenbetix.protocol.snmp.mibgen.WriteListener;
import com.fenbetix.util.FileUtil;
import com.fenbetix.util.Logger;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

/**
 * Handles the menu and toolbar commands. Its panel edits the open project (a properties file in
 * MibGen's format) above the output of the last command. Settings are kept in a properties file in
 * the home directory.
 */
public class AppController extends BuildFlags implements ActionListener, KeyListener, WriteListener
{
    static Font FONT = new Font("Dialog", Font.PLAIN, 12);

    /**
     * The process STOP_AGENT destroys; null when there is none.
     */
    static Process runningProcess;

    private static final String CONFIG_FILE = "mibgen.config";

    /**
     * Shared by all instances; empty until loadConfig succeeds, so getConfig returns null for
     * every key before then.
     */
    private static Properties config = new Properties();

    JTextArea outputArea = new JTextArea();

    private JTextArea projectArea = new JTextArea();

    /**
     * Static so prepareConfig can read it without an instance; null for a new project not yet
     * saved.
     */
    private static File projectFile;

    /**
     * Tables and groups left out, kept between generations.
     */
    private HashSet excludedNames = new HashSet();

    /**
     * Names of the files the last generation wrote.
     */
    private ArrayList generatedFiles = new ArrayList();

    private JSplitPane panel;

    public AppController(UIApp app)
    {
        outputArea.setEditable(false);
        panel = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(projectArea), new JScrollPane(outputArea));
        // A weight of 0.6 gives the project editor 60 percent of any extra height.
        panel.setResizeWeight(0.6);
        // Registered per instance, so files created afterwards are recorded in generatedFiles
        // during generation.
        SourceWriter.addListener(this);
    }

    public String getName()
    {
        return UIApp.getString("Frame.title");
    }

    public JComponent getPanel()
    {
        return panel;
    }

    /**
     * The working directory.
     */
    public static String getHomeDirectory()
    {
        // user.dir is the directory the process started in, not the user's home, so the settings
        // follow where the tool is launched.
        return System.getProperty("user.dir");
    }

    public static void loadConfig() throws IOException
    {
        // Throws FileNotFoundException when the settings file is absent; finally closes the stream
        // even when load fails.
        FileInputStream in = new FileInputStream(FileUtil.getFullPath(getHomeDirectory(), CONFIG_FILE));
        try
        {
            config.load(in);
        }
        finally
        {
            in.close();
        }
    }

    public static String getConfig(String key)
    {
        return config.getProperty(key);
    }

    /**
     * Puts the frame's size and the open project into the settings.
     */
    public static void prepareConfig()
    {
        config.setProperty("width", String.valueOf(UIApp.getFrame().getWidth()));
        config.setProperty("height", String.valueOf(UIApp.getFrame().getHeight()));
        // A project never saved is stored as an empty lastProject.
        config.setProperty("lastProject", projectFile == null ? "" : projectFile.getPath());
    }

    public void saveConfig()
    {
        try
        {
            FileOutputStream out = new FileOutputStream(FileUtil.getFullPath(getHomeDirectory(), CONFIG_FILE));
            config.store(out, null);
            out.close();
        }
        catch (IOException ex)
        {
            // A failure to write settings is logged and not raised.
            Logger.error(ex);
        }
    }

    /**
     * Asks for a license file; null when cancelled.
     */
    public static File getLicenseFile()
    {
        return chooseFile(false);
    }

    /**
     * No license key exists for this evaluation build, so every file is refused.
     */
    public static boolean applyLicense(String licenseFile)
    {
        return false;
    }

    public void actionPerformed(ActionEvent e)
    {
        String command = e.getActionCommand();
        try
        {
            if (command.equals(UIApp.NEW_PROJECT))
            {
                projectArea.setText("");
                projectFile = null;
            }
            else if (command.equals(UIApp.OPEN_PROJECT))
            {
                File file = chooseFile(false);
                if (file != null)
                {
                    open(file);
                }
            }
            else if (command.equals(getConfig("lastProject")))
            {
                open(new File(command));
            }
            else if (command.equals(UIApp.SAVE_PROJECT))
            {
                save();
            }
            else if (command.equals(UIApp.GEN_CODE))
            {
                generate();
            }
            else if (command.equals(UIApp.COMPILE))
            {
                compile();
            }
            else if (command.equals(UIApp.RUN_AGENT))
            {
                // getConfig gives null when agentCommand is not set, and that null is passed on.
                new ProcessRunner(this, this, command, getConfig("agentCommand")).start();
            }
            else if (command.equals(UIApp.MIB_BROWSER))
            {
                new ProcessRunner(this, this, command, getConfig("mibBrowserCommand")).start();
            }
            else if (command.equals(UIApp.STOP_AGENT))
            {
                // Does nothing when no process is recorded.
                if (runningProcess != null)
                {
                    runningProcess.destroy();
                }
            }
            else if (command.equals(UIApp.WIN_AGENT))
            {
                new WinExtensionAgentDialog(UIApp.getFrame()).setVisible(true);
            }
        }
        catch (Exception ex)
        {
            // Any exception from a command is logged and also shown in the output area, so none
            // reaches Swing's event dispatch.
            Logger.error(ex);
            outputArea.append(ex + "\n");
        }
    }

    private static File chooseFile(boolean save)
    {
        JFileChooser chooser = new JFileChooser(getHomeDirectory());
        int result = save ? chooser.showSaveDialog(UIApp.getFrame()) : chooser.showOpenDialog(UIApp.getFrame());
        // Any result but approve, such as cancel or error, gives null.
        return result == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }

    private void open(File file) throws IOException
    {
        // The bytes are decoded with the platform's default charset, matching getBytes in save.
        projectArea.setText(new String(Files.readAllBytes(file.toPath())));
        projectFile = file;
    }

    /**
     * Writes the project to its file, asking for one when it has none. False when cancelled.
     */
    private boolean save() throws IOException
    {
        if (projectFile == null)
        {
            // A cancelled chooser leaves projectFile null, so the next save asks again.
            projectFile = chooseFile(true);
            if (projectFile == null)
            {
                return false;
            }
        }
        Files.write(projectFile.toPath(), projectArea.getText().getBytes());
        return true;
    }

    private Properties getProject() throws IOException
    {
        Properties project = new Properties();
        // The editor text is parsed each time, so compile uses the current text even when it is
        // unsaved.
        project.load(new StringReader(projectArea.getText()));
        return project;
    }

    private void generate() throws Exception
    {
        if (!save())
        {
            return;
        }
        Properties project = getProject();
        // Cleared first so the list holds only this generation's files, in the order they were
        // written.
        generatedFiles.clear();
        outputArea.setText("");
        // Passing the frame makes start show the selection dialog, seeded from choices kept in
        // excludedNames; if it is cancelled, start returns and the line below prints an empty
        // list.
        new MibConverter(UIApp.getFrame(), excludedNames).start(project.getProperty("mibFiles"), project.getProperty("directory"), project.getProperty("packageName"));
        outputArea.append("Generated " + generatedFiles + "\n");
    }

    /**
     * Compiles the files of the last generation with javac.
     */
    private void compile() throws IOException
    {
        Properties project = getProject();
        // Each recorded name is resolved against the package folder worked out from the current
        // project text.
        String directory = MibConverter.getPackageDirectory(project.getProperty("directory"), project.getProperty("packageName"));
        ArrayList args = new ArrayList();
        args.add("javac");
        args.add("-d");
        // Without the keys, classes go to "." and the classpath is ".".
        args.add(project.getProperty("compilerOutputdirectory", "."));
        args.add("-classpath");
        args.add(project.getProperty("jarFiles", "."));
        // With no earlier generation, javac gets only the options and no source files.
        for (int i = 0; i < generatedFiles.size(); i++)
        {
            args.add(FileUtil.getFullPath(directory, (String) generatedFiles.get(i)));
        }
        ProcessRunner runner = new ProcessRunner(this, this, UIApp.COMPILE, null);
        // The argument array is set before start, since the runner is built with a null command.
        runner.args = (String[]) args.toArray(new String[args.size()]);
        runner.start();
    }

    /**
     * Records each file a generation writes.
     */
    public void update(String fileName)
    {
        // Names are kept in arrival order; a name reported twice appears twice.
        generatedFiles.add(fileName);
    }

    /**
     * Key events are accepted and ignored.
     */
    public void keyTyped(KeyEvent e)
    {
    }

    public void keyPressed(KeyEvent e)
    {
    }

    public void keyReleased(KeyEvent e)
    {
    }
}
