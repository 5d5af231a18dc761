/*
 * Runs one screen action per click, chosen by the type fixed at construction: values 0 to 24 each
 * have a case and any other value goes to the default branch. onClick casts the stored target to
 * the class that branch expects and, in every branch but case 21, null-checks it. The action then
 * runs: starting activities, logging analytics events, checking storage permission before delete
 * dialogs, invoking item callbacks, or starting fan animations. Branches share no state except the
 * mimeType local, which only case 9 reads. Each instance serves one target, so one handler is
 * created per view and action.
 */
package com.easy.stro.clean;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.oh.app.R;
import com.oh.app.guide.GuideActivity;
import com.oh.app.guide.GuideBoostActivity;
import com.oh.app.main.MainActivity;
import com.oh.app.modules.aboutwe.AboutUsActivity;
import com.oh.app.modules.battery.BatteryActivity;
import com.oh.app.modules.newstorageclean.itemList.FileListActivity;
import com.oh.app.modules.newstorageclean.itemList.LargeFileListActivity;
import com.oh.app.modules.newstorageclean.videoclean.VideoCleanActivity;
import com.oh.app.modules.recyclebin.RecycleBinActivity;
import com.oh.app.modules.settings.BoostAddToIgnoreListActivity;
import com.oh.app.modules.settings.BoostIgnoreListActivity;
import com.oh.app.modules.settings.NotifySettingActivity;
import com.oh.app.modules.settings.SettingActivity;
import com.oh.app.modules.storageclean.StorageCleanActivity;
import com.oh.app.modules.storageclean.StorageManageActivity;
import com.oh.app.modules.wallpaperboost.ContainerAnimatorListener;
import com.oh.app.modules.wallpaperboost.ContainerTranslateListener;
import com.oh.app.modules.wallpaperboost.FanRotateListener;
import com.oh.app.modules.wallpaperboost.FanView;
import com.oh.app.modules.wifimanager.WifiManagerActivity;
import com.oh.device.support.AppFileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Click listener that runs one of several screen actions on its target, chosen by {@code type}.
 */
public final class SingleTargetClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 24 select their own case; any other value falls to the default, which expects a
     * WifiSecurityViewHolder target.
     */
    public final int type;
    /**
     * Held as Object and cast per branch; the referenced instance stays reachable while this
     * listener is attached to a view.
     */
    public final Object target;

    /**
     * The type must match the class of target that the chosen branch casts it to. A mismatch
     * surfaces only at click time, as a ClassCastException in onClick.
     */
    public SingleTargetClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Declared before the switch so case 9 can leave it null when the path has no extension;
        // no other branch reads it.
        String mimeType = null;
        switch (this.type) {
            case 0:
                GuideActivity guideActivity = (GuideActivity) this.target;
                // checkNotNullParameter throws when the target is null, so a null target fails
                // here with a named parameter rather than at a later field access.
                Intrinsics.checkNotNullParameter(guideActivity, "this$0");
                Context appContext = MmkvStore.appContext;
                // Both flags are written before onPrivacyAgreed runs, so consent is recorded and
                // IS_FIRST_ENTER is false by the time the activity moves on; the event is logged
                // last.
                MmkvStore.create("opt_ads_config").putBoolean("HAS_GRANTED", true);
                MmkvStore.create("oh_app_enter").putBoolean("IS_FIRST_ENTER", false);
                guideActivity.onPrivacyAgreed();
                Analytics.logEvent("Page_Newuser_Privacy_Clicked", "position", "START");
                return;
            case 1:
                GuideBoostActivity guideBoostActivity = (GuideBoostActivity) this.target;
                Intrinsics.checkNotNullParameter(guideBoostActivity, "this$0");
                Analytics.logEvent("Page_Newuser_Guide_Boost_Clicked", "position", "Boost");
                // Opens MainActivity with EXTRA_KEY_TO_BOOST set to true; the zero arguments to
                // overridePendingTransition turn off the transition animation, and finish removes
                // the guide screen from the back stack.
                Intent intent = new Intent(guideBoostActivity, MainActivity.class);
                intent.putExtra("EXTRA_KEY_TO_BOOST", true);
                guideBoostActivity.startActivity(intent);
                guideBoostActivity.overridePendingTransition(0, 0);
                guideBoostActivity.finish();
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent intent2 = new Intent(mainActivity, SettingActivity.class);
                // With CLEAR_TOP and SINGLE_TOP together, an existing SettingActivity in the task
                // receives the intent and the activities above it are closed, instead of a second
                // copy being stacked.
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mainActivity.startActivity(intent2);
                return;
            case 3:
                AboutUsActivity aboutUsActivity = (AboutUsActivity) this.target;
                Intrinsics.checkNotNullParameter(aboutUsActivity, "this$0");
                return;
            case 4:
                BatteryActivity batteryActivity = (BatteryActivity) this.target;
                Intrinsics.checkNotNullParameter(batteryActivity, "this$0");
                batteryActivity.finish();
                return;
            case 5:
                JunkCategoryItem.JunkViewHolder junkViewHolder = (JunkCategoryItem.JunkViewHolder) this.target;
                Intrinsics.checkNotNullParameter(junkViewHolder, "$holder");
                return;
            case 6:
                PhotoCleanItem photoCleanItem = (PhotoCleanItem) this.target;
                Intrinsics.checkNotNullParameter(photoCleanItem, "this$0");
                // Clicks are ignored while the item is scanning; otherwise the optional onClick
                // callback runs, and a null callback makes the click a no-op.
                if (!photoCleanItem.scanning) {
                    Function0<Unit> onClick = photoCleanItem.onClick;
                    if (onClick != null) {
                        onClick.invoke();
                        return;
                    }
                    return;
                }
                return;
            case 7:
                PhotoCleanCommonItem photoCleanCommonItem = (PhotoCleanCommonItem) this.target;
                Intrinsics.checkNotNullParameter(photoCleanCommonItem, "this$0");
                // Same as case 6 but with no scanning guard.
                Function0<Unit> onClick2 = photoCleanCommonItem.onClick;
                if (onClick2 != null) {
                    onClick2.invoke();
                    return;
                }
                return;
            case 8:
                FileListActivity fileListActivity = (FileListActivity) this.target;
                ArrayList<CleanFile> arrayList = FileListActivity.largeFiles;
                Intrinsics.checkNotNullParameter(fileListActivity, "this$0");
                // On API 30 and later the app first needs all-files access and shows a request
                // dialog without it; then, on any level, WRITE_EXTERNAL_STORAGE must be granted,
                // and a result other than 0 (PERMISSION_GRANTED) requests it with request code 0.
                // The dialog is built only when both checks pass, so a click while denied only
                // asks.
                if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
                    MiscUtils.showRequestPermissionDialog(fileListActivity);
                    return;
                } else if (ContextCompat.checkSelfPermission(fileListActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    fileListActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    return;
                } else {
                    // Inflated with a null parent, so the root view gets no layout params from a
                    // container; the dialog window size is set explicitly further down.
                    View dialogView = LayoutInflater.from(fileListActivity).inflate(R.layout.dialog_delete_photos, null);
                    ((TextView) dialogView.findViewById(R.id.content_text_view)).setText(fileListActivity.getString(R.string.space_clean_dialog_warning_can_not_recover_text));
                    dialogView.findViewById(R.id.cancel_button).setOnClickListener(new ClickDispatcher(fileListActivity, 8));
                    dialogView.findViewById(R.id.ok_button).setOnClickListener(new ActivityClickDispatcher(fileListActivity, 1));
                    AlertDialog.Builder builder = new AlertDialog.Builder(fileListActivity, com.oh.app.smartnews.R.style.custom_dialog);
                    AlertDialog deleteDialog = builder.setView(dialogView).setCancelable(true).create();
                    Intrinsics.checkNotNullExpressionValue(deleteDialog, "Builder(this, com.oh.app\u2026ue)\n            .create()");
                    // Shown through the activity's showDialog rather than dialog.show(), unlike
                    // case 10.
                    fileListActivity.showDialog(deleteDialog);
                    Window window = deleteDialog.getWindow();
                    if (window != null) {
                        // The window is sized after showDialog. Width is the screen width less
                        // dpToPx(48); for example, 1080 minus 144 gives 936. Height is a fixed
                        // dpToPx(216). A null window leaves the default size.
                        window.setLayout(BitmapUtil.getScreenWidth() - BitmapUtil.dpToPx(48), BitmapUtil.dpToPx(216));
                        return;
                    }
                    return;
                }
            case 9:
                ImageListItem imageListItem = (ImageListItem) this.target;
                Intrinsics.checkNotNullParameter(imageListItem, "this$0");
                try {
                    // Any exception from building the URI or starting the viewer, such as no
                    // installed app handling the type, is caught below and reported with a toast.
                    Intent intent3 = new Intent("android.intent.action.VIEW");
                    File file = new File(imageListItem.item.path);
                    Uri uri = Build.VERSION.SDK_INT >= 24 ? AppFileProvider.getFileUri(file) : Uri.fromFile(file);
                    // lastIndexOf takes the last dot, so a path ending in a.tar.gz yields the
                    // extension gz.
                    int dotIndex = imageListItem.item.path.lastIndexOf(".");
                    // When no dot is found, mimeType stays null from its declaration and the mp4 MIME
                    // type is used. An unknown extension also takes that fallback if getMimeType
                    // returns null or empty.
                    if (dotIndex != -1) {
                        String extension = imageListItem.item.path.substring(dotIndex + 1);
                        Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
                        mimeType = MimeTypeUtils.getMimeType(extension);
                    }
                    intent3.setDataAndType(uri, TextUtils.isEmpty(mimeType) ? MimeTypeUtils.getMimeType("mp4") : mimeType);
                    // NEW_TASK is required when the context is not an Activity.
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Lets the receiving app read the content URI without holding storage
                    // permission itself.
                    intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    imageListItem.context.startActivity(intent3);
                    return;
                } catch (Exception unused) {
                    Context context = imageListItem.context;
                    // The same unsupported-type message is shown for every failure, whatever its
                    // cause.
                    Toast.makeText(context, context.getString(R.string.space_clean_file_type_not_supported), Toast.LENGTH_LONG).show();
                    return;
                }
            case 10:
                LargeFileListActivity largeFileListActivity = (LargeFileListActivity) this.target;
                Intrinsics.checkNotNullParameter(largeFileListActivity, "this$0");
                // Same permission gate as case 8.
                if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
                    MiscUtils.showRequestPermissionDialog(largeFileListActivity);
                    return;
                } else if (ContextCompat.checkSelfPermission(largeFileListActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    largeFileListActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    return;
                } else {
                    // Counts selected items for the title: with 3 of 10 selected, the string is
                    // formatted with 3. A count of 0 still builds and shows the dialog.
                    Iterator<LargeFileAdapterItem> it = largeFileListActivity.items.iterator();
                    int selectedCount = 0;
                    while (it.hasNext()) {
                        if (it.next().selected) {
                            selectedCount++;
                        }
                    }
                    // The holder is created before the dialog so both button listeners can share
                    // it. They must read it at click time, because the dialog is stored only
                    // later, at dialogRef.element.
                    Ref.ObjectRef dialogRef = new Ref.ObjectRef<>();
                    View dialogView2 = LayoutInflater.from(largeFileListActivity).inflate(R.layout.dialog_delete_apk, null);
                    ((TextView) dialogView2.findViewById(R.id.dialog_title)).setText(largeFileListActivity.getString(R.string.apk_manager_delete_files, Integer.valueOf(selectedCount)));
                    dialogView2.findViewById(R.id.cancel_button).setOnClickListener(new RefClickDispatcher(dialogRef, 0));
                    // The OK listener also receives the activity, while the cancel listener gets
                    // only the dialog holder.
                    dialogView2.findViewById(R.id.ok_button).setOnClickListener(new ClickHandler(6, dialogRef, largeFileListActivity));
                    AlertDialog dialog = new AlertDialog.Builder(largeFileListActivity, com.oh.app.smartnews.R.style.custom_dialog).setView(dialogView2).setCancelable(true).create();
                    // Stored before show, so the holder is filled by the time either button can be
                    // tapped; the window is then sized the same way as in case 8.
                    dialogRef.element = dialog;
                    dialog.show();
                    Window window2 = ((AlertDialog) dialogRef.element).getWindow();
                    if (window2 != null) {
                        window2.setLayout(BitmapUtil.getScreenWidth() - BitmapUtil.dpToPx(48), BitmapUtil.dpToPx(216));
                        return;
                    }
                    return;
                }
            case 11:
                VideoCleanItem videoCleanItem = (VideoCleanItem) this.target;
                Intrinsics.checkNotNullParameter(videoCleanItem, "this$0");
                Function0<Unit> onClick3 = videoCleanItem.onClick;
                if (onClick3 != null) {
                    onClick3.invoke();
                    return;
                }
                return;
            case 12:
                VideoCleanActivity videoCleanActivity = (VideoCleanActivity) this.target;
                Intrinsics.checkNotNullParameter(videoCleanActivity, "this$0");
                // Opens the recycle bin with EXTRA_FILE_TYPE 2; case 18 sends -1 to the same
                // screen.
                Intent intent4 = new Intent(videoCleanActivity, RecycleBinActivity.class);
                intent4.putExtra("EXTRA_FILE_TYPE", 2);
                videoCleanActivity.startActivity(intent4);
                return;
            case 13:
                RatingDialog ratingDialog = (RatingDialog) this.target;
                Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                // The close event is logged before the dialog is dismissed.
                Analytics.logEvent("ratealert_click_close", null);
                ratingDialog.dismiss();
                return;
            case 14:
                RecycleBinActivity recycleBinActivity = (RecycleBinActivity) this.target;
                Intrinsics.checkNotNullParameter(recycleBinActivity, "this$0");
                // Same permission gate as case 8 but without early returns, so the analytics event
                // below is logged on every click, including clicks that only ask for permission.
                if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
                    MiscUtils.showRequestPermissionDialog(recycleBinActivity);
                } else if (ContextCompat.checkSelfPermission(recycleBinActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    recycleBinActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                } else {
                    // Processes the selection using the activity's current deleteType.
                    recycleBinActivity.processSelected(recycleBinActivity.deleteType);
                }
                Analytics.logEvent("recyclepage_deletebutton_clicked", null);
                return;
            case 15:
                BoostIgnoreListActivity boostIgnoreListActivity = (BoostIgnoreListActivity) this.target;
                Intrinsics.checkNotNullParameter(boostIgnoreListActivity, "this$0");
                boostIgnoreListActivity.startActivity(new Intent(boostIgnoreListActivity, BoostAddToIgnoreListActivity.class));
                return;
            case 16:
                SettingActivity settingsActivity = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.startActivity(new Intent(settingsActivity, NotifySettingActivity.class));
                Analytics.logEvent("setting_push_clicked", null);
                return;
            case 17:
                LanguageItem languageItem = (LanguageItem) this.target;
                Intrinsics.checkNotNullParameter(languageItem, "this$0");
                // Unlike the callbacks in cases 6, 7 and 11, onItemClick is invoked without a null
                // check, so it must be set before a click.
                languageItem.onItemClick.invoke(languageItem.languageCode);
                return;
            case 18:
                StorageCleanActivity storageCleanActivity = (StorageCleanActivity) this.target;
                Intrinsics.checkNotNullParameter(storageCleanActivity, "this$0");
                Intent intent5 = new Intent(storageCleanActivity, RecycleBinActivity.class);
                intent5.putExtra("EXTRA_FILE_TYPE", -1);
                storageCleanActivity.startActivity(intent5);
                return;
            case 19:
                StorageManageActivity storageManageActivity = (StorageManageActivity) this.target;
                Intrinsics.checkNotNullParameter(storageManageActivity, "this$0");
                MiscUtils.startActivityFresh(storageManageActivity, VideoCleanActivity.class);
                return;
            case 20:
                SpaceCleanRecommendItem spaceCleanRecommendItem = (SpaceCleanRecommendItem) this.target;
                Intrinsics.checkNotNullParameter(spaceCleanRecommendItem, "this$0");
                // Invoked without a null check, so onActionClick must be set.
                spaceCleanRecommendItem.onActionClick.invoke();
                return;
            case 21:
                // This is the only branch without checkNotNullParameter; a null target fails at
                // the field read below.
                FanView fanView = (FanView) this.target;
                // animating guards against restarts: while it is true, further clicks are ignored.
                // This branch only ever sets it to true.
                if (!fanView.animating) {
                    fanView.animating = true;
                    fanView.background.setVisibility(View.VISIBLE);
                    // Each animator is built on the first click and kept in the view, so later
                    // clicks reuse its settings; the docking range captures
                    // containerParams.rightMargin at that moment, and a margin changed later is
                    // not picked up.
                    if (fanView.dockAnimator == null) {
                        // Animates an int from 0 to the container's right margin over 200 ms; with
                        // a margin of 120 the update listener sees values from 0 to 120.
                        ValueAnimator containerAnimator = ValueAnimator.ofInt(0, fanView.containerParams.rightMargin);
                        fanView.dockAnimator = containerAnimator;
                        containerAnimator.setDuration(200L);
                        fanView.dockAnimator.setInterpolator(new FastOutSlowInInterpolator());
                        fanView.dockAnimator.addUpdateListener(new ContainerTranslateListener(fanView));
                        fanView.dockAnimator.addListener(new ContainerAnimatorListener(fanView));
                    }
                    if (fanView.spinAnimator == null) {
                        // Animates an int from 0 to 1800 over 2600 ms, easing in and out, and the
                        // update listener receives each value.
                        ValueAnimator fanAnimator = ValueAnimator.ofInt(0, 1800);
                        fanView.spinAnimator = fanAnimator;
                        fanAnimator.setDuration(2600L);
                        fanView.spinAnimator.setInterpolator(new FastOutSlowInInterpolator());
                        fanView.spinAnimator.addUpdateListener(new FanRotateListener(fanView));
                        fanView.spinAnimator.addListener(new FanAnimatorListener(fanView));
                    }
                    // Only spinAnimator is started here. dockAnimator is only prepared.
                    fanView.spinAnimator.start();
                    return;
                }
                return;
            case 22:
                WifiManagerActivity wifiManagerActivity = (WifiManagerActivity) this.target;
                Intrinsics.checkNotNullParameter(wifiManagerActivity, "this$0");
                wifiManagerActivity.finish();
                return;
            case 23:
                WifiDetailItem.WifiDetailHolder wifiDetailHolder = (WifiDetailItem.WifiDetailHolder) this.target;
                Intrinsics.checkNotNullParameter(wifiDetailHolder, "$holder");
                // Asks the holder to update its expand state; case 24 and the default likewise
                // delegate to a method on their holder.
                wifiDetailHolder.updateExpandState();
                return;
            case 24:
                WifiDevicesItem.WifiDevicesViewHolder wifiDevicesViewHolder = (WifiDevicesItem.WifiDevicesViewHolder) this.target;
                Intrinsics.checkNotNullParameter(wifiDevicesViewHolder, "$holder");
                wifiDevicesViewHolder.refreshState();
                return;
            default:
                // Any type outside 0 to 24 lands here, so an unexpected type becomes a
                // ClassCastException unless the target happens to be a WifiSecurityViewHolder.
                WifiSecurityItem.WifiSecurityViewHolder wifiSecurityViewHolder = (WifiSecurityItem.WifiSecurityViewHolder) this.target;
                Intrinsics.checkNotNullParameter(wifiSecurityViewHolder, "$holder");
                wifiSecurityViewHolder.updateView();
                return;
        }
    }
}
