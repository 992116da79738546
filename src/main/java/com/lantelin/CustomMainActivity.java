/*
 * Hosts a single screen container with a modal layer laid over it. On first creation it puts the
 * main fragment in the container and a popup in the modal layer. showGenerate opens a second popup
 * whose close callback turns the typed title, message and image into a generated fragment that
 * replaces the current screen.
 */
package com.lantelin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.lantelin.fragments.GeneratedFragment;
import com.lantelin.fragments.MainFragment;
import com.lantelin.views.CustomPopupView;
import com.lantelin.views.GeneratePopupView;

public class CustomMainActivity extends FragmentActivity {
    public boolean isForbidden;
    public boolean fromCamera;
    private FrameLayout modal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        modal = findViewById(R.id.modal);
        // A non-null bundle means the system is recreating the activity and its fragment manager
        // restores the fragments itself, so adding here again would stack a second main fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new MainFragment()).commit();
            modal.addView(new CustomPopupView(this));
            showModal(true);
        }
    }

    /**
     * Hiding the modal layer also discards the popup it holds.
     */
    public void showModal(boolean show) {
        if (!show) {
            modal.removeAllViews();
        }
        modal.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setForbidden(boolean forbidden) {
        isForbidden = forbidden;
    }

    public void showGenerate(boolean lectureSeule) {
        GeneratePopupView popupView = new GeneratePopupView(this);
        popupView.setLectureSeule(lectureSeule);
        popupView.setOnClickPopupListener(new GeneratePopupView.OnClickPopupListener() {
            @Override
            public void close(GeneratePopupView popupView) {
                // The popup's three values are copied into the new fragment because the fragment
                // replaces the container's contents while the popup sits in the separate modal
                // layer.
                GeneratedFragment generatedFragment = new GeneratedFragment();
                generatedFragment.setTitre(popupView.getTitre());
                generatedFragment.setMessage(popupView.getMessage());
                generatedFragment.setImage(popupView.getImage());
                showFragment(generatedFragment);
                setForbidden(false);
            }
        });
        modal.addView(popupView);
        showModal(true);
    }

    /**
     * Shows the fragment in place of the current screen; Back returns to it.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                .addToBackStack(null).commit();
    }
}
