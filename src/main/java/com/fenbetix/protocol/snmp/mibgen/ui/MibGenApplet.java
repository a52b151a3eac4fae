/*
 * Applet entry point that fills its content pane with a UIApp built around itself, and resolves
 * file names against the applet's code base.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import java.awt.BorderLayout;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JApplet;

/**
 * Applet version of the MIBGen application.
 */
public class MibGenApplet extends JApplet
{

    public void init()
    {
        getContentPane().setLayout( new BorderLayout() );
        getContentPane().add( new UIApp( this ), BorderLayout.CENTER );

    }

    /**
     * Returns the file name resolved against the code base and prints it, or returns null if the
     * URL is malformed.
     */
    public URL getURL( String fileName )
    {
        // Get base location URL.
        URL baseURL = this.getCodeBase();

        URL url = null;

        try {
          url = new URL( baseURL, fileName );
          System.out.println(url);
        } catch ( MalformedURLException e ) {
          System.out.println( "Error: badly specified URL" );
          return null;
        }
        return( url );
    }
}
