// Stand-in for the TUTK P2P library's camera listener: only its clarity levels are used.
package com.tuya.tutk;

public interface OnTutkCameraListener {
    /** Clarity levels, with the ICameraP2P codes STANDEND (2) and HD (4). */
    enum ORDER_DEFINITION {
        STANDEND(2), HD(4);

        private final int value;

        ORDER_DEFINITION(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
