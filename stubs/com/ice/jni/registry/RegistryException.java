// Stand-in for the JNI Windows registry library, which can't be had here: its checked error.
package com.ice.jni.registry;

public class RegistryException extends Exception
{
    public RegistryException(String message)
    {
        super(message);
    }
}
