/*
 * Network section: shows the active network's type name and connection state, or the
 * R.string.unkown text for both when there is no active network.
 */
package com.belnovio.phoneinfo.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belnovio.phoneinfo.R;
import com.belnovio.phoneinfo.model.DeviceInfoItem;

import java.util.Arrays;
import java.util.List;

public class NetworkFragment extends SectionFragment {
    public NetworkFragment() {
        super(R.color.op5Color, R.id.tofragment5, R.string.option_5);
    }

    @Override
    List<DeviceInfoItem> readRows() {
        // getActiveNetworkInfo returns null when no network is active, hence the checks in both
        // rows; row turns the State enum into its name, such as CONNECTED.
        NetworkInfo info = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        String unknown = getString(R.string.unkown);
        return Arrays.asList(row(R.string.network_type, info == null ? unknown : info.getTypeName()),
                row(R.string.network_state, info == null ? unknown : info.getState()));
    }
}
