/*
 * Fluent wrapper over a Bundle, built on MicrophoneStateBundle, that adds a serialized zone rule
 * and its id. Each setter returns this so calls chain, and the overrides narrow the return type to
 * this class.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.body.ZoneRuleType;

public class ZoneRuleBundleBuilder extends MicrophoneStateBundle {

    private static final String RULE = "RULE";
    private static final String RULE_ID = "RULE_ID";

    public ZoneRuleBundleBuilder() {
    }

    /**
     * Wraps existing arguments so stored values can be read back through the getters.
     */
    public ZoneRuleBundleBuilder(@Nullable Bundle args) {
        super(args);
    }

    public ZoneRuleBundleBuilder setEnabled(boolean enabled) {
        // The enabled flag is stored through the microphone-present setter, so both share one
        // entry.
        super.setMicrophonePresent(enabled);
        return this;
    }

    @NonNull
    @Override
    public ZoneRuleBundleBuilder setCameraUid(@NonNull String cameraUid) {
        super.setCameraUid(cameraUid);
        return this;
    }

    public ZoneRuleBundleBuilder setRule(@NonNull ZoneRuleType rule) {
        putSerializable(RULE, rule);
        return this;
    }

    public ZoneRuleBundleBuilder setRuleId(@NonNull String ruleId) {
        putString(RULE_ID, ruleId);
        return this;
    }

    @Nullable
    public ZoneRuleType getRule() {
        // Null when no rule was stored; the cast assumes whatever is stored under RULE is a
        // ZoneRuleType.
        return (ZoneRuleType) getSerializable(RULE);
    }

    @Nullable
    public String getRuleId() {
        return getString(RULE_ID);
    }

    @Override
    public ZoneRuleBundleBuilder setTitle(@NonNull String title) {
        super.setTitle(title);
        return this;
    }

}
