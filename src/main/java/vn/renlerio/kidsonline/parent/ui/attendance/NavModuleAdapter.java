/*
 * Binds the fixed navigation entries to plain horizontal item views with regular-weight labels.
 * Each tap goes through the presenter to its attached view's onModuleClicked. Icons follow the
 * same rules as the main grid: account and guide entries depend on gender, the rest come from the
 * module type. Unlike the grid, it sets no label colour and handles no long press.
 */
package vn.renlerio.kidsonline.parent.ui.attendance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.enums.Gender;
import vn.renlerio.kidsonline.parent.data.model.login.Module;
import vn.renlerio.kidsonline.parent.utils.FontUtils;

public class NavModuleAdapter extends RecyclerView.Adapter<NavModuleAdapter.AlbumViewHolder> {

    /**
     * Held by reference and never copied.
     */
    private final List<Module> modules;

    private final HomeAttendancePresenter<HomeAttendanceView> presenter;

    /**
     * Must not be null when an ACCOUNT_INFO or USER_GUIDE row is bound, since equals is called on
     * it.
     */
    private Gender gender;

    public NavModuleAdapter(List<Module> modules, HomeAttendancePresenter<HomeAttendanceView> presenter, Gender gender) {
        this.modules = modules;
        this.presenter = presenter;
        this.gender = gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
        // All rows rebind so the gender-based icons refresh.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        Module module = modules.get(position);
        holder.name.setText(module.getName(holder.itemView.getContext()));
        // Any gender other than FEMALE gets the male icon for these two entries.
        if (module.getType().equals(Module.Type.ACCOUNT_INFO)) {
            if (gender.equals(Gender.FEMALE)) {
                holder.icon.setImageResource(R.drawable.ic_account_information_female);
            } else {
                holder.icon.setImageResource(R.drawable.ic_account_information_male);
            }
        } else if (module.getType().equals(Module.Type.USER_GUIDE)) {
            if (gender.equals(Gender.FEMALE)) {
                holder.icon.setImageResource(R.drawable.ic_guide_female);
            } else {
                holder.icon.setImageResource(R.drawable.ic_guide_male);
            }
        } else {
            holder.icon.setImageResource(module.getType().getDrawable());
        }
    }

    @Override
    public int getItemCount() {
        return modules == null ? 0 : modules.size();
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;

        public AlbumViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.tv_name);
            // Regular weight here, against bold labels in the main grid.
            FontUtils.setRegular(name);

            view.setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();
                // A negative position means the holder is not bound to a current row, so the tap
                // is ignored.
                if (position < 0) return;
                presenter.getMvpView().onModuleClicked(modules.get(position));
            });
        }
    }
}
