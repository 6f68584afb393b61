/*
 * Screen for choosing a camera before creating a clip. A tap on a camera with a uid navigates to
 * the clip-creation screen with that uid, and a camera without one shows a message. The adapter,
 * divider and layout manager are built once in onCreate and outlive the view. onViewCreated
 * attaches them to each new RecyclerView, and onDestroyView detaches them again so they can be
 * reused on the next view.
 */
package ru.quadenex.videocomfort.mycameras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.network.models.CameraType;

import javax.inject.Inject;

import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.R;

import unnamed.CameraCache;

public class SelectCameraFragment extends BaseFragment implements CameraClipsAdapter.OnCameraClickListener
{
    /**
     * Must be injected before onCreate runs, because the adapter is built there with it.
     */
    @Inject
    CameraCache cache;

    CameraClipsAdapter adapter;
    DividerItemDecoration divider;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    View upButton;

    @Override
    public void onCameraClick(@NonNull CameraType camera)
    {
        String id = camera.getUid();
        if(id != null)
        {
            // Navigation receives only the camera uid, not the camera object.
            navigate(CreateClipDirections.toCreateClip(id));
        }
        else
        {
            showMessageRes(R.string.msg_no_cameras_available);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Built here rather than per view, so the list adapter survives view recreation.
        adapter = new CameraClipsAdapter(this, cache);

        divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_horizontal));

        layoutManager = new LinearLayoutManager(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.layout_create_clip_fragment, container, false);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Detaching lets the retained layout manager and decoration attach to the next
        // RecyclerView. A LinearLayoutManager can belong to only one RecyclerView at a time.
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
        recyclerView.removeItemDecoration(divider);
        recyclerView = null;
        upButton.setOnClickListener(null);
        upButton = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view);
        // Item change animations are turned off for this list.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(divider);

        upButton = view.findViewById(R.id.up);
        // The up button's click listener is cleared again in onDestroyView.
        bindClickListener(upButton);
    }
}
