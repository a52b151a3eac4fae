package fr.alvitec.jmmf.hook;

/**
 * Hook for multi-method dispatch, called in three phases for each message: before processing,
 * during inner treatment, and after processing.
 */
public interface MultiHook extends Hook {

        /**
         * Called before the Message processing.
         *
         * @param aMessage The message being processed.
         */
        public void preHook(MultiPreMessage aMessage);

        /**
         * Called during the inner treatment of the Message.
         *
         * @param aMessage The message being processed.
         */
        public void innerHook(MultiInnerMessage aMessage);

        /**
         * Called after the Message processing.
         *
         * @param aMessage The message being processed.
         */
        public void postHook(MultiPostMessage aMessage);
}
