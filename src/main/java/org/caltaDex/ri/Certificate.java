/*
 * Holds a certificate's key, description and optional validity dates as plain strings, and renders
 * them as newline-separated key=value text whose property names come from the PRO_ constants.
 */
package org.caltaDex.ri;

/**
 * 证书类，保存证书密钥以及描述
 */
public class Certificate {

    private String key;
    private String startDate;
    private String endDate;
    //证书信息描述
    private String info;


    /**
     * These names are the left-hand sides of the toString output, so renaming one changes the
     * rendered text.
     */
    public static final String PRO_KEY = "key";
    public static final String PRO_INFO = "info";
    public static final String PRO_START_DATE = "startDate";
    public static final String PRO_END_DATE = "endDate";

    public Certificate(String key, String info) {
        this.key = key;
        this.info = info;
    }
    /**
     * Leaves key null, so toString prints "key=null".
     */
    public Certificate(String startDate, String endDate, String info) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.info = info;
    }

    public Certificate(String info ) {
        this.info = info;
    }

    public Certificate(String key, String startDate, String endDate, String info) {
        this.key = key;
        this.startDate = startDate;
        this.endDate = endDate;
        this.info = info;
    }

    /**
     * 获取密钥
     *
     * @return
     */
    public String getKey() {
        return key;
    }

    public String getEndDate() {
        return endDate;
    }
    public String getStartDate() {
        return startDate;
    }


    /**
     * 获取证书描述
     *
     * @return
     */
    public String getInfo() {
        return info;
    }

    @Override
    public String toString() {
        // Dates are printed only when both are set; with only one set, such as startDate alone,
        // the two-line form is used and that date is dropped.
        if (startDate!=null && endDate!=null){
            return PRO_KEY
                    + "=" + key + "\n" + PRO_INFO + "=" + info + "\n"  +
                    PRO_START_DATE + "=" + startDate + "\n" + PRO_END_DATE + "=" + endDate;
        }else {
            return PRO_KEY
                    + "=" + key + "\n" + PRO_INFO + "=" + info ;
        }

    }
}
