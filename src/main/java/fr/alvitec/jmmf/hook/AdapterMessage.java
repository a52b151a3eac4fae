package fr.alvitec.jmmf.hook;

import fr.alvitec.jmmf.adapter.Adapter;

/**
 * The interface <code>AdapterMessage</code> defines the methods available to the Hook methods during 
 * adaptation process.
 *
 */
public interface AdapterMessage extends Message {


        /** Returns the source adapter which receives the external message.
         * 
         * @return The source receiver of the message.
         */
        public Adapter getSource();
        
        /** Get the name of the multi-method to use
         * @return The name of the multi-method to use 
         */
        public String getMultiMethodName();
        
        /** Retrieves the return type of this message dispatch invocation. 
         * @return The return type.
         */
        public Class getReturnType();
    
    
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
