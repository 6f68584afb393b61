package unnamed;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A form row: a container view holding one text field, with a title that shows an error or a
 * hint. Base of SelectableRowView (SelectableRowView uses view,
 * visibility, setView, resetState and setTitle; AuthFragment and PasswordRecoveryFragment read and
 * write the row's text and title, toggle a password's visibility, and release the keyboard).
 * The field is the first EditText inside the row's container view.
 */
public abstract class BaseRowView {

    protected View view;
    /** The visibility the row is shown with; SelectableRowView's separator follows it. */
    protected int visibility = View.VISIBLE;
    @Nullable
    private String title;

    protected void setView(@NonNull View view) {
        this.view = view;
        this.visibility = view.getVisibility();
    }

    @NonNull
    public View getView() {
        return view;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        view.setVisibility(visibility);
    }

    /** Back to no title (no error shown). */
    public void resetState() {
        title = null;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    protected EditText getEditText() {
        return findEditText(view);
    }

    @Nullable
    private static EditText findEditText(@Nullable View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The field's text; "" when there is none. */
    @NonNull
    public String getText() {
        EditText editText = getEditText();
        return editText == null || editText.getText() == null ? "" : editText.getText().toString();
    }

    /** Writes the field's text (null clears it) and puts the cursor at its end. */
    public void setText(@Nullable String text) {
        EditText editText = getEditText();
        if (editText == null) return;
        editText.setText(text == null ? "" : text);
        editText.setSelection(editText.getText().length());
    }

    public void setOnEditorActionListener(@Nullable TextView.OnEditorActionListener listener) {
        EditText editText = getEditText();
        if (editText != null) editText.setOnEditorActionListener(listener);
    }

    /** True while the field masks its text (a password field shows dots). */
    public boolean isPasswordHidden() {
        EditText editText = getEditText();
        return editText == null || editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    /** Shows a masked password, or masks a shown one, keeping the cursor where it was. */
    public void togglePasswordVisibility() {
        EditText editText = getEditText();
        if (editText == null) return;
        int selection = editText.getSelectionEnd();
        if (isPasswordHidden()) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (selection >= 0) editText.setSelection(Math.min(selection, editText.getText().length()));
    }

    /** Lets go of the keyboard: the field loses focus and the soft keyboard hides. */
    public void release(@NonNull Context context) {
        EditText editText = getEditText();
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
    }

}
