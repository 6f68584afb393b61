/*
 * Edits one geofence rule of a camera and then creates, patches or deletes it on the server.
 * onCreate takes the camera id, rule id and a working rule from the arguments or from saved state.
 * The location picker reports back through the activity-scoped ThresholdSettings model, and each
 * finished request posts its result into the activity-scoped ZoneRuleViewModel before the screen
 * closes. A ViewSwitcher shows child selectedTab: 0 for a new rule until a location is chosen, 1
 * for the two tabs. The RuleSwitchPanel instances on those tabs write switch changes straight into
 * the rule's enter and leave switcher objects. Back navigation goes through submitRule, so leaving
 * the screen also submits the rule.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProviders;

import io.swagger.server.network.models.ResponseOkType;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.swagger.server.network.models.RuleSwitcherType;
import io.swagger.server.network.models.UserCamerasZoneRulesCreateResponseType;
import io.swagger.server.network.models.ZoneRuleIDType;
import io.swagger.server.network.models.body.ZoneRuleType;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;

import unnamed.CameraCache;
import unnamed.PermissionChecks;
import unnamed.ThresholdSettings;
import unnamed.ZoneRuleBundleBuilder;
import unnamed.ZoneRuleMapper;
import unnamed.ZoneRuleViewModel;

/**
 * Окно настройки правила для геозоны.
 * <p>
 *     Представляет собой окно с двумя вкладками, назначаемыми действиями, и кнопкой удаления,
 *     работающей в случае, если правило уже существует на сервере.
 * </p>
 */
public class RuleSettingFragment extends SpiceFragment implements TabHost.OnTabChangeListener {

    @Inject CameraCache appSettings;
    @Inject UserCamerasApiRepository apiRepository;

    /**
     * Camera the rule belongs to; sent with every create, patch and delete request.
     */
    String cameraId;
    /**
     * Server id of the rule, or null for a new rule; it decides between create and patch in
     * submitRule and lets delete just close.
     */
    private String ruleId;
    /**
     * Read from the arguments' isMicrophonePresent flag; when false, the panels hide the
     * microphone switch.
     */
    private boolean editable;

    /**
     * Working rule that the panels and the location result change in place; it is saved under
     * "RULE" so edits survive recreation.
     */
    private ZoneRuleType rule;
    /**
     * Index of the ViewSwitcher child to show: 0 before the rule has a location, 1 once its tabs
     * can be bound.
     */
    private int selectedTab;
    /**
     * Tag of the current tab, "ENTER" or "LEAVE", kept so the same tab is reselected and rebound
     * after recreation.
     */
    private String tabId = "ENTER";

    private ThresholdSettings locationModel;
    private ZoneRuleViewModel ruleResultModel;

    private View deleteButton;
    /**
     * Each panel passes its own plural resource for the radius text, so the enter and leave tabs
     * word the same radius differently.
     */
    private final RuleSwitchPanel enterPanel = new RuleSwitchPanel(R.plurals.label_apply_with_radius);
    private final RuleSwitchPanel leavePanel = new RuleSwitchPanel(R.plurals.label_remove_with_radius);
    private View saveButton;
    private ViewSwitcher switcher;
    private TabHost tabHost;
    private View upButton;

    /**
     * Создание нового правила.
     */
    private void createRule() {
        // Блокируем экран
        showLoadingView();
        // Выполняем запрос к серверу на создание нового правила
        addDisposable(
                apiRepository.userCamerasZoneRulesCreate(cameraId, rule)
                        .map(UserCamerasZoneRulesCreateResponseType::getZoneRule)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                this::onCreateSuccess,
                                this::onCreateError
                        )
        );
    }

    /**
     * Сохранение измененных настроек правила.
     */
    private void saveRule() {
        // Если правило изменено
        final ZoneRuleType initialRule = getRuleArguments().getRule();
        // Patches only when the arguments carried a rule and ZoneRuleMapper.areEqual finds the
        // working copy changed. As in createRule, the request runs on the io scheduler and its
        // callbacks run on the main thread.
        if ((initialRule != null) && !ZoneRuleMapper.areEqual(rule, initialRule)) {
            // Блокируем экран
            showLoadingView();
            // Выполняем запрос к серверу на указанное правило
            addDisposable(
                    apiRepository.userCamerasZoneRulesPatch(ruleId, cameraId, rule)
                            .map(UserCamerasZoneRulesCreateResponseType::getZoneRule)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    this::onSaveSuccess,
                                    this::onSaveError
                            )
            );
        } else {
            // An unchanged rule, or one with no rule in the arguments, closes without a request,
            // and nothing is posted to the list.
            close();
        }
    }

    /**
     * Удаление настроек правила с сервера.
     */
    private void delete() {
        // Если правило уже существует
        if (ruleId != null) {
            // Блокируем экран
            showLoadingView();
            // Выполняем запрос к серверу на удаление указанного правила
            addDisposable(
                    apiRepository.userCamerasZoneRulesDestroy(ruleId, cameraId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    this::onDeleteSuccess,
                                    this::onDeleteError
                            )
            );
        } else {
            // A rule that was never stored on the server has nothing to delete, so closing just
            // discards it.
            close();
        }
    }

    /**
     * Builds the custom indicator for one tab by inflating view_tabs without a parent and setting
     * the given string resource as its title.
     */
    private View createTabIndicator(@StringRes int title) {
        // Создаем вид индикатора вкладки
        final View view = View.inflate(getContext(), R.layout.view_tabs, /* parent */ null);
        // Устанавливаем текст вкладки
        ((TextView) view.findViewById(androidx.media.R.id.title)).setText(title);
        return view;
    }

    /**
     * On failure the screen stays open with the user's edits so the action can be retried; the
     * loading view is hidden after the dialog is shown.
     */
    private void onCreateError(Throwable throwable) {
        // Показываем ошибку создания правила
        showErrorDialog(throwable);
        // Разблокируем экран
        hideLoadingView();
    }

    /**
     * The created rule goes into getPrimaryRuleType, which the rules list observes in order to add
     * it.
     */
    private void onCreateSuccess(ZoneRuleIDType response) {
        // Передаем созданное правило обратно родительскому фрагменту
        ruleResultModel.getPrimaryRuleType().setValue(response);
        // Закрываем текущий фрагмент
        close();
    }

    private void onDeleteError(Throwable throwable) {
        // Показываем ошибку удаления правила
        showErrorDialog(throwable);
        // Разблокируем экран
        hideLoadingView();
    }

    /**
     * Deletion posts the rule id rather than a rule into getRuleName, so the list removes the
     * entry by id.
     */
    private void onDeleteSuccess(ResponseOkType response) {
        // Передаем идентификатор удаленного правила обратно родительскому фрагменту
        ruleResultModel.getRuleName().setValue(ruleId);
        // Закрываем текущий фрагмент
        close();
    }

    private void onSaveError(Throwable throwable) {
        // Показываем ошибку при сохранении данных
        showErrorDialog(throwable);
        // Разблокируем экран
        hideLoadingView();
    }

    /**
     * The patched rule returned by the server goes into getSecondaryRuleType so the list can
     * replace its entry.
     */
    private void onSaveSuccess(ZoneRuleIDType response) {
        // Передаем сохраненные данные правила обратно родительскому фрагменту
        ruleResultModel.getSecondaryRuleType().setValue(response);
        // Закрываем текущий фрагмент
        close();
    }

    @Override
    public void onClick(View view) {
        // button_save and the row both open the location picker; only the row first loads the
        // rule's current location into the shared model.
        switch (view.getId()) {
            case R.id.button_save:
                // Переходим к выбору местоположения
                sendActivityAction(R.id.action_select_location);
                break;
            case R.id.button_delete:
                // Удаляем настройки правила с сервера
                delete();
                break;
            // The model fields carry the location as follows: latitude in the lower threshold,
            // longitude in the upper, name in the label and radius in the priority. onLocationSet
            // reads them back with the same mapping.
            case R.id.row:
                // Передаем текущее местоположение
                locationModel.setLowerThreshold(rule.getLat());
                locationModel.setUpperThreshold(rule.getLng());
                locationModel.setLabel(rule.getName());
                locationModel.setPriority(rule.getRadius());
                locationModel.clear();
                // Переходим к выбору местоположения
                sendActivityAction(R.id.action_select_location);
                break;
            default:
                // Other views, such as the up button, go to the base handler.
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        // getRuleArguments wraps getArguments on every call, so these are the values the list
        // screen supplied.
        ZoneRuleBundleBuilder args = getRuleArguments();
        cameraId = args.getCameraUid();
        editable = args.isMicrophonePresent();
        ruleId = args.getRuleId();
        // Если новое создание фрагмента
        if (state == null) {
            // Copying keeps the arguments' rule as the baseline that saveRule compares against.
            rule = ZoneRuleMapper.copy(args.getRule());
            // An existing rule already has a location, so it opens straight on the tabs; a new
            // rule starts on the location step.
            selectedTab = (ruleId != null) ? 1 : 0;
        } else {
            // Возвращаемся к состоянию
            rule = (ZoneRuleType) state.getSerializable("RULE");
            selectedTab = state.getInt("SELECTED");
            tabId = state.getString("TAB_ID");
        }

        // The model is scoped to the activity so the location picker can share the same instance;
        // with this fragment as owner, results reach onLocationSet while it is active.
        locationModel = ViewModelProviders.of(getActivity()).get(ThresholdSettings.class);
        locationModel.getLocationResult().observe(this, this::onLocationSet);

        // This is the same activity-scoped model that the rules list observes for create, save and
        // delete results.
        ruleResultModel = ViewModelProviders.of(getActivity()).get(ZoneRuleViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        super.onCreateView(inflater, container, state);
        // Указываем разметку страницы
        return inflater.inflate(R.layout.fragment_zonerule_settings, container, /* attachToRoot */ false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // clearViews also nulls switcherState, so a late onCheckedChanged call from a detached
        // switch writes nothing.
        unbindViews(enterPanel);
        unbindViews(leavePanel);

        // Освобождаем ссылки на представления
        saveButton.setOnClickListener(null);
        saveButton = null;
        switcher = null;
        tabHost.setOnTabChangedListener(null);
        tabHost = null;
        upButton.setOnClickListener(null);
        upButton = null;
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // The serialized rule carries switch and location edits across recreation; onCreate reads
        // it back under the same key.
        state.putSerializable("RULE", rule);

        state.putInt("SELECTED", selectedTab);
        state.putString("TAB_ID", tabId);
    }

    @Override
    public void onTabChanged(String tabId) {
        // The tag is stored even before a location exists, so the right tab is restored later.
        this.tabId = tabId;
        // Если отображаются настройки правила
        if (selectedTab == 1) {
            if ("ENTER".equals(tabId)) {
                bindRule(enterPanel, rule, rule.getEnter());
            } else {
                bindRule(leavePanel, rule, rule.getLeave());
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle state) {
        super.onViewCreated(view, state);
        // Находим кнопку удаления правила
        deleteButton = view.findViewById(R.id.button_delete);
        deleteButton.setOnClickListener(this);
        // Привязываем панели вкладок
        bindViews(enterPanel, view.findViewById(R.id.enter_panel), this);
        bindViews(leavePanel, view.findViewById(R.id.leave_panel), this);
        // Находим кнопку перехода к выбору местоположения
        saveButton = view.findViewById(R.id.button_save);
        saveButton.setOnClickListener(this);
        // Находим переключатель состояний
        switcher = view.findViewById(R.id.switcher);
        // Находим поле вкладок
        tabHost = view.findViewById(android.R.id.tabhost);
        // A TabHost found by id must have setup() called before addTab.
        tabHost.setup();
        // Создаем вкладку настройки правила
        tabHost.addTab(
                tabHost.newTabSpec("ENTER")
                        .setContent(R.id.enter_panel)
                        .setIndicator(createTabIndicator(R.string.action_apply))
        );
        // Создаем вкладку настройка отмены правила
        tabHost.addTab(
                tabHost.newTabSpec("LEAVE")
                        .setContent(R.id.leave_panel)
                        .setIndicator(createTabIndicator(R.string.action_cancel))
        );
        // Устанавливаем прослушиватель событий вкладки
        tabHost.setOnTabChangedListener(this);
        // Находим кнопку возврата
        upButton = view.findViewById(androidx.appcompat.R.id.up);
        upButton.setOnClickListener(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // This runs after the view exists and its state is restored, so the switcher shows the
        // location step or the tabs according to selectedTab.
        switcher.setDisplayedChild(selectedTab);

        if (selectedTab == 1) {
            tabHost.setCurrentTabByTag(tabId);
            // setCurrentTabByTag does not fire the listener when the tab is already current, so
            // the panel is bound explicitly.
            onTabChanged(tabId);
        }
    }

    /**
     * Определение процесса сохранения данных в зависимости от введенных значений.
     */
    public void submitRule() {
        // Если правило уже существует
        if (ruleId != null) {
            // Сохраняем изменения в конкретном правиле
            saveRule();
        } else if (selectedTab == 1) {
            // Создаем новое правило
            createRule();
        } else {
            // Закрываем текущий фрагмент
            close();
        }
    }

    /**
     * Принятие новых введенных значений для правила.
     *
     * @param enabled Указатель, что местоположение выбрано
     */
    public void onLocationSet(@Nullable Boolean enabled) {
        // Если местоположение выбрано
        if (Boolean.TRUE.equals(enabled)) {
            // A chosen location moves the screen to the tabs page; the switcher itself reads this
            // value in onViewStateRestored.
            selectedTab = 1;
            // The location is read back with the mapping onClick wrote: lower threshold to
            // latitude, upper to longitude, label to name and priority to radius.
            rule.setLat(locationModel.getLowerThreshold());
            rule.setLng(locationModel.getUpperThreshold());
            rule.setName(locationModel.getLabel());
            rule.setRadius(locationModel.getPriority());
            locationModel.clear();
            // Rebinding the current tab shows the new name and radius.
            onTabChanged(tabId);
            // Если правило новое
            if (ruleId == null) {
                // For a new rule, choosing a location is enough to create it: with ruleId null and
                // selectedTab 1, submitRule goes to createRule. An existing rule waits for back
                // navigation to be patched.
                submitRule();
            }
        }
    }

    private void close() {
        // Закрываем текущий фрагмент
        onExitRequested();
    }

    /**
     * The inner panel uses this to decide whether the microphone switch is shown.
     */
    static boolean isEditable(RuleSettingFragment rule) {
        return rule.editable;
    }

    /**
     * Вернуть аргументы, переданные в фрагмент для создания правил геозоны.
     *
     * @return Аргументы фрагмента для создания правил геозоны
     */
    @NonNull
    public ZoneRuleBundleBuilder getRuleArguments() {
        return new ZoneRuleBundleBuilder(getArguments());
    }

    @Override
    protected boolean isBackHandled() {
        // Back always counts as handled: submitRule either sends a request and closes on success,
        // or closes at once.
        submitRule();
        return true;
    }

    private class RuleSwitchPanel implements CompoundButton.OnCheckedChangeListener {

        /**
         * Plural resource for the radius label; the radius is used both as the quantity and as the
         * format argument.
         */
        @PluralsRes final int quantityResId;

        View rowView;
        TextView nameText, radiusText;
        SwitchCompat microphoneSwitch, pushesSwitch, transmissionSwitch;

        /**
         * The rule's enter or leave switcher object being edited; while it is null the panel is
         * unbound and onCheckedChanged writes nothing.
         */
        RuleSwitcherType switcherState;

        private RuleSwitchPanel(@PluralsRes int quantityResId) {
            this.quantityResId = quantityResId;
        }

        private void applyRule(ZoneRuleType rule, RuleSwitcherType zoneRule) {
            // This is assigned before the setChecked calls below, so any switch whose state
            // changes runs onCheckedChanged, which writes back into this object and applies the
            // transmission dependencies.
            this.switcherState = zoneRule;
            nameText.setText(rule.getName());
            Integer radius = rule.getRadius();
            // Example: a radius of 150 gives the plural string for quantity 150, formatted with
            // 150; a radius that is null or 0 shows the inside-zone label.
            if ((radius != null) && (radius > 0)) {
                radiusText.setText(getResources().getQuantityString(quantityResId, radius, radius));
            } else {
                radiusText.setText(R.string.label_inside_zone);
            }
            microphoneSwitch.setChecked(RuleSwitcherType.MicrophoneEnum.ON.equals(switcherState.getMicrophone()));
            pushesSwitch.setChecked(RuleSwitcherType.PushesEnum.ON.equals(switcherState.getPushes()));
            transmissionSwitch.setChecked(RuleSwitcherType.TransmissionEnum.ON.equals(switcherState.getTransmission()));
        }

        private void findViews(View rootView, View.OnClickListener onClickListener) {
            rowView = rootView.findViewById(R.id.row);
            rowView.setOnClickListener(onClickListener);
            nameText = rootView.findViewById(R.id.text_name);
            radiusText = rootView.findViewById(R.id.text_radius);
            microphoneSwitch = rootView.findViewById(R.id.switch_microphone);
            microphoneSwitch.setOnCheckedChangeListener(this);
            // Скрываем управление микрофоном, если камера не редактируемая или микрофон недоступен
            if (!isEditable(RuleSettingFragment.this) || !PermissionChecks.canManageCameraMicrophone(appSettings)) {
                microphoneSwitch.setVisibility(View.GONE);
                rootView.findViewById(R.id.text_microphone).setVisibility(View.GONE);
            }
            pushesSwitch = rootView.findViewById(R.id.switch_pushes);
            pushesSwitch.setOnCheckedChangeListener(this);
            transmissionSwitch = rootView.findViewById(R.id.switch_transmission);
            transmissionSwitch.setOnCheckedChangeListener(this);
        }

        /**
         * The checked listeners stay attached; switcherState becomes null, which makes them do
         * nothing.
         */
        private void clearViews() {
            this.rowView.setOnClickListener(null);
            this.rowView = null;
            this.nameText = null;
            this.radiusText = null;
            this.microphoneSwitch = null;
            this.pushesSwitch = null;
            this.switcherState = null;
            this.transmissionSwitch = null;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Changes are ignored until applyRule has set the object to write into.
            if (switcherState != null) {
                switch (buttonView.getId()) {
                    // Microphone or pushes ON requires transmission, so turning either one on also
                    // turns transmission on. That nested setChecked runs this method again for the
                    // transmission switch.
                    case R.id.switch_microphone:
                        switcherState.setMicrophone(isChecked ? RuleSwitcherType.MicrophoneEnum.ON : RuleSwitcherType.MicrophoneEnum.OFF);
                        if (isChecked) {
                            transmissionSwitch.setChecked(true);
                        }
                        break;
                    case R.id.switch_pushes:
                        switcherState.setPushes(isChecked ? RuleSwitcherType.PushesEnum.ON : RuleSwitcherType.PushesEnum.OFF);
                        if (isChecked) {
                            transmissionSwitch.setChecked(true);
                        }
                        break;
                    case R.id.switch_transmission:
                        switcherState.setTransmission(isChecked ? RuleSwitcherType.TransmissionEnum.ON : RuleSwitcherType.TransmissionEnum.OFF);
                        // Turning transmission off turns pushes off, and the microphone too when
                        // its switch is shown. Each setChecked writes OFF into the switcher object
                        // through this same method.
                        if (!isChecked) {
                            if (microphoneSwitch.getVisibility() == View.VISIBLE) {
                                microphoneSwitch.setChecked(false);
                            }
                            pushesSwitch.setChecked(false);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Static helpers that forward to the panel's private methods from the outer class.
     */
    static void bindRule(RuleSwitchPanel panel, ZoneRuleType rule, RuleSwitcherType zoneRule) {
        panel.applyRule(rule, zoneRule);
    }

    static void bindViews(RuleSwitchPanel panel, View rootView, View.OnClickListener onClickListener) {
        panel.findViews(rootView, onClickListener);
    }

    static void unbindViews(RuleSwitchPanel panel) {
        panel.clearViews();
    }
}
