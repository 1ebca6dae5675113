/*
 * Plain holder pairing a numeric type with a nested MemoryPointAdd that carries only a name;
 * setters store values unchecked, and the name field is package-private, so same-package code can
 * set it directly.
 */
package com.tuya.smart.camera.camerasdk.bean;

public class MemoryPointAddRequest {

    private int type;
    private MemoryPointAdd data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MemoryPointAdd getData() {
        return data;
    }

    public void setData(MemoryPointAdd data) {
        this.data = data;
    }

    public static class MemoryPointAdd {

        String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
