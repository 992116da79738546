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

/**
 * Editable popup; its text is read back through getTitre and getMessage.
 */
public class GeneratePopupView extends RelativeLayout {
    private CustomMainActivity activity;
    OnClickPopupListener onClickPopupListener;
    private EditText contenuMessage;
    private EditText titreMessage;
    private ImageView typeMessage;
    private boolean lectureSeule;

    public GeneratePopupView(Context activity) {
        super(activity);
        this.activity = (CustomMainActivity) activity;
        construct();
    }
    /**
     * Always returns 0, so callers never receive a chosen image.
     */
    public int getImage() {
        return 0;
    }

    public String getMessage() {
        // Valid only after construct() has run, which both constructors do.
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
                    // Passes this popup so the listener can read title and message before it is
                    // discarded.
                    onClickPopupListener.close(GeneratePopupView.this);
                }
            }
        });
        // lectureSeule is still false here because construct() runs in the constructor, so this
        // branch always runs.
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
    }
}
