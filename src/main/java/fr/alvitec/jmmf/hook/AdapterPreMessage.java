package fr.alvitec.jmmf.hook;

/**
 * Internal message to use in pre hooks for Adapters
 * 
 *
 */

public interface AdapterPreMessage extends AdapterMessage {

        /**
         * Sets the multi method name
         * 
         * @param newName
         *                The new multi method name
         */
        public void setMultiMethodName(String newName);

        /**
         * Sets the message parameters array.
         * 
         * @param newParameters
         *                The parameters array
         */
        public void setParameters(Object[] newParameters);

        /**
         * Sets both the parameter values and types.
         * 
         * @param newParameters
         *                The parameters array
         * @param newParameterTypes
         *                The parameter types array
         */
        public void setParameters(Object[] newParameters, Class[] newParameterTypes);

        /**
         * Inserts a new parameter value and the corresponding type at position i in the parameter
         * value and parameter type arrays.
         * 
         * @param i
         *                Insertion position
         * @param newParameter
         *                The parameter value to add at position i
         * @param newType
         *                The parameter type to add at position i
         */
        public void insertParameter(int i, Object newParameter, Class newType);

        /**
         * Removes at position i the corresponding parameter value and type.
         * 
         * @param i
         *                The position of the parameter to remove
         */
        public void removeParameter(int i);

    }
