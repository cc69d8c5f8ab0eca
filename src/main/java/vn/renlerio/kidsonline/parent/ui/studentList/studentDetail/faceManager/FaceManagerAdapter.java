/*
 * RecyclerView adapter over a list of `FaceIdentity`, where each cell shows the image, its capture
 * time and a checkbox. A long press on any part of a cell turns on selection mode for all rows and
 * tells the view through the presenter. In selection mode a tap toggles the checkbox, which sets
 * that item's flag and hands the whole list to `presenter.onSelectChange`. Otherwise a tap opens a
 * slideshow of every face with a "set as avatar" menu.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.faceManager;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import net.alhazmy13.mediagallery.library.MenuHandler;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.FaceIdentity;
import vn.renlerio.kidsonline.parent.data.model.Photo;
import vn.renlerio.kidsonline.parent.utils.DateTimeUtils;
import vn.renlerio.kidsonline.parent.utils.GlideHelper;
import vn.renlerio.kidsonline.parent.utils.ImageSlideshowHelper;

public class FaceManagerAdapter extends RecyclerView.Adapter<FaceManagerAdapter.SimpeFaceViewHolder> {
    /**
     * Kept by reference, not copied, so changes the activity makes appear after a notify; null
     * gives zero rows, but the streaming methods need it non-null.
     */
    private List<FaceIdentity> faceIdentities;
    FaceManagerPresenter<FaceManagerView> presenter;
    /**
     * One flag shared by every row and read on each bind, so changing it needs a full rebind.
     */
    boolean isSelectable = false;

    public FaceManagerAdapter(FaceManagerPresenter<FaceManagerView> presenter, List<FaceIdentity> faceIdentities) {
        this.faceIdentities = faceIdentities;
        this.presenter = presenter;

    }

    /**
     * Clears every selected flag on both entering and leaving selection mode, so no stale pick
     * survives a mode change.
     */
    public void setSelectable(boolean selectable) {
        isSelectable = selectable;
        StreamSupport.stream(faceIdentities).forEach(faceIdentity -> faceIdentity.setSelected(false));
        notifyDataSetChanged();
    }


    @Override
    public SimpeFaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpeFaceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_face_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(SimpeFaceViewHolder holder, int position) {
        holder.bindViews(faceIdentities.get(position));
    }

    @Override
    public int getItemCount() {
        return faceIdentities == null ? 0 : faceIdentities.size();
    }

    public List<FaceIdentity> getFaceIdentities() {
        return faceIdentities;
    }

    /**
     * Sets every item at once for select-all; unlike the per-row checkbox, it does not call
     * `presenter.onSelectChange`.
     */
    public void switchSelected(boolean selected) {
        StreamSupport.stream(faceIdentities).forEach(faceIdentity -> faceIdentity.setSelected(selected));
        notifyDataSetChanged();
    }

    public void delete(int studentId, List<Integer> faceIdentityIds) {
        // iterate over a copy so items can be removed from the backing list
        StreamSupport.stream(new ArrayList<>(faceIdentities)).forEach(faceIdentity -> {
            if (faceIdentityIds.contains(faceIdentity.getId())) {
                // The index is read before removal, so the position reported is the one the item
                // held: for [A, B, C] with B's id listed, row 1 is removed.
                notifyItemRemoved(faceIdentities.indexOf(faceIdentity));
                faceIdentities.remove(faceIdentity);
            }
        });
    }


    class SimpeFaceViewHolder extends RecyclerView.ViewHolder {

        private ImageView face;
        private TextView tvTime;
        private CheckBox checkBox;
        private View mContent;


        public SimpeFaceViewHolder(View itemView) {
            super(itemView);
            face = itemView.findViewById(R.id.iv_face);
            tvTime = itemView.findViewById(R.id.tv_took_time);
            checkBox = itemView.findViewById(R.id.checkbox);
            // `bindViews` sets this again for each item; this covers the holder before its first
            // bind.
            checkBox.setVisibility(isSelectable ? VISIBLE : GONE);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                int index = getAbsoluteAdapterPosition();
                // A negative position means the holder is not tied to a row, for example while it
                // is being removed, so the event is ignored.
                if (index < 0)
                    return;
                faceIdentities.get(index).setSelected(isChecked);
                presenter.onSelectChange(faceIdentities);
            });
            mContent = itemView.findViewById(R.id.content);
            mContent.setOnLongClickListener(v -> onLongClicked());
            face.setOnLongClickListener(v -> onLongClicked());
            tvTime.setOnLongClickListener(v -> onLongClicked());
            checkBox.setOnLongClickListener(v -> onLongClicked());
            mContent.setOnClickListener(view -> onClick());
            face.setOnClickListener(view -> onClick());
            tvTime.setOnClickListener(view -> onClick());
        }

        /**
         * Vibrates for 100 ms when a vibrator service exists, turns on selection for all rows and
         * tells the activity. Returning true consumes the press so no click follows.
         */
        private boolean onLongClicked() {
            Vibrator v = (Vibrator) itemView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null)
                v.vibrate(100);
            isSelectable = true;
            notifyDataSetChanged();
            presenter.getMvpView().changeSelectMode(isSelectable);

            return true;
        }

        private void onClick() {
            if (isSelectable) {
                // Goes through the checkbox's own listener, so selection and the presenter update
                // stay in one place.
                checkBox.performClick();
            } else {
                // Maps every face to a `Photo` in list order and opens at this row's position,
                // editable, without download or comments.
                ImageSlideshowHelper helper = ImageSlideshowHelper.Builder(itemView.getContext(), null, StreamSupport.stream(faceIdentities)
                        .map(Photo::of)
                        .collect(Collectors.toList()), new ArrayList<>(), getAbsoluteAdapterPosition(), true)
                        .setEditable(true)
                        .showDownload(false)
                        .setShowComment(false);

                helper.setMenuHandler(new MenuHandler() {
                    @Override
                    public int getMenuId() {
                        return R.menu.edit_photo;
                    }

                    @Override
                    public void onMenuCreated(Menu menu) {

                    }

                    @Override
                    public void onMenuItemClick(MenuItem item, int enablePosition) {
                        // `enablePosition` indexes `faceIdentities` directly, which holds because
                        // the photo list was built in the same order.
                        if (item.getItemId() == R.id.set_as_avatar) {
                            presenter.getMvpView().askForSetAvatar(faceIdentities.get(enablePosition));
                        }
                    }
                });
                helper.show();

            }
        }

        public void bindViews(FaceIdentity faceIdentity) {
            GlideHelper.load(itemView.getContext(), faceIdentity.getFacePath(), face, 8f);
            tvTime.setText(String.format(itemView.getContext().getString(R.string.taken_at), DateTimeUtils.getFormatedDateTime(DateTimeUtils.HH_mm_dd_MM_yyyy, faceIdentity.getCreatedAt())));
            // Sets the checked state from the model first so a recycled holder does not keep the
            // previous item's check.
            checkBox.setChecked(faceIdentity.isSelected());
            checkBox.setVisibility(isSelectable ? VISIBLE : GONE);

        }
    }
}
