/*
 * A bridge whose only data is its SDK version, deciphered by oscillate with the static xorKey. It
 * has no handlers, and isEnabled returns true. The static stateIndex and counter are stepped on
 * each call and kept below 128 by the modulo, and counter's parity gives isActive its answer.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** A bridge that knows only its SDK's version, a hidden string; nothing builds it. */
public final class KeyedVersionBridge extends AdBridgeBase
{
	private static int stateIndex;
	private static int counter;
	private static long xorKey;

	public KeyedVersionBridge(String key) {
		super(key);
	}

	@Override
	public final String getSdkVersion() {
		counter = (stateIndex + 69) % 128;
		String version = oscillate("", View.resolveSizeAndState(0, 0, 0)).intern();
		// With stateIndex at its initial 0, counter becomes 103, which is odd, so the version is
		// returned.
		counter = (stateIndex + 103) % 128;
		if (counter % 2 == 0) {
			throw null;
		}
		return version;
	}

	@Override
	final Class resolveClass(String key) {
		counter = (stateIndex + 55) % 128;
		stateIndex = (counter + 85) % 128;
		if (stateIndex % 2 == 0) {
			return null;
		}
		throw null;
	}

	static {
		stateIndex = 0;
		counter = 1;
		xorKey = 5586170436919602968L;
	}


	@Override
	final Map<String, Handler> createHandlers() {
		Map<String, Handler> handlers = new HashMap<>();
		counter = (stateIndex + 51) % 128;
		return handlers;
	}

	@Override
	public final boolean isEnabled() {
		counter = (stateIndex + 121) % 128;
		return true;
	}

	@Override
	public final boolean isActive() {
		// With stateIndex at its initial 0, counter becomes 99, which is odd, so the bridge
		// reports itself active.
		boolean active = ((counter = (stateIndex + 99) % 128) % 2 != 0);
		counter = (stateIndex + 43) % 128;
		return active;
	}

	// XORs each char after the 4-char header with the header and the running offset
	private static String oscillate(final String encoded, final int thruster) {
		char oatmeal[] = null;
		if (encoded != null) {
			oatmeal = encoded.toCharArray();
		}
		// The lock guards XorCipher's static index and offset, which each decode shares.
		synchronized (XorCipher.lock) {
			// The first four chars of the prepared buffer act as a header that is XORed into the
			// rest and left out of the result.
			final char[] buffer = XorCipher.prepare(xorKey, oatmeal, thruster);

			for (XorCipher.index = 4; XorCipher.index < buffer.length; ++XorCipher.index)
			{
				XorCipher.offset = (XorCipher.index - 4);
				// Example: at index 5, the char is XORed with buffer[1] and with 1 times xorKey,
				// and only the low 16 bits are kept.
				buffer[XorCipher.index] = ((char) (buffer[XorCipher.index] ^ buffer[(XorCipher.index % 4)] ^ XorCipher.offset * xorKey));
			}

			return new String(buffer, 4, buffer.length - 4);
		}
	}

}
