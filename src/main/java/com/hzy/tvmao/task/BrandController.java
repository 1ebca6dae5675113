/*
 * Starts a BrandListTask that carries the category and optional brand name, tagged with the
 * brandListControl key.
 */
package com.hzy.tvmao.task;

public class BrandController extends AsyncControl {

    public static String brandListControl = "BrandListControl";
    public static String searchListControl = "SearchListControl";

    /**
     * 查询品牌列表
     *
     * @param category
     * @param brandName 指定品牌查询
     * @param callback
     */
    public void loadBrands(int category, String brandName, AsyncControl.Callback callback) {

        // this is passed twice: as the owner the task keeps, and as the enclosing AsyncControl its
        // inner-class constructor needs.
        BrandListTask task = new BrandListTask(this, this, callback, brandListControl, category, brandName);
        task.start();
    }

}
