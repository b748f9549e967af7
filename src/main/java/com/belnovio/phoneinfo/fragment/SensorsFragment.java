/*
 * Sensors section: one row per sensor that the SensorManager lists for TYPE_ALL, with the sensor's
 * name as title and its vendor as value. The rows are built directly, not through row, because the
 * title is not a resource. No sensors give an empty list.
 */
package com.belnovio.phoneinfo.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.belnovio.phoneinfo.R;
import com.belnovio.phoneinfo.model.DeviceInfoItem;

import java.util.ArrayList;
import java.util.List;

public class SensorsFragment extends SectionFragment {
    public SensorsFragment() {
        super(R.color.op6Color, R.id.tofragment6, R.string.option_6);
    }

    @Override
    List<DeviceInfoItem> readRows() {
        List<DeviceInfoItem> rows = new ArrayList<>();
        for (Sensor sensor : ((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE)).getSensorList(Sensor.TYPE_ALL)) {
            rows.add(new DeviceInfoItem(sensor.getName(), "", sensor.getVendor()));
        }
        return rows;
    }
}
