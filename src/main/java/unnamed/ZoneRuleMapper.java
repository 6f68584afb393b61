package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.RuleSwitcherType;
import io.swagger.server.network.models.ZoneRuleIDType;
import io.swagger.server.network.models.body.ZoneRuleType;

import java.util.Objects;

/**
 * The zone rule screens' conversions (RulesOfWorkFragment, RuleSettingFragment, ZoneRuleAdapter):
 * a listed rule to the body the rule screen edits, a deep copy of that body (its switches are
 * edited in place), their equality and the list's order (by id, rules without one last).
 */
public final class ZoneRuleMapper {

    private ZoneRuleMapper() {
    }

    @NonNull
    public static ZoneRuleType toZoneRule(@NonNull ZoneRuleIDType rule) {
        return new ZoneRuleType(rule.getName(), rule.getLat(), rule.getLng(), rule.getRadius(),
                copy(rule.getEnter()), copy(rule.getLeave()));
    }

    @Nullable
    public static ZoneRuleType copy(@Nullable ZoneRuleType rule) {
        return rule == null ? null : new ZoneRuleType(rule.getName(), rule.getLat(), rule.getLng(),
                rule.getRadius(), copy(rule.getEnter()), copy(rule.getLeave()));
    }

    @Nullable
    private static RuleSwitcherType copy(@Nullable RuleSwitcherType switches) {
        return switches == null ? null
                : new RuleSwitcherType(switches.getPushes(), switches.getMicrophone(), switches.getTransmission());
    }

    public static boolean areEqual(@Nullable ZoneRuleType a, @Nullable ZoneRuleType b) {
        return Objects.equals(a, b);
    }

    public static int compareRules(@NonNull ZoneRuleIDType a, @NonNull ZoneRuleIDType b) {
        if (a.getId() == null || b.getId() == null) {
            return Boolean.compare(a.getId() == null, b.getId() == null);
        }
        return a.getId().compareTo(b.getId());
    }
}
