/*
 * Fills a grid of decoration cells; DecorView supplies the cell count, the positions to show, and
 * the shape and color resource arrays. Each bind picks a random shape, tint, gravity and rotation
 * for the cell's image, so the same position can look different each time RecyclerView rebinds it.
 * Cells outside the selected set stay invisible but keep their grid slot.
 */
package vn.renlerio.kidsonline.parent.utils.view.decor;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Random;

import vn.renlerio.kidsonline.parent.R;

public class DecorAdapter extends RecyclerView.Adapter<DecorAdapter.DecorViewHolder> {

    private final int size;
    /**
     * Positions whose image is shown, checked with a linear contains on every bind.
     */
    private final List<Integer> selectedPosition;
    int[] images;
    int[] color;
    /**
     * Seven gravity choices, so each bind draws an index in 0..6 through random.
     */
    final int[] gravities = new int[]{
            Gravity.LEFT,
            Gravity.TOP,
            Gravity.RIGHT,
            Gravity.BOTTOM,
            Gravity.CENTER,
            Gravity.CENTER_HORIZONTAL,
            Gravity.CENTER_VERTICAL
    };
    final Random rand = new Random();

    public DecorAdapter(int size, List<Integer> selectedPosition, int[] images, int[] color) {
        this.size = size;
        this.selectedPosition = selectedPosition;
        this.images = images;
        this.color = color;
    }

    @NonNull
    @Override
    public DecorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DecorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_decor_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DecorViewHolder holder, int position) {
        ImageView imageView = holder.imageView;
        // INVISIBLE rather than GONE keeps the empty cell's space, so the grid keeps its shape.
        imageView.setVisibility(selectedPosition.contains(position) ? View.VISIBLE : View.INVISIBLE);
        int index = random(0, images.length - 1);
        imageView.setImageResource(images[index]);
        imageView.setAlpha(0.2f);
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.getContext(), color[random(0, color.length - 1)])));
        // Width wraps the image and height fills the cell, and weight 1 plus a random gravity
        // place it. These params assume the image sits inside a LinearLayoutCompat.
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        {
            layoutParams.weight = 1;
            layoutParams.gravity = gravities[random(0, gravities.length - 1)];
        }
        imageView.setLayoutParams(layoutParams);
        // Angle in 0..359 degrees from the shared field generator.
        imageView.setRotation(rand.nextInt(360));
    }

    /**
     * Returns a value from min to max inclusive. For example, random(0, 6) computes nextInt(7) +
     * 0, giving 0..6. It requires max greater than min, so the resource arrays passed in need at
     * least two entries.
     */
    private static int random(int min, int max) {
        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    @Override
    public int getItemCount() {
        return size;
    }

    class DecorViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public DecorViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
