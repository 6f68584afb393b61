package unnamed;

import android.content.Context;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One input of a form (the change-email and change-password screens): its text, its error state
 * and its masking. Subclasses add the label and error views.
 */
public class EditableField {
    /** The error view's visibility while it shows an error (the layout's own value). */
    protected int errorVisibility = View.VISIBLE;
    private EditText inputView;

    protected void setInputView(@NonNull View view) {
        inputView = (EditText) view;
    }

    @NonNull
    public String getText() {
        return inputView.getText().toString();
    }

    public int getLength() {
        return inputView.length();
    }

    public boolean hasText() {
        return getLength() > 0;
    }

    public void setError(@Nullable String text) {
    }

    public void clearError() {
    }

    public void setFieldVisibility(int visibility) {
        inputView.setVisibility(visibility);
    }

    public boolean isVisible() {
        return inputView.getVisibility() == View.VISIBLE;
    }

    /** Masks or unmasks the text, keeping the cursor where it was. */
    public void setTransformation(@Nullable TransformationMethod transformation) {
        int selection = inputView.getSelectionEnd();
        inputView.setTransformationMethod(transformation);
        if (selection >= 0) {
            inputView.setSelection(selection);
        }
    }

    public void refreshTransformation() {
        setTransformation(inputView.getTransformationMethod());
    }

    /** Hides the keyboard this input may hold. */
    public void release(@Nullable Context context) {
        if (context != null && inputView != null) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
            }
        }
    }
}
