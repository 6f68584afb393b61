/*
 * Lists who can access one camera, covering both pending email invites and user shares, and lets
 * the user revoke either, resend an invite or invite a new address. Each change is a request on
 * the fragment's spice manager, and its listener reloads the lists whether the request succeeded
 * or failed. reloadShares runs LoadSharesTask, which fetches invites and shares as two requests
 * merged into one ShareData for loadCallback to push into the adapter. Camera broadcasts send the
 * user to the camera list once this camera is deleted or missing from the cache.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.CameraInvite;
import io.swagger.server.model.UserShare;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver;
import ru.quadenex.videocomfort.utility.CamerasIntent;

import unnamed.BaseBundle;
import unnamed.CameraCache;
import unnamed.CameraInvitesLoader;
import unnamed.CameraUtils;
import unnamed.CountdownResultListener;
import unnamed.CreateCameraInviteRequest;
import unnamed.RequestCallback;
import unnamed.RequestTask;
import unnamed.DeleteCameraInviteRequest;
import unnamed.DeleteUserShareRequest;
import unnamed.EnterEmailArgsBuilder;
import unnamed.ToastKt;
import unnamed.UserSharesLoader;

/**
 * A swipe refresh calls reloadShares directly. Each adapter action except onAddShare sends a
 * request whose listener then reloads.
 */
public class AccessByEmailFragment extends SpiceFragment implements InviteListAdapter.InviteActionListener, SwipeRefreshLayout.OnRefreshListener {

  RecyclerView recyclerView;
  SwipeRefreshLayout swipeRefreshLayout;
  GridLayoutManager gridLayoutManager;
  InviteListAdapter adapter;

  @Inject
  UsercamerasApi usercamerasApi;

  @Inject
  CameraCache cameraStore;

  /**
   * Taken from the arguments in onCreate. It scopes every request and is compared, ignoring case,
   * with deleted-camera broadcasts.
   */
  String cameraUid;
  /**
   * Last address given to setEmail. It is kept across recreation under "EMAIL" and prefills the
   * dialog in onAddShare.
   */
  String email;

  /**
   * Used for revoking invites. Neither branch hides the loading view; that happens only when the
   * reload started here finishes in loadCallback.
   */
  final RequestListener<CameraInvite> inviteCallback = new RequestListener<CameraInvite>() {
    @Override
    public void onRequestFailure(@NonNull SpiceException spiceException) {
      reloadShares();
      showErrorDialog(spiceException);
    }

    @Override
    public void onRequestSuccess(@NonNull CameraInvite response) {
      reloadShares();
    }
  };

  final RequestListener<UserShare> shareCallback = new RequestListener<UserShare>() {
    @Override
    public void onRequestFailure(@NonNull SpiceException spiceException) {
      reloadShares();
      showErrorDialog(spiceException);
    }

    @Override
    public void onRequestSuccess(@NonNull UserShare response) {
      reloadShares();
    }
  };

  /**
   * On failure the adapter keeps its previous lists, and only the loading and refresh indicators
   * are cleared.
   */
  final RequestListener<ShareData> loadCallback = new RequestListener<ShareData>() {
    @Override
    public void onRequestFailure(@NonNull SpiceException spiceException) {
      hideLoadingView();
      swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRequestSuccess(@Nullable ShareData response) {
      // A null response is ignored. LoadSharesTask.execute itself returns null, and the filled
      // ShareData arrives through its sub-request callbacks.
      if (response != null) {
        adapter.setInvites(response.invites);
        adapter.setUserShares(response.shares);
        adapter.notifyDataSetChanged();
        hideLoadingView();
        swipeRefreshLayout.setRefreshing(false);
      }
    }
  };

  /**
   * Used for new and resent invites. Unlike inviteCallback, it confirms success with a toast
   * before reloading.
   */
  final RequestListener<CameraInvite> emailInviteCallback = new RequestListener<CameraInvite>() {
    @Override
    public void onRequestFailure(@NonNull SpiceException spiceException) {
      reloadShares();
      showErrorDialog(spiceException);
    }

    @Override
    public void onRequestSuccess(@NonNull CameraInvite response) {
      ToastKt.showToast(getContext(), R.string.share_by_email_invitation_sent);
      reloadShares();
    }
  };

  /**
   * If the cache no longer holds cameraUid, the camera list activity opens and no request is made;
   * otherwise the shares reload.
   */
  void openCamerasIfEmpty() {
    if (CameraUtils.findCameraInList(cameraStore, cameraUid) == null) {
      startActivity(CamerasIntent.getCamerasIntent(getContext()));
    } else {
      reloadShares();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The adapter and layout manager belong to the fragment rather than the view, so the loaded
    // lists survive view recreation.
    adapter = new InviteListAdapter(this);
    cameraUid = getCameraArguments().getCameraUid();
    if (savedInstanceState != null) {
      email = savedInstanceState.getString("EMAIL");
    }
    gridLayoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    return inflater.inflate(R.layout.fragment_access_by_email, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detaching lets the fragment-owned adapter and layout manager outlive this view and be
    // attached to the next RecyclerView, since a layout manager can serve only one RecyclerView at
    // a time.
    recyclerView.setAdapter(null);
    recyclerView.setLayoutManager(null);
    recyclerView = null;
    swipeRefreshLayout.setOnRefreshListener(null);
    swipeRefreshLayout = null;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("EMAIL", email);
  }

  @Override
  public void onStart() {
    super.onStart();
    adapter.startRefresh();
  }

  @Override
  public void onStop() {
    super.onStop();
    adapter.stopRefresh();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    recyclerView = view.findViewById(R.id.list);
    recyclerView.setItemAnimator(null);
    recyclerView.setLayoutManager(gridLayoutManager);
    recyclerView.setAdapter(adapter);

    swipeRefreshLayout = view.findViewById(R.id.swipe);
    swipeRefreshLayout.setOnRefreshListener(this);

      bindClickListener(view.findViewById(androidx.appcompat.R.id.up));

    // After recreation the camera may have left the cache in the meantime, so the cache is checked
    // before loading. On first creation the loading view is shown and the lists load at once.
    if (savedInstanceState != null) {
      openCamerasIfEmpty();
    } else {
      showLoadingView();
      reloadShares();
    }
  }

  @NonNull
  public BaseBundle getCameraArguments() {
    return new BaseBundle(getArguments());
  }

  /**
   * The same loadCallback is passed both to the task, for the merged ShareData, and to execute
   * alongside it.
   */
  void reloadShares() {
    getSpiceManager().execute(
        new LoadSharesTask(
            getContext(),
            usercamerasApi,
            getSpiceManager(),
            loadCallback,
            cameraUid
        ),
        loadCallback
    );
  }

  @Override
  public void onRefresh() {
    reloadShares();
  }

  /**
   * Removes the chosen user's share. The loading view stays until the reload started by
   * shareCallback completes.
   */
  @Override
  public void onShareSelected(@NonNull UserShare share) {
    showLoadingView();
    getSpiceManager().execute(
        new DeleteUserShareRequest(usercamerasApi, cameraUid, share),
        shareCallback
    );
  }

  @Override
  public void onInviteRevoke(@NonNull CameraInvite invite) {
    showLoadingView();
    getSpiceManager().execute(
        new DeleteCameraInviteRequest(usercamerasApi, cameraUid, invite),
        inviteCallback
    );
  }

  /**
   * Resending makes a new create-invite request for the same address, so success shows the same
   * toast as a first invite.
   */
  @Override
  public void onInviteResend(@NonNull CameraInvite invite) {
    inviteByEmail(invite.getEmail());
  }

  /**
   * The dialog is prefilled with the last address passed to setEmail, which is null until one is
   * entered or restored.
   */
  @Override
  public void onAddShare() {
    new EnterEmailDialog()
        .withArgs(new EnterEmailArgsBuilder().withEmail(email))
        .showOnce(getChildFragmentManager());
  }

  /**
   * Stores the address before sending, so after a failed invite the next dialog opens with it
   * already filled in.
   */
  void setEmail(@NonNull String email) {
    this.email = email;
    inviteByEmail(email);
  }

  void inviteByEmail(@NonNull String email) {
    showLoadingView();
    getSpiceManager().execute(
        new CreateCameraInviteRequest(usercamerasApi, cameraUid, email),
        emailInviteCallback
    );
  }

  /**
   * Filled piecewise by the two loader callbacks, so when the first one reports, the other list is
   * still null.
   */
  private static class ShareData {
    List<CameraInvite> invites;
    List<UserShare> shares;
  }

  /**
   * Static, so it holds no implicit reference to the fragment. execute only starts two requests on
   * the given SpiceManager and returns without waiting for them.
   */
  private static class LoadSharesTask extends RequestTask<ShareData> {
    final UsercamerasApi usercamerasApi;
    final RequestListener<ShareData> callback;
    final SpiceManager requestManager;
    final String cameraUid;
    final Context context;

    LoadSharesTask(@NonNull Context context,
                   @NonNull UsercamerasApi usercamerasApi,
                   @NonNull SpiceManager requestManager,
                   @NonNull RequestListener<ShareData> callback,
                   @NonNull String cameraUid) {
      super(ShareData.class);
      this.usercamerasApi = usercamerasApi;
      this.cameraUid = cameraUid;
      this.context = context;
      this.callback = callback;
      this.requestManager = requestManager;
    }

    @Override
    public ShareData execute() throws Exception {
      // reports to the callback once both lists have arrived
      final CountdownResultListener<ShareData> countdownResultListener = new CountdownResultListener<>(callback, 2);
      // Shared by both callbacks. Each callback writes only its own field, so either may arrive
      // first.
      final ShareData shareData = new ShareData();

      requestManager.execute(
          new CameraInvitesLoader(usercamerasApi, cameraUid),
          new RequestCallback<List<CameraInvite>>() {
            @Override
            public void onFailure(SpiceException spiceException) {
              countdownResultListener.onRequestFailure(spiceException);
            }

            @Override
            public void onSuccess(List<CameraInvite> response) {
              shareData.invites = response;
              countdownResultListener.onRequestSuccess(shareData);
            }
          }
      );

      requestManager.execute(
          new UserSharesLoader(usercamerasApi, cameraUid),
          new RequestCallback<List<UserShare>>() {
            @Override
            public void onFailure(SpiceException spiceException) {
              countdownResultListener.onRequestFailure(spiceException);
            }

            @Override
            public void onSuccess(List<UserShare> response) {
              shareData.shares = response;
              countdownResultListener.onRequestSuccess(shareData);
            }
          }
      );
      return null;
    }
  }

  /**
   * A delete of this camera, matched ignoring case, opens the camera list, and a delete of another
   * camera is ignored. Any other change, or a full reload, re-checks the cache.
   */
  @Override
  protected CameraBroadcastReceiver.CameraListener getCameraCallback() {
    return new CameraBroadcastReceiver.CameraListener() {
      @Override
      public void onChange(@NotNull CameraBroadcastReceiver.CameraChange cameraChange) {
        if (cameraChange instanceof CameraBroadcastReceiver.CameraChange.DeletedChange) {
          if (cameraUid.equalsIgnoreCase(cameraChange.getCameraUid())) {
            startActivity(CamerasIntent.getCamerasIntent(getContext()));
          }
        } else {
          openCamerasIfEmpty();
        }
      }

      @Override
      public void onCamerasReloaded() {
        openCamerasIfEmpty();
      }
    };
  }
}
