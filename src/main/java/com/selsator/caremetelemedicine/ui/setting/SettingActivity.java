/*
 * Shows the video encoding settings: a three-column grid of resolutions and a frame-rate spinner.
 * Both start at indices stored in AppPreferences, and each defaults to 1 when nothing is stored.
 * ResolutionAdapter and FrameRateSelectListener handle what the user picks. A separate click
 * handler opens the system details page for this app.
 */
package com.selsator.caremetelemedicine.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import app.shared.core.ui.setting.FrameRateSelectListener;
import app.shared.core.ui.setting.ResolutionAdapter;
import app.shared.core.util.SpacingItemDecoration;

public class SettingActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbar(true);
        toolbar_text.setMyanmarText("Setting");
        RecyclerView resolutionList = findViewById(R.id.settings_video_resolution);
        // Fixed size tells RecyclerView that adapter changes do not resize the list itself, which
        // avoids extra layout passes.
        resolutionList.setHasFixedSize(true);
        resolutionList.addItemDecoration(new SpacingItemDecoration());
        PreferenceManager.getDefaultSharedPreferences(this);
        // With nothing stored, both reads return 1, so the second resolution and the second frame
        // rate start out selected.
        int defaultResolutionIndex = AppPreferences.getInstance().preferences.getInt("DEFAULT_VIDEO_ENC_RESOLUTION_IDX", 1);
        int defaultFrameRateIndex = AppPreferences.getInstance().preferences.getInt("DEFAULT_VIDEO_ENC_FPS_IDX", 1);
        ResolutionAdapter resolutionAdapter = new ResolutionAdapter(this, defaultResolutionIndex);
        // This call must come before setAdapter, because RecyclerView.Adapter throws if stable ids
        // are switched on after observers are registered.
        resolutionAdapter.setHasStableIds(true);
        // Lays the list out as 3 columns, vertical and not reversed.
        resolutionList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        resolutionList.setAdapter(resolutionAdapter);

        Spinner frameRateBox = findViewById(R.id.settings_video_frame_rate);
        // The spinner positions index the string_array_frame_rate resource, so the stored
        // frame-rate index must lie within that array.
        ArrayAdapter<CharSequence> adapter =
                ArrayAdapter.createFromResource(this, R.array.string_array_frame_rate,
                        R.layout.simple_spinner_item_light);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        frameRateBox.setAdapter(adapter);
        // The listener is set before setSelection, so it can also receive the selection event for
        // the stored index.
        frameRateBox.setOnItemSelectedListener(new FrameRateSelectListener(this));
        frameRateBox.setSelection(defaultFrameRateIndex);
    }

    /**
     * The View parameter fits the onClick handler signature.
     */
    public void onClickPermissionSetting(View view) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The details screen expects a "package" URI naming this app, built here from its package
        // name.
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        intent.setData(uri);
        this.startActivity(intent);
    }
}
