package umne.fgso.hcy.rk.text;

/**
 * Holds a shared text buffer.
 */
public class TextBuffer {
  public static StringBuffer sharedBuffer = new StringBuffer(Strings.decode(""));

	// Shared buffer, seeded from the resolved empty string.
	public static StringBuffer buffer = new StringBuffer(Strings.resolve(""));

    public static StringBuffer buffer2 = new StringBuffer(Strings.value(""));

}
