/*
 * Start and end come in through the arguments bundle, the picker's onChange keeps the two fields
 * current, and OK builds the answer from them. Cancel sends nothing. The callback is set by
 * setChooseTimeCall and is held only in a field, not in the arguments.
 */
package com.tuya.smart.camera.newui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.camera.R;
import com.tuya.smart.cmera.uiview.view.SETimerPicker;
import com.tuya.smart.uispecs.component.timepicker.OnTimePickerChangeListener;

/**
 * Picks a start and end time ("HH:mm") and answers them on confirm as
 * {"t_start":"HH:mm","t_end":"HH:mm"}.
 */
public class TimeChooseDialogFragment extends DialogFragment implements OnTimePickerChangeListener {
    private static final String START = "start";
    private static final String END = "end";

    public interface ChooseTimeCall {
        void timeCallback(String time);
    }

    private ChooseTimeCall mChooseTimeCall;
    private String mStart;
    private String mEnd;

    public static TimeChooseDialogFragment newInstance(String start, String end) {
        TimeChooseDialogFragment fragment = new TimeChooseDialogFragment();
        Bundle args = new Bundle();
        // Stored in the arguments so that a recreated fragment reads the same times in
        // onCreateDialog.
        args.putString(START, start);
        args.putString(END, end);
        fragment.setArguments(args);
        return fragment;
    }

    public void setChooseTimeCall(ChooseTimeCall chooseTimeCall) {
        mChooseTimeCall = chooseTimeCall;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Until the picker reports a change, OK answers with these values unchanged.
        mStart = getArguments().getString(START);
        mEnd = getArguments().getString(END);
        SETimerPicker picker = new SETimerPicker(getActivity(), null);
        picker.setStartEndTime(mStart, mEnd);
        picker.setOnTimePickerChangeListener(this);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.ipc_cruise_time_mode_custom)
                .setView(picker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no callback set, OK only closes the dialog.
                        if (mChooseTimeCall != null) {
                            // The ordered JSONObject keeps insertion order, so t_start is written
                            // before t_end, for example {"t_start":"08:00","t_end":"20:00"}.
                            JSONObject time = new JSONObject(true);
                            time.put("t_start", mStart);
                            time.put("t_end", mEnd);
                            mChooseTimeCall.timeCallback(time.toJSONString());
                        }
                    }
                })
                .create();
    }

    @Override
    public void onChange(String startTime, String endTime) {
        // Called by the picker this fragment registered itself on in onCreateDialog.
        mStart = startTime;
        mEnd = endTime;
    }
}
