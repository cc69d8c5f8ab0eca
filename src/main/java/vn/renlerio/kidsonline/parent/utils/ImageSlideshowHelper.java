package vn.renlerio.kidsonline.parent.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.alhazmy13.mediagallery.library.MenuHandler;

import java.util.ArrayList;
import java.util.List;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.Photo;
import vn.renlerio.kidsonline.parent.utils.listener.OnPageSelectedListener;

/**
 * A full-screen slideshow of photos that can be swiped through, opened on a chosen photo. A bar on
 * top shows the title, the position ("2/5") when asked for, a close button, a download action and,
 * for an editable slideshow, the menu of a MenuHandler whose clicks get the position of the photo
 * shown. A caption under the photo shows its comment.
 *
 * Usage: {@code ImageSlideshowHelper.Builder(...).setEditable(true).showDownload(false)}, then
 * setMenuHandler and show().
 */
public class ImageSlideshowHelper {

    private static final int MENU_DOWNLOAD = Menu.FIRST + 1000;

    private final Context context;
    private final String title;
    private final List<Photo> photos;
    private final List<String> comments;
    private final int selectedPosition;
    private final boolean showPosition;
    private boolean editable;
    private boolean showDownload = true;
    private boolean showComment = true;
    private MenuHandler menuHandler;

    private ImageSlideshowHelper(Context context, String title, List<Photo> photos, List<String> comments,
                                 int selectedPosition, boolean showPosition) {
        this.context = context;
        this.title = title;
        this.photos = photos == null ? new ArrayList<>() : photos;
        this.comments = comments == null ? new ArrayList<>() : comments;
        this.selectedPosition = selectedPosition;
        this.showPosition = showPosition;
    }

    /**
     * @param title            shown in the top bar; null for none
     * @param photos           the photos, shown in this order
     * @param comments         the caption of the photo at the same index; where it is missing or
     *                         empty, the photo's description is shown
     * @param selectedPosition the photo shown first; out of range opens the first one
     * @param showPosition     whether the bar shows which photo of how many is on screen
     */
    public static ImageSlideshowHelper Builder(Context context, String title, List<Photo> photos, List<String> comments,
                                               int selectedPosition, boolean showPosition) {
        return new ImageSlideshowHelper(context, title, photos, comments, selectedPosition, showPosition);
    }

    /**
     * Only an editable slideshow shows the MenuHandler's menu. Off by default.
     */
    public ImageSlideshowHelper setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    /**
     * Whether the bar offers to download the photo shown. On by default.
     */
    public ImageSlideshowHelper showDownload(boolean showDownload) {
        this.showDownload = showDownload;
        return this;
    }

    /**
     * Whether the caption under the photo is shown. On by default.
     */
    public ImageSlideshowHelper setShowComment(boolean showComment) {
        this.showComment = showComment;
        return this;
    }

    public void setMenuHandler(MenuHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    public void show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PhotoPagerAdapter());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Toolbar toolbar = new Toolbar(context);
        toolbar.setBackgroundColor(0x66000000);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setSubtitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel);
        toolbar.setNavigationOnClickListener(v -> dialog.dismiss());
        if (title != null) {
            toolbar.setTitle(title);
        }
        root.addView(toolbar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        TextView caption = new TextView(context);
        caption.setTextColor(Color.WHITE);
        caption.setBackgroundColor(0x66000000);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        caption.setPadding(padding, padding, padding, padding);
        root.addView(caption, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        Menu menu = toolbar.getMenu();
        if (editable && menuHandler != null) {
            toolbar.inflateMenu(menuHandler.getMenuId());
            menuHandler.onMenuCreated(menu);
        }
        if (showDownload) {
            menu.add(Menu.NONE, MENU_DOWNLOAD, Menu.NONE, R.string.wanna_save_image)
                    .setIcon(android.R.drawable.ic_menu_save)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        toolbar.setOnMenuItemClickListener(item -> {
            int position = pager.getCurrentItem();
            if (item.getItemId() == MENU_DOWNLOAD) {
                askDownload(photos.get(position));
            } else if (menuHandler != null) {
                menuHandler.onMenuItemClick(item, position);
            }
            return true;
        });

        pager.addOnPageChangeListener((OnPageSelectedListener) position -> bindPage(toolbar, caption, position));
        int start = selectedPosition >= 0 && selectedPosition < photos.size() ? selectedPosition : 0;
        pager.setCurrentItem(start, false);
        bindPage(toolbar, caption, start);

        dialog.setContentView(root);
        dialog.show();
    }

    private void bindPage(Toolbar toolbar, TextView caption, int position) {
        if (showPosition && !photos.isEmpty()) {
            toolbar.setSubtitle((position + 1) + "/" + photos.size());
        }
        String text = null;
        if (position < comments.size()) {
            text = comments.get(position);
        }
        if (TextUtils.isEmpty(text) && position < photos.size()) {
            text = photos.get(position).getDescription();
        }
        caption.setText(text);
        caption.setVisibility(showComment && !TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
    }

    /**
     * After a yes, the system's download manager saves the photo into Pictures and notifies when
     * it is done.
     */
    private void askDownload(Photo photo) {
        if (photo == null || TextUtils.isEmpty(photo.getPath())) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(R.string.wanna_save_image)
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, (d, which) -> {
                    Uri uri = Uri.parse(GlideHelper.validateImageUrl(photo.getPath()));
                    String name = uri.getLastPathSegment() == null ? "image-" + System.currentTimeMillis() + ".jpg" : uri.getLastPathSegment();
                    DownloadManager.Request request = new DownloadManager.Request(uri)
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, name);
                    DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    if (manager != null) {
                        manager.enqueue(request);
                    }
                })
                .show();
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            GlideHelper.load(container.getContext(), photos.get(position).getPath(), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
