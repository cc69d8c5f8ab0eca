/*
 * Shows transporters as grid cells with an avatar, a name and a marker for registered faces. Two
 * lists are kept: transporters holds the rows now shown, and temp is a copy of the full list taken
 * at construction. getFilter hands both lists to CustomFilter, and its result replaces
 * transporters before a full refresh. temp is only filled in the constructor, so each later search
 * can still start from all transporters.
 */
package vn.renlerio.kidsonline.parent.ui.transporterList.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;
import vn.renlerio.kidsonline.parent.utils.CustomFilter;
import vn.renlerio.kidsonline.parent.utils.GlideHelper;

public class TransporterGridAdapter extends TransporterAdapter<TransporterGridAdapter.ClassesViewHolder> implements Filterable {
    /**
     * Rows now displayed. Each filter result replaces this list, so adapter positions always refer
     * to it.
     */
    private List<TransporterStudent> transporters;
    private OnClickTransporterListener listener;
    private List<TransporterStudent> temp;

    @Override
    public Filter getFilter() {
        // A new filter is built on each call, over the two lists as they stand at that moment.
        return new CustomFilter<TransporterStudent>(transporters, temp) {
            @Override
            public String getStringToFilter(TransporterStudent student) {
                return student.getName();
            }

            @Override
            public void onFilterDone(List<TransporterStudent> students, CharSequence constraint) {
                // The filtered list becomes the shown rows, and every row is redrawn.
                transporters = students;
                notifyDataSetChanged();
            }
        };
    }

    public TransporterGridAdapter(List<TransporterStudent> transporters, OnClickTransporterListener listener) {
        this.transporters = transporters;
        this.listener = listener;
        temp = new ArrayList<>();
        // A null or empty list leaves temp empty; getItemCount then reports zero rows.
        if (CollectionUtils.isEmpty(transporters)) return;
        temp.addAll(transporters);
    }

    @Override
    public void notifyStudent(Events.OnStudentChanged e) {

    }

    @Override
    public void notifyStudent(Events.OnFaceRegistered e) {
        Log.d(getClass().getSimpleName(), "notifyStudent() called with: e = [" + e + "]");
        // Searches only the rows now shown, so a transporter hidden by the filter, or an id with
        // no match, redraws nothing. With rows of ids [7, 9, 4] and an event for 9, only position
        // 1 is redrawn.
        StreamSupport.stream(transporters).filter(t -> t.getId().equals(e.studentId)).findAny()
                .ifPresent(trans -> notifyItemChanged(transporters.indexOf(trans)));
    }

    @Override
    public ClassesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ClassesViewHolder holder, int position) {
        holder.bindViews(transporters.get(position));
    }

    @Override
    public int getItemCount() {
        return transporters == null ? 0 : transporters.size();
    }

    class ClassesViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView name;
        private TextView subTitle;
        private View registered;
        private TransporterStudent transporterStudent;

        public ClassesViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            name = itemView.findViewById(R.id.tv_title);
            subTitle = itemView.findViewById(R.id.tv_subtitle);
            registered = itemView.findViewById(R.id.btn_view_image);
            // The listener is set once per holder and reads transporterStudent at tap time, so a
            // recycled holder reports the transporter it was last bound to.
            itemView.setOnClickListener(v -> {
                if (listener == null)
                    return;
                listener.onClickTransporter(transporterStudent);
            });
        }

        public void bindViews(TransporterStudent data) {
            transporterStudent = data;
            GlideHelper.loadAvatar(itemView.getContext(), data.getAvatar(), avatar, 8);
            name.setText(data.getName());
            // The marker shows only when the transporter has at least one face identity; a null
            // list and an empty list both hide it.
            registered.setVisibility(data.getFaceIdentities() == null || data.getFaceIdentities().size() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
