/*
 * OS section: rows for the Android release string, the SDK_INT API level, and the os.version
 * system property, which on Android holds the kernel release.
 */
package com.belnovio.phoneinfo.fragment;

import android.os.Build;

import com.belnovio.phoneinfo.R;
import com.belnovio.phoneinfo.model.DeviceInfoItem;

import java.util.Arrays;
import java.util.List;

public class OsFragment extends SectionFragment {
    public OsFragment() {
        super(R.color.op1Color, R.id.tofragment1, R.string.option_1);
    }

    @Override
    List<DeviceInfoItem> readRows() {
        return Arrays.asList(row(R.string.os_version, Build.VERSION.RELEASE), row(R.string.os_api, Build.VERSION.SDK_INT),
                row(R.string.os_kernel, System.getProperty("os.version")));
    }
}
