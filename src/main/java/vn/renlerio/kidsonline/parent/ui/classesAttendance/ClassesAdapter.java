/*
 * Shows attendance classes as a filterable grid of cards and keeps the shown cards in step with
 * class changes reported through events. The adapter displays the list in classes and keeps a copy
 * made at construction in temp; filtering swaps classes for the matched list while temp stays as
 * it was. Tapping a card asks the presenter's view to open that class. deleteImage and update
 * change a shown class inside a Realm transaction run by that same view, then redraw its row.
 */
package vn.renlerio.kidsonline.parent.ui.classesAttendance;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.login.Class;
import vn.renlerio.kidsonline.parent.utils.CustomFilter;
import vn.renlerio.kidsonline.parent.utils.GlideHelper;

public class ClassesAdapter extends RecyclerView.Adapter<ClassesAdapter.ClassesViewHolder> implements Filterable {

    /**
     * The list currently displayed; the filter replaces it with its result, so bound positions and
     * lookups below refer to the filtered list.
     */
    private List<Class> classes;
    /**
     * Copy of the references given to the constructor, passed with classes to each new filter so
     * the unfiltered set is still available after classes has been narrowed.
     */
    private List<Class> temp;

    @Override
    public Filter getFilter() {
        // A new filter is built on each call from the current lists. Matching uses each class's
        // name, and the result becomes the displayed list before the whole grid is redrawn.
        return new CustomFilter<Class>(classes, temp) {
            @Override
            public String getStringToFilter(Class posts) {
                return posts.getName();
            }

            @Override
            public void onFilterDone(List<Class> values, CharSequence constraint) {
                ClassesAdapter.this.classes = values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * The constructor copies the given references into temp, so classes must not be null here even
     * though getItemCount accepts null.
     */
    public ClassesAdapter(List<Class> classes, ClassesPresenter<ClassesAttendanceView> presenter) {
        this.classes = classes;
        this.presenter = presenter;
        temp = new ArrayList<>();
        temp.addAll(classes);
    }

    private ClassesPresenter<ClassesAttendanceView> presenter;

    /**
     * Finds the displayed class whose id matches the event's class id and lowers its image count
     * by one, e.g. 5 to 4. The change is persisted with copyToRealmOrUpdate in a transaction run
     * by the view, and only that row is rebound. With no match, including a class hidden by the
     * current filter, nothing changes.
     */
    public void deleteImage(Events.OnImageDeleted data) {
        StreamSupport.stream(classes)
                .filter(x -> x.getId().equals(data.classId))
                .findAny()
                .ifPresent(
                        x -> {
                            presenter.getMvpView().runOnRealmTransaction(x1 -> {
                                x.setCountImage(x.getCountImage() - 1);
                                x1.copyToRealmOrUpdate(x);
                            });
                            notifyItemChanged(classes.indexOf(x));
                        }
                );
    }


    class ClassesViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView name, subTitle;

        public ClassesViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            name = itemView.findViewById(R.id.tv_title);
            subTitle = itemView.findViewById(R.id.tv_subtitle);
            itemView.setOnClickListener(e -> {
                // Returns NO_POSITION (-1) while the holder is not tied to an adapter position,
                // such as during a pending update; such clicks are dropped instead of indexing the
                // list.
                int position = getAbsoluteAdapterPosition();
                if (position < 0) return;
                // The position indexes the displayed, possibly filtered, list, so the class opened
                // is the one on the tapped card.
                presenter.getMvpView().showClass(classes.get(position));
            });
        }
    }

    @NonNull
    @Override
    public ClassesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ClassesViewHolder(LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_class, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClassesViewHolder classesViewHolder, int i) {
        Class currentClass = classes.get(i);
        classesViewHolder.name.setText(currentClass.getName());
        // Placeholder logos from the server are shown as the default folder icon
        if (TextUtils.isEmpty(currentClass.getLogo())
                || (currentClass.getLogo().toLowerCase().contains("noimage"))
                || (currentClass.getLogo().toLowerCase().contains("no_user"))) {
            classesViewHolder.avatar.setImageResource(R.drawable.ic_folder);
        } else {
            GlideHelper.load(classesViewHolder.itemView.getContext(), currentClass.getLogo(), classesViewHolder.avatar, 8.0F);
        }
        // Two-line subtitle: the class-size label with the student count and the lowercased
        // student word, then the taken-image label with the image count. For example, 25 students
        // and 3 images give "<size label>: 25 <student>" over "<image label>: 3".
        classesViewHolder.subTitle.setText(String.format("%s: %d %s\n%s: %d",
                classesViewHolder.itemView.getContext().getString(R.string.class_size), currentClass.getCountStudent(),
                classesViewHolder.itemView.getContext().getString(R.string.student).toLowerCase(),
                classesViewHolder.itemView.getContext().getString(R.string.taken_image), currentClass.getCountImage()));
    }

    @Override
    public int getItemCount() {
        return classes == null ? 0 : classes.size();
    }

    /**
     * Uses the same lookup as deleteImage, but by the event data's id. The shown object takes the
     * new values through copy, is saved in a transaction, and its row is redrawn.
     */
    public void update(Events.OnUpdateClassInfo onUpdateClassInfo) {
        StreamSupport.stream(classes)
                .filter(x -> x.getId().equals(onUpdateClassInfo.data.getId()))
                .findAny()
                .ifPresent(
                        x -> {
                            presenter.getMvpView().runOnRealmTransaction(x1 -> {
                                x.copy(onUpdateClassInfo.data);
                                x1.copyToRealmOrUpdate(x);
                            });
                            notifyItemChanged(classes.indexOf(x));
                        }
                );

    }
}
