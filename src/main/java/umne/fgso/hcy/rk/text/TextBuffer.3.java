package umne.fgso.hcy.rk.text;

public class TextBuffer {
    public static StringBuffer buffer2 = new StringBuffer(Strings.value(""));

}
