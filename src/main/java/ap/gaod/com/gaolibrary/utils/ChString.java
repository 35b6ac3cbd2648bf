package ap.gaod.com.gaolibrary.utils;

/**
 * 导航页的全局设置：由调用方在打开 GaodActivity 前写入。
 */
public class ChString {
    /**
     * 地图类型：小屋1，医院2，药店3；直接打开时为小屋。
     */
    public static String sGaoDeMapType = "1";
    /**
     * 云图编号
     */
    public static String sGaoDeTableID = "5c9e1a7f2a2d4b3e8f6a0c11";
}
