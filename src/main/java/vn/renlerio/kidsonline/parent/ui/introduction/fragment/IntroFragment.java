/*
 * Shows one image in an intro fragment. The drawable id is set from outside through setImage and
 * saved in the instance Bundle so it survives recreation. onCreateView restores the id from a
 * saved Bundle before inflating. init injects the presenter, binds the ImageView, attaches the
 * presenter and only then applies the id, so the id must be known before init runs.
 */
package vn.renlerio.kidsonline.parent.ui.introduction.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseFragment;

public class IntroFragment extends BaseFragment implements IntroFragmentView {

    @Inject
    IntroFragmentPresenter<IntroFragmentView> presenter;
    ImageView imageView;
    private int image;
    private static final String KEY_IMAGE = "image";

    @Override
    protected void init(View view) {
        getActivityComponent().inject(this);
        imageView = view.findViewById(R.id.image);
        presenter.onAttach(this);
        imageView.setImageResource(image);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The current field is the fallback, so a Bundle without the key keeps the value given
            // through setImage.
            image = savedInstanceState.getInt(KEY_IMAGE, image);
        }
        return inflater.inflate(R.layout.fragment_intro, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_IMAGE, image);
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
