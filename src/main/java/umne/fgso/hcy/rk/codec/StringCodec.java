/*
 * decode hands back the same reference it receives, null included, untouched.
 */
package umne.fgso.hcy.rk.codec;

/**
 * Stands where the code's hidden strings are read. It decodes nothing: it returns its argument as
 * given.
 */
public class StringCodec {

	public static String decode(String text) {
		return text;
	}
}
