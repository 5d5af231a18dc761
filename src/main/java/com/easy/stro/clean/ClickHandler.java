/*
 * Single click listener that carries out one of several list-item or screen actions, chosen by
 * kind when it is built. Each branch casts target and owner to the types it needs, so the pair
 * given to the constructor must match the kind or the click fails with a ClassCastException.
 * checkNotNullParameter then rejects nulls. The branches toggle expansion or selection of cleaning
 * and photo items and notify their listeners, close alert screens and log an event, delete the
 * selected large files, or slide an ignored item out of view. Any kind other than 0 to 8 falls
 * through to the duplicate-photo toggle.
 */
package com.easy.stro.clean;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.ViewCompat;

import com.oh.app.common.R;
import com.oh.app.modules.externalalert.ExternalAlertActivity;
import com.oh.app.modules.newstorageclean.itemList.LargeFileListActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClickHandler implements View.OnClickListener {
    /**
     * owner and target are stored untyped and cast per kind, so their order matters. Kind 0
     * expects the item as target and its view holder as owner, while kind 1 expects the reverse.
     */
    public final Object owner;
    public final Object target;
    public final int kind;

    public ClickHandler(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Object ownerObject = this.owner;
        Object targetObject = this.target;
        switch (this.kind) {
            case 0:
                ClipboardItem clipboardItem = (ClipboardItem) targetObject;
                ClipboardItem.ClipboardViewHolder clipboardViewHolder = (ClipboardItem.ClipboardViewHolder) ownerObject;

                Intrinsics.checkNotNullParameter(clipboardItem, "this$0");
                Intrinsics.checkNotNullParameter(clipboardViewHolder, "$this_run");

                // Copies the checkbox state after the click, so the item's selection matches what
                // the box shows, and then calls the item's selection callback.
                clipboardItem.isSelected = clipboardViewHolder.getCheckBox().getChecked();
                clipboardItem.onItemSelect.invoke();
                break;
            case 1:
                PreviewHeaderItem.HeaderViewHolder headerViewHolder = (PreviewHeaderItem.HeaderViewHolder) targetObject;
                PreviewHeaderItem previewHeaderItem = (PreviewHeaderItem) ownerObject;

                Intrinsics.checkNotNullParameter(headerViewHolder, "$this_run");
                Intrinsics.checkNotNullParameter(previewHeaderItem, "this$0");

                headerViewHolder.toggleExpansion();
                // The expanded state is read after toggleExpansion. An expanded header shows the
                // down arrow with its bottom line hidden.
                headerViewHolder.arrowView.setImageResource(previewHeaderItem.expanded ? R.drawable.svg_arrow_down : R.drawable.svg_arrow_up);
                if (previewHeaderItem.expanded) {
                    headerViewHolder.bottomLine.setVisibility(View.INVISIBLE);
                } else {
                    headerViewHolder.bottomLine.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                ShowRecordKeys alert = (ShowRecordKeys) targetObject;
                ExternalAlertActivity externalAlertActivity = (ExternalAlertActivity) ownerObject;
                int alertState = ExternalAlertActivity.state;

                Intrinsics.checkNotNullParameter(externalAlertActivity, "this$0");
                // Only limited records are changed. Unless the record's key is the max-priority
                // key, its stored count is written back as getCount() minus one, so a count of 3
                // is stored as 2. Other alert types go straight to closing.
                if (alert instanceof LimitedShowRecord) {
                    LimitedShowRecord limitedRecord = (LimitedShowRecord) alert;
                    if (!Intrinsics.areEqual(limitedRecord.key, "KEY_EXTERNAL_ALERT_MAX_PRIORITY")) {
                        limitedRecord.store.putInt(limitedRecord.key, limitedRecord.getCount() - 1);
                    }
                }
                // Every alert type is closed here, and the analytics event records which type it
                // was.
                externalAlertActivity.finish();
                Analytics.logEvent("External_Alert_Closed", "type", alert.getType());
                break;
            case 3:
                JunkGroupItem.JunkGroupViewHolder junkGroupViewHolder = (JunkGroupItem.JunkGroupViewHolder) targetObject;
                JunkGroupItem junkGroupItem = (JunkGroupItem) ownerObject;

                Intrinsics.checkNotNullParameter(junkGroupViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(junkGroupItem, "this$0");
                // Unlike the preview header, an expanded junk group shows the up arrow. The bottom
                // line is hidden while the group is expanded and shown while it is collapsed.
                junkGroupViewHolder.toggleExpansion();
                if (junkGroupItem.expanded) {
                    junkGroupViewHolder.arrowView.setImageResource(R.drawable.svg_arrow_up);

                } else {
                    junkGroupViewHolder.arrowView.setImageResource(R.drawable.svg_arrow_down);

                }
                if (!junkGroupItem.expanded) {
                    junkGroupViewHolder.bottomLine.setVisibility(View.VISIBLE);
                } else {
                    junkGroupViewHolder.bottomLine.setVisibility(View.INVISIBLE);
                }
                break;
            case 4:
                CleanGroup cleanGroup = (CleanGroup) targetObject;
                CleanGroup.GroupViewHolder groupViewHolder = (CleanGroup.GroupViewHolder) ownerObject;

                Intrinsics.checkNotNullParameter(cleanGroup, "this$0");
                Intrinsics.checkNotNullParameter(groupViewHolder, "$holder");
                // An empty group ignores the click, so neither the checkbox nor the listener
                // changes.
                if (!cleanGroup.children.isEmpty()) {
                    // Any non-zero state, checked or partial, counts as on and is cleared, and
                    // only state 0 becomes 1. For example, state 2 gives onState 1 and a new state
                    // of 1^1 = 0.
                    int onState = groupViewHolder.threeStateView.getState() != 0 ? 1 : 0;
                    groupViewHolder.threeStateView.setState(1^onState);
                    // Every child gets the group's new state, so a partial selection always
                    // resolves to all or none.
                    Iterator it = cleanGroup.children.iterator();
                    while (it.hasNext()) {
                        ((ImageListItem) it.next()).state = 1^onState;
                    }
                    // The listener is optional. When set, it is told once, after all children are
                    // updated.
                    SelectionListener listener = cleanGroup.selectionListener;
                    if (listener != null) {
                        listener.onSelectionChanged();
                    }
                }
                break;
            case 5:
                ImageListItem imageListItem = (ImageListItem) targetObject;
                ImageListItem.ImageViewHolder imageViewHolder = (ImageListItem.ImageViewHolder) ownerObject;

                Intrinsics.checkNotNullParameter(imageListItem, "this$0");
                // Uses the same toggle as the group: a non-zero state becomes 0 and 0 becomes 1.
                // The item field and the view get the same value before the listener runs.
                int newState = imageViewHolder.threeStateView.getState() != 0 ? 0 : 1;
                imageListItem.state = newState;
                imageViewHolder.threeStateView.setState(newState);
                SelectionListener selectionListener = imageListItem.selection;
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged();
                }
                break;
            case 6:
                Ref.ObjectRef dialogHolder = (Ref.ObjectRef) targetObject;
                LargeFileListActivity largeFileListActivity = (LargeFileListActivity) ownerObject;
                int sortOrder = LargeFileListActivity.DEFAULT_SORT_ORDER;

                Intrinsics.checkNotNullParameter(dialogHolder, "$dialog");
                Intrinsics.checkNotNullParameter(largeFileListActivity, "this$0");
                // The holder's element may be null, and then the dismiss is skipped.
                AppCompatDialog dialog = (AlertDialog) dialogHolder.element;
                if (dialog != null) {
                    dialog.dismiss();
                }
                LongHolder cleanedSize = new LongHolder();
                ArrayList selectedFiles = new ArrayList();
                ArrayList<LargeFileAdapterItem> selectedItems = new ArrayList<>();
                // Sums the sizes of the selected files into cleanedSize.value for the delayed task posted
                // below.
                for (LargeFileAdapterItem item : largeFileListActivity.items) {
                    if (item.selected) {
                        selectedFiles.add(item.fileInfo);
                        selectedItems.add(item);
                        cleanedSize.value += item.fileInfo.size;
                    }
                }
                // Removal uses the collected adapter items, not the file infos, so the shown list
                // and the set passed to deleteFiles come from the same selection.
                largeFileListActivity.items.removeAll(selectedItems);
                largeFileListActivity.adapter.updateDataSet(largeFileListActivity.items, false);
                NewStorageCleanManager.INSTANCE.deleteFiles(selectedFiles);
                LargeFileBinding binding = largeFileListActivity.binding;
                // binding is a late-initialised property. If it is still null, this throws instead
                // of posting the follow-up tasks.
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                } else {

                    // Two follow-ups run on the root view's handler, one at 500 ms and one at 1000
                    // ms that receives cleanedSize. The summing loop above has already finished
                    // before either is posted.
                    binding.root.postDelayed(new TaskRunnable(largeFileListActivity,14), 500L);
                    LargeFileBinding binding2 = largeFileListActivity.binding;
                    if (binding2 != null) {
                        binding2.root.postDelayed(new TaskRunnableWithArg(10, largeFileListActivity, cleanedSize), 1000L);
                        break;
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
            case 7:
                BaseAlertActivity activity = (BaseAlertActivity) targetObject;
                RestrainAlertData data = (RestrainAlertData) ownerObject;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(data, "$data");
                // The alert is closed before the close event is logged with the data's type.
                activity.closeAlert();
                Analytics.logEvent("RestrainAlert_Closed", "Type", data.type);
                break;
            case 8:
                VirusIgnoreItem.ItemViewHolder itemViewHolder = (VirusIgnoreItem.ItemViewHolder) targetObject;
                VirusIgnoreItem ignoreItem = (VirusIgnoreItem) ownerObject;

                Intrinsics.checkNotNullParameter(itemViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(ignoreItem, "this$0");
                // Slides the row left by its full width over 100 ms. SingleTargetRunnable runs
                // from withEndAction, so the follow-up for ignoreItem starts only after the slide
                // ends.
                ViewCompat.animate(itemViewHolder.containerView).translationX(-(float) itemViewHolder.containerView.getWidth()).setDuration(100L).setInterpolator(new DecelerateInterpolatorHolder()).withEndAction(new SingleTargetRunnable(ignoreItem,15)).start();
                break;
            default:
                // Default branch, the duplicate-photo toggle. The listener is called after
                // selected flips, so it sees the new value. A selected photo shows the checked box
                // and shrinks to 80 percent, and an unselected one returns to full size.
                DuplicatePhotoItem photoItem = (DuplicatePhotoItem) targetObject;
                DuplicatePhotoItem.DuplicatePhotoViewHolder viewHolder = (DuplicatePhotoItem.DuplicatePhotoViewHolder) ownerObject;
                Intrinsics.checkNotNullParameter(photoItem, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                if (photoItem.selected) {
                    photoItem.selected = false;
                    photoItem.selectListener.onSelectionChanged();
                    viewHolder.binding.checkBoxView.setImageResource(com.oh.app.R.drawable.svg_check_box_unselected);
                    viewHolder.binding.contentView.setScaleX(1F);
                    viewHolder.binding.contentView.setScaleY(1F);
                } else {
                    photoItem.selected = true;
                    photoItem.selectListener.onSelectionChanged();
                    viewHolder.binding.checkBoxView.setImageResource(com.oh.app.R.drawable.svg_check_box_selected);
                    viewHolder.binding.contentView.setScaleX(0.8F);
                    viewHolder.binding.contentView.setScaleY(0.8F);
                }
                break;
        }
    }
}
