/*
 * Binds the main grid of attendance modules to round item views, picking icon and label colour per
 * module type. Clicks and long clicks go through the presenter to its attached view's
 * onModuleClicked and onModuleLongClicked, so that view must be attached while the list is
 * visible. The gender field picks the icon for account and guide entries, and setGender rebinds
 * every row when it changes.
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

public class ModuleAdapter extends RecyclerView.Adapter<ModuleAdapter.AlbumViewHolder> {

    /**
     * Held by reference; changes made to this list elsewhere are not reported to the RecyclerView
     * by this adapter.
     */
    private final List<Module> modules;

    private final HomeAttendancePresenter<HomeAttendanceView> presenter;

    /**
     * Must not be null when an ACCOUNT_INFO or USER_GUIDE row is bound, since equals is called on
     * it there.
     */
    private Gender gender;

    public ModuleAdapter(List<Module> modules, HomeAttendancePresenter<HomeAttendanceView> presenter, Gender gender) {
        this.modules = modules;
        this.presenter = presenter;
        this.gender = gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
        // Rebinds every row because icons depend on gender.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module_horizontal_round, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        Module module = modules.get(position);
        holder.name.setText(module.getName(holder.itemView.getContext()));
        // Any gender other than FEMALE, such as MALE, falls to the male icon; other types take
        // their drawable from Module.Type.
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

        // Only the five grid types get a label colour here, in three groups; other types leave the
        // text colour as it is.
        switch (module.getType()) {
            case ATTENDANCE_COME:
            case ATTENDANCE_TEMPERATURE:
                holder.name.setTextColor(0xFF2BCFF8);
                break;
            case ATTENDANCE_LEAVE:
            case ATTENDANCE_RESULT:
                holder.name.setTextColor(0xFFF06D66);
                break;
            case CLASS_LIST:
                holder.name.setTextColor(0xFFF8C245);
                break;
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

            FontUtils.setBold(name);

            view.setOnClickListener(v -> {
                // A holder that is being removed or not yet laid out returns a negative position,
                // and such clicks are dropped so modules.get is never called with it.
                int position = getAbsoluteAdapterPosition();
                if (position < 0) return;
                presenter.getMvpView().onModuleClicked(modules.get(position));
            });

            view.setOnLongClickListener(v -> {
                int position = getAbsoluteAdapterPosition();
                // Returns true even for a dropped press, so the long press is always consumed and
                // no normal click follows it.
                if (position < 0) return true;
                presenter.getMvpView().onModuleLongClicked(modules.get(position));
                return true;
            });
        }
    }
}
