package fr.alvitec.jmmf.adapter;

/**
 * Wraps a native object and keeps the factory that created this adapter.
 */
public interface Adapter {

    /**
     * @return The native object that is being adapted
     */
    public Object getAdaptee();
    
    /** 
     * @return The factory that created this adapter.
     */
    public AdapterFactory getFactory();
}
