/*
 * Shows a horizontal strip of face thumbnails followed by one extra "more" cell. The list passed
 * to the constructor is copied, so later changes to the caller's list do not reach the adapter. A
 * single click listener, set after construction, is shared by every cell, face or "more".
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.FaceIdentity;
import vn.renlerio.kidsonline.parent.utils.GlideHelper;

public class SimpleFaceAdapter extends RecyclerView.Adapter<SimpleFaceAdapter.SimpeFaceViewHolder> {

    private List<FaceIdentity> faceIdentities;
    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public SimpleFaceAdapter(List<FaceIdentity> faceIdentities) {
        this.faceIdentities = new ArrayList<>();
        this.faceIdentities.addAll(faceIdentities);
    }

    @NonNull
    @Override
    public SimpeFaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new SimpeFaceViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_simple_face, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SimpeFaceViewHolder holder, int position) {
        // Positions inside the list show a face and the one past the end is the "more" cell: with
        // 3 faces, positions 0–2 load images and position 3 shows "more". Both views are toggled
        // on each bind because holders are recycled.
        if (position < faceIdentities.size()) {
            FaceIdentity faceIdentity = faceIdentities.get(position);
            GlideHelper.load(holder.itemView.getContext(), faceIdentity.getFacePath(), holder.face, 8);
            holder.face.setVisibility(View.VISIBLE);
            holder.more.setVisibility(View.GONE);
        } else {
            holder.more.setVisibility(View.VISIBLE);
            holder.face.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return faceIdentities == null ? 0 : faceIdentities.size() + 1;
    }

    class SimpeFaceViewHolder extends RecyclerView.ViewHolder {

        ImageView face;
        View more;

        public SimpeFaceViewHolder(@NonNull View itemView) {
            super(itemView);
            face = itemView.findViewById(R.id.iv_face);
            more = itemView.findViewById(R.id.tv_more);
            // The listener field is read at click time, so setOnClickListener still works after
            // holders exist; with none set, clicks do nothing.
            itemView.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            });
        }
    }
}
