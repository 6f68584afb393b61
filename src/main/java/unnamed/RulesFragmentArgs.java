/*
 * Wraps a Bundle through BundleArgs. The settings side fills it by chaining the setters, each of
 * which returns this. The rules screen builds one from its Bundle and reads it back with the
 * getters. Each value sits under its own string key, and the boolean getters read false for an
 * absent key, so isPushesOn reads true when no recording error was set.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import io.swagger.server.network.models.ZoneRuleIDType;

import java.util.ArrayList;
import java.util.List;

/**
 * Arguments of the zone rules screen, set by the camera settings: the camera, its switches' states
 * and its current rules.
 */
public class RulesFragmentArgs extends BundleArgs {
    private static final String CAMERA_UID = "cameraUid";
    private static final String MICROPHONE = "microphone";
    private static final String AUDIO_INPUT = "audioInput";
    private static final String RECORDING_ERROR = "recordingError";
    private static final String RULES = "rules";
    private static final String TRANSLATION = "translation";

    /**
     * Starts empty, for filling with the setters.
     */
    public RulesFragmentArgs() {
    }

    public RulesFragmentArgs(@Nullable Bundle bundle) {
        super(bundle);
    }

    public RulesFragmentArgs setCameraUid(String uid) {
        putString(CAMERA_UID, uid);
        return this;
    }

    public RulesFragmentArgs setMicrophoneEnabled(boolean on) {
        putBoolean(MICROPHONE, on);
        return this;
    }

    public RulesFragmentArgs setAudioInputSupported(boolean supported) {
        putBoolean(AUDIO_INPUT, supported);
        return this;
    }

    public RulesFragmentArgs setRecordingError(boolean error) {
        putBoolean(RECORDING_ERROR, error);
        return this;
    }

    public RulesFragmentArgs setZoneRules(@Nullable List<ZoneRuleIDType> rules) {
        // The list is copied into an ArrayList so it can be stored as a Serializable. A null list
        // stores null, and getRules then returns null.
        putSerializable(RULES, rules == null ? null : new ArrayList<>(rules));
        return this;
    }

    public RulesFragmentArgs setTranslationEnabled(boolean on) {
        putBoolean(TRANSLATION, on);
        return this;
    }

    /**
     * Returns the uid stored by setCameraUid, or null when none was set.
     */
    public String getCameraId() {
        return getString(CAMERA_UID);
    }

    /** The microphone rule can be edited only where the camera has an audio input. */
    public boolean isEditable() {
        // Reads the flag written by setAudioInputSupported.
        return getBoolean(AUDIO_INPUT, false);
    }

    public boolean isMicrophoneOn() {
        return getBoolean(MICROPHONE, false);
    }

    /** Pushes are on unless the camera reported a card error. */
    public boolean isPushesOn() {
        return !getBoolean(RECORDING_ERROR, false);
    }

    public boolean isTransmissionOn() {
        return getBoolean(TRANSLATION, false);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public List<ZoneRuleIDType> getRules() {
        // Unchecked cast of whatever is stored under RULES. In this class only setZoneRules writes
        // that key, and it always stores an ArrayList or null.
        return (List<ZoneRuleIDType>) getSerializable(RULES);
    }
}
