package unnamed;

import android.app.Application;

/** The app's start: hands the application to the service registry. */
public class SmartApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppServices.init(this);
    }
}
