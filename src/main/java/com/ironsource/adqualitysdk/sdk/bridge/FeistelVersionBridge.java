/*
 * Supplies a bridge whose only data is a version string, which likeClap decodes on request from
 * packed ints through a 16-round Feistel network. The network works in the static fields of
 * FeistelCipher and holds FeistelCipher.lock while it runs. resolveClass returns null,
 * createHandlers returns an empty map, and isEnabled and isActive return true. The static counters
 * these methods rewrite stay in 0..127, and their parity picks the branches in getSdkVersion and
 * createHandlers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;

import java.util.HashMap;
import java.util.Map;

/** A bridge that knows only its SDK's version, a hidden string; nothing builds it. */
public final class FeistelVersionBridge extends AdBridgeBase
{
	private static int stateIndex;
	private static int counter;
	private static int[] cipherKeys = {};

	public FeistelVersionBridge(String key) {
		super(key);
	}

	@Override
	public final String getSdkVersion() {
		// With the starting stateIndex of 1, counter becomes (1 + 123) % 128 = 124, which is even,
		// so the first decode call is chosen.
		counter = (stateIndex + 123) % 128;
		String version = (counter % 2 == 0
				? likeClap(new int[]{}, 7 - (Process.getThreadPriority(0) + 20 >> 6))
				: likeClap(new int[]{}, (Process.getThreadPriority(0) >>> 5) - 116 + 46)).intern();
		counter = (stateIndex + 33) % 128;
		if (counter % 2 == 0) {
			return version;
		}
		throw null;
	}

	@Override
	final Class resolveClass(String key) {
		counter = (stateIndex + 35) % 128;
		counter = (stateIndex + 81) % 128;
		return null;
	}

	static {
		stateIndex = 1;
		counter = 0;
	}


	@Override
	final Map<String, Handler> createHandlers() {
		Map<String, Handler> handlers = new HashMap<>();
		counter = (stateIndex + 39) % 128;
		if (counter % 2 == 0) {
			return handlers;
		}
		// always throws ArithmeticException
		int quotient = 99 / 0;
		return handlers;
	}

	@Override
	public final boolean isEnabled() {
		counter = (stateIndex + 11) % 128;
		counter = (stateIndex + 99) % 128;
		return true;
	}

	@Override
	public final boolean isActive() {
		// Apart from the static initializer, only this method writes stateIndex, and it derives it
		// from the last counter; e.g. a counter of 34 left by getSdkVersion gives (34 + 119) % 128
		// = 25.
		stateIndex = (counter + 119) % 128;
		return true;
	}

	// Decrypts packed int pairs through a 16-round Feistel network
	private static String likeClap(final int[] cry, final int oof) {
		synchronized (FeistelCipher.lock) {
			char nerd[] = new char[4];
			char chars[] = new char[cry.length << 1];
			// Each call works on its own copy of cipherKeys, and scheduleKeys receives that copy
			// before and after every block.
			int keys[] = ((int[]) cipherKeys.clone());

			for (FeistelCipher.index = 0; FeistelCipher.index < cry.length; FeistelCipher.index += 2) {

				nerd[0] = ((char) (cry[FeistelCipher.index] >> 16));
				nerd[1] = ((char) cry[FeistelCipher.index]);
				nerd[2] = ((char) (cry[(FeistelCipher.index + 1)] >> 16));
				nerd[3] = ((char) cry[(FeistelCipher.index + 1)]);
				FeistelCipher.left = ((nerd[0] << 16) + nerd[1]);
				FeistelCipher.right = ((nerd[2] << 16) + nerd[3]);
				FeistelCipher.scheduleKeys(keys);
				int i = 0;
				while (i < 16) {
					FeistelCipher.left ^= keys[i];
					FeistelCipher.right ^= FeistelCipher.mix(FeistelCipher.left);
					int tmp = FeistelCipher.left;
					FeistelCipher.left = FeistelCipher.right;
					FeistelCipher.right = tmp;i++;
				}
				// The loop's last swap is undone before the two final key words are XORed in, so
				// keys needs at least 18 entries once any pair is processed.
				int tmp = FeistelCipher.left;
				FeistelCipher.left = FeistelCipher.right;
				FeistelCipher.right = tmp;
				FeistelCipher.right ^= keys[16];
				FeistelCipher.left ^= keys[17];

				nerd[0] = ((char) (FeistelCipher.left >>> 16));
				nerd[1] = ((char) FeistelCipher.left);
				nerd[2] = ((char) (FeistelCipher.right >>> 16));
				nerd[3] = ((char) FeistelCipher.right);
				FeistelCipher.scheduleKeys(keys);
				chars[(FeistelCipher.index << 1)] = nerd[0];
				chars[(FeistelCipher.index << 1) + 1] = nerd[1];
				chars[(FeistelCipher.index << 1) + 2] = nerd[2];
				chars[(FeistelCipher.index << 1) + 3] = nerd[3];
			}
			// Only the first oof chars are kept, and each input pair fills four chars, so oof must
			// lie between 0 and twice the input length.
			return new String(chars, 0, oof);
		}
	}
}
