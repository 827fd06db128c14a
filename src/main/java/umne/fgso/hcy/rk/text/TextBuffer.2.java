package umne.fgso.hcy.rk.text;

public class TextBuffer {

	// Shared buffer, seeded from the resolved empty string.
	public static StringBuffer buffer = new StringBuffer(Strings.resolve(""));

}
