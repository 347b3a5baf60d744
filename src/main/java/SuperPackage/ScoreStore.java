package SuperPackage;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

// keeps a value in a record store named by its key, in one record
public final class ScoreStore {
	// load the value stored under the key, "" when nothing is stored
	public static String load(String key) {
		// On a failure the error is printed and the value returned is the one set here.
		String value = "";
		try {
			RecordStore store = RecordStore.openRecordStore(key, true);
			if (store.getNumRecords() > 0) {
				// The value always sits in record 1, the id that the first record added to a store
				// gets.
				value = new String(store.getRecord(1));
			}
			store.closeRecordStore();
		} catch (RecordStoreException ex) {
			ex.printStackTrace();
		}
		return value;
	}

	// store the value under the key
	public static void save(String key, String value) {
		// The bytes use the platform's default encoding, the same one load decodes with.
		byte[] data = value.getBytes();
		try {
			RecordStore store = RecordStore.openRecordStore(key, true);
			if (store.getNumRecords() > 0) {
				store.setRecord(1, data, 0, data.length);
			} else {
				store.addRecord(data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (RecordStoreException ex) {
			ex.printStackTrace();
		}
	}
}
