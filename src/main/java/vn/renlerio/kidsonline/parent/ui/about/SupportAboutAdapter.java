/*
 * Shows the contact-channel tiles and, on a tap, opens the matching channel using the full Support
 * record: an app or web link, a chat intent aimed at an installed app, an email chooser, or a
 * phone call or a number picker. The tile's icon resource decides which action runs, so the icons
 * the presenter assigns and the switch in the holder must stay in step. When a required app is
 * missing the holder warns through the presenter's view, so the presenter must still be attached
 * when a tile is tapped.
 */
package vn.renlerio.kidsonline.parent.ui.about;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmList;

import java.util.List;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.db.realm.RealmString;
import vn.renlerio.kidsonline.parent.data.model.OnlineSupport;
import vn.renlerio.kidsonline.parent.data.model.login.Support;
import vn.renlerio.kidsonline.parent.utils.CommonUtils;

public class SupportAboutAdapter extends RecyclerView.Adapter<SupportAboutAdapter.AlbumViewHolder> {
    /**
     * Source of the actual addresses; the supports list only decides which tiles exist and what
     * title and icon each one has.
     */
    private final Support support;
    private final List<OnlineSupport> supports;
    private final AboutPresenter<AboutView> presenter;

    public SupportAboutAdapter(Support support, List<OnlineSupport> supports, AboutPresenter<AboutView> presenter) {
        this.support = support;
        this.presenter = presenter;
        this.supports = supports;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_support_online, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        OnlineSupport onlineSupport = this.supports.get(position);
        holder.name.setText(onlineSupport.getTitle());
        holder.icon.setImageResource(onlineSupport.getIcon());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.supports == null ? 0 : this.supports.size();
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        CardView cardView;

        /**
         * If the checked package is installed and enabled, the link is wrapped in that app's own
         * URI scheme; if it is installed but disabled, the plain link is opened as is; if it is
         * not installed, a web view opens the link instead.
         */
        private void goToFacebook(Context context, String facebook) {
            PackageManager pm = context.getPackageManager();
            Uri uri = Uri.parse(facebook);
            try {
                ApplicationInfo applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0);
                if (applicationInfo.enabled) {
                    uri = Uri.parse("fb://facewebmodal/f?href=" + facebook);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // Facebook app is not installed, launch browser
                CommonUtils.startWebView(context, facebook);
                return;
            } catch (ActivityNotFoundException e) {
                CommonUtils.startWebView(context, facebook);
                return;
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }

        /**
         * Checks that the package is installed, then opens a chat with the given id in that app's
         * main activity; a missing package or activity shows a warning that names the app, with no
         * web fallback.
         */
        private void goToSkype(Context context, String skype) {
            PackageManager pm = context.getPackageManager();
            try {
                pm.getPackageInfo("com.skype.raider", PackageManager.GET_ACTIVITIES);
                Uri uri = Uri.parse("skype:" + skype + "?chat");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setComponent(new ComponentName("com.skype.raider", "com.skype.raider.Main"));
                // setFlags replaces any earlier flags rather than adding to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
                presenter.getMvpView().onWarning(context.getString(R.string.app_not_install) + " Skype");
            }
        }

        /**
         * Follows the same pattern as goToSkype, but the id goes into a web link that the app's
         * named activity handles directly.
         */
        private void goToZalo(Context context, String zalo) {
            PackageManager pm = context.getPackageManager();
            try {
                pm.getPackageInfo("com.zing.zalo", PackageManager.GET_ACTIVITIES);
                Uri uri = Uri.parse("https://zalo.me/" + zalo);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setComponent(new ComponentName("com.zing.zalo", "com.zing.zalo.ui.IntentHandlerActivityAlias"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
                presenter.getMvpView().onWarning(context.getString(R.string.app_not_install) + " Zalo");
            }
        }

        /**
         * Copies each address into an array and offers the mail apps a send intent with those
         * recipients and an empty subject and body.
         */
        private void goToEmail(Context context, RealmList<RealmString> emails) {
            String[] emailArray = new String[emails.size()];
            for (RealmString realmString : emails) {
                // Each address's slot comes from indexOf, e.g. a list of two addresses fills slots
                // 0 and 1.
                emailArray[emails.indexOf(realmString)] = realmString.getValue();
            }
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("plain/text");
            i.putExtra(Intent.EXTRA_EMAIL, emailArray);
            i.putExtra(Intent.EXTRA_SUBJECT, "");
            i.putExtra(Intent.EXTRA_TEXT, "");
            context.startActivity(Intent.createChooser(i, context.getString(R.string.title_send_mail)));
        }

        /**
         * The presenter adds this tile only for a non-empty list, so at least one number is here;
         * one number is called at once, and with more a popup anchored to the tile lists every
         * non-null number, e.g. two numbers give a two-item menu.
         */
        private void goToPhone(Context context, RealmList<RealmString> phones) {
            if (phones.size() == 1) {
                CommonUtils.callPhone(context, phones.get(0).getValue());
                return;
            }
            PopupMenu popup = new PopupMenu(itemView.getContext(), itemView);
            popup.setGravity(Gravity.BOTTOM);
            Menu menu = popup.getMenu();
            for (int i = 0; i < phones.size(); i++) {
                if (phones.get(i) != null) {
                    menu.add(phones.get(i).getValue());
                }
            }
            popup.setOnMenuItemClickListener(item -> {
                // The item's title is the number itself, so reading it back from the title keeps
                // the right number even when null entries were skipped and menu indexes no longer
                // match list indexes.
                String number = item.getTitle().toString();
                CommonUtils.callPhone(context, number);
                // Returning false marks the click as not consumed.
                return false;
            });
            popup.show();
        }

        public AlbumViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.icon);
            this.name = (TextView) itemView.findViewById(R.id.name);
            this.cardView = itemView.findViewById(R.id.cardView);
            // Removes the card's shadow.
            cardView.setCardElevation(0);

            // The position is read at tap time, and a negative value means the tile is no longer
            // bound, so the tap is ignored.
            itemView.setOnClickListener(v -> {
                if (getAbsoluteAdapterPosition() < 0) {
                    return;
                }
                OnlineSupport onlineSupport = supports.get(getAbsoluteAdapterPosition());
                // Dispatches on the icon id, so each channel needs its own icon; an icon not
                // listed here does nothing.
                switch (onlineSupport.getIcon()) {
                    case R.drawable.ic_facebook:
                        // Addresses come from support, not from onlineSupport, which carries only
                        // a title and an icon.
                        goToFacebook(itemView.getContext(), support.getFacebook());
                        break;
                    case R.drawable.ic_zalo:
                        goToZalo(itemView.getContext(), support.getZalo());
                        break;
                    case R.drawable.ic_skype:
                        goToSkype(itemView.getContext(), support.getSkype());
                        break;
                    case R.drawable.ic_gmail:
                        goToEmail(itemView.getContext(), support.getEmail());
                        break;
                    case R.drawable.ic_phone:
                        goToPhone(itemView.getContext(), support.getPhone());
                        break;
                    default:
                        break;
                }
            });
        }
    }
}
