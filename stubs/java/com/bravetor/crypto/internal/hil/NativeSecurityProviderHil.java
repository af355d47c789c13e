/*
 * Stand-in for the device's native crypto library set-up (native of
 * com.bravetor.crypto.internal.NativeSecurityProvider): the JDK needs none.
 */
package com.bravetor.crypto.internal.hil;

/**
 * Native set-up.
 */
public class NativeSecurityProviderHil {

	private NativeSecurityProviderHil() {
	}

	public static void initializeNative() {
		// nothing to set up: the JDK's providers are ready
	}
}
