/*
 * Shows a dialog with an inflated 24-hour TimePicker preset from the HOUR and MINUTES arguments.
 * Its OK button reads the picker and passes the time to onTimeSet. That method hands the time to
 * the host activity, or failing that to the parent fragment, through TimeSetListener, and then
 * dismisses the dialog.
 */
package ru.quadenex.videocomfort.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import ru.quadenex.videocomfort.R;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    /**
     * Stores the start time under HOUR and MINUTES; onCreateDialog reads them from the arguments,
     * so instances need to be made here.
     */
    public static TimePickerFragment newInstance(int hour, int minutes) {
        TimePickerFragment fragment = new TimePickerFragment();
        Bundle args = new Bundle();
        args.putInt("HOUR", hour);
        args.putInt("MINUTES", minutes);
        fragment.setArguments(args);
        return fragment;
    }

    private TimePicker timePicker;
    private Button okButton;

    /**
     * NewApi is suppressed because each newer TimePicker call sits behind an SDK version check.
     */
    @SuppressLint({"NewApi"})
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        int hour = getArguments().getInt("HOUR", 0);
        int minutes = getArguments().getInt("MINUTES", 0);

        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_time_picker, null);

        timePicker = v.findViewById(R.id.time_picker);

        okButton = v.findViewById(R.id.ok_button);

        // Reads the picker at click time; these locals shadow the argument values above.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int hour, minutes;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    hour = timePicker.getHour();
                    minutes = timePicker.getMinute();
                } else {
                    hour = timePicker.getCurrentHour();
                    minutes = timePicker.getCurrentMinute();
                }

                onTimeSet(timePicker, hour, minutes);
            }
        });

        timePicker.setIs24HourView(true);

        // API 23 renamed the hour and minute setters; older releases use the setCurrent forms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(hour);
            timePicker.setMinute(minutes);
        } else {
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(minutes);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(v);
        return builder.create();
    }


    /**
     * The activity wins when both the activity and the parent implement TimeSetListener; the
     * dialog is dismissed even when neither does.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        TimeSetListener listener = null;

        Activity activity = getActivity();

        if (activity instanceof TimeSetListener) {
            listener = (TimeSetListener) activity;
        } else {
            Fragment parent = getParentFragment();
            if (parent instanceof TimeSetListener) {
                listener = (TimeSetListener) parent;
            }
        }

        if (listener != null) {
            listener.onTimeChosen(hourOfDay, minute);
        }

        dismiss();
    }

    public interface TimeSetListener {
        void onTimeChosen(int hourOfDay, int minute);
    }
}
