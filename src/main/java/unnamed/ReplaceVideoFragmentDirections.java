/*
 * Navigation directions for the replace-video action. A builder collects an optional camera uid
 * and start position in a map, and getArguments turns them into a Bundle with defaults for unset
 * values. equals also tells apart arguments that were set from ones left unset, while hashCode and
 * the getters see only the effective values.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ru.quadenex.videocomfort.R;

import java.util.HashMap;

public class ReplaceVideoFragmentDirections {

    @NonNull
    public static ActionReplaceVideoFragment actionReplaceVideoFragment() {
        return new ActionReplaceVideoFragment();
    }

    public static class ActionReplaceVideoFragment implements NavDirections {
        /**
         * Keys present here record which setters were called; a stored null or 0.0f still counts
         * as set.
         */
        private final HashMap arguments = new HashMap();

        private ActionReplaceVideoFragment() {
        }

        @NonNull
        public ActionReplaceVideoFragment setCameraUid(@Nullable String cameraUid) {
            arguments.put("cameraUid", cameraUid);
            return this;
        }

        @NonNull
        public ActionReplaceVideoFragment setStart(float start) {
            // The float is stored boxed as a Float and unboxed again by the (float) casts when
            // read.
            arguments.put("start", start);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_replace_video_fragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // Both keys always end up in the bundle: an unset camera uid becomes null and an unset
            // start becomes 0.0f.
            if (arguments.containsKey("cameraUid")) {
                __outArguments.putString("cameraUid", (String) arguments.get("cameraUid"));
            } else {
                __outArguments.putString("cameraUid", null);
            }
            if (arguments.containsKey("start")) {
                __outArguments.putFloat("start", (float) arguments.get("start"));
            } else {
                __outArguments.putFloat("start", 0.0f);
            }
            return __outArguments;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionReplaceVideoFragment that = (ActionReplaceVideoFragment) object;

            // Key presence is compared before values, so setCameraUid(null) and never calling it
            // give unequal actions even though both report a null uid.
            if (arguments.containsKey("cameraUid") != that.arguments.containsKey("cameraUid")) {
                return false;
            }
            if (getCameraUid() != null ? !getCameraUid().equals(that.getCameraUid()) : that.getCameraUid() != null) {
                return false;
            }
            if (arguments.containsKey("start") != that.arguments.containsKey("start")) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==.
            if (Float.compare(that.getStart(), getStart()) != 0) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Built from effective values only, so equal actions still hash alike, and actions that
         * differ only in which keys were set collide, e.g. setStart(0f) versus no start.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getCameraUid() != null ? getCameraUid().hashCode() : 0);
            result = 31 * result + Float.floatToIntBits(getStart());
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ReplaceVideoFragment(actionId=" + getActionId() + "){" +
                    "cameraUid=" + getCameraUid() +
                    ", start=" + getStart() +
                    '}';
        }

        @Nullable
        public String getCameraUid() {
            return (String) arguments.get("cameraUid");
        }

        public float getStart() {
            return arguments.containsKey("start") ? (float) arguments.get("start") : 0.0f;
        }
    }
}
