/*
 * Lists a student's contacts, with header rows and contact rows in one RecyclerView. The Type of
 * each ContactTransporter sets both the view type and the layout inflated for it, and one view
 * holder class serves both kinds of row. A header row binds only its name; a contact row binds the
 * avatar, the name with its relationship, and the phone. Tapping the call icon or the row passes
 * the phone to OnClickCallListener, and tapping the phone text copies it to the clipboard.
 */
package vn.renlerio.kidsonline.parent.ui.studentList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.ContactTransporter;
import vn.renlerio.kidsonline.parent.utils.GlideHelper;
import vn.renlerio.kidsonline.parent.utils.textSpan.TextSpanObject;
import vn.renlerio.kidsonline.parent.utils.textSpan.TextSpanUtils;

public class ContactsStudentAdapter extends RecyclerView.Adapter<ContactsStudentAdapter.ContactsStudentViewHolder> {
    /**
     * Read by position in every bind and click handler; the adapter never modifies it.
     */
    private final List<ContactTransporter> contactTransporters;
    private final OnClickCallListener onClickCallListener;

    /**
     * Receives the phone exactly as stored; this adapter does no blank check before calling it.
     */
    public interface OnClickCallListener {
        void onClickCall(String phone);
    }

    public ContactsStudentAdapter(List<ContactTransporter> contactTransporters, OnClickCallListener onClickCallListener) {
        this.contactTransporters = contactTransporters;
        this.onClickCallListener = onClickCallListener;
    }


    @Override
    public int getItemViewType(int position) {
        // The item's Type code is used as the view type, so header rows and contact rows are
        // recycled in separate pools.
        return contactTransporters.get(position).getType().getType();
    }

    @NonNull
    @Override
    public ContactsStudentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the HEADER code selects the header layout; every other type, PARENT included,
        // inflates the contact layout.
        int layoutId = viewType == ContactTransporter.Type.HEADER.getType() ?
                R.layout.item_view_header : R.layout.item_view_parent_contact;
        return new ContactsStudentViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContactsStudentAdapter.ContactsStudentViewHolder holder, int position) {
        if (getItemViewType(position) == ContactTransporter.Type.HEADER.getType()) {
            holder.bindHeader();
        } else {
            holder.bindViews();
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(contactTransporters);
    }


    public class ContactsStudentViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarIv;
        private ImageView phoneIv;
        private TextView nameTv;
        private TextView phoneTv;
        private View mParentCsl;


        public ContactsStudentViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);

            // If the inflated layout lacks one of these views, findViewById returns null and the
            // first listener call on it throws. The catch leaves a holder that has only nameTv,
            // and any listener after the failing line is never attached.
            try {
                avatarIv = itemView.findViewById(R.id.avatar_iv);
                phoneIv = itemView.findViewById(R.id.phone_iv);
                phoneTv = itemView.findViewById(R.id.phone_tv);
                mParentCsl = itemView.findViewById(R.id.parent_csl);

                phoneIv.setOnClickListener(v -> onClickCall());
                mParentCsl.setOnClickListener(v -> onClickCall());

                // phoneTv is the only view checked for null, so a contact layout without phone_tv
                // does not reach the catch here.
                if (phoneTv != null) {
                    phoneTv.setOnClickListener(v -> onClickPhoneNumber());
                }
            } catch (Exception ignored) {
            }
        }

        /**
         * Reads the contact at the holder's current adapter position, so a moved row still passes
         * the right number; nothing happens when no listener was given.
         */
        private void onClickCall() {
            int pos = getAbsoluteAdapterPosition();
            ContactTransporter contactTransporter = contactTransporters.get(pos);
            if (onClickCallListener != null) {
                onClickCallListener.onClickCall(contactTransporter.getPhone());
            }
        }

        /**
         * Copies the phone to the clipboard and confirms with a short toast, without placing a
         * call.
         */
        private void onClickPhoneNumber() {
            ContactTransporter contactTransporter = contactTransporters.get(getAbsoluteAdapterPosition());
            ClipboardUtils.copyText(contactTransporter.getPhone());
            ToastUtils.showShort(R.string.copy_phone_number_success);
        }

        public void bindViews() {
            ContactTransporter contactTransporter = contactTransporters.get(getAbsoluteAdapterPosition());
            // PARENT contacts pass 8f to loadAvatar; every other type passes 32f.
            if (contactTransporter.getType() == ContactTransporter.Type.PARENT) {
                GlideHelper.loadAvatar(itemView.getContext(),
                        contactTransporter.getAvatar(), avatarIv,
                        8f);
            } else {
                GlideHelper.loadAvatar(itemView.getContext(),
                        contactTransporter.getAvatar(), avatarIv,
                        32f);
            }


            TextSpanObject styleName = new TextSpanObject(contactTransporter.getName()).setColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
            // A blank relationship shows the name alone. Otherwise the relationship is appended in
            // the default text colour, so name An with relationship Mother reads "An (Mother)".
            if (StringUtils.isTrimEmpty(contactTransporter.getRelationship())) {
                TextSpanUtils.bindTextSpanForTextView(nameTv, styleName);
            } else {
                TextSpanObject styleRelationship = new TextSpanObject(String.format(" (%s)", contactTransporter.getRelationship()))
                        .setColor(ContextCompat.getColor(itemView.getContext(), R.color.textDefault));
                TextSpanUtils.bindTextSpanForTextView(nameTv, styleName, styleRelationship);
            }
            if (phoneTv != null) {
                phoneTv.setText(contactTransporter.getPhone());
                // A phone that is empty or only whitespace hides the phone text entirely.
                phoneTv.setVisibility(StringUtils.isTrimEmpty(contactTransporter.getPhone()) ? View.GONE : View.VISIBLE);
            }
        }

        /**
         * Header rows set only the name text; the holder's other views are not touched.
         */
        public void bindHeader() {
            ContactTransporter contactTransporter = contactTransporters.get(getAbsoluteAdapterPosition());
            nameTv.setText(contactTransporter.getName());
        }
    }
}
