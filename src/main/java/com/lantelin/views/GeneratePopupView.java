/*
 * Editable popup where the user types a title and message and taps the type image to alternate
 * between two system icons. construct() inflates generate_popup, enables the inputs and wires the
 * validate button to hide the modal and pass this view to the close listener. setLectureSeule can
 * later switch the inputs to read-only. The getters read the current text and chosen icon straight
 * from the views.
 */
package com.lantelin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantelin.CustomMainActivity;
import com.lantelin.R;

public class GeneratePopupView extends RelativeLayout {
    private CustomMainActivity activity;
    OnClickPopupListener onClickPopupListener;
    private EditText contenuMessage;
    private EditText titreMessage;
    private ImageView typeMessage;
    private boolean lectureSeule;
    /**
     * Icons the type image cycles through; indexImage indexes into this array.
     */
    private static final int[] IMAGES = {android.R.drawable.ic_dialog_info, android.R.drawable.ic_dialog_alert};
    /**
     * -1 means no icon chosen yet, which getImage reports as 0.
     */
    private int indexImage = -1;

    public GeneratePopupView(Context activity) {
        super(activity);
        this.activity = (CustomMainActivity) activity;
        construct();
    }
    /**
     * Returns the chosen type image's drawable id, or 0 while none is chosen.
     */
    public int getImage() {
        return indexImage < 0 ? 0 : IMAGES[indexImage];
    }

    public String getMessage() {
        return contenuMessage.getText().toString();
    }

    public String getTitre() {
        return titreMessage.getText().toString();
    }


    public boolean isLectureSeule() {
        return lectureSeule;
    }

    public void setLectureSeule(boolean lectureSeule) {
        this.lectureSeule = lectureSeule;
        // A disabled typeMessage gets no click events, so the icon can't be changed while
        // read-only.
        contenuMessage.setEnabled(!lectureSeule);
        titreMessage.setEnabled(!lectureSeule);
        typeMessage.setEnabled(!lectureSeule);
    }

    public void setOnClickPopupListener(OnClickPopupListener onclickButtonListener) {
        onClickPopupListener = onclickButtonListener;
    }

    public interface OnClickPopupListener {
        void close(GeneratePopupView popupView);
    }

    public GeneratePopupView(Context activity,AttributeSet attrs) {
        super(activity, attrs);
        this.activity = (CustomMainActivity) activity;
        construct();
    }



    private void construct(){
        //On charge notre layout :
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.generate_popup, this, true);

        contenuMessage = findViewById(R.id.contenuMessage);
        titreMessage = findViewById(R.id.titreMessage);
        Button popupValidateButton = findViewById(R.id.popupValidateButton);
        typeMessage = findViewById(R.id.typeMessage);

        popupValidateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.showModal(false);
                if (onClickPopupListener != null){
                    // The view passes itself so the listener can read the title, message and image
                    // from it.
                    onClickPopupListener.close(GeneratePopupView.this);
                }
            }
        });
        // lectureSeule is still false here because construct() runs in the constructor, so this
        // branch always runs; setLectureSeule applies the mode afterwards.
        if (!isLectureSeule()) {
            contenuMessage.setEnabled(true);
            titreMessage.setEnabled(true);
            typeMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    choosePicture();
                }
            });

        }


    }

    private void choosePicture() {
        // Modulo wraps the index: the first tap goes from -1 to 0 (info icon), then it alternates
        // 0 → 1 → 0 between the info and alert icons.
        indexImage = (indexImage + 1) % IMAGES.length;
        typeMessage.setImageResource(IMAGES[indexImage]);
    }
}
