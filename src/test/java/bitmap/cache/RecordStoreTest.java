/*
 * Builds a RecordStore over the Robolectric application and expects its first query to throw
 * StringIndexOutOfBoundsException, so a store that returns any answer fails the test.
 */
package bitmap.cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class RecordStoreTest {

	// The database's name and SQL are hidden, so the store is built, but opening it fails and says
	// why: Android reads the first letter of the empty name.
	@Test
	public void theStoreIsBuiltButReachesNoHiddenData() {
		RecordStore store = new RecordStore(RuntimeEnvironment.getApplication());
		try {
			store.hasRecord("1");
			fail("RecordStore reached its data");
		} catch (StringIndexOutOfBoundsException expected) {
		}
	}
}
