/*
 * text returns the same reference it is given, null included, unchanged.
 */
package bitmap.text;

/**
 * Stands where RecordStore's hidden labels are read. It decodes nothing: it returns its argument
 * as given.
 */
public class Labels {

	public static String text(String text) {
		return text;
	}
}
