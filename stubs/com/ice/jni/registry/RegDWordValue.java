// Stand-in for the JNI Windows registry library, which can't be had here: a 32-bit value.
package com.ice.jni.registry;

public class RegDWordValue extends RegistryValue
{
    private int data;

    public RegDWordValue(RegistryKey key, String name, int type, int data)
    {
        super(key, name);
        this.data = data;
    }

    public int getData()
    {
        return data;
    }

    /**
     * Little-endian, as the registry stores a DWORD.
     */
    public byte[] getByteData()
    {
        return new byte[] {(byte) data, (byte) (data >> 8), (byte) (data >> 16), (byte) (data >> 24)};
    }
}
