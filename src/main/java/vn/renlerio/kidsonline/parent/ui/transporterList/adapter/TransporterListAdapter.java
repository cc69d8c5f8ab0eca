/*
 * Shows transporters as full-width rows with an avatar, a name and a marker for registered faces,
 * and works the same way as the grid adapter. transporters holds the rows now shown, and temp is a
 * copy of the full list made at construction. The filter returned by getFilter works from both
 * lists, and its result replaces transporters before every row is redrawn.
 */
package vn.renlerio.kidsonline.parent.ui.transporterList.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;
import vn.renlerio.kidsonline.parent.utils.CustomFilter;
import vn.renlerio.kidsonline.parent.utils.GlideHelper;

public class TransporterListAdapter extends TransporterAdapter<TransporterListAdapter.StudentViewHolder> implements Filterable {
    private List<TransporterStudent> transporters;
    private OnClickTransporterListener listener;
    private List<TransporterStudent> temp;

    public TransporterListAdapter(List<TransporterStudent> transporters, OnClickTransporterListener listener) {
        this.transporters = transporters;
        this.listener = listener;
        temp = new ArrayList<>();
        // Unlike the grid adapter, this copy is taken without an empty check, so the list passed
        // in must not be null.
        temp.addAll(transporters);
    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student, parent, false));
    }

    @Override
    public void notifyStudent(Events.OnFaceRegistered e) {
        // Searches only the rows now shown. With rows of ids [3, 5] and an event for 5, position 1
        // is redrawn; an id with no match redraws nothing.
        StreamSupport.stream(transporters).filter(s -> s.getId().equals(e.studentId)).findAny()
                .ifPresent(student -> notifyItemChanged(transporters.indexOf(student)));
    }

    @Override
    public void onBindViewHolder(StudentViewHolder holder, int position) {
        holder.bindViews(transporters.get(position));
    }

    @Override
    public int getItemCount() {
        return transporters == null ? 0 : transporters.size();
    }

    @Override
    public Filter getFilter() {
        // A new filter is built on each call, over the shown list and the full copy as they stand.
        return new CustomFilter<TransporterStudent>(transporters, temp) {
            @Override
            public String getStringToFilter(TransporterStudent student) {
                return student.getName();
            }

            @Override
            public void onFilterDone(List<TransporterStudent> students, CharSequence constraint) {
                // The filtered list becomes the shown rows; the full copy in temp stays as it was,
                // so each later search can draw from it.
                transporters = students;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void notifyStudent(Events.OnStudentChanged e) {

    }

    class StudentViewHolder extends RecyclerView.ViewHolder {
       private ImageView avatar;
       private TextView name;
       private TextView subTitle;
       private View registered;
       private TransporterStudent transporterStudent;

        public StudentViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            name = itemView.findViewById(R.id.tv_title);
            subTitle = itemView.findViewById(R.id.tv_subtitle);
            registered = itemView.findViewById(R.id.btn_view_image);
            // The click reads transporterStudent at tap time, so a recycled row reports the
            // transporter it was last bound to.
            itemView.setOnClickListener(v -> {
                if (listener == null)
                    return;
                listener.onClickTransporter(transporterStudent);
            });
        }

        public void bindViews(TransporterStudent data) {
            transporterStudent = data;
            GlideHelper.loadAvatar(itemView.getContext(), data.getAvatar(), avatar,8);
            name.setText(data.getName());
            // The marker shows only when the transporter has at least one face identity; null and
            // empty lists both hide it.
            registered.setVisibility(data.getFaceIdentities() == null || data.getFaceIdentities().size() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
