/*
 * Builds a text payload from wizardState's box and model plus the current environment, encodes it
 * as a QR code sized to the screen's shorter side, and shows it in the image view. The payload
 * reads wizardState.box and wizardState.model, so both must be set before the view is created.
 */
package ru.quadenex.videocomfort.wizard;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;

import unnamed.EnvironmentRepository;
import unnamed.WizardScreen;

public class QRCodeFragment extends WizardFragment implements WizardScreen {

	@Inject
	EnvironmentRepository environmentSettings;

	/**
	 * Returns null when encoding throws IllegalArgumentException or WriterException;
	 * setImageBitmap then receives null and the image view shows nothing.
	 */
	private static Bitmap generateQrBitmap(@NonNull String text, int width, int height) {
		try {
			Map<EncodeHintType, Object> hintsMap = new EnumMap<>(EncodeHintType.class);
			// A margin of 0 removes the quiet zone around the code, and UTF-8 lets non-ASCII text
			// be encoded.
			hintsMap.put(EncodeHintType.MARGIN, 0);
			hintsMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
			BitMatrix bitMatrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hintsMap);

			int qrWidth = bitMatrix.getWidth();
			int qrHeight = bitMatrix.getHeight();
			// Pixels are stored row by row, so pixel (x, y) sits at y * qrWidth + x; in a 300-wide
			// matrix, pixel (5, 2) is at index 605.
			int[] dotsArray = new int[qrWidth * qrHeight];

			for (int y = 0; y < qrHeight; y++) {
				int lineY = y * qrWidth;
				for (int x = 0; x < qrWidth; x++) {
					dotsArray[x + lineY] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			// The bitmap uses the matrix's own width and height rather than the requested ones.
			Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(dotsArray, 0, qrWidth, 0, 0, qrWidth, qrHeight);
			return bitmap;
		} catch (IllegalArgumentException | WriterException ignored) {
		}
		return null;
	}

	private String buildQrContent() {
		String environment;
		// Only the four listed environment values go into the payload; any other value leaves the
		// last line empty.
		switch (environmentSettings.getCurrentEnvironmentUrl()) {
			case "demo":
				environment = "demo";
				break;
			case "staging":
				environment = "staging";
				break;
			case "p1":
				environment = "p1";
				break;
            case "p1-b2b":
                environment = "p1-b2b";
                break;
			default:
				environment = "";
		}

		String format =
				"VCMFRT\n" +
						"%s\n" +
						"%s\n" +
						"%s\n" +
						"%s\n"; // environment

		// After the fixed header come four lines: box name, box state, model name and environment,
		// each ending with a newline.
		return String.format(format, wizardState.box.name, wizardState.box.state, wizardState.model.modelName, environment);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.acc_qr_code, container, false);
	}

	@CallSuper
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindClickListener(view.findViewById(R.id.back_button));
		ImageView qrImage = view.findViewById(R.id.image);
		if (qrImage != null) {
			DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
			// The side comes from the whole display's metrics through Resources.getSystem(); for
			// example, a 1080 by 2340 display gives a 1080 by 1080 request.
			int size = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
			Bitmap qrBitmap = generateQrBitmap(buildQrContent(), size, size);
			qrImage.setImageBitmap(qrBitmap);
		}
	}

	@Override
	public String getScreenName() {
		return "wf-step4";
	}
}
