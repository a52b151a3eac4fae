// Stand-in for the JNI Windows registry library, which can't be had here: a key kept in memory.
package com.ice.jni.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * A key with its sub keys and values. Paths are backslash-separated; values enumerate in the order
 * they were first set.
 */
public class RegistryKey
{
    private HashMap subKeys = new HashMap();
    private LinkedHashMap values = new LinkedHashMap();

    /**
     * Opens the key at the path, creating the keys that are missing.
     */
    public RegistryKey createSubKey(String name, String className, int access) throws RegistryException
    {
        RegistryKey key = this;
        String[] parts = name.split("\\\\");
        for (int i = 0; i < parts.length; i++)
        {
            RegistryKey child = (RegistryKey) key.subKeys.get(parts[i]);
            if (child == null)
            {
                child = new RegistryKey();
                key.subKeys.put(parts[i], child);
            }
            key = child;
        }
        return key;
    }

    /**
     * Opens the key at the path; a missing key throws.
     */
    public RegistryKey openSubKey(String name, int access) throws RegistryException
    {
        RegistryKey key = this;
        String[] parts = name.split("\\\\");
        for (int i = 0; i < parts.length && key != null; i++)
        {
            key = (RegistryKey) key.subKeys.get(parts[i]);
        }
        if (key == null)
        {
            throw new RegistryException("Key not found: " + name);
        }
        return key;
    }

    /**
     * The value of that name, or null.
     */
    public RegistryValue getValue(String valueName) throws RegistryException
    {
        return (RegistryValue) values.get(valueName);
    }

    public Enumeration valueElements() throws RegistryException
    {
        return Collections.enumeration(new ArrayList(values.keySet()));
    }

    public void setValue(RegistryValue value) throws RegistryException
    {
        values.put(value.getName(), value);
    }

    public void deleteValue(String valueName) throws RegistryException
    {
        values.remove(valueName);
    }

    public void closeKey() throws RegistryException
    {
    }
}
