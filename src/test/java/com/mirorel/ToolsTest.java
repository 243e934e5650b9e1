/*
 * Checks Tools' day and month arithmetic on yyyyMMdd strings, its amount-to-Chinese wording and
 * its substring clipping.
 */
package com.mirorel;

import com.mirorel.util.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Tools' date, amount and string rules. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void datesCountFromTheGivenDayAcrossMonthsAndYears() {
        // 23 January minus 20 days lands on 3 January.
        assertEquals("20100103", Tools.getDateYMD("20100123", -20));
        assertEquals(1, Tools.getDaysMinus("20130131", "20130201"));
        // Both argument orders give 1 across a month end.
        assertEquals(1, Tools.getDaysMinus("20130301", "20130228"));
        assertEquals("6", Tools.getWeek(Tools.getSysTimeYEAR() + "0205"));
        assertEquals("20121215", Tools.getTimeMoth("20130115", 1));
        assertEquals("20130215", Tools.getTimeMoth("20130315", 1));
        assertEquals("20131215", Tools.getTimeMothToAfter("20131115", 1));
        assertEquals("20140115", Tools.getTimeMothToAfter("20131215", 1));
    }

    @Test
    public void amountsKeepTheirCentsAndSplitsStayInTheString() {
        assertTrue(Tools.numToChinese("0.29"), Tools.numToChinese("0.29").startsWith("贰角玖分"));
        assertEquals("cd", Tools.splitString("abcdef", 2, 4));
        // An end past the string's length, here 8 for six letters, leaves the string whole rather
        // than cutting from 4.
        assertEquals("abcdef", Tools.splitString("abcdef", 4, 8));
    }
}
