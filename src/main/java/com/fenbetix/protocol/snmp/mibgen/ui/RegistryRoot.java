/*
 * Exposes the registry library's HKEY_LOCAL_MACHINE root key within this package.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import com.ice.jni.registry.Registry;
import com.ice.jni.registry.RegistryKey;

/**
 * The registry's root keys.
 */
class RegistryRoot
{
    static final RegistryKey HKEY_LOCAL_MACHINE = Registry.HKEY_LOCAL_MACHINE;
}
