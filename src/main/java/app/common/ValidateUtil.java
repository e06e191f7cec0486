package app.common;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class ValidateUtil {
    public static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * An 11-digit mainland mobile number (1, then 3-9, then 9 digits); null is not valid.
     */
    public static boolean isPhoneValid(String phone) {
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }
}
