package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import ru.quadenex.videocomfort.R;

/**
 * Arguments of EnterIpDialog: the group's whole address list and the index of the address to edit
 * (-1, the default, adds one). The dialog shows an input (R.layout.dialog_enter_ip), Save and
 * Cancel, and Delete when an address is edited.
 */
public class IpListArguments extends DialogArgsBuilder {
    private static final String IPS = "IPS";
    private static final String POSITION = "POSITION";

    public IpListArguments() {
        super();
        setTitle(R.string.title_add_ip);
        setView(R.layout.dialog_enter_ip);
        setPositiveButton(R.string.profile_action_save);
        setNegativeButton(R.string.profile_action_cancel);
    }

    public IpListArguments(@Nullable Bundle bundle) {
        super(bundle);
    }

    public IpListArguments setAddresses(@NonNull ArrayList<String> addresses) {
        getBundle().putStringArrayList(IPS, addresses);
        return this;
    }

    public IpListArguments setPosition(int position) {
        getBundle().putInt(POSITION, position);
        setNeutralButton(R.string.profile_action_delete);
        return this;
    }

    @NonNull
    public ArrayList<String> getIps() {
        ArrayList<String> ips = getBundle().getStringArrayList(IPS);
        return ips != null ? ips : new ArrayList<>();
    }

    public int getSelectedIndex() {
        return getBundle().getInt(POSITION, -1);
    }
}
