/*
 * Runs on the logistic view's handler with a logistics response. On success it labels the entries
 * by day and hands the list to the adapter. It then shows how many days and hours have passed
 * since the last entry. On failure it posts LogisticErrorTask. The view's year, month and day
 * fields first hold the last day labelled and are then overwritten with today's date.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticResultTask implements Runnable {

    /**
     * Kept so that LogisticErrorTask can reach the view through loader.holder.
     */
    final LogisticLoadTask loader;
    final LogisticResult result;

    LogisticResultTask(LogisticLoadTask loader, LogisticResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        if (result.status.success) {
            for (int i = 0; i < result.info.items.size(); i++) {
                try {
                    LogisticItem item = (LogisticItem) result.info.items.get(i);

                    // An entry whose time fails to parse skips the rest of this body. It keeps
                    // whatever label it had, and the remembered day is left unchanged.
                    Date date = WeShopLogisticView.getDateFormat(this.loader.holder.logisticView).parse(item.time);

                    // Only the first entry of each day gets a date label
                    if (i == 0) {
                        // getYear counts years from 1900 and getMonth counts from zero. Only
                        // equality is tested, so these offsets cancel out.
                        WeShopLogisticView.setYear(loader.holder.logisticView, date.getYear());
                        WeShopLogisticView.setMonth(loader.holder.logisticView, date.getMonth());
                        WeShopLogisticView.setDay(loader.holder.logisticView, date.getDate());
                        // The label is the text between the first '-' and the first space, which
                        // for a time shaped like "yyyy-MM-dd HH:mm:ss" is the "MM-dd" part.
                        item.label = item.time.substring(item.time.indexOf("-")+1, item.time.indexOf(" "));
                    } else {
                        // A later entry on the remembered day gets an empty label. An entry on a
                        // new day updates the remembered day and gets its own label.
                        if (WeShopLogisticView.getYear(loader.holder.logisticView) == date.getYear()
                                && WeShopLogisticView.getMonth(loader.holder.logisticView) == date.getMonth()
                                && WeShopLogisticView.getDay(loader.holder.logisticView) == date.getDate()) {
                            item.label = "";
                        } else {
                            WeShopLogisticView.setYear(loader.holder.logisticView, date.getYear());
                            WeShopLogisticView.setMonth(loader.holder.logisticView, date.getMonth());
                            WeShopLogisticView.setDay(loader.holder.logisticView, date.getDate());
                            item.label = item.time.substring(item.time.indexOf("-")+1, item.time.indexOf(" "));
                        }
                        // Only entries that received a new-day label are compared with the current
                        // clock.
                        if (!item.label.equals("")) {
                            Date now = new Date();
                            if (date.getYear() == now.getYear()
                                    && date.getMonth() == now.getMonth()
                                    && date.getDate() == now.getDate()) {
                                // The entry falls on the current day, so its label becomes
                                // resource string 2131165607.
                                item.label = WeShopLogisticView.getContext(this.loader.holder.logisticView).getString(2131165607);
                            }
                            // Adding one day to the entry date and matching it to today finds
                            // entries from the day before. Both checks cannot match the same
                            // entry.
                            CalendarHelper tomorrow = new CalendarHelper(date);
                            tomorrow.addDays(1);
                            if (tomorrow.getYear() == now.getYear()
                                    && tomorrow.getMonth() == now.getMonth()
                                    && tomorrow.getDay() == now.getDate()) {
                                // Resource string 2131165608 replaces the label of an entry from
                                // the previous day.
                                item.label = WeShopLogisticView.getContext(this.loader.holder.logisticView).getString(2131165608);
                            }
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // The adapter receives the response's own list with its labels, and it is notified
            // even when some entries failed to parse.
            WeShopLogisticView.getAdapter(this.loader.holder.logisticView).setItems(result.info.items);
            WeShopLogisticView.getAdapter(this.loader.holder.logisticView).notifyDataSetChanged();

            try {
                if (result.info.items.size() > 0) {
                    Date now = new Date();
                    // From here the year, month and day fields hold today's date instead of the
                    // last day labelled.
                    WeShopLogisticView.setYear(loader.holder.logisticView, now.getYear());
                    WeShopLogisticView.setMonth(loader.holder.logisticView, now.getMonth());
                    WeShopLogisticView.setDay(loader.holder.logisticView, now.getDate());
                    // The elapsed time is measured from the last entry in the list.
                    Date date = WeShopLogisticView.getDateFormat(this.loader.holder.logisticView).parse(((LogisticItem) result.info.items.get(result.info.items.size()-1)).time);
                    // Elapsed time since the oldest entry, split into days and remaining hours
                    long day = ((now.getTime()) - (date.getTime())) / 1000 / 24 / 60 / 60;
                    // Example: 50 hours elapsed gives day = 2 and hour = 50 - 48 = 2. Both
                    // divisions truncate, so minutes are dropped.
                    long hour = ((now.getTime()) - (date.getTime())) / 1000 / 60/ 60 - day*24;
                    // In resource string 2131165606, '#' is replaced by the days and '*' by the
                    // hours.
                    WeShopLogisticView.getCountdownView(this.loader.holder.logisticView).setText(WeShopLogisticView.getContext(this.loader.holder.logisticView).getString(2131165606).replace("#", String.valueOf(day)).replace("*", String.valueOf(hour)));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // On failure the error display is posted to the same handler again rather than run
            // inline.
            WeShopLogisticView.getHandler(this.loader.holder.logisticView).post(new LogisticErrorTask(this));
        }
    }
}
