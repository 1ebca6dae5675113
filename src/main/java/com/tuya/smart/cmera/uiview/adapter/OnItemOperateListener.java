package com.tuya.smart.cmera.uiview.adapter;

/**
 * What a settings list reports to its host, by the key of the row that was used.
 */
public interface OnItemOperateListener {

    /**
     * key is the row's id, as given to DelegateUtil.
     */
    void onClick(String key);

    void onSwitched(String key, boolean on);

    void onChecked(String key, boolean checked);

    void onProgressChanged(String key, int progress);

    void onThirdSupportClick(String key);
}
