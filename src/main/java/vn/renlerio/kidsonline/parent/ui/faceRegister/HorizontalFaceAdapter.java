/*
 * RecyclerView adapter that shows a list of face bitmaps, one item per bitmap. Each item can be
 * labelled with the name of the student whose index matches its position, and a tap passes the
 * position and bitmap to the OnImgClick callback. setSelectedItem only rebinds every item when the
 * position is in range.
 */
package vn.renlerio.kidsonline.parent.ui.faceRegister;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.face.Face;

import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.AttendanceStudent;

public class HorizontalFaceAdapter extends RecyclerView.Adapter<HorizontalFaceAdapter.ViewHolder> {

    /**
     * Receives each tap on an item image together with its position and bitmap.
     */
    private final HorizontalFaceAdapter.OnImgClick mClickListner;
    private List<Bitmap> mFaceBitmaps;
    private List<AttendanceStudent> students;
    private Bitmap mBitmap;
    private SparseArray<Face> mFaces;

    public HorizontalFaceAdapter(List<AttendanceStudent> students,Bitmap mBitmap,
                                 List<Bitmap> mFaceBitmaps, SparseArray<Face> mFaces,OnImgClick listner){
        this.mBitmap = mBitmap;
        this.mFaces = mFaces;
        this.students = students;
        this.mFaceBitmaps = mFaceBitmaps;
        this.mClickListner = listner;
    }

    @Override
    public HorizontalFaceAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_horizontal,null));

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        TextView name;

        ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            name = view.findViewById(R.id.tv_description);

        }
    }

    @Override
    public void onBindViewHolder(HorizontalFaceAdapter.ViewHolder viewHolder, int i) {
        // The bitmap is looked up by the holder's absolute adapter position, while name matching
        // and the click callback use the bind position i.
        int index = viewHolder.getAbsoluteAdapterPosition();
        final Bitmap bm = mFaceBitmaps.get(index);
        viewHolder.image.setImageBitmap(bm);
        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 1 leaves colours unchanged, so with full alpha every bound image shows
        // its normal look.
        matrix.setSaturation(1);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        viewHolder.image.setColorFilter(filter);
        viewHolder.image.setAlpha(1f);
        viewHolder.name.setText("");
        // With a null or empty student list the name stays empty.
        if(students!=null && students.size() >0){
            // The first student whose getIndex() equals this position names the face. With no
            // match, the text stays empty.
            Optional<AttendanceStudent> firstStudent = StreamSupport.stream(this.students).filter(studentItem ->{
               return studentItem.getIndex().equals(i);
            }).findFirst();
            if(firstStudent.isPresent()){
                AttendanceStudent student = firstStudent.get();
                viewHolder.name.setText(student.getStudentName());
            }
        }

        viewHolder.image.setOnClickListener(v->{
            // Captures i and bm at bind time, so the callback reports the values from the last
            // bind of this holder.
            mClickListner.onClick(i, bm);
        });


    }

    @Override
    public int getItemCount() {
        return mFaceBitmaps.size();
    }

    /**
     * A position at or past the end is ignored. Any other position rebinds all items, and the
     * position itself is not stored.
     */
    public void setSelectedItem(int position) {
        if (position >= mFaceBitmaps.size()) {
            return;
        } else {
            notifyDataSetChanged();
        }
    }


    public interface OnImgClick {
        void onClick(int position,Bitmap bm);
    }


}
