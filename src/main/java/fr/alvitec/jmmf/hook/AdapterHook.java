package fr.alvitec.jmmf.hook;

/**
 * Hook for adapter dispatch. preHook may rewrite the name and parameters, innerHook picks the
 * final target, and postHook may replace the result returned to the caller.
 */
public interface AdapterHook extends Hook {


        /**
         * Defines the hook method called pre adaptation.
         * 
         * @param message The complete message
         */
        void preHook(AdapterPreMessage message);
    
        /**
         * Defines the hook method called inner adaptation, when a possible adaptation cycle
         * exists and it appears to be the last Hook to process. 
         * Typically, it just sets which is the object which will process the adaptation (the final target).
         * It uses AdapterInnerMessage.setTarget() to this effect.
         * 
         * @param message The complete message
         */
        void innerHook(AdapterInnerMessage message);
    
        /**
         * Defines the method post adaptation. 
         * 
         * @param message The complete message
         */
        void postHook(AdapterPostMessage message);
}
