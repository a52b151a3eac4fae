// Stand-in for the JNI Windows registry library, which can't be had here: the root key, kept in memory.
package com.ice.jni.registry;

public class Registry
{
    public static final RegistryKey HKEY_LOCAL_MACHINE = new RegistryKey();
}
