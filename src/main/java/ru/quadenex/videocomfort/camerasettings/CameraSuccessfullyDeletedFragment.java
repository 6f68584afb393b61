/*
 * Shows the screen that follows a camera deletion. It reads the camera's model and name once from
 * the injected cameraProvider and then clears that shared camera. Both strings are kept in the
 * saved state, so a recreated fragment does not need the provider. The name is formatted into the
 * layout text. goBack and the back key start the cameras intent, and close sends the model through
 * notifyActivity to R.id.fragmentReset.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.utility.CamerasIntent;

import unnamed.InitialResetFragmentArgs;
import unnamed.ServiceLocator;

public class CameraSuccessfullyDeletedFragment extends BaseFragment {

    @Inject
    ServiceLocator cameraProvider;

    String model;
    String name;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the values must come from the bundle, because the first pass set the
        // provider's camera to null and it no longer holds them.
        if (savedInstanceState != null) {
            model = savedInstanceState.getString("MODEL");
            name = savedInstanceState.getString("NAME");
        } else {
            model = cameraProvider.camera.getModel();
            name = cameraProvider.camera.getName();
            // Once this runs, cameraProvider.camera is null. Calling getModel on it again would
            // fail, which is why recreation reads the saved bundle instead.
            cameraProvider.camera = null;
        }
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_successfully_deleted, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView name = view.findViewById(R.id.text);
        // The layout's own text serves as the format pattern and the name fills its placeholder. A
        // missing name becomes an empty string, because String.format would print the word null.
        String fmtString = name.getText().toString();
        fmtString = String.format(fmtString, this.name != null ? this.name : "");
        name.setText(fmtString);

        View button = view.findViewById(R.id.goBackBtn);
        bindClickListener(button);
        button = view.findViewById(R.id.close);
        bindClickListener(button);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("MODEL", model);
        outState.putString("NAME", name);
    }

    @Override
    public void goBack() {
        startActivity(CamerasIntent.getCamerasIntent(getContext()));
    }

    @Override
    protected boolean isBackHandled() {
        // Back leads to the cameras too: the screens under this one were the deleted camera's.
        goBack();
        return true;
    }

    @Override
    public void onClick(View v) {
        // The model may be null if it was null when saved, and it is passed to the reset arguments
        // as it is.
        if (v.getId() == R.id.close) {
            InitialResetFragmentArgs args = new InitialResetFragmentArgs.Builder(model).build();
            notifyActivity(R.id.fragmentReset, args.toBundle());
            return;
        }

        super.onClick(v);
    }
}
