/*
 * token returns the very reference it receives, null included, with no work done.
 */
package bitmap.sql;

/**
 * Stands where RecordStore's hidden SQL is read. It decodes nothing: it returns its argument as
 * given.
 */
public class SqlTokens {

	public static String token(String token) {
		return token;
	}
}
