package umne.fgso.hcy.rk.text;

public class TextBuffer2 {
    public static StringBuffer buffer2 = new StringBuffer(Strings.decode(""));

}
