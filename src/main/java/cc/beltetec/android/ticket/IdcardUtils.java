/*
 * Validates an 18-character ID number in three stages, and returns false at the first failure: the
 * regex checks the format, the birth date in characters 6 to 13 is parsed strictly, and then the
 * checksum is compared.
 */
package cc.beltetec.android.ticket;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 居民身份证号码（18位）的检查：17位数字、真实的出生日期和校验位（ISO 7064 MOD 11-2）
 */
public class IdcardUtils {
	/** 前17位的加权因子 **/
	private static final int[] POWER = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	/** 加权和除以11的余数对应的校验位 **/
	private static final char[] CHECK_CODES = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };

	/** 校验位可为小写x **/
	public static boolean validateCard(String idCard) {
		if (idCard == null || !idCard.matches("[0-9]{17}[0-9Xx]")) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// A lenient parser would roll an impossible day over into the next month instead of
		// throwing.
		format.setLenient(false);
		try {
			// 日期须真实存在且不晚于今天，如19900230不合法
			Date birthday = format.parse(idCard.substring(6, 14));
			if (birthday.after(new Date())) {
				return false;
			}
		} catch (ParseException e) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * POWER[i];
		}
		// The regex has already made the first 17 characters digits; for example, a weighted sum
		// of 189 gives 189 % 11 = 2, so the last character must be X or x.
		return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES[sum % 11];
	}
}
