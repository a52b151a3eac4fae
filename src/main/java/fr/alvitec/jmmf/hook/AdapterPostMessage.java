package fr.alvitec.jmmf.hook;

import fr.alvitec.jmmf.reflect.MultiMethod;

/**
 * Internal message to use in post hooks for Adapters
 * 
 *
 */
public interface AdapterPostMessage extends AdapterMessage {

        /**
         * Retrieves the result if it has been set.
         * @return The result value to the original caller.
         */
        public Object getResult();
        
        /**
         * Inject or modify the result available to the external caller
         * 
         * @param result The return value
         */
        public void setResult(Object result);
    
    
    
        /**
         * Returns the actual object that has been adapted
         * @return The receiver of the message.
         */
        public Object getTarget();
    
        /**
         * Return the multi-method that has actually been called
         * @return The MultiMethod that has been executed
         */
        public MultiMethod getTargetMethod();
    
}
