/*
 * Binds class records to grid cells showing name, logo and student counts, and filters them by
 * name. classes holds what is displayed, either the full list or a filter result, while temp keeps
 * the full list for searching. A tap on a cell goes through the presenter's view to showClass.
 * Each of the three event methods finds a class by id in the displayed list, changes it inside a
 * Realm transaction run by the view, and redraws that cell.
 */
package vn.renlerio.kidsonline.parent.ui.classes;

import android.text.TextUtils;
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
import java.util.Locale;

import java8.util.stream.StreamSupport;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.login.Class;
import vn.renlerio.kidsonline.parent.utils.CustomFilter;
import vn.renlerio.kidsonline.parent.utils.GlideHelper;

public class ClassesAdapter extends RecyclerView.Adapter<ClassesAdapter.ClassesViewHolder> implements Filterable {
    /**
     * List currently on screen, replaced by each filter result.
     */
    private List<Class> classes;
    /**
     * Full list copied at construction, so narrowing classes never loses items.
     */
    private List<Class> temp;
    private ClassesPresenter<ClassesView> presenter;

    @Override
    public Filter getFilter() {
        // A new filter is built on every call. onFilterDone swaps in the filtered list and redraws
        // every cell.
        return new CustomFilter<Class>(classes, temp) {
            @Override
            public String getStringToFilter(Class p) {
                return p.getName();
            }

            @Override
            public void onFilterDone(List<Class> filtered, CharSequence charSequence) {
                ClassesAdapter.this.classes = filtered;
                ClassesAdapter.this.notifyDataSetChanged();
            }
        };
    }

    public ClassesAdapter(List<Class> classes, ClassesPresenter<ClassesView> presenter) {
        this.classes = classes;
        this.presenter = presenter;
        this.temp = new ArrayList<>();
        temp.addAll(classes);
    }

    @Override
    public ClassesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class, parent, false));
    }

    @Override
    public void onBindViewHolder(ClassesViewHolder holder, int position) {
        Class aClass = classes.get(position);
        holder.name.setText(aClass.getName());

        // A logo that is empty, or contains "noimage" or "no_user" in any letter case, gets the
        // folder icon.
        if (TextUtils.isEmpty(aClass.getLogo())
                || aClass.getLogo().toLowerCase().contains("noimage") || aClass.getLogo().toLowerCase().contains("no_user")) {
            holder.avatar.setImageResource(R.drawable.ic_folder);
        } else {
            GlideHelper.load(holder.itemView.getContext(), aClass.getLogo(), holder.avatar, 8);
        }
        // Counts students still without an image, floored at zero. For example, 20 students with
        // 15 images gives 5, and 20 with 23 gives 0 instead of -3.
        int countIncomplete = aClass.getCountStudent() - aClass.getCountStudentHasImage();
        if (countIncomplete < 0) {
            countIncomplete = 0;
        }
        // The format string receives the total student count first, then the incomplete count.
        holder.subTitle.setText(String.format(Locale.getDefault(), holder.itemView.getContext().getString(R.string.class_info_format_string), aClass.getCountStudent(), countIncomplete));
    }

    @Override
    public int getItemCount() {
        return classes == null ? 0 : classes.size();
    }

    class ClassesViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private TextView name;
        private TextView subTitle;

        public ClassesViewHolder(View itemView) {
            super(itemView);
            this.avatar = itemView.findViewById(R.id.iv_avatar);
            this.name = itemView.findViewById(R.id.tv_title);
            this.subTitle = itemView.findViewById(R.id.tv_subtitle);
            itemView.setOnClickListener(view -> {
                // A negative position means the cell is no longer bound to an item, so the tap is
                // ignored rather than calling get(-1).
                int position = getAbsoluteAdapterPosition();
                if (position < 0) {
                    return;
                }
                presenter.getMvpView().showClass(classes.get(position));
            });
        }
    }

    public void notifyStudent(Events.OnFaceRegistered e) {
        // Only a new registration raises the count, and repeat registrations leave it unchanged.
        if (!e.isNew) return;
        // Only the displayed list is searched, so a class hidden by the current filter is not
        // updated.
        StreamSupport.stream(classes)
                .filter((p) -> p.getId().equals(e.classId))
                .findAny()
                .ifPresent((p) -> {
                    presenter.getMvpView().runOnRealmTransaction(realm -> {
                        // Adds one to the image count, for example from 4 to 5, then saves the
                        // object by its id.
                        p.setCountStudentHasImage(p.getCountStudentHasImage() + 1);
                        realm.copyToRealmOrUpdate(p);
                    });
                    // indexOf finds the displayed position to redraw.
                    notifyItemChanged(classes.indexOf(p));
                });
    }

    public void deleteImage(Events.OnImageDeleted e) {
        StreamSupport.stream(classes)
                .filter((p) -> p.getId().equals(e.classId))
                .findAny()
                .ifPresent((p) -> {
                    presenter.getMvpView().runOnRealmTransaction(realm -> {
                        // Takes one off the class's image count and saves the object.
                        p.setCountImage(p.getCountImage() - 1);
                        realm.copyToRealmOrUpdate(p);
                    });
                    notifyItemChanged(classes.indexOf(p));
                });
    }

    public void update(Events.OnUpdateClassInfo e) {
        StreamSupport.stream(classes)
                .filter((p) -> p.getId().equals(e.data.getId()))
                .findAny()
                .ifPresent((p) -> {
                    presenter.getMvpView().runOnRealmTransaction(realm -> {
                        // Copies the event's fields onto the matched object, which was found by
                        // the id in the event's data.
                        p.copy(e.data);
                        realm.copyToRealmOrUpdate(p);
                    });
                    notifyItemChanged(classes.indexOf(p));
                });
    }
}
