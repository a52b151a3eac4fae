/*
 * Thread that clears the window's output area, launches an external command, waits for it and
 * reports its exit code. AppController.runningProcess tracks a single child: a new run destroys
 * the previous one, and the field is cleared afterwards only if no later run has replaced it. The
 * start line goes to window's output area, while the streamed output and the finish line go to
 * controller's. Any exception is logged.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import com.fenbetix.util.Logger;

class ProcessRunner extends Thread{
    String command;
    AppController window;
    String args[];
    String title;
    final AppController controller;
    
    ProcessRunner(AppController controller,AppController window, String title,String command) {
        super();
        this.controller = controller;
        this.command=command;
        this.window=window;
        this.title = title;
    }
    public void run()
    {
        try
        {
            window.outputArea.setText("");
            window.outputArea.append(title+" starts up ...\n");
            Process process=null;
            if(command!=null)
            {
                process=Runtime.getRuntime().exec(command);
            }
            else
            {
                process=Runtime.getRuntime().exec(args);
            }
            // The previous process is destroyed only after the new one has started, so a failed
            // exec leaves the old process running.
            if(AppController.runningProcess !=null)
            {
                AppController.runningProcess.destroy();
            }
            AppController.runningProcess =process;
            new OutputStreamReader(controller, process).start();
            new ErrorStreamReader(controller,process).start();
            int retVal=process.waitFor();
            controller.outputArea.append("\n"+title+" finished ("+retVal+")\n");
            if(AppController.runningProcess ==process)
            {
                AppController.runningProcess =null;
            }
        }
        catch(Exception e)
        {
            Logger.error(e);
        }
    }
}
