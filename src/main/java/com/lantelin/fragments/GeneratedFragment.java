/*
 * Shows a read-only message made of a title, a text and a type image. The caller sets these
 * through the setters before the fragment is displayed. construct() then copies them into the
 * inflated generated_popup layout once the view exists. Setters called after construct() only
 * change the fields, not what is on screen.
 */
package com.lantelin.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantelin.R;

public class GeneratedFragment extends FragmentParent {
    private LinearLayout header;
    private TextView contenuMessage;
    private TextView titreMessage;
    private ImageView typeMessage;
    private String titre;
    private String message;
    private int image;

    private Button buttonChooseFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.generated_popup, container, false);
    }

    @Override
    public void construct() {
        View view = getView();
        header = view.findViewById(R.id.header);
        contenuMessage = view.findViewById(R.id.contenuMessage);
        titreMessage = view.findViewById(R.id.titreMessage);
        Button popupValidateButton = view.findViewById(R.id.popupValidateButton);
        // Disabling both text views makes them display-only, so the copied title and message can't
        // be edited.
        contenuMessage.setEnabled(false);
        titreMessage.setEnabled(false);
        typeMessage = view.findViewById(R.id.typeMessage);
        typeMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The validate button comes with the layout but is hidden here.
        popupValidateButton.setVisibility(View.GONE);
        // A null or empty title or message leaves the layout's default text in place, and an image
        // id of 0 leaves its default image.
        if (titre != null && titre.length() > 0){
            titreMessage.setText(titre);
        }
        if (message != null && message.length() > 0){
            contenuMessage.setText(message);
        }
        if (image != 0){
            typeMessage.setImageResource(image);
        }
    }

    /**
     * image is a drawable resource id, where 0 means no image (the same convention
     * GeneratePopupView.getImage returns).
     */
    public void setImage(int image) {
        this.image = image;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }
    public String getTitre() {
        return titre;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public String getMessage() {
        return message;
    }


}
