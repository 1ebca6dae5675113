/*
 * Holds the result of parsing a device's transferred data: identifiers, data point descriptors
 * keyed by dpId, and the timestamped batches the channel controller uploads. The two reconcile
 * methods differ in which descriptor list survives.
 */
package unnamed;

import java.util.List;

public class DataParseBean {
    public String pid;
    public int timeDpId;
    public String uuid;
    public String otaDes;
    public List<DesBean> dpDesList;

    public List<BatchDps> batchDps;

    /**
     * Keeps the current entries and copies only filter from the first replacement entry with the
     * same dpId; entries found only in the replacement are not added. With current [1:A, 2:B] and
     * replacement [2:C, 3:D], the result is [1:A, 2:C]. A null or empty replacement changes
     * nothing, and an empty current list takes the replacement list object itself.
     */
    public void mergeDesList(List<DesBean> replaceList) {
        if (replaceList == null || replaceList.size() == 0) {
            return;
        }
        if (dpDesList == null || dpDesList.size() == 0) {
            dpDesList = replaceList;
            return;
        }

        for (DesBean oldBean : dpDesList) {
            for (DesBean newBean : replaceList) {
                if (oldBean.dpId == newBean.dpId) {
                    oldBean.filter = newBean.filter;
                    break;
                }
            }
        }
    }

    /**
     * Adopts the replacement entries but overwrites each one's filter with the matching old
     * filter. With current [1:A, 2:B] and replacement [2:C, 3:D], the result is [2:B, 3:D], and
     * dpId 1 is dropped.
     */
    public void replaceDesList(List<DesBean> replaceList) {
        if (replaceList == null || replaceList.size() == 0) {
            return;
        }
        if (dpDesList == null || dpDesList.size() == 0) {
            dpDesList = replaceList;
            return;
        }

        List<DesBean> oldList = dpDesList;
        dpDesList = replaceList;

        for (DesBean newBean : dpDesList) {
            for (DesBean oldBean : oldList) {
                if (newBean.dpId == oldBean.dpId) {
                    newBean.filter = oldBean.filter;
                    break;
                }
            }
        }
    }

    @Override
    public String toString() {
        // Prints only the size of batchDps, or "null", not its entries.
        return "DataParseBean{" +
                "pid='" + pid + '\'' +
                ", timeDpId=" + timeDpId +
                ", uuid='" + uuid + '\'' +
                ", otaDes='" + otaDes + '\'' +
                ", dpDesList=" + dpDesList +
                ", batchDps data size = " + (batchDps == null ? "null" : batchDps.size()) +
                '}';
    }

    public static class DesBean {
        public int dpId;
        public int type;
        public int length;
        public byte[] filter;

        @Override
        public String toString() {
            return "DesBean{" +
                    "dpId=" + dpId +
                    ", type=" + type +
                    ", length=" + length +
                    ", filter=" + HexUtils.toHex(filter) +
                    "}\n";
        }
    }

    /**
     * The fastjson serialization of the upload batches reads these private fields through their
     * getters.
     */
    public static class BatchDps {
        private String dpsTime;
        private String dps;

        public String getDpsTime() {
            return dpsTime;
        }

        public void setDpsTime(String dpsTime) {
            this.dpsTime = dpsTime;
        }


        public String getDps() {
            return dps;
        }

        public void setDps(String dps) {
            this.dps = dps;
        }

        @Override
        public String toString() {
            return "BatchDps{" +
                    "dpsTime='" + dpsTime + '\'' +
                    ", dps='" + dps + '\'' +
                    '}';
        }
    }


}
