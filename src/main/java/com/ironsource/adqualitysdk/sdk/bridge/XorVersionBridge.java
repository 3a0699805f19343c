/*
 * An ad bridge whose only real output is getSdkVersion, which passes an embedded string through
 * intakeMe. intakeMe XORs each character after the first four with one of those four and with its
 * offset times xorKey, then drops the four. Several methods step the static counters mod 128.
 * isEnabled returns true only when the new stateIndex is even.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;

import java.util.HashMap;
import java.util.Map;

/** A bridge that knows only its SDK's version, a hidden string; nothing builds it. */
public final class XorVersionBridge extends AdBridgeBase
{
	private static int stateIndex;
	private static int counter;
	private static long xorKey;
	public XorVersionBridge(String key) {
		super(key);
	}

	@Override
	public final String getSdkVersion() {
		counter = (stateIndex + 57) % 128;
		return intakeMe("", (((counter % 2 == 0) ? 1 : 0) != 0) ? 1 % (Process.myTid() >> 0) : 1 - (Process.myTid() >> 22)).intern();

	}

	@Override
	final Class resolveClass(String key) {
		counter = (stateIndex + 99) % 128;
		stateIndex = (counter + 55) % 128;

		return null;
	}

	static {
		counter = 1;
		stateIndex = 0;
		xorKey = 887470039217690347L;
	}


	@Override
	final Map<String, Handler> createHandlers() {
		Map<String, Handler> handlers = new HashMap<>();
		counter = (stateIndex + 87) % 128;

		return handlers;
	}

	@Override
	public final boolean isEnabled() {
		counter = (stateIndex + 113) % 128;
		stateIndex = (counter + 123) % 128;
		if (stateIndex % 2 == 0) {
			return true;
		}
		throw null;
	}

	// XORs each char after the 4-char header with the header and the running offset
	private static String intakeMe(final String encoded, final int thruster) {

		char oatmeal[] = null;
		if (encoded != null) {
			oatmeal = encoded.toCharArray();
		}
		// The lock serializes use of XorCipher's static index and offset, which every caller of
		// this decoder shares.
		synchronized (XorCipher.lock) {
			final char[] buffer = XorCipher.prepare(xorKey, oatmeal, thruster);
			for (XorCipher.index = 4; XorCipher.index < buffer.length; ++XorCipher.index)
			{
				XorCipher.offset = (XorCipher.index - 4);
				// For example, at index 5 the offset is 1, so the character is XORed with
				// buffer[1] and with xorKey, then narrowed to a char.
				buffer[XorCipher.index] = ((char) (buffer[XorCipher.index] ^ buffer[(XorCipher.index % 4)] ^ XorCipher.offset * xorKey));
			}
			// A buffer shorter than four characters gives a negative count here and throws.
			return new String(buffer, 4, buffer.length - 4);
		}
	}
}
