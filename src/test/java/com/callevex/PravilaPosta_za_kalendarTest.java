/*
 * Checks the strings that PravilaPosta_za_kalendar.Pravila_Posta_fun returns for chosen dates in
 * 2023 and 2025, most of them wrapped by red in a bold colour font tag. It also checks the
 * "day.month" result of RacunanjeDatumaVaskrsa. The rule helper builds each Calendar from a
 * 1-based month.
 */
package com.callevex;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class PravilaPosta_za_kalendarTest {

    private static String rule(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // month - 1 because Calendar months start at 0; the time of day stays the one getInstance
        // returned.
        cal.set(year, month - 1, day);
        return new PravilaPosta_za_kalendar().Pravila_Posta_fun(cal);
    }

    private static String red(String text) {
        return "<font color='#CC0000'><b>" + text + "</b></font>";
    }

    @Test
    public void easterIsTheCivilDateOfTheJulianComputus() {
        RacunanjeDatumaVaskrsa vaskrs = new RacunanjeDatumaVaskrsa();
        // Trace for 2025: a=1, b=2, c=11, d=14, e=2, so 130/31 gives month 4 and 130%31+1 gives
        // day 7; 7 April plus 20-5-2=13 days is 20 April.
        assertEquals("20.4", vaskrs.function_DatumVaskrsa_samo_datum(2025));
        // 22 April Julian rolls into May
        assertEquals("5.5", vaskrs.function_DatumVaskrsa_samo_datum(2024));
        assertEquals("", vaskrs.function_DatumVaskrsa_samo_datum(1582));
    }

    @Test
    public void goodFridayIsAStrictFast() {
        // 18 April 2025 is the Friday two days before that year's Easter of 20 April.
        assertEquals(red("*"), rule(2025, 4, 18));
    }

    @Test
    public void firstWeekOfLentIsWater() {
        // 48 days before 20 April 2025 is Monday 3 March, so 4 March falls in the first week.
        assertEquals(red("вода"), rule(2025, 3, 4));
    }

    @Test
    public void lentWeekendAfterTheFirstWeekIsOilAndWine() {
        assertEquals(red("уље и вино"), rule(2025, 3, 15));
    }

    @Test
    public void palmSundayIsFish() {
        // 13 April 2025 is the Sunday one week before Easter.
        assertEquals(red("риба"), rule(2025, 4, 13));
    }

    @Test
    public void julyMondayAfterTheApostlesFastIsNoFast() {
        // Days with no rule use a black font tag instead of the red one.
        assertEquals("<font color='#000000';><b>мрс</b></font>", rule(2025, 7, 14));
    }

    @Test
    public void octoberKeepsItsFeastsOnWednesdayAndFridayOnly() {
        assertEquals(red("уље и вино"), rule(2023, 10, 11));
        // The same date in two years: 11 October is a Wednesday in 2023 but a Saturday in 2025.
        assertEquals("", rule(2025, 10, 11));
        assertEquals(red("риба"), rule(2025, 10, 27));
    }

    @Test
    public void yearBefore1583HasNoRule() {
        // 1500 is before 1583, where the Easter calculation also returns "".
        assertEquals("", rule(1500, 4, 10));
    }
}
