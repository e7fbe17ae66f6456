/*
 * Decides whether a license file grants use on this machine: its text is decrypted into a
 * certificate, any date range in it is checked against the current time, and its Base64-decoded
 * info must equal the serial from CodeUtils.getRiSN(). The one-argument checkLicense calls the
 * full check with the pattern yyyyMMdd.
 */
package org.caltaDex.ri;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.caltaDex.ri.decrypt.Decrypt;
import org.springframework.util.Assert;

public class LicenseUtils {

	/**
	 * 验证授权: 校验授权日期范围并比对授权信息与本机序列号
	 */
	public static boolean checkLicense(File licenseFile, String datePattern) throws Exception {

		Assert.isTrue(licenseFile.exists(), "授权文件不存在！");
		String licenseString = FileUtils.readFileToString(licenseFile);
		Certificate certificate = Decrypt.decryptCertificate(licenseString);
		String startDateString = certificate.getStartDate();
		String endDateString = certificate.getEndDate();
		// Both dates must be blank or both set. A blank pair skips the date check, and a single
		// blank date makes this assertion throw.
		Assert.isTrue(
				(StringUtils.isBlank(startDateString) && StringUtils.isBlank(endDateString))
						|| (StringUtils.isNotBlank(startDateString) && StringUtils.isNotBlank(endDateString)),
				"授权日期必须指定一个范围！");
		String info = certificate.getInfo();
		// Decoding uses the platform default charset, so the comparison below depends on it.
		info = new String(Base64.decodeBase64(info));
		if (StringUtils.isNotBlank(startDateString) && StringUtils.isNotBlank(endDateString)) {
			if (!checkDate(startDateString, endDateString, datePattern)) {
				System.out.println("授权日期不正确！");
				return false;
			}
		}
		String rsn = CodeUtils.getRiSN();
		// A serial mismatch returns false rather than throwing.
		if (info.equals(rsn)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 校验当前时间是否在授权日期范围内
	 * 
	 * 使用自定义日期表达式解析日期
	 */
	private static boolean checkDate(String startDateString, String endDateString, String datePattern)
			throws ParseException {

		Calendar calendar = Calendar.getInstance();

		DateFormat dateFormat = new SimpleDateFormat(datePattern);

		Date startDate = dateFormat.parse(startDateString);
		Calendar startCal = Calendar.getInstance();
		startCal.setTime(startDate);

		Date endDate = dateFormat.parse(endDateString);
		Calendar endCal = Calendar.getInstance();
		endCal.setTime(endDate);

		// Both bounds are exclusive, and a date-only end parses to midnight at its start, so that
		// whole end day is already rejected.
		if (calendar.after(startCal) && calendar.before(endCal)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 验证授权: 使用默认日期表达式:yyyyMMdd
	 */
	public static boolean checkLicense(File licenseFile) throws Exception {
		return checkLicense(licenseFile, "yyyyMMdd");
	}

	public static void main(String[] args) throws Exception {
		System.out.println(LicenseUtils.checkLicense(new File("I:/kyjszj.dat")));
	}
}
