package vn.renlerio.kidsonline.parent.utils;

import android.text.TextUtils;
import android.widget.Filter;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A Filter over a list adapter's items. It always searches the full list (the adapter's copy taken
 * before any filtering) and hands a new list back through onFilterDone; the adapter then shows that
 * list. An item matches when the text from getStringToFilter contains the query, ignoring case and
 * Vietnamese accents, so "nguyen" finds "Nguyễn". An empty query gives back every item.
 *
 * @param <T> the adapter's item type
 */
public abstract class CustomFilter<T> extends Filter {

    private final List<T> fullList;

    /**
     * @param shownList the list currently shown, possibly already filtered; a new query does not
     *                  narrow it further but starts again from fullList
     * @param fullList  every item, never replaced by a filter result
     */
    public CustomFilter(List<T> shownList, List<T> fullList) {
        this.fullList = fullList == null ? new ArrayList<>() : fullList;
    }

    /**
     * The text an item is searched by, e.g. a student's name. A null text never matches.
     */
    public abstract String getStringToFilter(T item);

    /**
     * Runs on the main thread with the matching items, in their order in the full list.
     */
    public abstract void onFilterDone(List<T> result, CharSequence constraint);

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List<T> result = new ArrayList<>();
        String query = constraint == null ? "" : normalize(constraint.toString().trim());
        for (T item : fullList) {
            if (TextUtils.isEmpty(query)) {
                result.add(item);
                continue;
            }
            String text = getStringToFilter(item);
            if (text != null && normalize(text).contains(query)) {
                result.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = result;
        results.count = result.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        List<T> result = results.values == null ? new ArrayList<>() : (List<T>) results.values;
        onFilterDone(result, constraint);
    }

    /**
     * Lower case without accents: the letters are decomposed, the combining marks dropped, and
     * đ written as d.
     */
    private static String normalize(String text) {
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .replace('đ', 'd').replace('Đ', 'D')
                .toLowerCase(Locale.ROOT);
    }
}
