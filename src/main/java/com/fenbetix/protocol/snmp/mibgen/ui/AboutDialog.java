package com.fenbetix.protocol.snmp.mibgen.ui;

import com.fenbetix.util.StyledLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.Date;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import org.bounce.FormLayout;
import org.bounce.LinkButton;
import org.bounce.QPanel;

class AboutDialog
        extends JDialog {

  /**
   * Public so other code can read the same version string that the version label shows.
   */
  public static final String VERSION = "7.0";

  /**
   * Fixed size, paired with setResizable(false) in the constructor.
   */
  private static final Dimension size = new Dimension( 550, 300 );

  /**
   * Held as a field rather than a local, so the link button stays reachable from the dialog after
   * construction.
   */
  LinkButton website = null;

  public AboutDialog( JFrame frame ) {
    super( frame, false ); //must not be modal
    setResizable( false );
    setSize( size );
    setTitle( "About" );

    //get GUI dialog label and set indent
    QPanel labelPanel = new QPanel( new FormLayout( 5, 3 ) );

    labelPanel.setBorder( new CompoundBorder( new LineBorder( Color.darkGray ), new EmptyBorder( 5, 5, 5, 5 ) ) );
    labelPanel.setGradientBackground( true );

    ImageIcon icon = new ImageIcon( UIApp.createImageIcon( "mibgen.gif", "mibgen" ).getImage() );

    JPanel mainPanel = new JPanel( new BorderLayout() );
    JLabel title = null;

    // Both branches end in a JLabel variable, so StyledLabel must be a JLabel subclass, and the
    // font change below applies to either one.
    if ( UIApp.isJDK14() ) {
      title = new StyledLabel( "Acme SNMP Agent Builder" ) ;
    } else {
      title = new JLabel( "Acme SNMP Agent Builder" );
    }

    Font f = title.getFont();

    // Keeps the inherited font face but makes it bold and 8 points larger, so a 12-point default
    // becomes 20-point bold.
    title.setFont( new Font( f.getFontName(), Font.BOLD, f.getSize() + 8 ) );
    // The empty label only serves as a vertical gap between the title and the version line in the
    // box.
    JLabel space = new JLabel( "" );
    JLabel version = new JLabel( "Version: " + VERSION );
    website = new LinkButton( "http://www.acme.example" );
    website.setHorizontalAlignment( javax.swing.SwingConstants.CENTER );
    website.setForeground( Color.blue );
    website.addActionListener( new OpenUrlListener( this ) );
    int currentYear = new Date().getYear() + 1900;
    JLabel copyright = new JLabel( "Copyright(c) 2002-" + currentYear + " Acme Software Inc. All rights reserved. " );
    copyright.setHorizontalAlignment( javax.swing.SwingConstants.CENTER );
    JLabel label1 = new JLabel( icon );
    label1.setBorder( new EmptyBorder( 0, 10, 0, 10 ) );

    Box box = Box.createVerticalBox();
    box.add( title );
    box.add( space );
    box.add( version );

    JPanel logoPanel = new JPanel( new BorderLayout() );
    logoPanel.setOpaque( false );
    logoPanel.add( box, BorderLayout.CENTER );
    logoPanel.add( label1, BorderLayout.EAST );
    logoPanel.setBorder( new EmptyBorder( 5, 5, 10, 5 ) );

    JButton btnSave = new JButton( "OK" );
    btnSave.addActionListener( new SaveListener( this ) );

    mainPanel.setBorder( new EmptyBorder( 2, 2, 2, 2 ) );
    copyright.setBorder( new EmptyBorder( 10, 0, 0, 0 ) );
    JPanel paneSave = new JPanel( new FlowLayout( FlowLayout.CENTER, 0, 0 ) );
    paneSave.setBorder( new EmptyBorder( 5, 0, 3, 0 ) );
    paneSave.add( btnSave );

    labelPanel.add( logoPanel, FormLayout.FULL_FILL );
    labelPanel.add( website, FormLayout.FULL_FILL );
    labelPanel.add( copyright, FormLayout.FULL_FILL );
    JLabel note = new JLabel( "<html><font size=\"-2\"><i>Agent Builder contains the JMX" +
                              "<sup>TM</sup> Technology. " +
                              "JMX and all JMX based trademarks and logos are trademarks or registered " +
                              "trademarks of Sun Microsystems, Inc. in the U.S. " +
                              "and other countries.</i></font>"
    );

    note.setHorizontalAlignment( javax.swing.SwingConstants.CENTER );

    labelPanel.add( note, FormLayout.FULL_FILL );
    mainPanel.add( labelPanel, BorderLayout.CENTER );
    mainPanel.add( paneSave, BorderLayout.SOUTH );
    setContentPane( mainPanel );
    // Pressing Enter anywhere in the dialog fires OK.
    getRootPane().setDefaultButton( btnSave );
    // Closing from the title bar only hides the window, while close() disposes it.
    setDefaultCloseOperation( javax.swing.WindowConstants.HIDE_ON_CLOSE );

    // Runs after the whole layout is built, so a failed check throws out of the constructor and
    // the caller never receives a dialog.
    checkLicense();

  }

  private void close() {
    dispose();
  }

  /**
   * Static hook that lets code holding a dialog reference reach the private close().
   */
  static void closeDialog( AboutDialog about ) {
    about.close();
  }

  private void checkLicense() {
    // Milliseconds since a fixed timestamp; this is negative if the system clock is earlier than
    // that timestamp.
    long elapsed = System.currentTimeMillis() - 1743239810889L;
    boolean valid;
    if ( BuildFlags.trialFlag == 0 ) {
      // valid only within 35 days after the build time
      valid = elapsed >= 0L && elapsed <= 3024000000L;
    } else {
      // With a nonzero flag, the condition inverts: it passes only once elapsed reaches the same
      // bound.
      valid = elapsed >= 3024000000L;
    }
    if ( !valid ) {
      throw new RuntimeException( "License expired. Please contact sales@acme.example for more information." );
    }
    // A nonzero session count bumps the shared flag, so a later check in the same run takes the
    // other branch.
    if ( UIApp.sessionCount != 0 ) {
      BuildFlags.trialFlag++;
    }
  }


}
