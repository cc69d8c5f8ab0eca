/*
 * Binds one transporter card: name, phone, avatar, the HTML additional line, and a phone icon that
 * dials the bound number. The card background is a mutated GradientDrawable whose stroke the
 * adapter sets to mark the picked card, so each holder owns its own drawable. Cards with id 0, the
 * "not selected" placeholder, hide the avatar, phone icon and additional line.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.transporter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.model.attendance.late.Transporter;
import vn.renlerio.kidsonline.parent.utils.CommonUtils;
import vn.renlerio.kidsonline.parent.utils.GlideHelper;
import vn.renlerio.kidsonline.parent.utils.UIUtil;

public class TransporterViewHolder extends RecyclerView.ViewHolder {
    final DataManager dataManager;

    /**
     * 1.5dp in pixels. The same width is used for the highlight stroke and the transparent stroke.
     */
    final int strokeSize;
    final GradientDrawable gradientDrawable;

    /**
     * The last bound transporter, read when the phone icon is tapped.
     */
    private Transporter transporter;

    private ImageView avatar;
    private ImageView onlineIndicator;
    private ImageView chatIndicator;
    private ImageView message;
    private TextView title;
    private TextView subtitle;
    private TextView tvAdditional;
    private View content;

    private View phone;
    private View mIvPhone;

    private void onPhoneClicked() {
        // A tap before any bind does nothing.
        if (transporter != null) {
            CommonUtils.callPhone(itemView.getContext(), transporter.getMobilePhone());
        }
    }

    public TransporterViewHolder(View itemView, DataManager dataManager) {
        super(itemView);
        this.dataManager = dataManager;
        // bindView must run first, because it sets content, which is read on the next line.
        bindView(itemView);
        // The background must be a GradientDrawable or the cast fails. mutate keeps stroke changes
        // from reaching other cards that share the same drawable resource.
        gradientDrawable = (GradientDrawable) content.getBackground().mutate();
        this.strokeSize = (int) UIUtil.dpToPx(itemView.getContext(), 1.5f);
        gradientDrawable.setStroke(strokeSize, Color.parseColor("#00000000"));
    }

    public void bind(Transporter transporter, String searchText) {
        this.transporter = transporter;

        title.setText(transporter.getName());
        subtitle.setText(transporter.getMobilePhone());
        GlideHelper.loadAvatar(itemView.getContext(), transporter.getAvatar(), avatar, 18.0f);

        // Integer.valueOf(0).equals avoids unboxing, so a null id counts as a real transporter.
        // INVISIBLE keeps the avatar's space so the placeholder's name lines up with the other
        // cards.
        avatar.setVisibility(Integer.valueOf(0).equals(transporter.getId()) ? View.INVISIBLE : View.VISIBLE);
        chatIndicator.setVisibility(View.GONE);
        onlineIndicator.setVisibility(View.GONE);
        message.setVisibility(View.GONE);
        phone.setVisibility(Integer.valueOf(0).equals(transporter.getId()) ? View.GONE : View.VISIBLE);
        tvAdditional.setVisibility(Integer.valueOf(0).equals(transporter.getId()) ? View.GONE : View.VISIBLE);

        if (transporter.getAdditional() != null) {
            // Html.fromHtml turns the presenter's <br/> and <i> tags into a line break and
            // italics.
            tvAdditional.setText(Html.fromHtml(transporter.getAdditional()));
        }
    }

    private void bindView(View itemView) {
        avatar = itemView.findViewById(R.id.iv_avatar);
        title = itemView.findViewById(R.id.tv_title);
        subtitle = itemView.findViewById(R.id.tv_subtitle);
        message = itemView.findViewById(R.id.iv_message);
        onlineIndicator = itemView.findViewById(R.id.iv_online_indicator);
        chatIndicator = itemView.findViewById(R.id.iv_chat_indicator);
        content = itemView.findViewById(R.id.content);
        tvAdditional = itemView.findViewById(R.id.tv_additional);
        // phone and mIvPhone refer to the same view. Visibility is set through phone and the click
        // listener through mIvPhone.
        phone = itemView.findViewById(R.id.iv_phone);
        mIvPhone = itemView.findViewById(R.id.iv_phone);
        mIvPhone.setOnClickListener(v -> onPhoneClicked());
    }
}
