/*
 * Modeless dialog that edits a Windows SNMP extension-agent setup stored under HKEY_LOCAL_MACHINE:
 * address, port, communities, DLL path, a comma-separated subtree list, and whether the agent key
 * is listed among the SNMP service's extension agents. Construction reads the main and subtree
 * keys to fill the form; a RegistryException there shows an administrator hint and disposes the
 * dialog. The Yes/No combo only toggles the fields while editing. Ok writes the main values,
 * replaces every subtree value with numbered ones, and then adds or removes the extension-list
 * entry to match the combo. Construction also throws outside a fixed time window.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import com.ice.jni.registry.RegDWordValue;
import com.ice.jni.registry.RegStringValue;
import com.ice.jni.registry.RegistryException;
import com.ice.jni.registry.RegistryKey;
import com.ice.jni.registry.RegistryValue;
import com.fenbetix.util.Logger;
import com.fenbetix.util.StringParser;
import com.fenbetix.util.WindowUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

class WinExtensionAgentDialog extends javax.swing.JDialog
{
    /**
     * Fixed size applied in the constructor; the dialog is not packed to fit its content.
     */
    private static final Dimension DIALOG_SIZE=new Dimension(550, 250);
    /**
     * Key holding the agent's own values. Its path text is also the data stored in the
     * extension-agent list, and setFieldsEnabled finds that entry by a case-insensitive comparison
     * with it.
     */
    public final static String REG_MAIN="SOFTWARE\\iReasoning\\Agent\\CurrentVersion";
    /**
     * Each value under this key holds one subtree; value names are ignored when loading and
     * rewritten as 1, 2, 3 and so on when saving.
     */
    public final static String REG_SUBTREES="SOFTWARE\\iReasoning\\Agent\\CurrentVersion\\Subtrees";
    /**
     * Key whose values list extension-agent paths under numeric names. Every value name must parse
     * as an integer, or setFieldsEnabled throws inside its scan before it changes anything.
     */
    public final static String REG_EXT_AGENTS="SYSTEM\\CurrentControlSet\\Services\\SNMP\\Parameters\\ExtensionAgents";
    

    JButton okButton=new JButton("Ok");
    JButton cancelButton=new JButton("Cancel");

    JTextField ipAddressField=new JTextField("", 25);
    JTextField portField=new JTextField("", 25);
    JTextField readCommunityField=new JTextField("", 25);
    JTextField writeCommunityField=new JTextField("", 25);
    JTextField dllPathField=new JTextField("", 25);
    JTextField subtreesField=new JTextField("", 25);
    /**
     * Holds "Yes" or "No"; its text is stored as the Enabled value and decides whether the
     * extension-list entry exists after saving.
     */
    javax.swing.JComboBox enabledCombo=new JComboBox(new String[]{"Yes", "No"});
    
    /**
     * If buildPanel returns null after a registry error, the dialog has already been disposed and
     * the constructor returns early, skipping both centring and the time check.
     */
    public WinExtensionAgentDialog(Frame parentFrame)
    {
        // false makes the dialog modeless, so the parent frame stays usable while it is open.
        super(parentFrame, false);
        setSize(DIALOG_SIZE);
        setTitle("Configure Windows Extension Agent");
        JPanel pane=buildPanel();
        if(pane==null)
        {
            dispose();
            return;
        }

        this.setContentPane(pane);
        // Pressing Enter in any field triggers Ok, which saves.
        getRootPane().setDefaultButton(okButton);
        // The window's close button only hides the dialog and writes nothing, whereas Cancel
        // disposes it.
        setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);

        WindowUtil.centerOnFrame(parentFrame, this);

        // only usable within a fixed period after the build time
        long elapsed=System.currentTimeMillis()-1743239810889L;
        // The check fires for a clock earlier than the stored instant as well as for one past the
        // window.
        if(elapsed>3024000000L || elapsed<0L)
        {
            throw new RuntimeException("License expired. Please contact sales@vendor.example for more information.");
        }
    }
    
    /**
     * Components are added in array order, so in a two-column grid each label lands to the left of
     * its field.
     */
    private JPanel createPanel(GridLayout layout, JComponent[] comps)
    {
        JPanel panel=new JPanel(layout);
        for (int i=0; i<comps.length; i++)
        {
            panel.add(comps[i]);
        }
        return panel;
    }

    /**
     * Labels and fields alternate, giving 14 entries. buildPanel computes the row count as 14 / 2
     * = 7, so every label must keep its partner next to it.
     */
    private JComponent[] createFields()
    {
        JComponent[] comps=
        {
            new JLabel("Enable Extension Agent"),
            enabledCombo,
            new JLabel("Agent IP Address"),
            ipAddressField,
            new JLabel("Agent Port Number"),
            portField,
            new JLabel("Read Community"),
            readCommunityField,
            new JLabel("Write Community"),
            writeCommunityField,
            new JLabel("Subtrees"),
            subtreesField,
            new JLabel("DLL Path"),
            dllPathField
        };
        return comps;
    }
    
    /**
     * Returns a value's data as text: strings unchanged, DWORDs in decimal, and other types by
     * decoding the raw bytes with the platform default charset. A missing value or any exception
     * yields "", so callers cannot tell an absent value from an empty one.
     */
    private String readRegistryString(RegistryKey key, String valueName)
    { 
        try
        {
            RegistryValue val=key.getValue(valueName);                   
            if(val==null) return "";
            if(val instanceof RegStringValue)
            {
                return ((RegStringValue)val).getData();
            }
            else if(val instanceof RegDWordValue)
            {
                return ((RegDWordValue)val).getData()+"";
            }
            else
            {
                return new String(val.getByteData());
            }
        }
        catch(Exception ex)
        {
            return "";
        }
    }
    
	/**
	 * Any text other than "yes", in any case, counts as disabled, including the "" returned for a
	 * missing Enabled value.
	 */
	private void applyEnabledState(String isEnabled, boolean updateRegistry)
	{
            if(!isEnabled.equalsIgnoreCase("yes"))
            {
                setFieldsEnabled(false, updateRegistry);                
            }            
            else
            {
                setFieldsEnabled(true, updateRegistry);
            }
	}

    /**
     * With updateRegistry set, it first scans the extension list for an entry whose data equals
     * REG_MAIN and for the highest numeric value name. When enabling with no such entry, it adds
     * one named max+1; when disabling, it deletes the found entry. For example, names 1, 2 and 5
     * with no match produce a new entry named "6". After that it always toggles the six fields and
     * sets the combo.
     */
    private void setFieldsEnabled(boolean b, boolean updateRegistry)
    {
        if(updateRegistry)
        {
            try
            {
                RegistryKey key=RegistryRoot.HKEY_LOCAL_MACHINE.createSubKey(REG_EXT_AGENTS, "", 516);
                Enumeration vals=key.valueElements();    
                // On an empty list max stays 0, so the first entry added is named 1.
                int max=0;            
                boolean found=false;
                String existingName=null;
                while(vals.hasMoreElements())
                {
                    String valName=(String)vals.nextElement(); 
                    String data=readRegistryString(key, valName);
                    // If several entries match, the last one enumerated wins, and only that one is
                    // removed when disabling.
                    if(data.equalsIgnoreCase(REG_MAIN))
                    {
                        found=true;
                        existingName=valName;
                    }
                    int tmp=Integer.parseInt(valName);
                    if(tmp>max)
                    {
                        max=tmp;
                    }
                }
                // The scanning handle is closed before the key is opened again for the change.
                key.closeKey();        
                if(b)
                {                
                    enabledCombo.setSelectedItem("Yes");
                    if(!found)
                    {                    
                        // createSubKey makes sure the key exists; that handle is closed and the
                        // key is reopened with openSubKey for the write.
                        key=RegistryRoot.HKEY_LOCAL_MACHINE.createSubKey(REG_EXT_AGENTS, "", 514);
                        key.closeKey();
                        key=RegistryRoot.HKEY_LOCAL_MACHINE.openSubKey(REG_EXT_AGENTS, 514);
                        RegStringValue val=new RegStringValue(key, (max+1)+"", REG_MAIN);
                        key.setValue(val);
                        key.closeKey();                                            
                    }
                }
                else
                {
                    enabledCombo.setSelectedItem("No");
                    if(found)
                    {
                        key=RegistryRoot.HKEY_LOCAL_MACHINE.createSubKey(REG_EXT_AGENTS, "", 514);
                        key.closeKey();
                        key=RegistryRoot.HKEY_LOCAL_MACHINE.openSubKey(REG_EXT_AGENTS, 514);                
                        key.deleteValue(existingName);
                        key.closeKey();                
                    }
                }    
            }
            catch(Exception ex)
            {
                // Failures here are only logged; the field toggling below still runs.
                Logger.error(ex);
            }
        }
        ipAddressField.setEnabled(b);
        portField.setEnabled(b);
        readCommunityField.setEnabled(b);
        writeCommunityField.setEnabled(b);
        dllPathField.setEnabled(b);
        subtreesField.setEnabled(b);        
        if(b)
        {            
            enabledCombo.setSelectedItem("Yes");
        }
        else
        {
            enabledCombo.setSelectedItem("No");
        }
    }

    /**
     * Builds the form, fills it from REG_MAIN and REG_SUBTREES, and wraps it with the Ok and
     * Cancel buttons. A RegistryException shows an administrator hint, disposes the dialog and
     * returns null. Any other exception is logged, and the partly filled form is still returned.
     */
    private JPanel buildPanel()
    {
        JComponent[] comps=createFields();
        JPanel panel=createPanel(new com.fenbetix.util.FormGridLayout(comps.length/2, 2, 2, 2), comps);

        try
        {
            // createSubKey also creates REG_MAIN when it is missing, so a first run reads empty
            // values instead of failing.
            RegistryKey key=RegistryRoot.HKEY_LOCAL_MACHINE.createSubKey(REG_MAIN, "", 516);
            String enabled=readRegistryString(key, "Enabled");
            // This runs before the listener is attached, so loading does not fire the listener,
            // and with updateRegistry false nothing is written while the form is filled.
            applyEnabledState(enabled, false);
            enabledCombo.addActionListener(new EnabledChangeListener(this));
            ipAddressField.setText(readRegistryString(key, "JavaAgentIpAddress"));
            portField.setText(readRegistryString(key, "JavaAgentPort"));
            readCommunityField.setText(readRegistryString(key, "JavaAgentReadCommunity"));
            writeCommunityField.setText(readRegistryString(key, "JavaAgentWriteCommunity"));

            String dllPath=readRegistryString(key, "Pathname");
            // An empty Pathname falls back to bin\subagent.dll under the application's home
            // directory.
            if(dllPath.length()==0)
            {
                dllPath=AppController.getHomeDirectory()+"\\bin\\subagent.dll";
            }
            dllPathField.setText(dllPath);
            // Moving the caret to 0 makes a long path show its beginning.
            dllPathField.setCaretPosition(0);
            key.closeKey();

            key=RegistryRoot.HKEY_LOCAL_MACHINE.createSubKey(REG_SUBTREES, "", 516);
            Enumeration vals=key.valueElements();
            // Joins the data of every subtree value with ", "; for example, values a and b become
            // "a, b", and saving splits the text on commas again.
            String subtrees="";
            while(vals.hasMoreElements())
            {
                String valName=(String)vals.nextElement(); 
                String data=readRegistryString(key, valName);
                if(subtrees.length()>0)
                {
                    subtrees=subtrees+", ";
                }
                subtrees=subtrees+data;
            }
            subtreesField.setText(subtrees);            
            key.closeKey();            
        }
        catch(RegistryException ex)
        {  
            System.err.println(ex);
            ex.printStackTrace();
            JOptionPane.showMessageDialog(UIApp.getFrame(),  
                "Couldn't access Windows Registry. Please relaunch this program as Administrator.\n(Right click on the MibGen icon, and select 'Run as Administrator')", 
                "Error", 
                JOptionPane.ERROR_MESSAGE);
            this.dispose();
            return null;
        }
        catch(Exception ex)
        {
            Logger.error(ex);
        }
        JPanel container = new JPanel();
        container.setLayout(new BorderLayout());
        container.add(panel, BorderLayout.CENTER);
        // The blank label pads the form's left edge.
        container.add(new JLabel(" "), BorderLayout.WEST);
        JPanel panel1 = new JPanel();
        container.add(panel1, BorderLayout.SOUTH);
        panel1.add(okButton);
        panel1.add(cancelButton);
        // Ok saves through saveSettings; Cancel disposes the dialog without writing.
        okButton.addActionListener(new ConfigSaveListener(this));
        cancelButton.addActionListener(new CancelListener(this));
        return container;
    }

    /**
     * Saves every field, rewrites the subtree list, then syncs the extension list with the enabled
     * state. The dialog is disposed even if a step throws, and the remaining steps are skipped. A
     * non-numeric port is reported before anything is written, and the dialog stays open.
     */
    private void writeRegistry()
    {
        try
        {
            int port=0;
            // An empty port is stored as 0. A non-numeric port throws before anything is written.
            if(portField.getText().length()>0)
            {
                port=Integer.parseInt(portField.getText());
            }
            // REG_MAIN is created if it is missing and then reopened with openSubKey for the
            // writes below.
            RegistryKey key=RegistryRoot.HKEY_LOCAL_MACHINE.createSubKey(REG_MAIN, "", 516);
            key.closeKey();
            key=RegistryRoot.HKEY_LOCAL_MACHINE.openSubKey(REG_MAIN, 516);
            RegistryValue val=new RegStringValue(key, "JavaAgentIpAddress", ipAddressField.getText());
            key.setValue(val);
            
            // Enabled is stored as the combo's text, "Yes" or "No", which applyEnabledState reads
            // back case-insensitively.
            val=new RegStringValue(key, "Enabled", enabledCombo.getSelectedItem().toString());
            key.setValue(val);
            // The port is stored as a DWORD, not a string; readRegistryString turns it back into
            // decimal text when the form is loaded.
            val=new RegDWordValue(key, "JavaAgentPort", 0x4, port);
            key.setValue(val);
            val=new RegStringValue(key, "JavaAgentReadCommunity", readCommunityField.getText());
            key.setValue(val);
            val=new RegStringValue(key, "JavaAgentWriteCommunity", writeCommunityField.getText());
            key.setValue(val);
            val=new RegStringValue(key, "Pathname", dllPathField.getText());
            key.setValue(val);
            key.closeKey();

            // Value names are collected first and deleted only after the enumerating handle is
            // closed, so no value is deleted while the key is being listed.
            key=RegistryRoot.HKEY_LOCAL_MACHINE.createSubKey(REG_SUBTREES, "", 516);
            Enumeration vals=key.valueElements();
            ArrayList vnames=new ArrayList();
            while(vals.hasMoreElements())
            {
                String valName=(String)vals.nextElement(); 
                vnames.add(valName);
            }
            key.closeKey();
            key=RegistryRoot.HKEY_LOCAL_MACHINE.createSubKey(REG_SUBTREES, "", 514);
            key.closeKey();
            key=RegistryRoot.HKEY_LOCAL_MACHINE.openSubKey(REG_SUBTREES, 514);
            for(int i=0;i<vnames.size();i++)
            {
                key.deleteValue((String)vnames.get(i));
            }
            // The parsed pieces are stored under names 1 to n in parse order, replacing the old
            // names deleted above.
            String subtrees[]=StringParser.parse(subtreesField.getText(), ',', true);
            for(int i=1;i<=subtrees.length;i++)
            {
                val=new RegStringValue(key, i+"", subtrees[i-1]);
                key.setValue(val);
            }            
            key.closeKey();            
            // Runs last, after the main values and subtrees are written, and adds or removes the
            // extension-list entry; its own failures are logged inside setFieldsEnabled.
            applyEnabledState(enabledCombo.getSelectedItem().toString(), true);
        }
        catch(NumberFormatException ex)
        {
            JOptionPane.showMessageDialog(this, "The port must be a number.", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        catch(Exception ex)
        {
            Logger.error(ex);
        }
        // Reached after success or after a logged failure, so the dialog closes either way.
        this.dispose();
    }

    /**
     * Static bridge that lets EnabledChangeListener reach the private applyEnabledState.
     */
    static void handleEnabledChange(WinExtensionAgentDialog dialog, String isEnabled, boolean updateRegistry)
    {
        dialog.applyEnabledState(isEnabled, updateRegistry);
    }

    /**
     * Static bridge that lets ConfigSaveListener reach the private writeRegistry.
     */
    static void saveSettings(WinExtensionAgentDialog dialog)
    {
        dialog.writeRegistry();
    }
}
