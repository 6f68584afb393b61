/*
 * Keeps the most recently stored CameraOwnership in one shared instance created on the first
 * getInstance call; OwnershipPollHandler writes it after each successful poll, and getOwnership
 * returns null until then.
 */
package ru.quadenex.videocomfort.camerasettings;

import androidx.annotation.Nullable;

import unnamed.CameraOwnership;

class CameraOwnershipHolder {

    @Nullable
    private CameraOwnership ownership;

    private static CameraOwnershipHolder instance;

    static CameraOwnershipHolder getInstance() {
        if (instance == null) {
            instance = new CameraOwnershipHolder();
        }

        return instance;
    }

    @Nullable
    CameraOwnership getOwnership() {
        return ownership;
    }

    void setOwnership(@Nullable CameraOwnership ownership) {
        this.ownership = ownership;
    }
}
