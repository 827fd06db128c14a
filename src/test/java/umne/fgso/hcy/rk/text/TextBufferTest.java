/*
 * Joins TextBuffer's shared buffer and both buffers of TextBuffer and TextBuffer2 into one string
 * and compares it with the expected seed text.
 */
package umne.fgso.hcy.rk.text;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TextBufferTest {

	@Test
	public void theBuffersAreSeededWithTheirHiddenStringsAsGiven() {
		assertEquals("", TextBuffer.sharedBuffer.toString() + TextBuffer.buffer + TextBuffer.buffer2
				+ TextBuffer2.buffer + TextBuffer2.buffer2);
	}
}
