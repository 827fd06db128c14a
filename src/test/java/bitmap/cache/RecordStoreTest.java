package bitmap.cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class RecordStoreTest {

	// The database's name and SQL are hidden, so the store is built but reaches no data.
	@Test
	public void theStoreIsBuiltButReachesNoHiddenData() {
		RecordStore store = new RecordStore(RuntimeEnvironment.getApplication());
		try {
			store.hasRecord("1");
			fail("RecordStore reached its data");
		} catch (NullPointerException expected) {
		}
	}
}
