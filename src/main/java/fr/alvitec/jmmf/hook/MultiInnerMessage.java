package fr.alvitec.jmmf.hook;

/**
 * Allow to modify message parameters, and alter misunderstood message processing.
 * this object is provided to the <code>innerHook</code> method of <code>MultiHook</code>
 *
 */

public interface MultiInnerMessage extends MultiMessage {


        /**
         * Modifies the object receiving the final method call.
         *
         * @param target The new receiver object.
         */
        public void setTarget(Object target);

        /**
         * Retrieves the method that will be called on the receiver.
         * @return The target method
         */
        public Object getTargetMethod();
}
