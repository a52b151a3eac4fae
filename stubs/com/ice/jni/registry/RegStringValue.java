// Stand-in for the JNI Windows registry library, which can't be had here: a string value.
package com.ice.jni.registry;

public class RegStringValue extends RegistryValue
{
    private String data;

    public RegStringValue(RegistryKey key, String name, String data)
    {
        super(key, name);
        this.data = data;
    }

    public String getData()
    {
        return data;
    }

    public byte[] getByteData()
    {
        return data.getBytes();
    }
}
