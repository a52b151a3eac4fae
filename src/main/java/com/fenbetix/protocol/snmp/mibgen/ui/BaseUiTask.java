package com.fenbetix.protocol.snmp.mibgen.ui;

/**
 * Base runnable holding an app, a swingset and an extra object. Its run does nothing unless
 * overridden.
 */
class BaseUiTask
        implements Runnable {

    /**
     * Constructor.
     */

    public BaseUiTask(UIApp ui, UIApp swingset, Object obj) {
        owner = ui;
        this.swingset = swingset;
        this.obj = obj;
    }


    /**
     * Execute.
     */

    public void run() {
    }

    final UIApp owner;

    /**
     * The associated swingset.
     */
    protected UIApp swingset;

    /**
     * Any extra object. Classes extending this need to specify what obj is,
     * if anything.
     */
    protected Object obj;
}
