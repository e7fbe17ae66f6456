/*
 * Builds one identifier from SerialNumber's hard-disk serial, looked up with argument "c", and its
 * CPU serial, and prints it when run.
 */
package org.caltaDex.ri;

import java.io.IOException;

public class CodeUtils {

    public static String getRiSN() throws IOException {
        //硬盘序列号
        String harddiskSN = SerialNumber.getHardDiskSN("c");
        //CPU 序列号
        String cpuSN = SerialNumber.getCPUSerial();
        // A hyphen joins the parts, so "AB12" and "CD34" give "AB12-CD34"; a null part appears as
        // the text null.
        return harddiskSN + "-" + cpuSN;
    }
    
    public static void main(String[] args) throws IOException {
        System.out.println(getRiSN());
    }
}
