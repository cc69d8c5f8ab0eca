/*
 * Lists the schools offered when an OTP request needs a school choice. Each row shows a school's
 * name in a reused class-row layout with its time field hidden. A tap reports the row's absolute
 * adapter position to the OnItemClickListener. That listener can be replaced after construction
 * through setOnItemClickListener.
 */
package vn.renlerio.kidsonline.parent.ui.forgotPassword;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.forgotPassword.SchoolOTP;

public class SchoolAdapter extends RecyclerView.Adapter<SchoolAdapter.SchoolViewHolder> {

    private ForgotPasswordPresenter<ForgotPasswordView> presenter;
    private List<SchoolOTP> schools;
    private OnItemClickListener onItemClickListener;

    public SchoolAdapter(List<SchoolOTP> schools,
                         ForgotPasswordPresenter<ForgotPasswordView> presenter,
                         OnItemClickListener onItemClickListener) {
        this.schools = schools;
        this.presenter = presenter;
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SchoolViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_class_student, parent, false));
    }

    @Override
    public void onBindViewHolder(SchoolViewHolder holder, int position) {
        // position is always within 0 to getItemCount() minus 1 here, so the list is non-null
        // whenever rows are bound.
        SchoolOTP school = schools.get(position);
        holder.name.setText(school.getSchoolName());
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return schools == null ? 0 : schools.size();
    }

    class SchoolViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView time;

        public SchoolViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_class_name);
            time = itemView.findViewById(R.id.tv_class_time);
            // Schools have no time to show, so the layout's time field is hidden once, when the
            // holder is created.
            time.setVisibility(View.GONE);

            itemView.setOnClickListener(view -> {
                // A negative position means the holder is no longer bound to an item, so the tap
                // is ignored.
                if (getAbsoluteAdapterPosition() < 0) return;
                // The field is read at tap time, so a listener set later also takes effect on rows
                // that already exist.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(getAbsoluteAdapterPosition());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

}
