/*
 * Creates the BluetoothClient lazily on the first getClient call from the application context; the
 * synchronized getter makes concurrent first calls share one client.
 */
package unnamed;

import com.inuker.bluetooth.library.BluetoothClient;

/** The app's one BluetoothKit client. */
public class BleClientProvider {
    private static final BleClientProvider INSTANCE = new BleClientProvider();
    private BluetoothClient client;

    public static BleClientProvider getInstance() {
        return INSTANCE;
    }

    public synchronized BluetoothClient getClient() {
        if (client == null) {
            client = new BluetoothClient(AppServices.getAppContext());
        }
        return client;
    }
}
