/*
 * Adapter that builds each language row, for both the closed spinner and its dropdown, by
 * inflating the given layout and filling in its title and flag. It keeps its own typed reference
 * to the list handed to ArrayAdapter, and uses that reference for rendering rows and for lookups.
 */
package vn.renlerio.kidsonline.parent.utils.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

import vn.renlerio.kidsonline.parent.R;

public class LanguageSpinnerAdapter extends ArrayAdapter<String> {

    private final int mResource;

    private final LayoutInflater mInflater;
    private final List<AppLanguage> items;

    /**
     * The raw List parameter lets the AppLanguage list satisfy the ArrayAdapter<String>
     * superclass. The resource ids given to super are 0 because rows are built by createItemView,
     * not by ArrayAdapter's default text view.
     */
    public LanguageSpinnerAdapter(Context context, int resource, List items) {
        super(context, 0, 0, items);
        mInflater = LayoutInflater.from(context);
        mResource = resource;
        this.items = items;

    }


    /**
     * Returns the index of the matching entry, or 0 when the language is not in the list.
     */
    public int getPosition(AppLanguage appLanguage) {
        for (AppLanguage language : items) {
            if (appLanguage.equals(language)) {
                return items.indexOf(language);
            }
        }
        return 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent);
    }

    /**
     * Inflates a new row on every call instead of reusing convertView. The title comes from
     * toString, so it reflects any label set through setText.
     */
    private View createItemView(int position, ViewGroup parent) {
        View v = mInflater.inflate(mResource, parent, false);
        AppLanguage item = items.get(position);
        TextView tvTitle = v.findViewById(R.id.tv_switch_lang);
        ImageView flagImageView = v.findViewById(R.id.iv_lang);
        tvTitle.setText(item.toString());
        flagImageView.setImageDrawable(AppCompatResources.getDrawable(parent.getContext(), item.getFlag()));
        return v;
    }

    /**
     * A negative position or an empty list returns VI instead of reading the list.
     */
    public AppLanguage getLanguage(int position) {
        if (position >= 0 && !CollectionUtils.isEmpty(items)) {
            return items.get(position);
        }
        return AppLanguage.VI;
    }
}
