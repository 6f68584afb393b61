package ru.quadenex.videocomfort.camerasettings;

class TimeConverter {

    // Seconds are rounded to the nearest minute before conversion.
    static int toHours(int seconds) {
        // For example, 5399 s rounds to 90 min, giving 1 here and 30 from toMinuteOfHour.
        return ((seconds + 30) / 60) / 60;
    }

    static int toMinuteOfHour(int seconds) {
        return ((seconds + 30) / 60) % 60;
    }

    static int toSeconds(int hours, int minutes) {
        return (hours * 60 + minutes) * 60;
    }
}
