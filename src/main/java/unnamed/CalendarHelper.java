package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * A date that can be moved by days, read on the scales of java.util.Date (year since 1900, month
 * from 0) with the day of the month.
 */
public final class CalendarHelper {
    private final Calendar calendar = Calendar.getInstance();

    public CalendarHelper(Date date) {
        calendar.setTime(date);
    }

    public void addDays(int days) {
        // Rolls over month and year, e.g. month 0 day 31 plus one day gives month 1 day 1.
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    public int getYear() {
        // The year 2000 reads as 100.
        return calendar.get(Calendar.YEAR) - 1900;
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
