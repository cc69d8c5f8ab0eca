/*
 * Lists the account menu modules, one row each with a name and an icon. Icons for ACCOUNT_INFO and
 * USER_GUIDE depend on the current gender, which setGender changes before redrawing all rows;
 * other types use their own drawable. A row tap goes to presenter.getMvpView().onModuleClicked, so
 * the presenter must still be attached to a view.
 */
package vn.renlerio.kidsonline.parent.ui.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.enums.Gender;
import vn.renlerio.kidsonline.parent.data.model.login.Module;
import vn.renlerio.kidsonline.parent.utils.FontUtils;

public class ModuleVerticalAdapter extends RecyclerView.Adapter<ModuleVerticalAdapter.AlbumViewHolder> {
    /**
     * Shared with the caller rather than copied; binding and clicks both index this list by
     * adapter position.
     */
    private final List<Module> modules;
    private final AccountPresenter<AccountView> presenter;
    /**
     * Only FEMALE selects the female icons; any other value selects the male ones.
     */
    private Gender gender;

    public ModuleVerticalAdapter(List<Module> modules, AccountPresenter<AccountView> presenter, Gender gender) {
        this.modules = modules;
        this.presenter = presenter;
        this.gender = gender;
    }

    public void setGender(Gender gender) {
        this.gender= gender;
        // Rebinds every row so both gender-dependent icons pick up the change.
        notifyDataSetChanged();
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module_horizontal, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AlbumViewHolder holder, int position) {

        Module module = modules.get(position);
        holder.name.setText(module.getName(holder.itemView.getContext()));


        if(module.getType().equals(Module.Type.ACCOUNT_INFO )){
            if(gender.equals(Gender.FEMALE)){
                holder.icon.setImageResource(R.drawable.ic_account_information_female);
            } else {
                holder.icon.setImageResource(R.drawable.ic_account_information_male);
            }
        }else if(module.getType().equals(Module.Type.USER_GUIDE )){
            if(gender.equals(Gender.FEMALE)){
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
        // A null list counts as empty.
        return modules == null ? 0 : modules.size();
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            name = itemView.findViewById(R.id.tv_name);
            FontUtils.setRegular(name);
            // The listener is set once per holder and reads the position at tap time, so a
            // recycled holder reports the row it currently shows. A negative position means the
            // holder is no longer bound to a row, and modules.get would throw for it.
            itemView.setOnClickListener(v -> {
                if (getAbsoluteAdapterPosition() < 0) {
                    return;
                }
                presenter.getMvpView().onModuleClicked(modules.get(getAbsoluteAdapterPosition()));
            });
        }
    }
}
