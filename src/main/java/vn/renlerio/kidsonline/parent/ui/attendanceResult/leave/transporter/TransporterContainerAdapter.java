/*
 * Feeds grouped transporters to an expandable RecyclerView: each TransporterContainer becomes a
 * titled group header, and its transporters become child cards. The full list from the presenter
 * stays untouched, while a filtered list drives every count, id and bind. The search filter
 * rebuilds that list and calls notifyDataSetChanged. Child taps go through the presenter to the
 * view's showTransporterDetail, and binding asks the view for the current pick to draw the
 * highlight stroke, so selection state lives in the activity, not here.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.transporter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.attendance.late.Transporter;
import vn.renlerio.kidsonline.parent.data.model.attendance.late.TransporterContainer;

public class TransporterContainerAdapter extends AbstractExpandableItemAdapter<TransporterContainerAdapter.MyGroupViewHolder, TransporterViewHolder>
        implements Filterable {
    /**
     * The unfiltered groups from the presenter. Filtering reads this list but never changes it.
     */
    private final List<TransporterContainer> contacts;
    /**
     * Starts as the same list as contacts. publishResults replaces it rather than mutating it.
     */
    private List<TransporterContainer> contactListFiltered;
    private final TransporterPresenter<TransporterView> contactPresenter;
    /**
     * The regex built from the last non-empty query, handed to every child bind.
     */
    private String mSearchText = "";
    private boolean isPickMode;
    private boolean allowPickNone;

    public TransporterContainerAdapter(List<TransporterContainer> contacts, boolean isPickMode, TransporterPresenter<TransporterView> contactPresenter) {
        this.contacts = contacts;
        this.isPickMode = isPickMode;
        this.contactPresenter = contactPresenter;
        setHasStableIds(true); // this is required for expandable feature.
        this.contactListFiltered = contacts;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String searchString = charSequence.toString();
                List<TransporterContainer> result;

                if (searchString.isEmpty()) {
                    // a fresh copy, so the source list is never cleared through a shared reference
                    result = new ArrayList<>(contacts);
                } else {
                    List<TransporterContainer> filteredList = new ArrayList<>();

                    // For example, the query "lan 09" gives (?i).*\Qlan\E.*\Q09\E.*.*, which
                    // matches text containing "lan" and later "09", ignoring case.
                    String regEx = getRegEx(charSequence);
                    mSearchText = regEx;
                    for (TransporterContainer rowContainer : contacts) {
                        TransporterContainer filteredRowContainer = new TransporterContainer(rowContainer.getType());

                        List<Transporter> tmps = new ArrayList<>();

                        for (Transporter row : rowContainer.getTransporters()) {

                            // Matching runs on note, name, note again and mobile phone joined
                            // together. So name "Lan" with phone "0912" matches "lan 09", but "09
                            // lan" fails unless a note supplies the order.
                            String full = row.getNote() + row.getName() + row.getNote() +
                                    row.getMobilePhone();

                            // String.matches needs the whole text to match, which the leading and
                            // trailing .* allow.
                            if (full.matches(regEx)) {
                                // Skips a transporter already collected in this group, by equals.
                                if (!tmps.contains(row)) {
                                    tmps.add(row);
                                }
                            }
                        }

                        filteredRowContainer.setTransporters(tmps);
                        // Every group is kept even when no child matches, so headers stay visible
                        // with zero cards.
                        filteredList.add(filteredRowContainer);
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            // Splits the query on whitespace and quotes each token, so characters such as "+" or
            // "." match literally and the tokens must appear in typed order.
            public String getRegEx(CharSequence charSequence) {
                String[] data = charSequence.toString().split("\\s");
                String regEx = "(?i).*";
                for (String datum : data) {
                    regEx += (Pattern.quote(datum) + ".*");
                }
                regEx += ".*";
                return regEx;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread. Both filter branches build an ArrayList, so the cast
                // holds.
                contactListFiltered = (ArrayList<TransporterContainer>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getGroupCount() {
        return contactListFiltered == null ? 0 : contactListFiltered.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // A group whose transporter list is null shows zero children.
        return contactListFiltered.get(groupPosition).getTransporters() == null ? 0 : contactListFiltered.get(groupPosition).getTransporters().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions. Because filtering keeps every group, a group keeps the same id
        // across queries.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids come from transporter ids, so the "not selected" placeholder has id 0.
        return contactListFiltered.get(groupPosition).getTransporters().get(childPosition).getId();
    }

    @Override
    public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_title, parent, false);
        return new MyGroupViewHolder(v);
    }

    @Override
    public TransporterViewHolder onCreateChildViewHolder( ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transporter, parent, false);
        // Each card receives the presenter's DataManager.
        return new TransporterViewHolder(v, contactPresenter.getDataManager());
    }

    @Override
    public void onBindGroupViewHolder(MyGroupViewHolder holder, int groupPosition, int viewType) {
        holder.tvName.setVisibility(View.VISIBLE);
        // The group type picks the header text. Any type outside these three throws.
        switch (contactListFiltered.get(groupPosition).getType()) {
            case REGULARLY:
                holder.tvName.setText(holder.itemView.getContext().getString(R.string.pick_off_regularly));
                break;
            case UNEXPECTED:
                holder.tvName.setText(holder.itemView.getContext().getString(R.string.pick_off_unexpected));
                break;
            case GUARDIAN:
                holder.tvName.setText(holder.itemView.getContext().getString(R.string.parent));
                break;
            default: throw new IllegalStateException("Unexpected value: " + contactListFiltered.get(groupPosition).getType());
        }
    }

    @Override
    public void onBindChildViewHolder(TransporterViewHolder holder, int groupPosition, int childPosition, int viewType) {
        final Transporter transporter = contactListFiltered.get(groupPosition).getTransporters().get(childPosition);

        holder.bind(transporter, mSearchText);

        // The listener is set on every bind, replacing the old one, so a recycled card reports the
        // transporter it now shows.
        holder.itemView.setOnClickListener(v -> contactPresenter.getMvpView().showTransporterDetail(transporter));
        // Asks the activity for the current pick on every bind. showTransporterDetail notifies the
        // adapter in pick mode, so this check runs again after each tap.
        Transporter pickedTransporter = contactPresenter.getMvpView().getPickedTransporter();

        // The picked card gets a primary-colour stroke. Every other card gets a transparent stroke
        // of the same width, which clears a highlight left on a recycled holder.
        if (pickedTransporter != null && pickedTransporter.equals(transporter)) {
            holder.gradientDrawable.setStroke(holder.strokeSize, ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary));
        } else {
            holder.gradientDrawable.setStroke(holder.strokeSize, Color.parseColor("#00000000"));
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MyGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Returning false blocks expanding or collapsing by tap, so groups stay expanded.
        return false;
    }

    public void setAllowPickNone(boolean allowPickNone) {
        this.allowPickNone = allowPickNone;
    }

    public boolean getAllowPickNone() {
        return allowPickNone;
    }

    /**
     * Header holder, with its title taken from the view with id text.
     */
    public class MyGroupViewHolder extends AbstractExpandableItemViewHolder {
        TextView tvName;

        public MyGroupViewHolder(View v) {
            super(v);
            tvName = (TextView) v.findViewById(R.id.text);
        }
    }
}
