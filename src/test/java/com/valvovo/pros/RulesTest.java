/*
 * Plain JUnit tests, with no Robolectric, pin down the date helpers and the phone rule. Relative
 * dates are built from the current clock, so each case adds a one-second margin past its unit
 * boundary. Any milliseconds that pass before formatting only push the age further into the same
 * unit.
 */
package com.valvovo.pros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.common.DateUtil;
import app.common.ValidateUtil;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The plain rules the screens rest on: relative dates and phone numbers. */
public class RulesTest {

    private static Date ago(long ms) {
        return new Date(new Date().getTime() - ms);
    }

    @Test
    public void formatRelativePicksTheUnitByAge() {
        assertNull(DateUtil.formatRelative(null));
        assertEquals("刚刚", DateUtil.formatRelative(ago(30_000)));
        // A date one day in the future gets the same wording as one thirty seconds old.
        assertEquals("刚刚", DateUtil.formatRelative(new Date(new Date().getTime() + DateUtil.DAY_MS)));
        assertEquals("5分钟前", DateUtil.formatRelative(ago(5 * DateUtil.MINUTE_MS + 1000)));
        assertEquals("3个小时前", DateUtil.formatRelative(ago(3 * DateUtil.HOUR_MS + 1000)));
        assertEquals("2天前", DateUtil.formatRelative(ago(2 * DateUtil.DAY_MS + 1000)));
        assertEquals("1个月前", DateUtil.formatRelative(ago(40 * DateUtil.DAY_MS)));
        Date old = ago(400 * DateUtil.DAY_MS);
        // At 400 days old the helper falls back to the full timestamp pattern in the default time
        // zone, so the expected text is formatted the same way.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(old), DateUtil.formatRelative(old));
    }

    @Test
    public void parseAndFormatTimestamps() {
        Date parsed = DateUtil.parseDateTime("2026-12-05 08:30:00");
        // The timestamp is epoch milliseconds as a decimal string, so the parsed date round-trips
        // to the same text; text in another pattern parses to null.
        assertEquals("2026-12-05 08:30:00", DateUtil.formatTimestamp(String.valueOf(parsed.getTime())));
        assertNull(DateUtil.parseDateTime("5.12.2026"));
    }

    @Test(expected = NumberFormatException.class)
    public void formatTimestampRefusesText() {
        DateUtil.formatTimestamp("yesterday");
    }

    @Test
    public void phoneNumbersAreElevenDigitMobileNumbers() {
        // Valid numbers have exactly 11 digits and start with 1; ten or twelve digits, a leading
        // 2, a letter or an empty string all fail.
        assertTrue(ValidateUtil.isPhoneValid("19999999999"));
        assertTrue(ValidateUtil.isPhoneValid("13800138000"));
        assertFalse(ValidateUtil.isPhoneValid("1380013800"));
        assertFalse(ValidateUtil.isPhoneValid("138001380001"));
        assertFalse(ValidateUtil.isPhoneValid("23800138000"));
        assertFalse(ValidateUtil.isPhoneValid("1380013800a"));
        assertFalse(ValidateUtil.isPhoneValid(""));
    }
}
