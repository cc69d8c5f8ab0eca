/*
 * Common base for the grid and list adapters, so the screen can hold either one, filter it by
 * search text and pass it student or face-registration events.
 */
package vn.renlerio.kidsonline.parent.ui.transporterList.adapter;

import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import vn.renlerio.kidsonline.parent.data.Events;

public abstract class TransporterAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements Filterable {
    public abstract void notifyStudent(Events.OnStudentChanged e);

    public abstract void notifyStudent(Events.OnFaceRegistered onFaceRegistered);
}
