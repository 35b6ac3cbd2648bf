/*
 * Plain data holder of six strings passed from the Android side to an H5 page, covering payment,
 * business type, serial number and QR code data. It has only getters and setters, with no
 * validation or derived values, so whatever a caller sets is exactly what a reader gets back.
 */
package com.altelio.povertyalleviation.bean;

/**
 * 功能描述:
 * android调h5的实体类
 */

public class AndroidCallH5Bean {

    /**
     * 银保通参数
     */
    private String alipayface_rootname;

    /**
     * 业务类型
     */
    private String businesstype;

    /**
     * 资消网号的流水
     */
    private String zxwz_oot201;

    /**
     * 二维码参数
     */
    private String qrcode_info;

    /**
     * 支付状态
     */
    private String  alipayface_resultstatus;

    /**
     * 支付结果拼接的字符串
     */
    private String alipayface_result;

    /**
     * Every field starts as null, so each getter returns null until its setter has been called.
     * Setters store the argument as given, including null or empty strings, with no trimming or
     * checks.
     */
    public String getAlipayface_rootname() {
        return alipayface_rootname;
    }

    public void setAlipayface_rootname(String alipayface_rootname) {
        this.alipayface_rootname = alipayface_rootname;
    }

    public String getBusinesstype() {
        return businesstype;
    }

    public void setBusinesstype(String businesstype) {
        this.businesstype = businesstype;
    }

    public String getZxwz_oot201() {
        return zxwz_oot201;
    }

    public void setZxwz_oot201(String zxwz_oot201) {
        this.zxwz_oot201 = zxwz_oot201;
    }

    public String getQrcode_info() {
        return qrcode_info;
    }

    public void setQrcode_info(String qrcode_info) {
        this.qrcode_info = qrcode_info;
    }

    public String getAlipayface_resultstatus() {
        return alipayface_resultstatus;
    }

    public void setAlipayface_resultstatus(String alipayface_resultstatus) {
        this.alipayface_resultstatus = alipayface_resultstatus;
    }

    public String getAlipayface_result() {
        return alipayface_result;
    }

    public void setAlipayface_result(String alipayface_result) {
        this.alipayface_result = alipayface_result;
    }
}
