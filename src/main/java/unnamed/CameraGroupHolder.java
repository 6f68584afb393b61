/*
 * A model holding an optional camera group type. It exposes the base model's changes as LiveData
 * and clears both the type and the base state.
 */
package unnamed;

import androidx.annotation.Nullable;

import io.swagger.server.network.models.CameraGroupType;

public class CameraGroupHolder extends BaseModel {

    @Nullable
    private CameraGroupType cameraGroupType;

    @Nullable
    public CameraGroupType getCameraGroupType() {
        return cameraGroupType;
    }

    public void setCameraGroupType(@Nullable CameraGroupType cameraGroupType) {
        this.cameraGroupType = cameraGroupType;
    }

    public androidx.lifecycle.LiveData<Boolean> getCameraGroupLiveData() {
        return changes();
    }

    /**
     * Resets the field first and then the base model's own state.
     */
    public void clearCameraGroup() {
        cameraGroupType = null;
        clear();
    }
}
