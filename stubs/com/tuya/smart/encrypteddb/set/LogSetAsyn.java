// Stand-in for the maker's encrypted log database cleaner (obfuscated names kept as called): deletes the
// stored logs on its own thread, then tells the listener how many remain.
package com.tuya.smart.encrypteddb.set;

import unnamed.LogDao;

public class LogSetAsyn {

    public interface DeleteFinishListener {
        void a(long surplusTimes);
    }

    public static void a(final DeleteFinishListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogDao.deleteAll();
                listener.a(LogDao.count());
            }
        }, "stat-delete").start();
    }
}
