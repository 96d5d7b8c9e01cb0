package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of a promoted-app row, filled by Picasso.
 */
public class IView extends AppCompatImageView {

    public IView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
