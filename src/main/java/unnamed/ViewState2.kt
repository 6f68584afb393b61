/*
 * Screen states form a sealed hierarchy: a loading flag, an error carrying its Throwable, or
 * content holding step, PTZ, focus, menu and timeline settings. An exhaustive when over ViewState2
 * needs exactly these three branches.
 */
package unnamed

import io.swagger.server.network.models.ImageSettingsStructType

sealed class ViewState2 {

	data class Loading(val loading: Boolean) : ViewState2()
	data class Error(val error: Throwable) : ViewState2()

	/**
	 * Defaults give a blank state: step 1, features off, ptzZoomMax 0 and no image settings, but
	 * itemPtzAction and enabledTimeLine start true.
	 */
	data class Content(
		val step: Int = 1,
		val showPtzPanel: Boolean = false,
		val showPtzSavePositionCameraPanel: Boolean = false,
		val imageSettingsStructType: ImageSettingsStructType? = null,
		val ptzAbsolute: Boolean = false,
		val ptzPanEnabled: Boolean = false,
		val ptzTiltEnabled: Boolean = false,
		val ptzZoomEnabled: Boolean = false,
		val ptzRewindEnabled: Boolean = false,
		val ptzZoomMax: Int = 0,
		val focusEnabled: Boolean = false,
		val itemPtzAction: Boolean = true,
		val ptzEnabledEditPositionName: Boolean = false,
		val ptzActionUseAnimation: Boolean = false,
		val ptzPanelUseAnimation: Boolean = false,
		val hideAllPtz: Boolean = false,
		val invalidateOptionsMenu: Boolean = false,
		val enabledTimeLine: Boolean = true
	) : ViewState2()
}
