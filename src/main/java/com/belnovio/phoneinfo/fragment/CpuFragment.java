/*
 * CPU section: rows for the processor count the Java runtime reports, the first entry of
 * Build.SUPPORTED_ABIS, and Build.HARDWARE, each turned to text by row.
 */
package com.belnovio.phoneinfo.fragment;

import android.os.Build;

import com.belnovio.phoneinfo.R;
import com.belnovio.phoneinfo.model.DeviceInfoItem;

import java.util.Arrays;
import java.util.List;

public class CpuFragment extends SectionFragment {
    public CpuFragment() {
        super(R.color.op2Color, R.id.tofragment2, R.string.option_2);
    }

    @Override
    List<DeviceInfoItem> readRows() {
        return Arrays.asList(row(R.string.cpu_cores, Runtime.getRuntime().availableProcessors()),
                row(R.string.cpu_abi, Build.SUPPORTED_ABIS[0]), row(R.string.cpu_hardware, Build.HARDWARE));
    }
}
