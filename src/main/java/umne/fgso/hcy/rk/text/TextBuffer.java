package umne.fgso.hcy.rk.text;

/**
 * Holds a shared text buffer.
 */
public class TextBuffer {
  public static StringBuffer sharedBuffer = new StringBuffer(Strings.decode(""));
}
