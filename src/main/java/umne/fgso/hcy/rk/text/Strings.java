/*
 * decode, resolve and value are all identity functions, so each returns its argument and any one
 * could replace another without changing a result.
 */
package umne.fgso.hcy.rk.text;

/**
 * Stands where the code's hidden strings are read. It decodes nothing: each call returns its
 * argument as given.
 */
public class Strings {

	public static String decode(String text) {
		return text;
	}

	public static String resolve(String text) {
		return text;
	}

	public static String value(String text) {
		return text;
	}
}
