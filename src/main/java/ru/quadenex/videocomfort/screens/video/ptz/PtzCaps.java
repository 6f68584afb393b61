/*
 * Reduces a server PTZ capability record to one motion space, taking the absolute space when
 * present and otherwise the continuous one, and answers range and zoom queries against it. All
 * getters check for null, so with null input or neither space set, every has* returns false, both
 * zoom limits are 0 and isAbsolute() is false.
 */
package ru.quadenex.videocomfort.screens.video.ptz;

import io.swagger.server.network.models.PtzCapsRangeType;
import io.swagger.server.network.models.PtzCapsSpaceType;
import io.swagger.server.network.models.PtzCapsType;

public class PtzCaps {
	private PtzCapsSpaceType space;
	private Type type;

	public PtzCaps(PtzCapsType ptzCapsType) {
		if (ptzCapsType != null) {
			// Absolute wins when both spaces are present.
			if (ptzCapsType.getAbsolute() != null) {
				space = ptzCapsType.getAbsolute();
				type = Type.ABSOLUTE;
			} else if (ptzCapsType.getContinuous() != null) {
				space = ptzCapsType.getContinuous();
				type = Type.CONTINUOUS;
			}
		}
	}

	/**
	 * A missing limit yields 0, which callers can't tell apart from a real zero.
	 */
	public int getZoomMax() {
		return (space != null && space.getZoom() != null && space.getZoom().getMax() != null)
				? space.getZoom().getMax().intValue()
				: 0;
	}

	public int getZoomMin() {
		return (space != null && space.getZoom() != null && space.getZoom().getMin() != null)
				? space.getZoom().getMin().intValue()
				: 0;
	}

	/**
	 * A range counts only when both its ends are present.
	 */
	private boolean isValidRange(PtzCapsRangeType range) {
		return (range != null && range.getMin() != null && range.getMax() != null);
	}

	public boolean hasPan() {
		return space != null && isValidRange(space.getPan());
	}

	public boolean hasTilt() {
		return space != null && isValidRange(space.getTilt());
	}

	public boolean hasZoom() {
		return space != null && isValidRange(space.getZoom());
	}

	public boolean isAbsolute() {
		return type == Type.ABSOLUTE;
	}

	public enum Type {
		ABSOLUTE,
		CONTINUOUS
	}
}
