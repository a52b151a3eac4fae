// Stand-in for the JNI Windows registry library, which can't be had here: a named value.
package com.ice.jni.registry;

public abstract class RegistryValue
{
    private String name;

    protected RegistryValue(RegistryKey key, String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public abstract byte[] getByteData();
}
