/*
 * Serializable holder for one billing-detail entry: a time, the passage amount, the discount
 * amount, and the entry and exit time and place, each kept as a String. Callers fill it through
 * the setters and read it back through the getters. No field is validated, converted or defaulted,
 * so every value stays null until set and amounts keep whatever text format the caller supplied.
 */
package etc.obu.bean;

import java.io.Serializable;

public class BillDetailListInfo implements Serializable {
    /**
     * Unlike CardDetailListInfo, which has the other six fields in the same form, this record also
     * carries a standalone time value.
     */
    private String time ;
    private String passageMoney ;
    private String preferentialMoney ;//优惠
    private String entranceTime ;//入口时间
    private String entranceAddr ;//入口地点
    private String exportTime ;//出口时间
    private String exportAddr ;//出口地点

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPassageMoney() {
        return passageMoney;
    }

    public void setPassageMoney(String passageMoney) {
        this.passageMoney = passageMoney;
    }

    public String getPreferentialMoney() {
        return preferentialMoney;
    }

    public void setPreferentialMoney(String preferentialMoney) {
        this.preferentialMoney = preferentialMoney;
    }

    public String getEntranceTime() {
        return entranceTime;
    }

    public void setEntranceTime(String entranceTime) {
        this.entranceTime = entranceTime;
    }

    public String getEntranceAddr() {
        return entranceAddr;
    }

    public void setEntranceAddr(String entranceAddr) {
        this.entranceAddr = entranceAddr;
    }

    public String getExportTime() {
        return exportTime;
    }

    public void setExportTime(String exportTime) {
        this.exportTime = exportTime;
    }

    public String getExportAddr() {
        return exportAddr;
    }

    public void setExportAddr(String exportAddr) {
        this.exportAddr = exportAddr;
    }

}
