/*
 * Uploads one batch of stored logs. It reads entries from LogDao, parses each back into BigData,
 * sends them all as one JSON array through StatCore.apiProvider, and deletes those entries only
 * when the server answers true.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.network.business.BusinessResult;
import com.tuya.smart.encrypteddb.bean.LogBean;
import com.tuya.smart.statsdk.bean.BigData;
import com.tuya.smart.statsdk.report.UploadCore;

import java.util.ArrayList;
import java.util.List;

public class LogUploadTask implements Runnable {
    @Override
    public void run() {
        ArrayList<LogBean> list = LogDao.queryLogs(1, 20);
        List<BigData> items = new ArrayList<>();
        for (LogBean logBean : list) {
            BigData data = JSON.parseObject(logBean.getLog(), BigData.class);
            items.add(data);
        }
        BusinessResult<Boolean> result = StatCore.apiProvider.reportLog(JSON.toJSONString(items));
        // A null or false result leaves the logs in storage.
        if (result.getBizResult() != null && result.getBizResult()) {
            LogDao.deleteLogs(list);
            UploadCore.a().a(false);
        }
    }
}
