/*
 * Lists about-information modules as tappable rows, and each tap opens that module's URL in a web
 * view. The rows reuse a layout that has an icon, so the holder hides and shrinks the icon and
 * doubles the title's vertical padding to fill the space. A click reads the adapter position at
 * the moment of the tap rather than a value captured at bind time.
 */
package vn.renlerio.kidsonline.parent.ui.about;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmList;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.login.AboutInformation;
import vn.renlerio.kidsonline.parent.utils.CommonUtils;

public class ModuleAboutAdapter extends RecyclerView.Adapter<ModuleAboutAdapter.AlbumViewHolder> {
    private final RealmList<AboutInformation> modules;
    private final AboutPresenter<AboutView> presenter;

    public ModuleAboutAdapter(RealmList<AboutInformation> informations, AboutPresenter<AboutView> presenter) {
        this.modules = informations;
        this.presenter = presenter;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        AboutInformation information = this.modules.get(position);
        holder.name.setText(information.getTitle());
        // The first row shows only its top divider and every later row shows both, e.g. with three
        // rows a line sits above row 0 and on both sides of rows 1 and 2.
        if (position == 0) {
            holder.dividerTop.setVisibility(View.VISIBLE);
            holder.dividerBottom.setVisibility(View.GONE);
        } else {
            holder.dividerBottom.setVisibility(View.VISIBLE);
            holder.dividerTop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.modules == null ? 0 : this.modules.size();
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        View dividerBottom, dividerTop;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            this.name = (TextView) itemView.findViewById(R.id.tv_name);
            this.dividerTop = itemView.findViewById(R.id.divider_top);
            this.dividerBottom = itemView.findViewById(R.id.divider_bottom);

            // This runs once per holder in the constructor, not on each bind, so the padding of a
            // recycled row is never doubled twice.
            this.icon.setVisibility(View.GONE);
            this.icon.getLayoutParams().width = 1;
            this.icon.requestLayout();
            this.name.setPadding(this.name.getPaddingLeft(), this.name.getPaddingTop() * 2, this.name.getPaddingRight(), this.name.getPaddingBottom() * 2);

            itemView.setOnClickListener(v -> {
                // A negative position means the row is no longer bound to an item, and the tap is
                // ignored.
                if (getAbsoluteAdapterPosition() < 0) {
                    return;
                }
                CommonUtils.startWebView(itemView.getContext(), modules.get(getAbsoluteAdapterPosition()).getUrl());
            });
        }
    }
}
