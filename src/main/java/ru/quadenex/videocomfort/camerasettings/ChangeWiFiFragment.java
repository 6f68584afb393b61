/*
 * Shows the Wi-Fi change screen. newArguments stores a camera model under MODEL, and a click on
 * close reads it back and passes it to notifyActivity as reset-screen arguments for
 * R.id.fragmentReset. Every other click, including the up button, goes to the base class.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.R;

import unnamed.InitialResetFragmentArgs;

public class ChangeWiFiFragment extends BaseFragment {

    /**
     * A null model is stored as is. The reader in onClick also turns a missing argument bundle
     * into null, so in both cases the builder receives null.
     */
    public static Bundle newArguments(@Nullable String model) {
        Bundle args = new Bundle();
        args.putString("MODEL", model);
        return args;
    }

    @Override
    public void onClick(@NonNull View v) {
        // Only close is handled here; up and any other bound view fall through to BaseFragment.
        if (v.getId() != R.id.close) {
            super.onClick(v);
        } else {
            final String model = getArguments() != null ? getArguments().getString("MODEL", null) : null;
            final InitialResetFragmentArgs args = new InitialResetFragmentArgs.Builder(model).build();
            notifyActivity(R.id.fragmentReset, args.toBundle());
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_change_wifi, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindClickListener(view.findViewById(R.id.close));
        bindClickListener(view.findViewById(androidx.appcompat.R.id.up));
    }
}
