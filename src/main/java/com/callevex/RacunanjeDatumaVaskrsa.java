package com.callevex;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class RacunanjeDatumaVaskrsa {

    /**
     * The Orthodox Easter of the year as "day.month" in the civil (Gregorian) calendar, with no
     * zero padding. A year before 1583 has no Gregorian date and gives "".
     */
    public String function_DatumVaskrsa_samo_datum(int yyyy) {
        if (yyyy < 1583) {
            return "";
        }
        // Meeus' Julian algorithm gives the Julian date.
        int a = yyyy % 4;
        int b = yyyy % 7;
        int c = yyyy % 19;
        int d = (19 * c + 15) % 30;
        int e = (2 * a + 4 * b - d + 34) % 7;
        int mesec = (d + e + 114) / 31;
        int dan = (d + e + 114) % 31 + 1;
        // The Julian calendar lags the civil one by yyyy/100 - yyyy/400 - 2 days; the lenient
        // calendar rolls a day past the month's end into the next month.
        Calendar datum = new GregorianCalendar(yyyy, mesec - 1, dan + yyyy / 100 - yyyy / 400 - 2);
        return datum.get(Calendar.DAY_OF_MONTH) + "." + (datum.get(Calendar.MONTH) + 1);
    }
}
