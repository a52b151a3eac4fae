/*
 * Thread that copies a child process's standard output, line by line, into the controller's output
 * area, adding a newline after each line, until the stream ends. It runs alongside
 * ErrorStreamReader so neither pipe fills and stalls the child; read errors end the thread
 * silently.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

class OutputStreamReader extends Thread{
    Process process;
    final AppController controller;
    
    OutputStreamReader(AppController controller,Process process) {
        super();
        this.controller = controller;
        this.process = process;
    }

    public void run()
    {
        try(BufferedReader bf=new BufferedReader(new InputStreamReader(process.getInputStream())))
        {
            String line;
            while((line=bf.readLine())!=null)
            {                
                controller.outputArea.append(line);
                controller.outputArea.append("\n");
            }
        }
        catch(IOException e)
        {
        }
    }
}
