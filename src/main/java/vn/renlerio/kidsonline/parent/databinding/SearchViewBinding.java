/*
 * Binds the search bar layout R.layout.search_view to typed fields, one for each required child
 * view, so callers need no findViewById calls or casts. Callers either go through inflate, which
 * always ends in bind, or pass an already inflated root straight to bind. bind looks up each child
 * once and fails with the resource name of the first one missing. Otherwise it builds an immutable
 * holder whose root CardView also serves as searchQuerySection.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.arlib.floatingsearchview.util.view.MenuView;
import com.arlib.floatingsearchview.util.view.SearchInputView;

import vn.renlerio.kidsonline.parent.R;

public final class SearchViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final ImageView leftAction;

  @NonNull
  public final MenuView menuView;

  @NonNull
  public final FrameLayout searchBarLeftActionContainer;

  @NonNull
  public final ProgressBar searchBarSearchProgress;

  @NonNull
  public final SearchInputView searchBarText;

  @NonNull
  public final FrameLayout searchInputParent;

  /**
   * This is the same object as the root, because bind casts rootView instead of looking up a
   * child.
   */
  @NonNull
  public final CardView searchQuerySection;

  private SearchViewBinding(@NonNull CardView rootView, @NonNull ImageView clearBtn,
      @NonNull ImageView leftAction, @NonNull MenuView menuView,
      @NonNull FrameLayout searchBarLeftActionContainer,
      @NonNull ProgressBar searchBarSearchProgress, @NonNull SearchInputView searchBarText,
      @NonNull FrameLayout searchInputParent, @NonNull CardView searchQuerySection) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.leftAction = leftAction;
    this.menuView = menuView;
    this.searchBarLeftActionContainer = searchBarLeftActionContainer;
    this.searchBarSearchProgress = searchBarSearchProgress;
    this.searchBarText = searchBarText;
    this.searchInputParent = searchInputParent;
    this.searchQuerySection = searchQuerySection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the root is added by hand below, so when
    // attachToParent is true, parent must be non-null or parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.clear_btn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.left_action;
      ImageView leftAction = ViewBindings.findChildViewById(rootView, id);
      if (leftAction == null) {
        break missingId;
      }

      id = R.id.menu_view;
      MenuView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.search_bar_left_action_container;
      FrameLayout searchBarLeftActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLeftActionContainer == null) {
        break missingId;
      }

      id = R.id.search_bar_search_progress;
      ProgressBar searchBarSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchBarSearchProgress == null) {
        break missingId;
      }

      id = R.id.search_bar_text;
      SearchInputView searchBarText = ViewBindings.findChildViewById(rootView, id);
      if (searchBarText == null) {
        break missingId;
      }

      id = R.id.search_input_parent;
      FrameLayout searchInputParent = ViewBindings.findChildViewById(rootView, id);
      if (searchInputParent == null) {
        break missingId;
      }

      // The root itself must be a CardView; any other root type fails here with a
      // ClassCastException rather than the missing-view exception.
      CardView searchQuerySection = (CardView) rootView;

      return new SearchViewBinding((CardView) rootView, clearBtn, leftAction, menuView,
          searchBarLeftActionContainer, searchBarSearchProgress, searchBarText, searchInputParent,
          searchQuerySection);
    }
    // id still holds the last ID tried, which is the one that failed; for example, if clear_btn
    // and left_action are found but menu_view is not, the message ends with the full resource name
    // that getResourceName gives for menu_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
