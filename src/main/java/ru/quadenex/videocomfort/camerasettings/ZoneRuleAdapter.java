/*
 * Shows zone rules in a RecyclerView framed by fixed rows: a spacer on top, an add-rule row while
 * fewer than three rules exist, the rules in sorted order, and an on/off toggle once any rule
 * exists. getItemCount, getItemViewType and onBindViewHolder each compute this layout from the
 * rule count, so a change to one must be matched in the others. The mutators edit the shared rules
 * list, re-sort it and rebind everything. User actions go out through one RuleActionListener,
 * which also supplies the toggle's state.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.network.models.ZoneRuleIDType;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ZoneRuleMapper;

public class ZoneRuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ADD_RULE = 0;
    private static final int TOGGLE = 1;
    private static final int SPACER = 2;
    private static final int RULE = 3;

    final RuleActionListener listener;

    /**
     * Null until setRules is called. getItemCount returns 0 while it is null, which keeps the
     * other callbacks from running, but addRule, removeRule and updateRule dereference it and
     * expect setRules first.
     */
    @Nullable
    List<ZoneRuleIDType> rules;

    /**
     * Row order is whatever ZoneRuleMapper.compareRules defines; the list is re-sorted after every
     * set, add and update.
     */
    private static final Comparator<ZoneRuleIDType> RULE_ORDER = ZoneRuleMapper::compareRules;

    public ZoneRuleAdapter(@NonNull RuleActionListener listener) {
        setHasStableIds(true);
        this.listener = listener;
    }

    public void addRule(@NonNull ZoneRuleIDType rule) {
        rules.add(rule);
        Collections.sort(rules, RULE_ORDER);
        notifyDataSetChanged();
    }

    /**
     * Compares the given string with each rule's numeric id in text form, skipping rules without
     * an id. Only the first match is removed, and no match changes nothing.
     */
    public void removeRule(@NonNull String ruleId) {
        for (int i = 0; i < rules.size(); i++) {
            Integer zoneRuleId = rules.get(i).getId();
            if (zoneRuleId != null && ruleId.equals(zoneRuleId.toString())) {
                rules.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Keeps the caller's list by reference and sorts it in place, so the caller sees the new order
     * and the list must be modifiable.
     */
    public void setRules(@NonNull List<ZoneRuleIDType> rules) {
        this.rules = rules;
        Collections.sort(rules, RULE_ORDER);
        notifyDataSetChanged();
    }

    /**
     * Replaces the stored rule with the same non-null id, re-sorting because the new version may
     * belong elsewhere. A rule with a null or unknown id is ignored, not added.
     */
    public void updateRule(@NonNull ZoneRuleIDType rule) {
        for (int i = 0; i < rules.size(); i++) {
            Integer id = rules.get(i).getId();
            if (id != null && id.equals(rule.getId())) {
                rules.set(i, rule);
                Collections.sort(rules, RULE_ORDER);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        if (rules == null) {
            return 0;
        }
        // Rules plus the spacer, plus the add row when size is below 3, plus the toggle when size
        // is above 0. For example, 0 rules give 2 rows, 2 rules give 5, and 3 rules give 5.
        int size = rules.size();
        int count = size + 1;
        if (size < 3) {
            count++;
        }
        if (size > 0) {
            count++;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Maps a position onto the rules list by skipping the spacer and, when present, the add
        // row. With 2 rules, positions 0 and 1 give -2 and -1 and bind nothing, and positions 2
        // and 3 bind rules 0 and 1. Position 4 gives index 2, equal to size, so the toggle is
        // bound.
        int index = position - 1;

        int size = rules.size();
        if (size < 3) {
            index--;
        }

        if (index >= 0) {
            if (index < size) {
                ((RuleHolder) holder).bind(rules.get(index));
            } else {
                ((ToggleHolder) holder).bindToggle(listener.isEnabled());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ADD_RULE:
                holder = new AddRuleHolder(listener, inflater.inflate(ru.quadenex.videocomfort.R.layout.item_zone_rule_add, parent, false));
                break;
            case TOGGLE:
                holder = new ToggleHolder(listener, inflater.inflate(ru.quadenex.videocomfort.R.layout.item_zone_rule_toggle, parent, false));
                break;
            case SPACER:
                holder = new SpacerHolder(inflater.inflate(ru.quadenex.videocomfort.R.layout.item_zone_rule_spacer, parent, false));
                break;
            case RULE:
                holder = new RuleHolder(listener, inflater.inflate(ru.quadenex.videocomfort.R.layout.item_zone_rule, parent, false));
                break;
        }
        return holder;
    }

    @Nullable
    public List<ZoneRuleIDType> getRules() {
        return rules;
    }

    /**
     * IDs equal positions, so a rule's ID changes whenever rules before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Spacer first, then the add button while there are fewer than 3 rules,
        // then the rules, and the toggle last when at least one rule exists.
        if (position == 0) {
            return SPACER;
        }
        int size = rules.size();
        if (size < 3 && position == 1) {
            return ADD_RULE;
        }
        // The toggle follows the spacer, the optional add row and all rules: with 2 rules that is
        // 2 + 1 + 1 = 4, and with 3 rules it is 3 + 1 + 0 = 4.
        if (size > 0 && position >= size + 1 + (size < 3 ? 1 : 0)) {
            return TOGGLE;
        }
        return RULE;
    }

    private static class SpacerHolder extends RecyclerView.ViewHolder {
        SpacerHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private static class AddRuleHolder extends RuleViewHolder implements View.OnClickListener {

        AddRuleHolder(@NonNull RuleActionListener listener, @NonNull View itemView) {
            super(listener, itemView);
            // Only the add button inside the row reacts to clicks, not the whole row.
            itemView.findViewById(ru.quadenex.videocomfort.R.id.button_add_rule).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onAddRuleClick();
        }
    }

    private static class RuleHolder extends RuleViewHolder implements View.OnClickListener {

        final TextView textView;
        ZoneRuleIDType rule;

        public RuleHolder(@NonNull RuleActionListener listener,
                          @NonNull View itemView) {
            super(listener, itemView);
            textView = itemView.findViewById(R.id.text);
            // Only the text view is clickable; a click reports the rule last bound to this holder.
            textView.setOnClickListener(this);
        }

        public void bind(@NonNull ZoneRuleIDType rule) {
            this.rule = rule;
            textView.setText(rule.getName());
        }

        @Override
        public void onClick(View v) {
            listener.onRuleClick(rule);
        }
    }

    private static class ToggleHolder extends RuleViewHolder implements
            CompoundButton.OnCheckedChangeListener {

        final SwitchCompat toggle;
        final TextView label;

        public ToggleHolder(@NonNull RuleActionListener listener, @NonNull View itemView) {
            super(listener, itemView);
            toggle = itemView.findViewById(ru.quadenex.videocomfort.R.id.switch_rules);
            label = itemView.findViewById(R.id.text);
        }

        public void bindToggle(boolean state) {
            // The change listener is detached while the switch is set from the bound state, so
            // rebinding does not fire onEnabled or onDisabled. It is reattached afterwards so
            // later changes reach the listener.
            toggle.setOnCheckedChangeListener(null);
            toggle.setChecked(state);
            toggle.setOnCheckedChangeListener(this);
            if (state) {
                label.setText(ru.quadenex.videocomfort.R.string.rules_on);
            } else {
                label.setText(ru.quadenex.videocomfort.R.string.rules_off);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                listener.onEnabled();
            } else {
                listener.onDisabled();
            }
        }
    }

    /**
     * The holders are static, so they reach the adapter's listener only through this shared
     * reference.
     */
    private abstract static class RuleViewHolder extends RecyclerView.ViewHolder {
        final RuleActionListener listener;

        public RuleViewHolder(@NonNull RuleActionListener listener, @NonNull View itemView) {
            super(itemView);
            this.listener = listener;
        }
    }

    public interface RuleActionListener {

        boolean isEnabled();

        void onEnabled();

        void onDisabled();

        void onAddRuleClick();

        void onRuleClick(@NonNull ZoneRuleIDType rule);
    }
}
