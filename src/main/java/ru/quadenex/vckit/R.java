package ru.quadenex.vckit;

public final class R {
    private R() {
    }
}
