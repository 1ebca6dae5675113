package unnamed;

/** One advertisement seen in a BLE scan: the sender's address, signal strength and raw scan record. */
public class BleScanResult {
    public String address;
    public int rssi;
    /**
     * The whole advertisement, as BleDataUtils.getAdData reads it.
     */
    public byte[] scanRecord;
}
