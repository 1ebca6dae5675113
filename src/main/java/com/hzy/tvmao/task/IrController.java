/*
 * Each method starts one IR task under its own key; the callback gets the task's result on the
 * main thread, or null when the task threw, so one callback can serve several loads by switching
 * on the key.
 */
package com.hzy.tvmao.task;

/**
 * Starts the IR code queries; the static names serve as task keys.
 */
public class IrController extends AsyncControl {

    public static String irCodeList = "IrCodeList";
    public static String irDefaultList = "IrDefaultList";
    public static String irSearch = "IrSearch";
    public static String irTestList = "IrTestList";
    public static String irKeyData = "IrKeyData";

    public void loadIrCodes(int brandId, int modelId, AsyncControl.Callback callback) {
        // Two loads started together under the same key are told apart only by arrival order,
        // since the callback receives just the key and the result.
        new IrCodeTask(this, this, callback, irCodeList, brandId, modelId).start();
    }

    public void loadDefaultIr(int brandId, AsyncControl.Callback callback) {
        new IrDefaultTask(this, this, callback, irDefaultList, brandId).start();
    }

    public void searchIr(String keyword, int type, String brandName, boolean isRelase, boolean fullMatch, AsyncControl.Callback callback) {
        new IrSearchTask(this, this, callback, irSearch, keyword, type, brandName, isRelase, fullMatch).start();
    }

    public void loadTestIrCodes(int brandId, int modelId, String remoteName, AsyncControl.Callback callback) {
        new IrTestListTask(this, this, callback, irTestList, brandId, modelId, remoteName).start();
    }

    public void loadKeyIr(int brandId, int modelId, int remoteId, int keyId, String keyName, AsyncControl.Callback callback) {
        // The task class here is ProgramIrTask, but its result arrives under the irKeyData key.
        new ProgramIrTask(this, this, callback, irKeyData, brandId, modelId, remoteId, keyId, keyName).start();
    }
}
