/*
 * Offers delete options for a camera in a bottom sheet and turns the chosen option into a
 * confirmation dialog. The camera kind in the arguments picks one of two shared option adapters.
 * Picking an option builds a ConfirmationDialog carrying three flags decoded from the option's
 * kind, then dismisses the sheet. On confirm, that dialog reports the flags to its parent if the
 * parent is a SettingsBaseFragment. DeleteCameraArgs and ConfirmationArgs are typed wrappers over
 * bundles, so setArgs has to be called before the dialog is created.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.swagger.server.network.models.CameraType;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.ui.BaseDialog;

import unnamed.BundleArgs;
import unnamed.DialogArgsBuilder;
import androidx.recyclerview.widget.DividerItemDecoration;

public class DeleteCameraDialog extends BottomSheetDialogFragment implements SettingsOptionAdapter.OptionListener {

    private SettingsOptionAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    private RecyclerView actionsList;

    /**
     * The tag is the simple class name, so only one visible instance exists at a time and repeated
     * taps do not stack sheets. A new instance is still shown when an earlier one exists but is
     * not visible.
     */
    public void showSafely(@NonNull FragmentManager fragmentManager) {
        final String tag = this.getClass().getSimpleName();
        final Fragment prevDialog = fragmentManager.findFragmentByTag(tag);

        if (prevDialog == null || !prevDialog.isVisible()) {
            super.show(fragmentManager, tag);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final DeleteCameraArgs args = getArgs();

        // VIOLET cameras get SECONDARY_OPTIONS and every other kind gets PRIMARY_OPTIONS. If KIND
        // was never set, the comparison is false and the primary options are used. Both adapters
        // are static fields, so the listener set here is cleared again in onDestroy.
        adapter = args.getKind() == CameraType.KindEnum.VIOLET
                ? SettingsOptionAdapter.SECONDARY_OPTIONS
                : SettingsOptionAdapter.PRIMARY_OPTIONS;
        adapter.setListener(this);

        // The layout manager and divider are built once per dialog and reused across view
        // recreations. onDestroyView detaches them from the list, because a RecyclerView layout
        // manager may be attached to only one list at a time.
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recycler_divider_16dp));
        itemDecoration = divider;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_delete_camera, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Adapter, layout manager and decoration outlive the view, so they are unhooked before the
        // view reference is dropped and a recreated view can take them again.
        actionsList.setAdapter(null);
        actionsList.setLayoutManager(null);
        actionsList.removeItemDecoration(itemDecoration);
        actionsList = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.setListener(null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        actionsList = view.findViewById(androidx.media.R.id.actions);

        actionsList.addItemDecoration(itemDecoration);
        actionsList.setItemAnimator(null);

        actionsList.setLayoutManager(layoutManager);
        actionsList.setAdapter(adapter);
    }

    /**
     * For example, kind 5 (binary 101) gives deleteCamera true, deleteFragments false and
     * deleteEvents true; kind 3 gives camera and fragments but not events.
     */
    @Override
    public void onOptionSelected(@NonNull SettingsOptionAdapter.Option option) {
        // option.kind is a bit mask: 1 - camera, 2 - fragments, 4 - events
        new ConfirmationDialog()
                .withArgs(new ConfirmationDialog.ConfirmationArgs()
                        .setDeleteCamera((option.kind & 1) != 0)
                        .setDeleteFragments((option.kind & 2) != 0)
                        .setDeleteEvents((option.kind & 4) != 0)
                        .setPositiveButton(option.buttonRes)
                        .setTitleRes(R.string.delete_confirmation_title)
                        .setMessageRes(R.string.delete_confirmation_message)
                        .setTheme(R.style.CameraDeleteConfirmButton)
                        .setMessageRes(option.hintRes))
                .showOnce(getFragmentManager());
        // The sheet closes right after the confirmation is shown, so it does not stay under it.
        dismiss();
    }

    /**
     * The second step of the flow. It keeps the chosen flags in its own arguments and reads them
     * back only when the positive button is pressed.
     */
    public static class ConfirmationDialog extends BaseDialog {

        @Override
        public void onPositiveClick(@NonNull DialogInterface dialog) {
            super.onPositiveClick(dialog);

            final Fragment parent = getParentFragment();

            // A parent of any other type gets no callback, so the positive button then only does
            // what the base dialog does.
            if (parent instanceof SettingsBaseFragment) {
                final ConfirmationArgs args = getDialogArgs();
                ((SettingsBaseFragment) parent).onDeleteOptionsChosen(
                        args.isDeleteCamera(),
                        args.isDeleteFragments(),
                        args.isDeleteEvents());
            }
        }

        @NonNull
        @Override
        public ConfirmationArgs getDialogArgs() {
            return new ConfirmationArgs(getArguments());
        }

        /**
         * Boolean flags stored under fixed keys. The empty constructor starts a new set and the
         * Bundle constructor wraps existing arguments. Each setter returns this so calls can be
         * chained.
         */
        public static class ConfirmationArgs extends DialogArgsBuilder {

            public ConfirmationArgs() {
            }

            public ConfirmationArgs(@Nullable Bundle args) {
                super(args);
            }

            public boolean isDeleteCamera() {
                return getBoolean("DELETE_CAMERA");
            }

            public ConfirmationArgs setDeleteCamera(boolean deleteCamera) {
                putBoolean("DELETE_CAMERA", deleteCamera);
                return this;
            }

            public boolean isDeleteFragments() {
                return getBoolean("DELETE_FRAGMENTS");
            }

            public ConfirmationArgs setDeleteFragments(boolean deleteFragments) {
                putBoolean("DELETE_FRAGMENTS", deleteFragments);
                return this;
            }

            public boolean isDeleteEvents() {
                return getBoolean("DELETE_EVENTS");
            }

            public ConfirmationArgs setDeleteEvents(boolean deleteEvents) {
                putBoolean("DELETE_EVENTS", deleteEvents);
                return this;
            }
        }
    }

    public static class DeleteCameraArgs extends BundleArgs {

        public DeleteCameraArgs() {
        }

        public DeleteCameraArgs(@Nullable Bundle args) {
            super(args);
        }

        @NonNull
        public CameraType.KindEnum getKind() {
            // The cast relies on setKind having stored a KindEnum under KIND.
            return (CameraType.KindEnum) getSerializable("KIND");
        }

        public DeleteCameraArgs setKind(@NonNull CameraType.KindEnum kind) {
            putSerializable("KIND", kind);
            return this;
        }
    }

    /**
     * Wraps the current arguments afresh on every call, so it always reflects the last setArgs.
     */
    public DeleteCameraArgs getArgs() {
        return new DeleteCameraArgs(getArguments());
    }

    /**
     * Replaces the fragment's arguments with the builder's bundle and returns this, so it can be
     * chained before showSafely.
     */
    public DeleteCameraDialog setArgs(@NonNull DeleteCameraArgs args) {
        setArguments(args.toBundle());
        return this;
    }
}
