package fr.alvitec.jmmf.hook;

/**
 * Passed to postHook. The value stored through setResult is the one handed back to the external
 * caller.
 */
public interface MultiPostMessage extends MultiMessage {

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
         * Returns the actual MultiMethod that has been called
         * @return The MultiMethod that has been executed
         */
        public Object getTargetMethod();
}
