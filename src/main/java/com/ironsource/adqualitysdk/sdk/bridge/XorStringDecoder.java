package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;

import java.util.HashMap;
import java.util.Map;

public final class XorStringDecoder extends AdBridgeBase
{
	private static int stateIndex;
	private static int counter;
	private static long jinkies;
	public XorStringDecoder(String kill) {
		super(kill);
	}

	@Override
	public final String getSdkVersion() {
		counter = (stateIndex + 57) % 128;
		return intakeMe("", (((counter % 2 == 0) ? 1 : 0) != 0) ? 1 % (Process.myTid() >> 0) : 1 - (Process.myTid() >> 22)).intern();

	}

	@Override
	final Class resolveClass(String st4tic) {
		counter = (stateIndex + 99) % 128;
		stateIndex = (counter + 55) % 128;

		return null;
	}

	static {
		counter = 1;
		stateIndex = 0;
		jinkies = 887470039217690347L;
	}


	@Override
	final Map<String, Handler> createHandlers() {
		Map<String, Handler> tap_tap = new HashMap<>();
		counter = (stateIndex + 87) % 128;

		return tap_tap;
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
		synchronized (XorCipher.lock) {
			final char[] buffer = XorCipher.prepare(jinkies, oatmeal, thruster);
			for (XorCipher.index = 4; XorCipher.index < buffer.length; ++XorCipher.index)
			{
				XorCipher.static_decrypt_heavy = (XorCipher.index - 4);
				buffer[XorCipher.index] = ((char) (buffer[XorCipher.index] ^ buffer[(XorCipher.index % 4)] ^ XorCipher.static_decrypt_heavy * jinkies));
			}
			return new String(buffer, 4, buffer.length - 4);
		}
	}
}
