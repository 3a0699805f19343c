/*
 * An ad bridge whose SDK version string is deciphered by unic. It gives an empty handler map, and
 * resolveClass resolves no class for any key. Its methods step the static stateIndex and counter,
 * which the modulo keeps below 128, and counter's parity picks the branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class IronSourceAdQualityBridge extends AdBridgeBase
{
	private static int stateIndex;
	private static int counter;
	/**
	 * Subtracted from every char in unic after capedBo is added. In the even-counter branch
	 * capedBo is (getPressedStateDuration() >> 16) + 248, so the net shift is that shifted value
	 * plus 70.
	 */
	private static int SHIFT_BASE = 178;

	public IronSourceAdQualityBridge(String key) {
		super(key);
	}

	@Override
	public final String getSdkVersion() {
		// With stateIndex at its initial 1, counter becomes 118, which is even, so the second unic
		// call runs.
		counter = (stateIndex + 117) % 128;
		String version = (counter % 2 != 0
				? unic("", 56 >> ViewConfiguration.getPressedStateDuration() / 89, true, 3 % (Process.myPid() << 93), 28081 / (ViewConfiguration.getPressedStateDuration() >>> 64))
				: unic("", 7 - (ViewConfiguration.getPressedStateDuration() >> 16), true, (Process.myPid() >> 22) + 3, (ViewConfiguration.getPressedStateDuration() >> 16) + 248)).intern();
		counter = (stateIndex + 53) % 128;
		return version;
	}

	@Override
	final Class resolveClass(String key) {
		stateIndex = (counter + 19) % 128;
		counter = (stateIndex + 29) % 128;
		return null;
	}

	static {
		stateIndex = 1;
		counter = 0;
	}


	@Override
	final Map<String, Handler> createHandlers() {
		// A new empty map is made on each call, so callers get a map of their own.
		Map<String, Handler> handlers = new HashMap<>();
		counter = (stateIndex + 47) % 128;
		return handlers;
	}

	@Override
	public final boolean isEnabled() {
		counter = (stateIndex + 91) % 128;
		counter = (stateIndex + 85) % 128;
		// With stateIndex 1, counter becomes 86, which is even, so true is returned.
		if (counter % 2 == 0) {
			return true;
		}
		throw null;
	}

	// Shifts each char, then optionally rotates and reverses the result
	private static String unic(final String notThree, final int hell, final boolean torrent, final int xor, final int capedBo) {

		char[] waow = (notThree != null) ? notThree.toCharArray() : null;
		synchronized (ShiftCipher.lock) {
			// hell sets the output length, and waow must hold at least hell chars.
			char blub[] = new char[hell];
			for (ShiftCipher.index = 0; ShiftCipher.index < hell; ++ShiftCipher.index)
			{
				ShiftCipher.value = waow[ShiftCipher.index];
				blub[ShiftCipher.index] = (char) (ShiftCipher.value + capedBo - SHIFT_BASE);
			}
			// A positive xor rotates the chars left by xor places, and xor must not exceed hell.
			// Example: hell 4 and xor 1 turn abcd into bcda.
			if (xor > 0) {
				ShiftCipher.rotation = xor;
				char[] vert = new char[hell];
				System.arraycopy(blub, 0, vert, 0, hell);
				System.arraycopy(vert, 0, blub, hell - ShiftCipher.rotation, ShiftCipher.rotation);
				System.arraycopy(vert, ShiftCipher.rotation, blub, 0, hell - ShiftCipher.rotation);
			}
			// Reversal happens after rotation, so the order of these two steps changes the result.
			if (torrent) {
				char[] blub2 = new char[hell];
				ShiftCipher.index = 0;
				while (ShiftCipher.index < hell) {
					blub2[ShiftCipher.index] = blub[(hell - ShiftCipher.index - 1)];
					++ShiftCipher.index;
				}
				blub = blub2;
			}
			String decoded = new String(blub);
			return decoded;
		}
	}


}
