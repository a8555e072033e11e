/*
 * Keeps one running expense total in a static int that every screen shares, and stores it as
 * decimal text in a single record of the "rctotal" record store. loadTotal must run before
 * saveTotal, because only loadTotal creates the store.
 */
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Expences {
    private static int total = 0;
    private static String RECORD_STORE = "rctotal";
    private static RecordStore rs = null;
    /**
     * The first record added to a new record store gets ID 1, so this is the record that saveTotal
     * adds and later overwrites.
     */
    private static int recid = 1;
    public static String[] TYPES = { "Food", "Leisure", "Car menten.", "Clothes", "Bills", "Health" };

    private Expences(){}

    public static void increaseTotal(int value){
        total = total + value;
    }

    public static int getTotal(){
        return total;
    }

    public static void resetCosts(){
        total = 0;
    }

    public static void saveTotal(){

        byte[] data = Integer.toString(total).getBytes();
        try {
            rs = RecordStore.openRecordStore(RECORD_STORE, false);
            if(rs.getNumRecords() == 0){
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(recid, data, 0, data.length);
            }
            rs.closeRecordStore();

        } catch(RecordStoreException e) {
            // A failed save also clears the in-memory total.
            total = 0;
            e.printStackTrace();
        }
    }

    public static void loadTotal(){
        try{
            rs = RecordStore.openRecordStore(RECORD_STORE, true);

            // An empty store, as right after it is created, means no total was saved yet.
            if(rs.getNumRecords() < 1){
                total = 0;
                rs.closeRecordStore();
            } else {
                String data = new String(rs.getRecord(recid));
                total = Integer.parseInt(data);
                rs.closeRecordStore();
            }
        } catch(RecordStoreException e) {
            e.printStackTrace();
            total = 0;
        }
    }
}
