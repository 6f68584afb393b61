/*
 * Shows the geofence rules of one camera in a single-column list and keeps a local rule store
 * (GeoHelper) in step with it. Rules come from saved state or the arguments, or from a server
 * request on start and on swipe refresh. Opening or adding a rule hands off to the rule settings
 * screen, whose create, save and delete results return through three activity-scoped LiveData
 * fields of ZoneRuleViewModel. Adds and removes reach the store only when isEnabled holds, which
 * needs both a granted location permission and rules enabled in the store for this camera. On back
 * navigation the list is copied into the shared RulesViewModel.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.swagger.server.network.models.RuleSwitcherType;
import io.swagger.server.network.models.UserCamerasZoneRulesIndexResponseType;
import io.swagger.server.network.models.ZoneRuleIDType;
import io.swagger.server.network.models.body.ZoneRuleType;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.utility.DialogUtils;
import ru.quadenex.videocomfort.utility.PermissionHelper;

import unnamed.GeoHelper;
import unnamed.PermissionHelper2;
import unnamed.RulesFragmentArgs;
import unnamed.RulesViewModel;
import unnamed.ZoneRuleBundleBuilder;
import unnamed.ZoneRuleMapper;
import unnamed.ZoneRuleViewModel;

/**
 * Список всех настроек правил для геозоны.
 */
public class RulesOfWorkFragment extends SpiceFragment
        implements ResultCallback<Status>, ZoneRuleAdapter.RuleActionListener, SwipeRefreshLayout.OnRefreshListener {

    @Inject UserCamerasApiRepository apiRepository;
    @Inject PermissionHelper2 permissionChecker;
    @Inject DialogUtils dialogUtils;
    @Inject GeoHelper zoneRuleStore;

    private String cameraId;
    /**
     * True below API 23 or once foreground location permissions are granted; each permission
     * request outcome resets it.
     */
    private boolean hasPermission = false;

    private ZoneRuleAdapter adapter;
    private GridLayoutManager layoutManager;
    private RulesViewModel model;
    private ZoneRuleViewModel ruleResultModel;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private View upButton;

    /**
     * Загрузка полученного списка правил в адаптер отображения.
     *
     * @param rules Список правил для указанной камеры
     */
    private void onRulesLoaded(List<ZoneRuleIDType> rules) {
        // Сохраняем список правил камеры
        zoneRuleStore.saveRules(cameraId, rules);

        adapter.setRules(rules);
        // Разблокируем экран
        hideLoadingView();
        // Убираем показатель обновления страницы
        refreshLayout.setRefreshing(false);
    }

    /**
     * Отображение ошибки обновления списка правил.
     *
     * @param throwable Ошибка, возникшая во время обновления списка правил
     */
    private void onLoadError(Throwable throwable) {
        // Показываем ошибку, возникшую во время обновления
        showErrorDialog(throwable);
        // Убираем показатель обновления страницы
        refreshLayout.setRefreshing(false);
    }


    /**
     * Every permission outcome ends here; notifyDataSetChanged redraws all rows after the
     * permission state changes.
     */
    private void setEditable(boolean editable) {
        this.hasPermission = editable;
        adapter.notifyDataSetChanged();
    }

    /**
     * Добавление созданного правила в список правил геозоны.
     */
    private void onEnterRuleChanged(@Nullable ZoneRuleIDType rule) {
        // Если правило создано
        if (rule != null) {
            // The new rule is always shown, but the store hears of it only while rules are active.
            adapter.addRule(rule);
            if (isEnabled()) {
                zoneRuleStore.addRule(cameraId, rule);
            } else {
                final List<ZoneRuleIDType> rules = adapter.getRules();
                // Если это единственное правило в списке
                if ((rules != null) && (rules.size() == 1)) {
                    zoneRuleStore.enableRules(cameraId, rules);
                }
            }
            // Resetting the LiveData to null stops the same created rule from being delivered
            // again when the observer next becomes active.
            ruleResultModel.getPrimaryRuleType().setValue(null);
        }
    }

    /**
     * Удаление нужных правил из списка правил геозоны.
     */
    private void onRuleDeleted(@Nullable String ruleId) {
        // Если правило удалено
        if (ruleId != null) {
            adapter.removeRule(ruleId);
            if (isEnabled()) {
                zoneRuleStore.removeRule(cameraId, ruleId);
                final List<ZoneRuleIDType> rules = adapter.getRules();
                // Если правил не осталось
                if ((rules != null) && (rules.size() == 0)) {
                    zoneRuleStore.disableRules(cameraId);
                }
            }
            // Reset so the same deleted id is not handled twice.
            ruleResultModel.getRuleName().setValue(null);
        }
    }


    /**
     * Обновление измененного правила в списке правил геозоны.
     */
    private void onLeaveRuleChanged(@Nullable ZoneRuleIDType rule) {
        // Если правило изменено
        if (rule != null) {
            adapter.updateRule(rule);
            // Updates go to the store regardless of isEnabled, unlike adds and removes.
            zoneRuleStore.updateRule(cameraId, rule);
            ruleResultModel.getSecondaryRuleType().setValue(null);
        }
    }

    /**
     * Передача списка правил геозоны в общую модель.
     */
    private void persistRules() {
        // Получаем список правил
        List<ZoneRuleIDType> rules = adapter.getRules();
        // Если список правил загружен
        if (rules != null) {
            // Сохраняем список правил
            model.setRules(rules);
            // The notify call follows setRules so that observers see the new list.
            model.notifyRulesChanged();
        }
    }

    @Override
    public void onEnabled() {
        // Acts only once the list is loaded: it requests permission, enables rules in the store
        // with the current list and redraws.
        List<ZoneRuleIDType> rules = adapter.getRules();
        if (rules != null) {
            requestPermission();
            zoneRuleStore.enableRules(cameraId, rules);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRuleClick(@NonNull ZoneRuleIDType rule) {
        // The rule id is passed as a string; with an id present, the settings screen starts on its
        // tabs page and patches on save.
        openScreen(
                R.id.action_rule_change,
                new ZoneRuleBundleBuilder()
                        .setCameraUid(cameraId)
                        .setEnabled(getListArguments().isEditable())
                        .setRule(ZoneRuleMapper.toZoneRule(rule))
                        .setRuleId(String.valueOf(rule.getId()))
                        .toBundle()
        );
    }

    @Override
    public void onAddRuleClick() {
        // Both the enter and leave switches of a new rule start from the camera's current states
        // in the arguments, and the microphone state is set only for an editable camera. Example:
        // pushes on and transmission off give both sides pushes ON and transmission OFF. No rule
        // id is passed, so the settings screen starts on the location step.
        RulesFragmentArgs args = getListArguments();
        ZoneRuleType rule = new ZoneRuleType();
        RuleSwitcherType enterRule = new RuleSwitcherType();
        RuleSwitcherType leaveRule = new RuleSwitcherType();
        // Если камера редактируемая
        if (args.isEditable()) {
            RuleSwitcherType.MicrophoneEnum state = args.isMicrophoneOn() ? RuleSwitcherType.MicrophoneEnum.ON : RuleSwitcherType.MicrophoneEnum.OFF;
            enterRule.setMicrophone(state);
            leaveRule.setMicrophone(state);
        }
        RuleSwitcherType.PushesEnum state = args.isPushesOn() ? RuleSwitcherType.PushesEnum.ON : RuleSwitcherType.PushesEnum.OFF;
        enterRule.setPushes(state);
        leaveRule.setPushes(state);
        RuleSwitcherType.TransmissionEnum transmissionState = args.isTransmissionOn() ? RuleSwitcherType.TransmissionEnum.ON : RuleSwitcherType.TransmissionEnum.OFF;
        enterRule.setTransmission(transmissionState);
        leaveRule.setTransmission(transmissionState);
        rule.setEnter(enterRule);
        rule.setLeave(leaveRule);
        // Переходим к фрагменту настройки правил
        openScreen(
                R.id.action_rule_change,
                new ZoneRuleBundleBuilder()
                        .setCameraUid(cameraId)
                        .setEnabled(args.isEditable())
                        .setRule(rule)
                        .toBundle()
        );
    }

    @Override
    public void goBack() {
        persistRules();
        super.goBack();
    }

    @Override
    public void onDisabled() {
        // Turns rules off in the store for this camera and redraws the rows.
        zoneRuleStore.disableRules(cameraId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle state) {
        super.onActivityCreated(state);

        FragmentActivity activity = getActivity();

        // Runtime permissions exist from API 23 (M); below that, location counts as granted.
        hasPermission = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                || ((activity != null) && permissionChecker.hasPermissions(PermissionHelper.foregroundGeoPermissions()));
        // If rules are already on for this camera, the permission request runs again and its
        // outcome resets hasPermission.
        if (zoneRuleStore.isRulesEnabled(cameraId)) {
            requestPermission();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);

        model = ViewModelProviders.of(getActivity()).get(RulesViewModel.class);
        ruleResultModel = ViewModelProviders.of(getActivity()).get(ZoneRuleViewModel.class);

        // Each result LiveData is set to null before observing, so a value left from an earlier
        // visit is not delivered to the new observer; the handlers ignore null.
        ruleResultModel.getPrimaryRuleType().setValue(null);
        ruleResultModel.getPrimaryRuleType().observe(this, this::onEnterRuleChanged);

        ruleResultModel.getRuleName().setValue(null);
        ruleResultModel.getRuleName().observe(this, this::onRuleDeleted);

        ruleResultModel.getSecondaryRuleType().setValue(null);
        ruleResultModel.getSecondaryRuleType().observe(this, this::onLeaveRuleChanged);

        RulesFragmentArgs args = getListArguments();
        cameraId = args.getCameraId();
        adapter = new ZoneRuleAdapter(this);
        // The store reports finished operations through onResult.
        zoneRuleStore.setResultCallback(this);
        // One span and vertical orientation give a plain single-column list.
        layoutManager = new GridLayoutManager(getContext(), /* spanCount */ 1, /* orientation */ RecyclerView.VERTICAL, /* reverseLayout */ false);

        Object rules;
        // Saved state takes precedence over the arguments, so a list loaded or edited earlier is
        // restored instead of the original one.
        if (state != null) {
            rules = state.getSerializable("RULES");
        } else {
            rules = args.getRules();
        }

        // A value that is not a List is ignored; onStart loads from the server whenever getRules
        // returns null.
        if (rules instanceof List) {
            adapter.setRules((List<ZoneRuleIDType>) rules);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        super.onCreateView(inflater, container, state);
        // Указываем разметку страницы
        return inflater.inflate(R.layout.fragment_zonerule_list, container, /* attachToRoot */ false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Освобождаем ссылки на представления
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
        recyclerView = null;
        refreshLayout.setOnRefreshListener(null);
        refreshLayout = null;
        upButton.setOnClickListener(null);
        upButton = null;
    }

    @Override
    public void onRefresh() {
        // The index request runs on the io scheduler and its results come back on the main thread.
        addDisposable(
                apiRepository.userCamerasZoneRulesIndex(cameraId)
                        .map(UserCamerasZoneRulesIndexResponseType::getZoneRules)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                this::onRulesLoaded,
                                this::onLoadError
                        )
        );
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        // The list is saved only when its instance is Serializable; otherwise onCreate finds
        // nothing under "RULES" after recreation and does not fall back to the arguments.
        super.onSaveInstanceState(state);

        // Получаем список правил
        List<ZoneRuleIDType> rules = adapter.getRules();
        // Если список правил можно сохранить
        if (rules instanceof Serializable) {
            // Записываем список правил
            state.putSerializable("RULES", (Serializable) rules);
        }
    }

    @Override
    public void onStart() {
        // The loading view is used only for this first load; swipe refresh shows its own indicator
        // instead.
        super.onStart();
        // Если список правил не существует
        if (adapter.getRules() == null) {
            // Блокируем экран
            showLoadingView();
            // Загружаем правила с сервера
            onRefresh();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle state) {
        super.onViewCreated(view, state);
        // Находим список правил геозоны
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);

        upButton = view.findViewById(androidx.appcompat.R.id.up);
        upButton.setOnClickListener(this);
    }

    private void enableEditing() {
        setEditable(true);
    }

    private void cancelEditing() {
        setEditable(false);
    }

    private void cancelEditingFromDenial() {
        setEditable(false);
    }

    /**
     * Запрос необходимых разрешений.
     */
    private void requestPermission() {
        // The first callback sets hasPermission to true and the other two set it to false, each
        // through setEditable.
        PermissionHelper.requestGeoRulesPermissions(
                requireActivity(),
                dialogUtils,
                this::enableEditing,
                this::cancelEditing,
                this::cancelEditingFromDenial
        );
    }

    @Override
    public boolean isEnabled() {
        // Both conditions are required, so an enabled flag in the store without the permission
        // counts as disabled.
        return hasPermission && zoneRuleStore.isRulesEnabled(cameraId);
    }

    /**
     * Вернуть аргументы, переданные в фрагмент для списка правил геозоны.
     *
     * @return Аргументы фрагмента для списка правил геозоны
     */
    @NonNull
    public RulesFragmentArgs getListArguments() {
        // Wraps the current arguments on every call, with no caching.
        return new RulesFragmentArgs(getArguments());
    }

    /**
     * Обновление адаптера отображения после получения результата.
     *
     * @param status Статус выполнения
     */
    @Override
    public void onResult(@NonNull Status status) {
        // Completed store operations arrive here, and all rows are redrawn.
        adapter.notifyDataSetChanged();
    }
}
