/*
 * Base for the app's activities: it runs dependency injection before the platform's onCreate, can
 * dismiss the soft keyboard when a touch ends outside the focused text field, and requests an
 * orientation from the screen's physical diagonal. It also handles the toolbar home button by
 * popping the fragment back stack, and swaps the root fragment in the container. Subclasses opt in
 * to keyboard hiding with setHideKeyboardOnTouch and call updateOrientation when a fragment is
 * shown.
 */
package ru.quadenex.videocomfort.activity;

import ru.quadenex.videocomfort.R;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import unnamed.ActivityScopeHelper;
import unnamed.FullScreenFragment;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Off by default, so touches pass through with no keyboard handling until a subclass turns it
     * on.
     */
    private boolean hideKeyboardOnTouch = false;

    public void setHideKeyboardOnTouch(final boolean hide) {
        this.hideKeyboardOnTouch = hide;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (hideKeyboardOnTouch && getCurrentFocus() instanceof EditText) {
            View v = getCurrentFocus();
            int[] scrcoords = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Raw coordinates are screen-based; subtracting the view's screen origin and adding
            // its left/top puts the touch in the parent's space, where getLeft/getRight apply.
            // Example: view at screen x 100 with left 20 and a touch at raw x 90 gives 90 + 20 -
            // 100 = 10, which is below 20, so it is outside.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];

            // Only the finger lift counts, so the keyboard stays up while a touch is still in
            // progress.
            if (event.getAction() == MotionEvent.ACTION_UP && (x < v.getLeft() || x >= v.getRight() || y < v.getTop() || y > v.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = getWindow().getCurrentFocus();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    view.clearFocus();
                }
            }
        }
        // The event is handed on in every case, so the touched view still gets it.
        return super.dispatchTouchEvent(event);
    }

    public void updateOrientation(Fragment fragment) {
        if (!(fragment instanceof FullScreenFragment)) {
            DisplayMetrics metrics = new DisplayMetrics();

            // getRealMetrics is used only from API 17 up; older devices use getMetrics instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                this.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            } else {
                this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }

            // Pixels divided by dots per inch give inches. Example: 1080 x 1920 at 420 dpi gives
            // about 2.57 x 4.57, a diagonal near 5.2, which is below 7 and so gives sensor
            // portrait.
            double wi = metrics.widthPixels / metrics.xdpi;
            double hi = metrics.heightPixels / metrics.ydpi;
            double x = Math.pow(wi, 2);
            double y = Math.pow(hi, 2);
            double screenInches = Math.sqrt(x + y);


           setRequestedOrientation(screenInches >= 7 ? ActivityInfo.SCREEN_ORIENTATION_USER : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the fields are set before any saved fragments
        // restored there can reach them.
        ActivityScopeHelper.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home)
            return super.onOptionsItemSelected(item);

        FragmentManager manager = getSupportFragmentManager();
        // With entries present it pops back to the entry named "remove", that entry included; with
        // an empty stack the activity finishes. Returning true consumes the home press.
        if (manager.getBackStackEntryCount() > 0)
            manager.popBackStack("remove", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        else
            this.finish();

        return true;
    }

    protected void replaceRootFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();

        // A null name with the inclusive flag pops every entry, so the new fragment ends up as the
        // only one.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        // No addToBackStack, so Back does not return to the replaced root.
        manager
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
