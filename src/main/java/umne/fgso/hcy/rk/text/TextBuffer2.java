package umne.fgso.hcy.rk.text;

import umne.fgso.hcy.rk.codec.StringCodec;

public class TextBuffer2 {
    public static StringBuffer buffer2 = new StringBuffer(Strings.decode(""));

    // Shared buffer, seeded from the codec's output.
    public static StringBuffer buffer = new StringBuffer(StringCodec.decode(""));
}
