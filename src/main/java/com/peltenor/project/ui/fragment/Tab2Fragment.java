/*
 * Runs the crosshair settings screen. It starts and stops two overlay services, SightFloatService
 * for the sight and SightFloatMenuService for its menu, lets the user pick a sight image, and
 * edits X, Y, size and alpha values kept in Save under sbX, sbY, sbSize and sbAlpha. Each edit is
 * written to Save first and then announced by a local broadcast with no extras, so listeners must
 * read the value back from Save. The receiver registered in initData works the other way: Edit_*
 * and Close_* actions reload the seek bars or re-read which services are running. Starting the
 * sight needs the overlay permission flow and a FreeManager check, and the menu can only start
 * while the sight runs.
 */
package com.peltenor.project.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.peltenor.gamesight.R;
import com.peltenor.gamesight.databinding.FragmentTab2Binding;
import com.peltenor.project.listenner.CallBackListener;
import com.peltenor.project.service.SightFloatMenuService;
import com.peltenor.project.service.SightFloatService;
import com.peltenor.project.ui.activity.StudioActivity;
import com.peltenor.project.ui.bean.SightBean;
import com.peltenor.project.ui.dialog.LRDialog;
import com.peltenor.project.ui.dialog.SightBottomDialog;
import com.peltenor.project.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import ps.center.application.manager.PayManager;
import ps.center.business.utils.free.FreeManager;
import ps.center.utils.LogUtils;
import ps.center.utils.Save;
import ps.center.views.dialog.BaseDialog;
import ps.center.views.fragment.BaseFragmentVB;
import ps.center.views.fragment.BundleGet;

public class Tab2Fragment extends BaseFragmentVB<FragmentTab2Binding> {
    /**
     * Mirrors whether SightFloatService is running and gates the menu button and all four seek
     * bars. onResume and Close_Sight_Action re-read it from the real service state; click handlers
     * only flip it with !, so they rely on it already being in sync.
     */
    public boolean sightRunning;
    /**
     * Mirrors whether SightFloatMenuService is running and picks the open or close artwork for
     * ivOpenFloatMenu. It is synced and flipped the same way as sightRunning.
     */
    public boolean floatMenuRunning;
    /**
     * Built once in initData with the activity on top at that moment, and reused by every
     * llSwitchSight click.
     */
    public SightBottomDialog sightDialog;
    /**
     * Shown when the menu button or a seek bar is touched while the sight is off. Its confirm
     * button runs the same permission, free-check and start steps as llOpenSight, so change both
     * places together.
     */
    public LRDialog tipDialog;

    /**
     * Registered at the end of initData and unregistered in onDestroy. LocalBroadcastManager is
     * one instance per process, so the different contexts used for the two calls reach the same
     * manager.
     */
    public BroadcastReceiver receiver;

    @Override
    public FragmentTab2Binding getLayout() {
        return FragmentTab2Binding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(BundleGet bundle) {
        // The cast needs ivStudio's parent to be a LinearLayout, or it throws ClassCastException.
        // The top margin equal to ImmersionBar's action bar height keeps the icon below that bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.ivStudio.getLayoutParams();
        params.topMargin = ImmersionBar.getActionBarHeight(this);
        binding.ivStudio.setLayoutParams(params);

        // The sixteen entries, each holding only a mipmap id, are the choices handed to
        // SightBottomDialog.
        List<SightBean> list = new ArrayList<>();
        LogUtils.e("屏幕密度："+ScreenUtils.getScreenDensityDpi());
        list.add(new SightBean(R.mipmap.img_sight1));
        list.add(new SightBean(R.mipmap.img_sight2));
        list.add(new SightBean(R.mipmap.img_sight3));
        list.add(new SightBean(R.mipmap.img_sight4));
        list.add(new SightBean(R.mipmap.img_sight5));
        list.add(new SightBean(R.mipmap.img_sight6));
        list.add(new SightBean(R.mipmap.img_sight7));
        list.add(new SightBean(R.mipmap.img_sight8));
        list.add(new SightBean(R.mipmap.img_sight9));
        list.add(new SightBean(R.mipmap.img_sight10));
        list.add(new SightBean(R.mipmap.img_sight11));
        list.add(new SightBean(R.mipmap.img_sight12));
        list.add(new SightBean(R.mipmap.img_sight13));
        list.add(new SightBean(R.mipmap.img_sight14));
        list.add(new SightBean(R.mipmap.img_sight15));
        list.add(new SightBean(R.mipmap.img_sight16));

        // Picking a sight stores the chosen resource's name under float_sight_icon_name and
        // broadcasts Switch_Sight_Action, so a running overlay can swap its image.
        sightDialog = new SightBottomDialog(ActivityUtils.getTopActivity(), list, new BaseDialog.Call() {
            @Override
            public void call(Object selectedSight) {
                // The cast relies on the dialog passing back one of the SightBean items from the
                // list above.
                SightBean bean = (SightBean) selectedSight;
                binding.ivSight.setBackgroundResource(bean.icon);
                // getResourceName gives the package-qualified name, which onResume turns back into
                // an id with getIdentifier(name, null, null).
                Save.instance.put("float_sight_icon_name", getResources().getResourceName(bean.icon));

                Intent intent = new Intent("Switch_Sight_Action");
                LocalBroadcastManager.getInstance(ActivityUtils.getTopActivity()).sendBroadcast(intent);
            }
        });

        tipDialog = new LRDialog(ActivityUtils.getTopActivity(),
                "提示",
                "请先开启准星",
                "",
                "确定",
                new BaseDialog.Call() {
                    @Override
                    public void call(Object o) {
                        // finish() is the continuation once the permission flow ends; only then is
                        // the free-use check made.
                        CommonUtil.getMorePermissions(ActivityUtils.getTopActivity(),
                                "打开悬浮窗权限",
                                "打开准心需要打开悬浮窗权限",
                                new String[]{"android.permission.SYSTEM_ALERT_WINDOW"},
                                new CallBackListener() {
                                    @Override
                                    public void finish() {
                                        // success starts the sight service; notFree opens payment
                                        // and leaves the sight stopped.
                                        FreeManager.get().us(ActivityUtils.getTopActivity(), new FreeManager.UsFreeListener<Object>() {
                                            @Override
                                            public void success(Object o) {
                                                binding.tvOpenSight.setText("关闭准星");
                                                ActivityUtils.getTopActivity().startService(new Intent(ActivityUtils.getTopActivity(), SightFloatService.class));
                                                // Flipping instead of assigning true turns the flag
                                                // on only because the tip dialog is reached from
                                                // guards that check !sightRunning.
                                                sightRunning = !sightRunning;
                                            }

                                            @Override
                                            public void notFree() {
                                                new PayManager(ActivityUtils.getTopActivity(), "后置付费", 0).go();
                                            }
                                        });
                                    }
                                });
                    }
                });

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "Edit_Sight_X_Action":
                    case "Edit_Sight_Y_Action":
                    case "Edit_Sight_Size_Action":
                    case "Edit_Sight_Reset_Action":
                        // Reloading all four bars can call each changed bar's onProgressChanged,
                        // which writes Save again and sends another Edit_* action. That second
                        // round finds every bar equal to Save, so SeekBar reports no change and
                        // the exchange stops.
                        loadSeekBarValues();
                        break;
                    case "Close_Menu_Action":
                        // The flag is re-read from the real service rather than flipped, because
                        // the close came from the overlay side and not from this screen.
                        floatMenuRunning = CommonUtil.isServiceRunning(ActivityUtils.getTopActivity(), SightFloatMenuService.class);
                        if (floatMenuRunning) {
                            binding.ivOpenFloatMenu.setBackgroundResource(R.mipmap.img_open_float_menu_close);
                        } else {
                            binding.ivOpenFloatMenu.setBackgroundResource(R.mipmap.img_open_float_menu_open);
                        }
                        break;
                    case "Close_Sight_Action":
                        // Both flags are re-read here, since the overlay side may have stopped
                        // either service; the label and the menu artwork then follow the results.
                        sightRunning = CommonUtil.isServiceRunning(ActivityUtils.getTopActivity(), SightFloatService.class);
                        binding.tvOpenSight.setText(sightRunning ? "关闭准星" : "开启准星");

                        floatMenuRunning = CommonUtil.isServiceRunning(ActivityUtils.getTopActivity(), SightFloatMenuService.class);
                        if (floatMenuRunning) {
                            binding.ivOpenFloatMenu.setBackgroundResource(R.mipmap.img_open_float_menu_close);
                        } else {
                            binding.ivOpenFloatMenu.setBackgroundResource(R.mipmap.img_open_float_menu_open);
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        // Edit_Sight_Alpha_Action is not in this filter, so alpha changes do not reload the bars
        // here, while X, Y, size and reset do.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Edit_Sight_X_Action");
        intentFilter.addAction("Edit_Sight_Y_Action");
        intentFilter.addAction("Edit_Sight_Size_Action");
        intentFilter.addAction("Edit_Sight_Reset_Action");
        intentFilter.addAction("Close_Menu_Action");
        intentFilter.addAction("Close_Sight_Action");
        LocalBroadcastManager.getInstance(ActivityUtils.getTopActivity()).registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-synced on every resume, because the services can stop while this screen is hidden.
        sightRunning = CommonUtil.isServiceRunning(ActivityUtils.getTopActivity(), SightFloatService.class);
        binding.tvOpenSight.setText(sightRunning ? "关闭准星" : "开启准星");

        // img_sight11 is the default icon until the user picks one. It is stored by name, as ids
        // change from build to build.
        int icon = getResources().getIdentifier(Save.instance.getString("float_sight_icon_name", getResources().getResourceName(R.mipmap.img_sight11)), null, null);
        // If the stored name no longer resolves, getIdentifier returns 0, and
        // setBackgroundResource(0) clears the background.
        binding.ivSight.setBackgroundResource(icon);

        floatMenuRunning = CommonUtil.isServiceRunning(ActivityUtils.getTopActivity(), SightFloatMenuService.class);
        // Same open-or-close artwork choice as in the Close_Menu_Action branch of the receiver.
        binding.ivOpenFloatMenu.setBackgroundResource(floatMenuRunning ? R.mipmap.img_open_float_menu_close : R.mipmap.img_open_float_menu_open);

        // Any bar whose stored value differs from what it shows will persist and broadcast it
        // again through its listener.
        loadSeekBarValues();
    }

    @Override
    public void setListener() {
        binding.ivStudio.setOnClickListener(view -> {
            startActivity(new Intent(ActivityUtils.getTopActivity(), StudioActivity.class));
        });

        binding.llOpenSight.setOnClickListener(view -> {
            // Stopping the sight also stops the menu service, since the menu is only allowed while
            // the sight runs.
            if (sightRunning) {
                binding.tvOpenSight.setText("开启准星");
                ActivityUtils.getTopActivity().stopService(new Intent(ActivityUtils.getTopActivity(), SightFloatService.class));
                ActivityUtils.getTopActivity().stopService(new Intent(ActivityUtils.getTopActivity(), SightFloatMenuService.class));
                sightRunning = !sightRunning;
            } else {
                CommonUtil.getMorePermissions(ActivityUtils.getTopActivity(),
                        "打开悬浮窗权限",
                        "打开准心需要打开悬浮窗权限",
                        new String[]{"android.permission.SYSTEM_ALERT_WINDOW"},
                        new CallBackListener() {
                            @Override
                            public void finish() {
                                // Same start steps as the tip dialog's confirm button; notFree
                                // leaves sightRunning false.
                                FreeManager.get().us(ActivityUtils.getTopActivity(), new FreeManager.UsFreeListener<Object>() {
                                    @Override
                                    public void success(Object o) {
                                        binding.tvOpenSight.setText("关闭准星");
                                        ActivityUtils.getTopActivity().startService(new Intent(ActivityUtils.getTopActivity(), SightFloatService.class));
                                        sightRunning = !sightRunning;
                                    }

                                    @Override
                                    public void notFree() {
                                        new PayManager(ActivityUtils.getTopActivity(), "后置付费", 0).go();
                                    }
                                });
                            }
                        });
            }
        });

        binding.llSwitchSight.setOnClickListener(view -> {
            sightDialog.show();
        });

        binding.flSightReset.setOnClickListener(view -> {
            // These defaults, 250, 250, 25 and 0, match the fallbacks used by the listeners and
            // loadSeekBarValues; keep all three places in step.
            Save.instance.put("sbX", 250);
            Save.instance.put("sbY", 250);
            Save.instance.put("sbSize", 25);
            Save.instance.put("sbAlpha", 0);

            Intent intent = new Intent("Edit_Sight_Reset_Action");
            // The broadcast is sent before the bars reload, so the overlay already sees the
            // defaults in Save.
            LocalBroadcastManager.getInstance(ActivityUtils.getTopActivity()).sendBroadcast(intent);

            // Example: with sbX showing 400, setProgress(250) fires onProgressChanged, which
            // stores 250 again and sends Edit_Sight_X_Action.
            loadSeekBarValues();
        });

        binding.ivOpenFloatMenu.setOnClickListener(view -> {
            // The menu is refused while the sight is off; the tip dialog offers to start the sight
            // instead.
            if (!sightRunning) {
                tipDialog.show();
                return;
            }

            if (floatMenuRunning) {
                binding.ivOpenFloatMenu.setBackgroundResource(R.mipmap.img_open_float_menu_open);
                ActivityUtils.getTopActivity().stopService(new Intent(ActivityUtils.getTopActivity(), SightFloatMenuService.class));
                floatMenuRunning = !floatMenuRunning;
            } else {
                CommonUtil.getMorePermissions(ActivityUtils.getTopActivity(),
                        "打开悬浮窗权限",
                        "打开准心悬浮菜单需要打开悬浮窗权限",
                        new String[]{"android.permission.SYSTEM_ALERT_WINDOW"},
                        new CallBackListener() {
                            @Override
                            public void finish() {
                                // The close artwork is set and the flag flipped only once finish()
                                // runs after the permission flow.
                                binding.ivOpenFloatMenu.setBackgroundResource(R.mipmap.img_open_float_menu_close);
                                ActivityUtils.getTopActivity().startService(new Intent(ActivityUtils.getTopActivity(), SightFloatMenuService.class));
                                floatMenuRunning = !floatMenuRunning;
                            }
                        });
            }
        });

        binding.sbX.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                Save.instance.put("sbX", progress);

                Intent intent = new Intent("Edit_Sight_X_Action");
                LocalBroadcastManager.getInstance(ActivityUtils.getTopActivity()).sendBroadcast(intent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // With the sight off, touching the bar sets it to the stored sbX and shows the tip
                // dialog.
                if (!sightRunning) {
                    seekBar.setProgress(Save.instance.getInt("sbX", 250));
                    tipDialog.show();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!sightRunning) {
                    // On release with the sight off, the bar is set to whatever sbX holds at that
                    // moment.
                    seekBar.setProgress(Save.instance.getInt("sbX", 250));
                }
            }
        });

        binding.sbY.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Y follows the X pattern, with 250 as the fallback.
                Save.instance.put("sbY", progress);

                Intent intent = new Intent("Edit_Sight_Y_Action");
                LocalBroadcastManager.getInstance(ActivityUtils.getTopActivity()).sendBroadcast(intent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!sightRunning) {
                    seekBar.setProgress(Save.instance.getInt("sbY", 250));
                    tipDialog.show();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!sightRunning) {
                    seekBar.setProgress(Save.instance.getInt("sbY", 250));
                }
            }
        });

        binding.sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Size follows the same pattern, with 25 as the fallback.
                Save.instance.put("sbSize", progress);

                Intent intent = new Intent("Edit_Sight_Size_Action");
                LocalBroadcastManager.getInstance(ActivityUtils.getTopActivity()).sendBroadcast(intent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!sightRunning) {
                    seekBar.setProgress(Save.instance.getInt("sbSize", 25));
                    tipDialog.show();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!sightRunning) {
                    seekBar.setProgress(Save.instance.getInt("sbSize", 25));
                }
            }
        });

        binding.sbAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Alpha follows the same pattern, with 0 as the fallback; its broadcast is not
                // among the actions this fragment listens for.
                Save.instance.put("sbAlpha", progress);

                Intent intent = new Intent("Edit_Sight_Alpha_Action");
                LocalBroadcastManager.getInstance(ActivityUtils.getTopActivity()).sendBroadcast(intent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!sightRunning) {
                    seekBar.setProgress(Save.instance.getInt("sbAlpha", 0));
                    tipDialog.show();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!sightRunning) {
                    seekBar.setProgress(Save.instance.getInt("sbAlpha", 0));
                }
            }
        });
    }

    /**
     * Reads each bar from Save with the same defaults as the reset button. ObjectUtils.isNotEmpty
     * skips a bar whose binding field is null.
     */
    public final void loadSeekBarValues() {
        if (ObjectUtils.isNotEmpty(binding.sbX)) {
            binding.sbX.setProgress(Save.instance.getInt("sbX", 250));
        }

        if (ObjectUtils.isNotEmpty(binding.sbY)) {
            binding.sbY.setProgress(Save.instance.getInt("sbY", 250));
        }

        if (ObjectUtils.isNotEmpty(binding.sbSize)) {
            binding.sbSize.setProgress(Save.instance.getInt("sbSize", 25));
        }

        if (ObjectUtils.isNotEmpty(binding.sbAlpha)) {
            binding.sbAlpha.setProgress(Save.instance.getInt("sbAlpha", 0));
        }
    }
}
