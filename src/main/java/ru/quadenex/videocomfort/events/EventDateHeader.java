/*
 * Renders a date heading for a list item: each EventDateHeader owns one title TextView and prints
 * an event's start time through a fixed Joda pattern. Factory instances carry the pattern, so a
 * caller picks the variant with or without the year once and then creates one header per item
 * view.
 */
package ru.quadenex.videocomfort.events;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.quadenex.videocomfort.model.EventItem;

public class EventDateHeader {

    /**
     * Weekday, day, month name and year; weekday and month texts come from the formatter's locale.
     */
    public static final EventDateHeader.Factory FULL_DATE_WITH_YEAR = new Factory(DateTimeFormat.forPattern("EEEE, d MMMM y"));

    public static final EventDateHeader.Factory FULL_DATE = new Factory(DateTimeFormat.forPattern("EEEE, d MMMM"));

    private final DateTimeFormatter formatter;

    private final TextView titleView;

    private EventDateHeader(@NonNull View itemView, @NonNull DateTimeFormatter formatter) {
        this.formatter = formatter;
        // The item layout must contain a TextView with android.R.id.title, otherwise bind fails on
        // the null view.
        titleView = itemView.findViewById(android.R.id.title);
    }

    public void bind(@Nullable EventItem eventItem) {
        if (eventItem != null) {
            // withZone prints the instant in the event's own time zone rather than the device
            // zone.
            String dateString = formatter.withZone(eventItem.getTimeZone()).print(eventItem.getSince());
            // Upper-cases only the first character, so "monday, 5 march" becomes "Monday, 5
            // march".
            dateString = dateString.substring(0, 1).toUpperCase() + dateString.substring(1);
            titleView.setText(dateString);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setText(null);
            // GONE also removes the header's space from the layout when there is no item.
            titleView.setVisibility(View.GONE);
        }
    }

    public static class Factory {
        private final DateTimeFormatter formatter;

        private Factory(@NonNull DateTimeFormatter formatter) {
            this.formatter = formatter;
        }

        public EventDateHeader create(@NonNull View itemView) {
            return new EventDateHeader(itemView, formatter);
        }
    }
}
