package fr.alvitec.jmmf.hook;

import fr.alvitec.jmmf.reflect.MultiMethod;

/**
 * The <code>AdapterInnerMessage</code> defines methods that are available to Hook instances
 * during inner processing (just before invocation of the final method).
 *
 */
public interface AdapterInnerMessage extends AdapterMessage {

    /**
     * @return The current target of the method invocation.
     */
    public Object getTarget();
    
    /**
     * Set the target for the method invocation
     * @param target The new target
     */
    public void setTarget(Object target);
        
    /** Retrieves the body itself which defines the method to execute for completion of the message processing.
     *   
     * @return The method body that will be executed.
     */
    public MultiMethod getTargetMethod();
}
