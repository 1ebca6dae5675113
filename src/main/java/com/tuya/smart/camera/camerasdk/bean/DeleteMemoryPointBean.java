/*
 * Plain data holder with no logic: a numeric type plus a nested DeletePointData carrying a count
 * and a list of MemoryPointData entries, each holding devId and mpId. Setters store what they are
 * given, lists included, without checks or copies.
 */
package com.tuya.smart.camera.camerasdk.bean;

import java.util.List;

public class DeleteMemoryPointBean {

    private int type;
    private DeletePointData data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DeletePointData getData() {
        return data;
    }

    public void setData(DeletePointData data) {
        this.data = data;
    }

    public static class DeletePointData {

        private int num;
        private List<MemoryPointData> sets;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<MemoryPointData> getSets() {
            return sets;
        }

        public void setSets(List<MemoryPointData> sets) {
            this.sets = sets;
        }
    }
}
