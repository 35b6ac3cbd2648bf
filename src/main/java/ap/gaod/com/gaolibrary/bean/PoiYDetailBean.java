/*
 * Plain data holder for one row of cloud search results, filled through setters and read by list
 * rows and screens; it has no logic of its own.
 */
package ap.gaod.com.gaolibrary.bean;

/**
 * 云图搜索到的一个点
 */
public class PoiYDetailBean {
    /**
     * Latitude and longitude in degrees, 0.0 until set, while every String field stays null until
     * set.
     */
    private double latpoint;
    private double longpoint;
    /**
     * 距离（米），文本
     */
    private String distance;
    private String name;
    private String adress;
    /**
     * Holds the image address as text; the list tests expect a full http URL here.
     */
    private String img;
    /**
     * 机构编号，为空表示未上线
     */
    private String orgid;

    public double getLatpoint() {
        return latpoint;
    }

    public void setLatpoint(double latpoint) {
        this.latpoint = latpoint;
    }

    public double getLongpoint() {
        return longpoint;
    }

    public void setLongpoint(double longpoint) {
        this.longpoint = longpoint;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * In the list tests, rows for points that are not online show their names in gray.
     */
    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }
}
