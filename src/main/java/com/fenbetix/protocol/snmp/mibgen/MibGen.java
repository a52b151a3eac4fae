/*
 * Reads a properties file named by the first command-line argument, turns its entries into static
 * settings, and runs one MIB-to-Java conversion with them. loadConfig fills the static fields and
 * pushes the merge, preset, PDU, domain and data-type flags into SourceWriter and MibConverter
 * statics. It then builds a MibConverter with the excluded class names and starts it on the
 * configured MIB files, output directory and package. Any exception from loading or converting
 * reaches main and is only logged.
 */
package com.fenbetix.protocol.snmp.mibgen;

import com.fenbetix.util.Logger;
import com.fenbetix.util.StringParser;

import java.io.FileInputStream;
import java.util.HashSet;
import java.util.Properties;

/**
 * Command-line interface to MibConverter
 *
 *
 */
public class MibGen {

  static String configFile;

  static Properties properties = new Properties();

  static String packageName = null, directory = null,
      compilerOutputDirectory = null, objectNameDomain = null, mibFiles = null,
      jarFiles = null;

  /**
   * These defaults apply when the matching property is absent; a present value other than "yes"
   * turns the flag off.
   */
  static boolean prefixEnabled = true , merge = false , presetNeeded = false;

  static boolean addPdu ,
      snmpType = false;

  static int agentType;

  static HashSet excludedClasses = new HashSet();

  private static void loadConfig() throws Exception{
      FileInputStream istr = new FileInputStream (configFile);
      try {
        properties.load(istr);
      } finally {
        istr.close();
      }

      String version = properties.getProperty ("version" );

      packageName = properties.getProperty ("packageName");
      directory = properties.getProperty ("directory" );
      compilerOutputDirectory = properties.getProperty ("compilerOutputdirectory" );

      objectNameDomain = properties.getProperty ("objectNameDomain");

      // A missing or blank domain, such as "  ", falls back to a fixed default.
      if ( objectNameDomain == null || objectNameDomain.trim( ).length () == 0 )
        objectNameDomain = "ExampleVendor";

      mibFiles = properties.getProperty("mibFiles");
      jarFiles = properties.getProperty("jarFiles");

      String prefix = properties.getProperty ("prefix" );

      if (prefix != null)
        prefixEnabled = prefix.equals("yes" );

      String s = properties.getProperty ("merge" );

      if (s != null)
        merge = s.equals ("yes" );

      s = properties.getProperty ("preset" );

      if (s != null)
        presetNeeded = s.equals ("yes" );

      s = properties.getProperty ("snmpType" );

      if (s != null)
        snmpType = s.equals ("yes" );

      /*
        if addPdu is not set, it is true for a mib without a version
        (assumed to be a v1 mib) and false otherwise.
       */
      s = properties.getProperty ("addPdu" );

      if (s != null)
        addPdu = s.equals ("yes" );
      else if (version == null){ // assume it is v1 Mib
        addPdu = true;
      }
      else
        addPdu = false;
      s = properties.getProperty("agentType");
      // A non-numeric value makes parseInt throw, which ends loading before any conversion, and
      // main logs it.
      if(s!=null)
        agentType = Integer.parseInt(s);
      //classes that we do not want to generate code for
      s = properties.getProperty("excludedClasses");
      if(s!=null){
        // Splits the list on commas; the set keeps each name once, so repeated names collapse.
        String[] ss = StringParser.parse(s, ',', true );
        for(int i=0; i<ss.length; i++)
          excludedClasses.add(ss[i]);
      }

      // The static switches are set before the converter is built and started, so they are in
      // effect for this run.
      SourceWriter.setMerge ( merge ) ;
      MibConverter.setPresetNeeded ( presetNeeded ) ;
      MibConverter.setAddPdu ( addPdu ) ;

      MibConverter.setObjectNameDomain ( objectNameDomain ) ;
      MibConverter.setSnmpDataType( snmpType ) ;

      MibConverter mc = new MibConverter(null, excludedClasses);
      mc.setAgentType(agentType);

      // With prefixing turned off, member variables get an empty prefix.
      if (! prefixEnabled)
        mc.setMemberVarPrefix("" );

      mc.start(mibFiles, directory, packageName);
    
  }

  public static void main(String []args) {
    // With no arguments the program exits without doing anything.
    if(args.length==0)
      return;
    try {
      configFile = args[0];
      loadConfig();

    } catch (Exception e) {
      Logger.error(e);
    }
  }
}
