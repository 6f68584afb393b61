/*
 * Holds a primary and a secondary zone rule type and a rule name as live data kept by a ViewModel.
 * The getters return the mutable holders themselves, so any caller can both set and observe the
 * values.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.swagger.server.network.models.ZoneRuleIDType;

public class ZoneRuleViewModel extends ViewModel {
    /**
     * All three holders start with no value, so observers get nothing until a value is set.
     */
    private final MutableLiveData<ZoneRuleIDType> primaryRuleType = new MutableLiveData<>();
    private final MutableLiveData<ZoneRuleIDType> secondaryRuleType = new MutableLiveData<>();
    private final MutableLiveData<String> ruleName = new MutableLiveData<>();

    public MutableLiveData<ZoneRuleIDType> getPrimaryRuleType() {
        return primaryRuleType;
    }

    public MutableLiveData<ZoneRuleIDType> getSecondaryRuleType() {
        return secondaryRuleType;
    }

    public MutableLiveData<String> getRuleName() {
        return ruleName;
    }
}
