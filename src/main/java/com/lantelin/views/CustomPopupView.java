/*
 * Tutorial popup that inflates popup_tuto into itself. When its validate button is tapped, it asks
 * the activity to hide the modal and then notifies the optional close listener. Both constructors
 * cast the context to CustomMainActivity, so any other context throws.
 */
package com.lantelin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lantelin.CustomMainActivity;
import com.lantelin.R;

public class CustomPopupView extends RelativeLayout {

    private CustomMainActivity activity;
    OnClickPopupListener onClickPopupListener;

    public CustomPopupView(Context activity) {
        super(activity);
        this.activity = (CustomMainActivity) activity;
        construct();
    }

    public void setOnClickPopupListener(OnClickPopupListener onclickButtonListener) {
        onClickPopupListener = onclickButtonListener;
    }

    public interface OnClickPopupListener {
        void close();
    }

    public CustomPopupView(Context activity,AttributeSet attrs) {
        super(activity, attrs);
        this.activity = (CustomMainActivity) activity;
        construct();
    }

    private void construct(){
        //On charge notre layout :
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToRoot true makes the layout's views children of this
        // RelativeLayout, which is why findViewById below finds the button.
        inflater.inflate(R.layout.popup_tuto, this, true);

        Button popupValidateButton = findViewById(R.id.popupValidateButton);
        popupValidateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The modal is hidden before the listener runs, so close() is called with the
                // popup already dismissed.
                activity.showModal(false);
                if (onClickPopupListener != null){
                    onClickPopupListener.close();
                }
            }
        });
    }

}
