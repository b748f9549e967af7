/*
 * Memory section: reads the system's total and available memory into a MemoryInfo and shows each
 * in MB.
 */
package com.belnovio.phoneinfo.fragment;

import android.app.ActivityManager;
import android.content.Context;

import com.belnovio.phoneinfo.R;
import com.belnovio.phoneinfo.model.DeviceInfoItem;

import java.util.Arrays;
import java.util.List;

public class MemoryFragment extends SectionFragment {
    public MemoryFragment() {
        super(R.color.op4Color, R.id.tofragment4, R.string.option_4);
    }

    @Override
    List<DeviceInfoItem> readRows() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // Integer division by 1048576 (2^20) truncates bytes to whole MB: 1536 × 1048576 bytes
        // gives "1536 MB", and any part short of a full MB is dropped.
        return Arrays.asList(row(R.string.memory_total, memoryInfo.totalMem / 1048576 + " MB"),
                row(R.string.memory_available, memoryInfo.availMem / 1048576 + " MB"));
    }
}
