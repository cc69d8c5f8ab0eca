/*
 * Shows transporter students as rows in a RecyclerView, each with a face picture and a name.
 * Callers pass a list to setData, which replaces the current list and redraws every row. Each row
 * holder looks up its two views once and fills them in bindView.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.selectStudent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;

public class TransporterStudentAdapter extends RecyclerView.Adapter<TransporterStudentAdapter.HolderTransporterStudent> {

    /**
     * Null until setData is first called; getItemCount treats null as an empty list, so no row is
     * bound before then.
     */
    private List<TransporterStudent> data;

    /**
     * Keeps the caller's list reference rather than copying it, and notifyDataSetChanged rebinds
     * all visible rows, so later edits to that same list appear only after another notify.
     */
    public void setData(List<TransporterStudent> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public TransporterStudentAdapter() {

    }

    @NonNull
    @Override
    public HolderTransporterStudent onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_transporter, parent, false);
        return new HolderTransporterStudent(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderTransporterStudent holder, int position) {
        holder.bindView(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size() ;
    }


    public class HolderTransporterStudent extends RecyclerView.ViewHolder {

        ImageView ivAvatar;
        TextView tvName;

        public HolderTransporterStudent(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name_transporter);
        }

        private void bindView(TransporterStudent transporter) {
            // The face bitmap is turned into a byte array and handed to Glide, which decodes it
            // and loads it into the avatar view.
            Glide.with(itemView.getContext()).load(ConvertUtils.bitmap2Bytes(transporter.getFace())).into(ivAvatar);
            tvName.setText(transporter.getName());
        }
    }
}
