package fr.alvitec.jmmf.hook;

import fr.alvitec.jmmf.reflect.MultiMethod;

/**
 * Read-only view shared by every multi-method hook phase. Subinterfaces add the setters allowed in
 * their own phase, such as the receiver and parameters before dispatch.
 */
public interface MultiMessage extends Message {
    
    /** Retrieves the original receiver of the message.
     * 
     * @return The object that was sent the message.
     */
    public Object getTarget();

    
    /** Retrieves the original multi method for this message dispatch invocation. 
     * @return The multi method that will be executed when the message dispatch invocation occurs. 
     */
    public MultiMethod getMultiMethod();


   /** Retrieves the parameters of a message. 
     * 
     * @return The object array of parameters associated to a specific method call
     */
    public Object[] getParameters();
    
    /** Gets the types of the parameters.
     * 
     * @return An array of parameter types
     * @see java.lang.reflect.Method#getParameterTypes()
     */
    public Class[] getParameterTypes();


	

}
